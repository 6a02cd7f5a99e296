/*
 * Mouse handler that opens the owner's appointment dialog for the appointment selected in its
 * day6List, on any click.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import sax.prg.forvet.model.Appointment;

final class SpouseListOpenAdapter extends MouseAdapter {

  private AppointmentWeekPanel owner;

  SpouseListOpenAdapter(AppointmentWeekPanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    // With nothing selected the index is -1 and the click is ignored.
    if (this.owner.day6List.getSelectedIndex() != -1) {
      this.owner.openAppointmentDialog((Appointment)this.owner.day6List.getSelectedValue());
    }
  }
}
