/*
 * Closes the connection settings frame without saving: the Annulla button's listener only disposes
 * the frame it was given.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2 implements ActionListener {
	
	private ConnectionConfigFrame configFrame = null;
	
	CancelListener2(final ConnectionConfigFrame configFrame) {
		this.configFrame = configFrame;
	}

	public final void actionPerformed(final ActionEvent ae) {
		configFrame.dispose();
	}
}
