/*
 * Mouse handler that opens the owner's appointment dialog for whichever appointment is selected in
 * its day1List.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import sax.prg.forvet.model.Appointment;

final class Day1ListOpenAdapter extends MouseAdapter {

  private AppointmentWeekPanel owner;

  Day1ListOpenAdapter(AppointmentWeekPanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    // A click with no selection gives index -1 and opens nothing.
    if (this.owner.day1List.getSelectedIndex() != -1) {
      this.owner.openAppointmentDialog((Appointment)this.owner.day1List.getSelectedValue());
    }
  }
}
