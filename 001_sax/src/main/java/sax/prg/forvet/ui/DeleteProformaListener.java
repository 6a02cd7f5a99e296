package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteProformaListener implements ActionListener {
	
	/**
	 * Panel whose proforma is deleted.
	 */
	private ProformaInvoicePanel target;
	
	DeleteProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		// Delegates the delete to the panel.
		target.deleteProforma();
	}

}
