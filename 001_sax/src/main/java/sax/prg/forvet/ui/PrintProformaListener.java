package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintProformaListener implements ActionListener {
	
	/**
	 * Panel whose proforma is printed.
	 */
	private ProformaInvoicePanel target;
	
	PrintProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		// Delegates printing to the panel.
		target.printProforma();
	}

}
