package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to PrivacyPanel.disable; the event is ignored.
 */
final class DisablePrivacyListener implements ActionListener {
	
	private PrivacyPanel target;

	DisablePrivacyListener(PrivacyPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.disable();
	}
	
}
