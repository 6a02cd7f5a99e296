/*
 * On each click, marks the ParametersPanel as modified and disables the PDF folder field and its
 * find button while the default box is checked, enabling them otherwise.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ToggleFieldsMouseListener extends MouseAdapter {
  private ParametersPanel owner;

  ToggleFieldsMouseListener(final ParametersPanel parametersPanel) {
    owner = parametersPanel;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {

    this.owner.dirtyFlag = true;
    if (this.owner.defaultCheckBox.isSelected()) {
      this.owner.pdfFolderField.setEnabled(false);
      this.owner.findButton.setEnabled(false);
    } else {
      this.owner.pdfFolderField.setEnabled(true);
      this.owner.findButton.setEnabled(true);
    }
  }
}
