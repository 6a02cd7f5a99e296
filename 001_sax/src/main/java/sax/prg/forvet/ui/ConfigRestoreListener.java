package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the morphology page of ConfigPanel when its button is pressed.
 */
final class ConfigRestoreListener implements ActionListener {
	
	private ConfigPanel target = null;

	ConfigRestoreListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.openAccessStatus();
	}
}
