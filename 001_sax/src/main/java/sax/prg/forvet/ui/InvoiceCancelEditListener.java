/*
 * On an action event, calls cancelEdit on the InvoiceViewPanel given to the constructor; the event
 * object is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceCancelEditListener implements ActionListener {
	
	private InvoiceViewPanel target = null;
	
	InvoiceCancelEditListener(InvoiceViewPanel invoiceViewPanel) {
		target = invoiceViewPanel;
	}

	/**
	 * Esce dalla modalità di editazione
	 * invoice.
	 */
	public final void actionPerformed(ActionEvent arg0) {
		target.cancelEdit();
	}
}
