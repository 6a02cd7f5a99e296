package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConformingDocumentListener implements ActionListener {
	
	/**
	 * Panel whose "Scorporo prestazioni" button opens the scorporo calculator.
	 */
	private ProformaInvoicePanel target;
	
	ConformingDocumentListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	/**
	 * Apre il calcolatore di scorporo (CALCOLAFATTURA).
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Opens the CALCOLAFATTURA scorporo window.
		target.openMainWindow();
	}
}
