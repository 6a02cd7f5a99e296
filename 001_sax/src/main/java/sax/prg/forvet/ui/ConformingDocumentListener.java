package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConformingDocumentListener implements ActionListener {
	
	/**
	 * Panel that generates the conforming document.
	 */
	private ProformaInvoicePanel target;
	
	ConformingDocumentListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	/**
	 * Genera un documento conforme al primo utilizzato.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Creates a document matching the one already in use.
		target.generateConformingDocument();
	}
}
