/*
 * Checks the year chosen in the proforma panel's combo, then refreshes the panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboConfirmListener implements ActionListener {
	
	private ProformaInvoicePanel target;
	
	ComboConfirmListener (final ProformaInvoicePanel t) {
		target = t;
	}
	
	public final void actionPerformed (final ActionEvent e) {
		// Verifica che la voce selezionata sia un numero:
		Integer.parseInt(target.yearCombo.getSelectedItem().toString());

        // Reached only when the selected item parses as an integer; otherwise parseInt throws
        // NumberFormatException and the refresh is skipped.
        target.refresh();
	}

}
