/*
 * Forwards each action event, such as a button press, to deleteBreed on the SpeciesBreedPanel
 * given at construction.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditInvoiceListener implements ActionListener{
	private SpeciesBreedPanel owner;

	EditInvoiceListener(SpeciesBreedPanel owner){
		this.owner=owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) { owner.deleteBreed();
	}
}
