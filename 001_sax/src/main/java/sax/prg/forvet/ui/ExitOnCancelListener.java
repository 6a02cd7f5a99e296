package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * This class contains the listener used to close the application when the
 * login's cancel button is pressed.
 * 
 * 
 *
 */
final class ExitOnCancelListener implements ActionListener {

	/**
	 * Instantiates a new exit on cancel listener.
	 *
	 * @param loginPanel the login panel
	 */
	ExitOnCancelListener(LoginPanel loginPanel) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The panel passed to the constructor is not kept; the exit ignores its state entirely.
		ForVetUtil.writeAuditLog("Premuto tasto con il testo: ´Annullaª");
		ForVetUtil.writeAuditLog("***** CHIUSURA DEL PROGRAMMA *****");
		// Status 0 ends the JVM at once, with no further save of login-panel state.
		System.exit(0);
	}

}
