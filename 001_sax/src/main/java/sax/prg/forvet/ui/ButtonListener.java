/*
 * Relays every action event to the owning ColorPanel's openNewColor, so that panel decides what
 * the click does.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonListener implements ActionListener {

	private ColorPanel owner;

	ButtonListener(ColorPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.openNewColor();
	}

}
