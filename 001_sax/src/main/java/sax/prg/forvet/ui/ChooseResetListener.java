package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the service to the quote, then puts focus on the description field.
 */
final class ChooseResetListener implements ActionListener {

	private PreventivoPanel panel;

	ChooseResetListener(PreventivoPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.addService();
		// Runs after the add so focus lands on the description field.
		panel.descrizioneField.grabFocus();
	}
}
