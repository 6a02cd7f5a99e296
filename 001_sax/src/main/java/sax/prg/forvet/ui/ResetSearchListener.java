package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inner listener which resets the invoice number of a {@link CounterPanel}.
 * 
 * 
 *
 */
final class ResetSearchListener implements ActionListener {
	
	/** The target. */
	private CounterPanel target;

	/**
	 * Instantiates a new reset search listener.
	 *
	 * @param target the target
	 */
	ResetSearchListener(CounterPanel target) {
		// Kept for the listener's lifetime; a null target fails on the first action.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// -1 is the invoice number this action always sets.
		this.target.setInvoiceNumber(-1);
	}
	
}
