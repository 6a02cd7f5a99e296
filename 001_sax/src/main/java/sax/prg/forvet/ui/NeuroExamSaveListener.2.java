package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the save button's action to the neuro exam frame's saveExam.
 */
final class NeuroExamSaveListener implements ActionListener {

	private NeuroExamFrame target = null;
	
	NeuroExamSaveListener(NeuroExamFrame neuroExamFrame) {
		this.target = neuroExamFrame;
	}
	
	public final void actionPerformed(ActionEvent arg0) {
		target.saveExam();

	}
}
