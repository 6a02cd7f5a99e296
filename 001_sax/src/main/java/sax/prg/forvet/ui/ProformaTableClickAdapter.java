package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the PDF of the proforma invoice clicked in the table of the invoice panel.
 */
final class ProformaTableClickAdapter extends MouseAdapter {

	private InvoicePanel target;

	ProformaTableClickAdapter(InvoicePanel invoicePanel) {
		super();
		target = invoicePanel;
	}

	/**
	 * Any click, not only a double click, opens the PDF; viewProformaInvoice decides which row.
	 */
	public final void mouseClicked(MouseEvent e) {
		target.viewProformaInvoice();
	}
}
