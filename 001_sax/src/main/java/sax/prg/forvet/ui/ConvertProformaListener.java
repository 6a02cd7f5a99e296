package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConvertProformaListener implements ActionListener {
	
	/**
	 * Panel whose selected proforma is converted.
	 */
	private ProformaInvoicePanel target;
	
	ConvertProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	/**
	 * Modifica la conversione del documento IN Fattura.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Converts the selected document into an invoice.
		target.convertSelectedProforma();

	}
}
