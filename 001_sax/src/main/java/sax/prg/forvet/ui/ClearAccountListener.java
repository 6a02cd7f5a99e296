package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Inner listener which removes the selected service from the {@link ProformaServicePanel}.
 *
 * 
 *
 */
final class ClearAccountListener implements ActionListener {
	
	/** The target. */
	private ProformaServicePanel target;
	
	/**
	 * Instantiates a new clear account listener.
	 *
	 * @param target the target
	 */
	ClearAccountListener(ProformaServicePanel target) {
		// Kept for the listener's lifetime; a null target fails on the first action.
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The action removes the selected service; the event is not read.
		this.target.removeService();
	}
	
}
