/*
 * Receives action events for a client form panel and performs no action when one arrives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpListener2 implements ActionListener {

	private ClientFormPanel target;

	NoOpListener2(final ClientFormPanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
	}
}
