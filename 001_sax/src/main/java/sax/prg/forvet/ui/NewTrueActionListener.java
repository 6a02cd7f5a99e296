/*
 * On any action, switches the owner's view to a new AllAppointmentsPanel, built with the
 * AppointmentsPanel's owner and true as its second argument.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class NewTrueActionListener implements java.awt.event.ActionListener {
	private AppointmentsPanel target;

	NewTrueActionListener(AppointmentsPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.owner.showPanel(new AllAppointmentsPanel(this.target.owner, true));
	}

}
