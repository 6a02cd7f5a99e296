/*
 * Button listener that, on any action, calls openNext on the BackupPanel it received at
 * construction.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

	private BackupPanel panel;

	CancelListener(BackupPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.openNext();
	}
}
