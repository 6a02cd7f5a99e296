package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that disposes of the LetterFrame, discarding it without saving.
 */
final class DisposeDialogListener implements ActionListener {
  private LetterFrame dialog;

  /**
   * Constructor for the DisposeDialogListener object
   *
   */
  DisposeDialogListener(LetterFrame dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Disposes (destroys) the referenced LetterFrame
   *
   * @param e The ActionEvent parameter
   */
  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.dispose();
  }

}
