package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that saves the LetterFrame with the flag true.
 */
final class ShowDialogListener implements ActionListener {

  private LetterFrame dialog;

  /**
   * Instantiates the ShowDialogListener
   *
   */
  ShowDialogListener(LetterFrame dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Calls save(true) on the referenced LetterFrame
   *
   * @param e The ActionEvent parameter
   */
  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.save(true);
  }

}
