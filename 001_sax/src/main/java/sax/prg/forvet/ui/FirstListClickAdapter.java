/*
 * Mouse handler for day0List of AppointmentWeekPanel: a click with a row selected opens the
 * appointment dialog for that Appointment, and index -1 is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import sax.prg.forvet.model.Appointment;

final class FirstListClickAdapter extends MouseAdapter {

	private AppointmentWeekPanel owner;
	
	FirstListClickAdapter(AppointmentWeekPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void mouseClicked(MouseEvent arg0) {
		if (owner.day0List.getSelectedIndex() != -1) {
			owner.openAppointmentDialog((Appointment) owner.day0List.getSelectedValue());
		}
	}

}
