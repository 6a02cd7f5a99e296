package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener3 implements ActionListener {
	
	/**
	 * Form saved on this event.
	 */
	private ClientFormPanel target;
	
	ReloadListener3 (final ClientFormPanel t) {
		target = t;
	}
	
	public final void actionPerformed (final ActionEvent e) {
		// Delegates the save to the form.
		target.saveClient();
	}
}
