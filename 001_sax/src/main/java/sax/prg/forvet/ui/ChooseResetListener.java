package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the form, then puts focus on the description field.
 */
final class ChooseResetListener implements ActionListener {

	private PreventivoPanel panel;

	ChooseResetListener(PreventivoPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.resetForm();
		// Runs after the reset so focus lands on the cleared field.
		panel.descrizioneField.grabFocus();
	}
}
