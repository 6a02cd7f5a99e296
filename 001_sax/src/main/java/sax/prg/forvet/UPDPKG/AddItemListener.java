/*
 * Forwards the add-item button click to the form's addItems, and prints the stack trace when a
 * chosen file cannot be opened.
 */
package sax.prg.forvet.UPDPKG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

final class AddItemListener implements ActionListener {

	private frmPacchetto frm;
	
	AddItemListener(frmPacchetto frmPacchetto) {
		this.frm = frmPacchetto;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		try {
			frm.addItems();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
