/*
 * On each action event, calls searchQuotes on the QuotePanel with the toString text of the item
 * currently selected in its statusCombo.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuoteSelectionListener implements ActionListener {
	
	private QuotePanel target = null;
	
	QuoteSelectionListener(QuotePanel quotePanel2) {
		target = quotePanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.searchQuotes(
				target.statusCombo.getSelectedItem().toString());
	}
}
