package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the PDF of the invoice clicked in the table of the invoice panel.
 */
final class InvoiceTableClickAdapter extends MouseAdapter {

	private InvoicePanel target;

	InvoiceTableClickAdapter(InvoicePanel invoicePanel) {
		super();
		target = invoicePanel;
	}

	public final void mouseClicked(MouseEvent e) {
		// Any click calls viewInvoice, single or double; the click count is not checked.
		target.viewInvoice();
	}
}
