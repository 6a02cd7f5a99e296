package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the color panel's colour add.
 */
final class LoadBreedsListener implements ActionListener {

	private ColorPanel panel;

	LoadBreedsListener(ColorPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.addColor();
	}
}
