package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReplicateAppointmentListener implements ActionListener {
	/**
	 * Frame whose selected appointment is replicated.
	 */
	private AppointmentFrame target;

	ReplicateAppointmentListener(final AppointmentFrame t) {
		target = t;
	}

	/**
	 * Permette di replicare l'appuntamento selezionato.
	 */

	public final void actionPerformed(final ActionEvent e) {
		// Delegates the replication to the frame.
		target.replicateAppointment();
	}
}
