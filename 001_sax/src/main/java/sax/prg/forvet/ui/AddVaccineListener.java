package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

/**
 * Sends the "Aggiungi" button action to VaccinePanel.addVaccine; the panel does the work.
 */
final class AddVaccineListener implements java.awt.event.ActionListener {
	private VaccinePanel target;

	AddVaccineListener(VaccinePanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// Keeps no state of its own; each press calls addVaccine on the panel given at
		// construction.
		this.target.addVaccine();
	}

}
