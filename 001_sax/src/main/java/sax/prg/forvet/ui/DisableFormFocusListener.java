package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inner listener which adds the service to the proforma and gives focus back to the
 * description field.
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
		// Must be non-null and have a descriptionField, as actionPerformed reads both.
		this.target = target;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The service is added first, then focus moves to the description field.
		this.target.addService();
		this.target.descriptionField.grabFocus();
	}
	
}
