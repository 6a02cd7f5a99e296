package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the full event to the frame's handler that lists the deleted documents.
 */
final class ManagerDeleteListener implements ActionListener {

	private NeuroExamFrame frame;

	ManagerDeleteListener(NeuroExamFrame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent evt) {
		NeuroExamFrame.showDeletedDocuments(frame, evt);
	}
}
