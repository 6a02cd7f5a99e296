/*
 * Disposes the visit selection frame on any action it receives, closing that window without going
 * through confirmSelection.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeOnActionListener implements ActionListener {

  private VisitSelectionFrame frame;

  DisposeOnActionListener(VisitSelectionFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    frame.dispose();
  }
}
