/*
 * On any action, replaces the owner's current view with a new AppointmentWeekPanel, built from the
 * AppointmentsPanel's owner and a Date for the current moment.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.util.Date;

final class NewDateActionListener implements java.awt.event.ActionListener {
	private AppointmentsPanel target;

	NewDateActionListener(AppointmentsPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.owner.showPanel(new AppointmentWeekPanel(this.target.owner, new Date(System.currentTimeMillis())));
	}

}
