/*
 * Passes each button press to the given InvoiceOrVisitDialog's chooseInvoice method and keeps no
 * other state.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

	private InvoiceOrVisitDialog controller;

	CloseListener(final InvoiceOrVisitDialog dlg) {
		this.controller = dlg;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		controller.chooseInvoice();
	}

}
