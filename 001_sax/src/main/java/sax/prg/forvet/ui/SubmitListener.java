package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Inner listener which saves the data of a {@link VaccinationEditFrame}.
 * 
 * 
 *
 */
final class SubmitListener implements ActionListener {
	
	/** The target. */
	private VaccinationEditFrame target;

	/**
	 * Instantiates a new submit listener.
	 *
	 * @param target the target
	 */
	SubmitListener(VaccinationEditFrame target) {
		// Kept for the listener's lifetime; a null target fails on the first action.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Every action saves the VaccinationEditFrame's data; the event is not read.
		this.target.save();
	}
	
}
