/*
 * Forwards every action event to VaccinePanel.deleteVaccine on the panel passed in at
 * construction; the event object itself is never read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class DeleteVaccineListener implements java.awt.event.ActionListener {
	private VaccinePanel target;

	DeleteVaccineListener(VaccinePanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.deleteVaccine();
	}

}
