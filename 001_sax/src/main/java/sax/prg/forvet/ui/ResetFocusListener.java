package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the service to the invoice, then moves focus to the description field so entry can restart there.
 */
final class ResetFocusListener implements ActionListener {
	
	private InvoiceViewPanel invoiceViewPanel = null;
	
	ResetFocusListener(final InvoiceViewPanel invoiceViewPanel) {
		this.invoiceViewPanel = invoiceViewPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.invoiceViewPanel.addService();
		this.invoiceViewPanel.descriptionField.grabFocus();
	}
}
