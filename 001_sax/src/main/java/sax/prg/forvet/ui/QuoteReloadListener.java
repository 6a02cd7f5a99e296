/*
 * Calls reloadQuotes on the QuotePanel held since construction each time an action event arrives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuoteReloadListener implements ActionListener {

	private QuotePanel target = null;
	
	QuoteReloadListener(QuotePanel quotePanel2) {
		target = quotePanel2;
	}

	public final void actionPerformed(ActionEvent e) {
		target.reloadQuotes();
	}
}
