/*
 * Forwards the new-package button click to the form, which asks for a serial and the public flag.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewPackageListener implements ActionListener {

	private frmPacchetto frm;
	
	NewPackageListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto ;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		frm.newPackage();		
	}

}
