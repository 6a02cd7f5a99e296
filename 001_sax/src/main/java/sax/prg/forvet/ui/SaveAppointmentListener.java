/*
 * Forwards a button press to the appointment frame's save; DeleteAppointmentListener and
 * AppointmentListListener also target this frame type.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAppointmentListener implements ActionListener {
	
	private AppointmentFrame target;
	
	SaveAppointmentListener (final AppointmentFrame t) {
		target = t;
	}
	
	/**
	 * Viene indotto l'inserimento dell'appuntamento.
	 */
	public final void actionPerformed(final ActionEvent e) {
		target.save();
	}
}
