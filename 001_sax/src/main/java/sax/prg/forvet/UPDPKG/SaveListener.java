/*
 * Forwards the save button click to the form, which writes the current package to a new
 * timestamped file.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener implements ActionListener {

	private frmPacchetto frm;
	
	SaveListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		frm.savePackage();
	}

}
