package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the LAN parameters of ConfigPanel when its button is pressed.
 */
final class ConfigPasswordListener implements ActionListener {
	
	private ConfigPanel target = null;
	
	ConfigPasswordListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.openLanParameters();
	}
}
