package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProformaSearchListener implements ActionListener {
	
	/**
	 * Panel whose selected invoice is opened for editing.
	 */
	private ProformaInvoicePanel target;
	
	ProformaSearchListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		// Delegates the edit to the panel.
		target.editSelectedInvoice();
	}
}
