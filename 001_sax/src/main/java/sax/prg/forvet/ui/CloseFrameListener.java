/*
 * On each action, disposes the InsertDocumentDialog it was built with; the event itself is
 * ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseFrameListener implements ActionListener {

	private InsertDocumentDialog dialog;

	CloseFrameListener(InsertDocumentDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}
