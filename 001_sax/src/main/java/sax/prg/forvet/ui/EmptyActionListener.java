/*
 * Action listener that does nothing: the DoctorPanel passed to its constructor is not kept, and
 * events are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener {

  EmptyActionListener(final DoctorPanel doctorPanel) {
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

  }
}
