/*
 * Forwards every click of the export button to the owning dialog, which either starts a new export
 * or joins one.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportButtonListener implements ActionListener {
	
	private GoogleSettingsDialog dialog;
	
	ExportButtonListener(GoogleSettingsDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.exportContacts();
	}
}
