package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

/**
 * Sends the action to DoctorPanel.editPermissions, which opens the permissions dialog.
 */
final class SaveCredentialsListener implements java.awt.event.ActionListener {
	private DoctorPanel target;

	SaveCredentialsListener(DoctorPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.editPermissions();
	}

}
