/*
 * Forwards each button press to the ConfigPanel given at construction by calling its
 * openOptionsPage method.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfigBackupListener implements ActionListener {

	private ConfigPanel target = null;
	ConfigBackupListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}
	public final void actionPerformed(ActionEvent e) {
		target.openOptionsPage();
	}
}
