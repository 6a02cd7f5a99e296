package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that saves the LetterFrame with the flag false.
 */
final class HideDialogListener implements ActionListener {
  private LetterFrame dialog;

  /**
   * Constructor for the HideDialogListener object
   *
   */
  HideDialogListener(LetterFrame dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Calls save(false) on the referenced LetterFrame
   *
   * @param e The ActionEvent parameter
   */
  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.save(false);
  }

}
