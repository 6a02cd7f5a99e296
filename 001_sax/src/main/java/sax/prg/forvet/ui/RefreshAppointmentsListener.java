package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class RefreshAppointmentsListener implements java.awt.event.ActionListener {
	private AppointmentsPanel target;

	RefreshAppointmentsListener(AppointmentsPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// "Indietro": AppointmentsPanel goes back to the home panel; this listener keeps no state
		// of its own.
		this.target.refreshView();
	}

}
