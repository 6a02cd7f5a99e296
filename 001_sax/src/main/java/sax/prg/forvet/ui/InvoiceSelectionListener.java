/*
 * Calls loadBreeds on the SpeciesBreedPanel given at construction for every list selection event,
 * including those fired while the selection is still adjusting.
 */
package sax.prg.forvet.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class InvoiceSelectionListener implements ListSelectionListener{
	private SpeciesBreedPanel owner;
	
	InvoiceSelectionListener(SpeciesBreedPanel owner){
		this.owner=owner;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {owner.loadBreeds(); }
}
