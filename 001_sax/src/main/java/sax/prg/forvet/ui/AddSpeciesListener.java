package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the color panel's colour removal.
 */
final class AddSpeciesListener implements ActionListener {

	private ColorPanel panel;

	AddSpeciesListener(ColorPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.deleteColor();
	}
}
