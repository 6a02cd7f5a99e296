package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to ModulisticaPanel.openCertificate without reading the event.
 */
final class ShowSectionListener implements ActionListener {
	
	private ModulisticaPanel target;

	ShowSectionListener(ModulisticaPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		target.openCertificate();
	}
	
}
