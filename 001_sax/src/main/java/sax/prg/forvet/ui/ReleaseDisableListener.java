package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Inner listener which notifies the {@link ComuneSelectionDialog} at every key release.
 * 
 * 
 *
 */
final class ReleaseDisableListener extends KeyAdapter {
	
	/** The target. */
	private ComuneSelectionDialog target;

	/**
	 * Instantiates a new release disable listener.
	 *
	 * @param target the target
	 */
	ReleaseDisableListener(ComuneSelectionDialog target) {
		// Kept for the listener's lifetime; a null target fails on the first key release.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public final void keyReleased(KeyEvent e) {
		// Fires on every key release in the watched component, including navigation keys.
		this.target.refreshSearchResults();
	}
	
}
