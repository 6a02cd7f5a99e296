/*
 * Ends the whole process with status 1 when the wizard window is closing; the wizard passed to the
 * constructor is not kept.
 */
package sax.prg.forvet.activation;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowExitListener extends WindowAdapter {

	WindowExitListener(SetupWizard framework) {
		super();
	}

	public final void windowClosing(WindowEvent e) {
		System.exit(1);
	}

}
