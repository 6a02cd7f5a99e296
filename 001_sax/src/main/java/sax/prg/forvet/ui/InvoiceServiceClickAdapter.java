/*
 * Calls onServiceSelected on the InvoiceViewPanel for every mouse click on the component it is
 * attached to, whatever the button or click count.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InvoiceServiceClickAdapter extends MouseAdapter {
	
	private InvoiceViewPanel target = null;
	
	InvoiceServiceClickAdapter(InvoiceViewPanel invoiceViewPanel) {
		super();
		this.target = invoiceViewPanel;
	}

	public final void mouseClicked(MouseEvent arg0){
			target.onServiceSelected();
	}
}
