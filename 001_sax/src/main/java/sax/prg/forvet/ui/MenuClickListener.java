package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Inner listener which updates the generic detail of a {@link NeuroExamFrame}
 * on mouse click.
 * 
 * 
 *
 */
final class MenuClickListener extends MouseAdapter {
	
	/** The target. */
	private NeuroExamFrame target;

	/**
	 * Instantiates a new menu click listener.
	 *
	 * @param target the target
	 */
	MenuClickListener(NeuroExamFrame target) {
		// Kept for the listener's lifetime; a null target fails on the first click.
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		// Runs on every click, regardless of button or click count.
		this.target.updateGenericDetail();
	}
	
	
	
}
