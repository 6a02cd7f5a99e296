/*
 * Asks for an OK/Cancel confirmation over the owner of the InvoiceViewPanel, and calls saveInvoice
 * only when the answer is accepted.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.report2.DogRegistrationForm;

final class InvoiceSaveConfirmListener implements ActionListener {

	private InvoiceViewPanel target = null;
	
	InvoiceSaveConfirmListener(InvoiceViewPanel invoiceViewPanel) {
		target = invoiceViewPanel;
	}

	/**
	 * Conferma il salvataggio delle modifiche
	 * fatte alla fattura.
	 */
	public final void actionPerformed(ActionEvent arg0) {
		int answer = DogRegistrationForm.askConfirm(
				target.owner, 
				"Sei sicuro di voler salvare le modifiche?", 
				"Attento!", 
				JOptionPane.OK_CANCEL_OPTION);
		// JOptionPane.OK_OPTION and YES_OPTION both have the value 0, so pressing OK on this
		// OK/Cancel dialog passes the test.
		if (answer == JOptionPane.YES_OPTION){
			target.saveInvoice();
		}
	}
}
