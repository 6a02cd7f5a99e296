/*
 * Sends every action event it receives to the visit selection frame's confirmSelection; the event
 * itself is not inspected here.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmSelectionListener implements ActionListener {

  private VisitSelectionFrame frame;

  ConfirmSelectionListener(VisitSelectionFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.confirmSelection();
  }
}
