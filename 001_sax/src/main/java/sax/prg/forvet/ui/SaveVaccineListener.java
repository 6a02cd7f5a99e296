/*
 * Forwards every action event to VaccinePanel.saveVaccine on the panel given at construction; the
 * event itself is not inspected.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class SaveVaccineListener implements java.awt.event.ActionListener {
	private VaccinePanel target;

	SaveVaccineListener(VaccinePanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.saveVaccine();
	}

}
