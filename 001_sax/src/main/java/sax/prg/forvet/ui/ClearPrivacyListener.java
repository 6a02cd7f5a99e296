package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to ModulisticaPanel.openPrescriptionPanel; the event is ignored.
 */
final class ClearPrivacyListener implements ActionListener {
	
	private ModulisticaPanel target;

	ClearPrivacyListener(ModulisticaPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.openPrescriptionPanel();
	}
	
}
