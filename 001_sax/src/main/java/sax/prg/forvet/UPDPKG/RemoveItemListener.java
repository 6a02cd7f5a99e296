/*
 * Forwards the remove button click to the form, which drops every selected item from the current
 * list.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveItemListener implements ActionListener {

	private frmPacchetto frm;
	
	RemoveItemListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		frm.removeSelectedItems();
	}

}
