/*
 * Mouse handler for day2List of AppointmentWeekPanel: when a row is selected, a click opens the
 * appointment dialog with that Appointment, and index -1 does nothing.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import sax.prg.forvet.model.Appointment;

final class SecondListClickAdapter extends MouseAdapter {

	private AppointmentWeekPanel owner;
	
	SecondListClickAdapter(AppointmentWeekPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void mouseClicked(MouseEvent arg0) {
		if (owner.day2List.getSelectedIndex() != -1) {
			owner.openAppointmentDialog((Appointment) owner.day2List.getSelectedValue());
		}
	}
	
}
