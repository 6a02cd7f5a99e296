package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action to QuotePanel.deleteQuote; the event object is never read.
 */
final class ClearFormListener implements ActionListener {
	
	private QuotePanel target;

	ClearFormListener(QuotePanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.deleteQuote();
	}
	
}
