package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that forwards the click to DoctorPanel.saveDoctor.
 */
final class SaveDoctorListener implements ActionListener {
  private DoctorPanel owner;

  SaveDoctorListener(final DoctorPanel doctorPanel) {
    this.owner = doctorPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.saveDoctor();
  }
}
