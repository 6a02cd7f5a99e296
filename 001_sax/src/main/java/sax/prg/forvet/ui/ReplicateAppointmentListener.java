package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReplicateAppointmentListener implements ActionListener {
	/**
	 * Frame whose date button opens the calendar.
	 */
	private AppointmentFrame target;

	ReplicateAppointmentListener(final AppointmentFrame t) {
		target = t;
	}

	/**
	 * Apre il calendario per la data dell'appuntamento.
	 */

	public final void actionPerformed(final ActionEvent e) {
		// Delegates the date choice to the frame.
		target.openDateChooser();
	}
}
