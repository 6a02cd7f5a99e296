package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each action, forwards to insertDocument on the InsertDocumentDialog received at construction;
 * the event is ignored.
 */
final class SecondButtonListener implements ActionListener {

	private InsertDocumentDialog dialog;

	SecondButtonListener(InsertDocumentDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.insertDocument();

	}

}
