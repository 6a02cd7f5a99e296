package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards the button press to the dialog's chooseVisit.
 */
final class ResetListener implements ActionListener {

	private InvoiceOrVisitDialog controller;

	ResetListener(final InvoiceOrVisitDialog dlg) {
		this.controller = dlg;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// Delegates entirely; the dialog passed in must not be null.
		controller.chooseVisit();
	}

}
