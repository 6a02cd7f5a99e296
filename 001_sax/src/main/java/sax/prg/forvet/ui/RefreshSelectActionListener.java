/*
 * On action, deletes through VaccinationPanel.deleteVaccination and then reloads the table for the
 * animal currently selected in the combo.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

import sax.prg.forvet.model.Animal;

final class RefreshSelectActionListener implements java.awt.event.ActionListener {
	private VaccinationPanel target;

	RefreshSelectActionListener(VaccinationPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// The delete runs first so that the following refresh reads the data after the deletion.
		this.target.deleteVaccination();
		this.target.refreshTable((Animal)this.target.animalCombo.getSelectedItem());
	}

}
