package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewProformaListener implements ActionListener {
	
	/**
	 * Panel whose selected proforma is shown.
	 */
	private ProformaInvoicePanel target;
	
	ViewProformaListener (final ProformaInvoicePanel t) {
		target = t;
	}

	/**
	 * Mostra il documento associato al codice indicato nella lista a discesa.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Shows the document whose code is currently selected in the drop-down list.
		target.viewSelectedProforma();
	}
}
