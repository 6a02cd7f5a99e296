/*
 * Forwards a button press to the appointment frame's deleteAppointment; the listener keeps no
 * state beyond the frame it was built with.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteAppointmentListener implements ActionListener {

	private AppointmentFrame target;

	DeleteAppointmentListener(final AppointmentFrame t) {
		target = t;
	}

	/**
	 * Cancella l'appuntamento dal database.
	 */
	public final void actionPerformed(final ActionEvent e) {
		target.deleteAppointment();
	}
}
