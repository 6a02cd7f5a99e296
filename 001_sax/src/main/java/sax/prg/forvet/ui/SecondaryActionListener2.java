/*
 * Button listener that calls the animal panel's openAnimalDetails on every press, keeping no other
 * state.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener2 implements ActionListener {

	private AnimalPanel animalPanel = null;

	SecondaryActionListener2(final AnimalPanel animalPanel) {
		this.animalPanel = animalPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.animalPanel.openAnimalDetails();
	}
}
