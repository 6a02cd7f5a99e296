package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, this listener deletes a species on the owner panel.
 */
final class ViewProformaListener implements ActionListener{
	private SpeciesBreedPanel owner;
	
	ViewProformaListener(SpeciesBreedPanel owner){
		this.owner=owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) { owner.deleteSpecies();}
}
