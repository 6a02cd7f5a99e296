package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Opens the selected quote for editing.
 * 
 * 
 *
 */
final class DisableFormListener implements ActionListener {
	
	/** The target. */
	private QuotePanel target;

	/**
	 * Instantiates a new disable form listener.
	 *
	 * @param target the target
	 */
	DisableFormListener(QuotePanel target) {
		// Kept for the listener's lifetime; actionPerformed dereferences it, so a null target
		// fails on the first event.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Every action event opens the selected quote for editing; the event itself is never read.
		this.target.editQuote();
	}
	
}
