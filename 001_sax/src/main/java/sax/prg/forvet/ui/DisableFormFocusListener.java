package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inner listener which disable fields and give focus to the customer field/text
 * area.
 * 
 * 
 *
 */
final class DisableFormFocusListener implements ActionListener {
	
	/** The target. */
	private ProformaServicePanel target;

	/**
	 * Instantiates a new disable form focus listener.
	 *
	 * @param target the target
	 */
	DisableFormFocusListener(ProformaServicePanel target) {
		// Must be non-null and have a customerField, as actionPerformed reads both.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Disable runs first, then focus moves to the customer field.
		this.target.disable();
		this.target.customerField.grabFocus();
	}
	
}
