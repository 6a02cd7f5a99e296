/*
 * Each action calls openDocumentDialog on the ModulisticaPanel passed to the constructor, without
 * reading anything from the event it receives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitPrivacyListener implements ActionListener {
	
	private ModulisticaPanel target;

	SubmitPrivacyListener(ModulisticaPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.openDocumentDialog();
	}
	
}
