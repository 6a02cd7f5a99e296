/*
 * On each action, forwards to chooseDocument on the InsertDocumentDialog received at construction;
 * the event is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstButtonListener implements ActionListener {

	private InsertDocumentDialog dialog;

	FirstButtonListener(InsertDocumentDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.chooseDocument();
	}
}
