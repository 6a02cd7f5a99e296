/*
 * Forwards each action event to openMainMenu on the SpeciesBreedPanel given at construction; the
 * event itself is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener{
	private SpeciesBreedPanel owner;

	RefreshActionListener2(SpeciesBreedPanel owner){
		this.owner=owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) { owner.openMainMenu(); }
}
