package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class OtherAnalysisListener implements java.awt.event.ActionListener {
	private AnimalPanel target;

	OtherAnalysisListener(AnimalPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// Sends the action to AnimalPanel.saveAnimal, which saves the animal.
		this.target.saveAnimal();
	}

}
