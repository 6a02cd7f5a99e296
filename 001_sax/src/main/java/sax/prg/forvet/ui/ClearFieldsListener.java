package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the fields of the invoice view panel.
 */
final class ClearFieldsListener implements ActionListener {
	
	private InvoiceViewPanel invoiceViewPanel = null;
	
	ClearFieldsListener(final InvoiceViewPanel invoiceViewPanel) {
		this.invoiceViewPanel = invoiceViewPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.invoiceViewPanel.clearFields();
	}
}
