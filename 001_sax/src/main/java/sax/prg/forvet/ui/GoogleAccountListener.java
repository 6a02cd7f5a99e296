/*
 * Passes each action event to the ConfigPanel held since construction by calling openGoogleAccount
 * on it; the event itself is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoogleAccountListener implements ActionListener {

	private ConfigPanel target = null;
	
	GoogleAccountListener(ConfigPanel configPanel2) {
		this.target = configPanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.openGoogleAccount();
	}
}
