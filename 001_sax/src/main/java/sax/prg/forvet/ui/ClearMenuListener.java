/*
 * Its only state is the NeuroExamFrame passed to the constructor, and every action triggers that
 * same call whatever its source or command.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to NeuroExamFrame.printBloodAnalysis.
 */
final class ClearMenuListener implements ActionListener {
	private NeuroExamFrame target;

	ClearMenuListener(NeuroExamFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.printBloodAnalysis();
	}
	
	
	
}
