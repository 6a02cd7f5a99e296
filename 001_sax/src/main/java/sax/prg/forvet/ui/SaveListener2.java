/*
 * Runs the connection settings frame's saveAndClose on each press; the confirmation, file write
 * and closing all happen there.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener2 implements ActionListener {
	
	private ConnectionConfigFrame configFrame = null;
	
	SaveListener2(final ConnectionConfigFrame configFrame) {
		this.configFrame = configFrame;
	}

	public final void actionPerformed(final ActionEvent ae) {
		configFrame.saveAndClose();
	}
}
