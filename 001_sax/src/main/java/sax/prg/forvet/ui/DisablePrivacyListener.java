package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to ModulisticaPanel.openCertificatePanel; the event is ignored.
 */
final class DisablePrivacyListener implements ActionListener {
	
	private ModulisticaPanel target;

	DisablePrivacyListener(ModulisticaPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.openCertificatePanel();
	}
	
}
