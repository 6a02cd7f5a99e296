package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the remote counters page of ConfigPanel when its button is pressed.
 */
final class ConfigUpdateListener implements ActionListener {
	
	private ConfigPanel target = null;
	
	ConfigUpdateListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}
	
	public final void actionPerformed(ActionEvent e) {
		target.openInvoiceManager();
	}
}
