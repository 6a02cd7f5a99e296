package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppointmentListListener implements ActionListener {
	
	/**
	 * Frame closed by the "Chiudi" button.
	 */
	private AppointmentFrame target;
	
	AppointmentListListener (final AppointmentFrame t) {
		target = t;
	}
	
	/**
	 * Aggiorna la vista degli appuntamenti e chiude la finestra.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Refreshes the view it came from, then closes.
		target.finish();
	}
}
