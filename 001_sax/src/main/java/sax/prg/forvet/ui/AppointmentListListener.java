package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppointmentListListener implements ActionListener {
	
	/**
	 * Frame whose table shows every appointment.
	 */
	private AppointmentFrame target;
	
	AppointmentListListener (final AppointmentFrame t) {
		target = t;
	}
	
	/**
	 * Mostra nella tabella l'elenco completo degli appuntamenti.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Replaces the current table with the full appointment list.
		target.showAllAppointments();
	}
}
