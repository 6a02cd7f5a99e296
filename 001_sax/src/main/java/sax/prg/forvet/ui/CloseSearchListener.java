package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This inner listener is used to close the {@link ComuneSelectionDialog}.
 * 
 * 
 *
 */
final class CloseSearchListener implements ActionListener {
	
	/** The target. */
	private ComuneSelectionDialog target;

	/**
	 * Instantiates a new close search listener.
	 *
	 * @param mainFrame the search window
	 */
	CloseSearchListener(ComuneSelectionDialog mainFrame) {
		// The parameter is the ComuneSelectionDialog itself, stored as the target to dispose.
		this.target = mainFrame;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Disposes the search panel on every action; the event is not read.
		ComuneSelectionDialog searchFrame;
		(searchFrame = this.target).dispose();
	}
	
}
