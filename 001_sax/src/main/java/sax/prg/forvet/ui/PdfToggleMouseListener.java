package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Marks the parameters panel modified on press and click, and switches between a built-in PDF path
 * and a user-chosen one.
 */
final class PdfToggleMouseListener extends MouseAdapter {
  private ParametersPanel owner;

  PdfToggleMouseListener(final ParametersPanel parametersPanel) {
    this.owner = parametersPanel;
  }

  @Override
  public final void mousePressed(final MouseEvent e) {

    this.owner.dirtyFlag = true;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {

    this.owner.dirtyFlag = true;
    if (this.owner.localCheckBox.isSelected()) {
      this.owner.pdfPathField.setEnabled(false);
      // The typed folder is kept in pdfPath while the field shows "pdf", so unchecking can put the
      // choice back.
      this.owner.pdfPath = this.owner.pdfPathField.getRawText();
      this.owner.pdfPathField.setRawText("pdf");
    } else {
      this.owner.pdfPathField.setEnabled(true);
      // A null or blank saved path leaves the field's current path unchanged.
      if ((this.owner.pdfPath != null) && (this.owner.pdfPath.trim().length() > 0)) {
        this.owner.pdfPathField.setRawText(this.owner.pdfPath);
      }
    }
  }
}
