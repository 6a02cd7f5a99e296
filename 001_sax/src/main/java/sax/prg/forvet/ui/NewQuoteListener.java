/*
 * Forwards a button press to the quote panel's newQuote; the event's contents are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewQuoteListener implements ActionListener {

	private QuotePanel target;

	NewQuoteListener(final QuotePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		target.newQuote();
	}
}
