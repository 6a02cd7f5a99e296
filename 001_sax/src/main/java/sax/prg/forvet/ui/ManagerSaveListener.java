package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the full event to the frame's handler that adds a new document.
 */
final class ManagerSaveListener implements ActionListener {

	private NeuroExamFrame frame;

	ManagerSaveListener(NeuroExamFrame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent evt) {
		NeuroExamFrame.openNewDocumentDialog(frame, evt);
	}
}
