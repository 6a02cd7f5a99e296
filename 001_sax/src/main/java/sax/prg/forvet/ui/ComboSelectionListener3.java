/*
 * Reloads the vaccination table whenever the animal combo fires an action, passing whatever item
 * is currently selected, cast to Animal.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

import sax.prg.forvet.model.Animal;

final class ComboSelectionListener3 implements java.awt.event.ActionListener {
	private VaccinationPanel target;

	ComboSelectionListener3(VaccinationPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// With nothing selected, getSelectedItem gives null, and the cast lets null through, so
		// refreshTable then receives null.
		this.target.refreshTable((Animal)this.target.animalCombo.getSelectedItem());
	}

}
