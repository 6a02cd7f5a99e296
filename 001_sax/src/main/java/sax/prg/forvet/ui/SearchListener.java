package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inner listener which confirms the selection of the {@link ComuneSelectionDialog}.
 * 
 * 
 *
 */
final class SearchListener implements ActionListener {
	
	/** The target. */
	private ComuneSelectionDialog target;

	/**
	 * Instantiates a new search listener.
	 *
	 * @param target the target
	 */
	SearchListener(ComuneSelectionDialog target) {
		// Kept for the listener's lifetime; a null target fails on the first action.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Each action confirms whatever is currently selected in the search panel.
		this.target.confirmSelection();
	}
	
}
