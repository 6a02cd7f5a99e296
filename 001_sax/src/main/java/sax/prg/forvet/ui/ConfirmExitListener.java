/*
 * Sends every action event it receives to the main frame's confirmExit; the event's contents are
 * never read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmExitListener implements ActionListener {

  private MainFrame frame;

  ConfirmExitListener(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.confirmExit();
  }
}
