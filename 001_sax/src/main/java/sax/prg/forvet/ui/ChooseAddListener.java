package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press to the panel's service removal.
 */
final class ChooseAddListener implements ActionListener {

	private PreventivoPanel panel;

	ChooseAddListener(PreventivoPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.removeService();
	}
}
