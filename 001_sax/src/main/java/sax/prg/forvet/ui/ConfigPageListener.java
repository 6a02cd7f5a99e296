/*
 * Forwards each action event to the ConfigPanel given at construction, calling its openConfigPage
 * method; the event itself is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfigPageListener implements ActionListener {

	private ConfigPanel target = null;

	ConfigPageListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.openConfigPage();
	}
}
