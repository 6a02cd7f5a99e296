/*
 * Forwards the open-package button click to the form, which loads a serialized package chosen on
 * disk.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPackageListener implements ActionListener {

	private frmPacchetto frm;
	
	OpenPackageListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		frm.openPackage();
	}

}
