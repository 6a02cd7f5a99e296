/*
 * Refreshes the form's item detail labels on every mouse click on the item list.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ItemClickListener extends MouseAdapter {
	
	private frmPacchetto frm;
	
	ItemClickListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		frm.showSelectedItemDetails();
	}

}
