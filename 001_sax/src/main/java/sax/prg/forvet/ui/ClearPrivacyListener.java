package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to PrivacyPanel.clear; the event is ignored.
 */
final class ClearPrivacyListener implements ActionListener {
	
	private PrivacyPanel target;

	ClearPrivacyListener(PrivacyPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.clear();
	}
	
}
