/*
 * Forwards every action event to VaccinationPanel.administerVaccination on the panel given at
 * construction, ignoring the event's contents; the panel does all the work.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class AdministerVaccinationListener implements java.awt.event.ActionListener {
	private VaccinationPanel target;

	AdministerVaccinationListener(VaccinationPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.administerVaccination();
	}

}
