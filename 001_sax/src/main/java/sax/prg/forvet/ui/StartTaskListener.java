/*
 * Each action calls editService on the InvoiceViewPanel given at construction, whatever the event
 * source or command; the event is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartTaskListener implements ActionListener {
	
	private InvoiceViewPanel target;

	StartTaskListener(InvoiceViewPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.editService();
	}
	
}
