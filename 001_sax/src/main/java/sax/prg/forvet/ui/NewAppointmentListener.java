/*
 * Forwards every action event to AppointmentsPanel.openNewAppointment on the panel given at
 * construction; the event itself is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class NewAppointmentListener implements java.awt.event.ActionListener {
	private AppointmentsPanel target;

	NewAppointmentListener(AppointmentsPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.openNewAppointment();
	}

}
