/*
 * Closes the email configuration dialog when its Chiudi button is pressed, without saving
 * anything.
 */
package sax.prg.forvet.email;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {
	private ConfigDialog dialog;
	
	CloseListener(ConfigDialog d) {
		this.dialog = d;
	}

	public void actionPerformed(ActionEvent arg0) {
		this.dialog.dispose();
	}
}
