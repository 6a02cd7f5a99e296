package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, this listener deletes a species on the owner panel; built on a proforma
 * panel, it shows the document whose code is selected in the drop-down list.
 */
final class ViewProformaListener implements ActionListener{
	private SpeciesBreedPanel owner;

	/**
	 * Panel whose selected proforma is shown.
	 */
	private ProformaInvoicePanel target;
	
	ViewProformaListener(SpeciesBreedPanel owner){
		this.owner=owner;
	}

	ViewProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner != null) owner.deleteSpecies();
		// Shows the document whose code is currently selected in the drop-down list.
		else target.viewSelectedProforma();
	}
}
