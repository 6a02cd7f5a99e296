package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected item of the invoice view panel, or clears every chosen field on the
 * owning field selection panel.
 */
final class ClearFieldsListener implements ActionListener {
	
	private InvoiceViewPanel invoiceViewPanel = null;

	private FieldSelectionPanel owner;
	
	ClearFieldsListener(final InvoiceViewPanel invoiceViewPanel) {
		this.invoiceViewPanel = invoiceViewPanel;
	}

	ClearFieldsListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		if (this.invoiceViewPanel != null) this.invoiceViewPanel.deleteSelectedItem();
		else this.owner.clearSelectedFields();
	}
}
