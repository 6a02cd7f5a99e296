/*
 * Forwards every action event to VaccinePanel.openPatientList on the panel passed in at
 * construction; the event contents are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class OpenPatientListListener implements java.awt.event.ActionListener {
	private VaccinePanel target;

	OpenPatientListListener(VaccinePanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.openPatientList();
	}

}
