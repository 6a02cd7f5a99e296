/*
 * Forwards a button press to the proforma panel's cancelInvoice, which carries out the
 * cancellation. The event itself is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelInvoiceListener implements ActionListener {
	
	private ProformaInvoicePanel2 target;
	
	CancelInvoiceListener (final ProformaInvoicePanel2 t) {
		target = t;
	}
	
	/**
	 * Si procede con l'annullamento del documento.
	 */
	public final void actionPerformed (final ActionEvent e) {
		target.cancelInvoice();
	}

}
