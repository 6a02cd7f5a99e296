package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the date picker on the birth-date button of the client form.
 */
final class BirthDateListener implements ActionListener {

	/**
	 * Set once at construction; every press calls closePanel on this form.
	 */
	private ClientFormPanel owner;

	BirthDateListener(ClientFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.closePanel();
	}
}
