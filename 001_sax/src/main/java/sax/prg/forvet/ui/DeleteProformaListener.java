package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteProformaListener implements ActionListener {
	
	/**
	 * Panel whose selected proforma is opened for editing.
	 */
	private ProformaInvoicePanel target;
	
	DeleteProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		// Delegates the edit to the panel.
		target.editSelectedProforma();
	}

}
