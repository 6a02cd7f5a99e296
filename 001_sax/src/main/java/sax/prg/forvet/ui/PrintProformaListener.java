package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintProformaListener implements ActionListener {
	
	/**
	 * Panel whose selected invoice is shown as PDF.
	 */
	private ProformaInvoicePanel target;
	
	PrintProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		// Delegates showing the invoice PDF to the panel.
		target.viewSelectedInvoice();
	}

}
