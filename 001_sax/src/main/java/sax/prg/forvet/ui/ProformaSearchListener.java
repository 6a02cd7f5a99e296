package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProformaSearchListener implements ActionListener {
	
	/**
	 * Panel whose search is run.
	 */
	private ProformaInvoicePanel target;
	
	ProformaSearchListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		// Delegates the search to the panel.
		target.search();
	}
}
