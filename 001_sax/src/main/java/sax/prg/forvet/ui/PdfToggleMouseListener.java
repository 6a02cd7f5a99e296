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

    this.owner.modified = true;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {

    this.owner.modified = true;
    if (this.owner.pdfCheck.isSelected()) {
      this.owner.pdfChooseButton.setEnabled(false);
      // The chosen file is kept in pdfPath while the button shows "pdf", so unchecking can put the
      // choice back.
      this.owner.pdfPath = this.owner.pdfChooseButton.chooseFile();
      this.owner.pdfChooseButton.setPdfPath("pdf");
    } else {
      this.owner.pdfChooseButton.setEnabled(true);
      // A null or blank saved path leaves the button's current path unchanged.
      if ((this.owner.pdfPath != null) && (this.owner.pdfPath.trim().length() > 0)) {
        this.owner.pdfChooseButton.setPdfPath(this.owner.pdfPath);
      }
    }
  }
}
