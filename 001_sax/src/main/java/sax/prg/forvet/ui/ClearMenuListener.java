package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the menu action to NeuroExamFrame.clear.
 */
final class ClearMenuListener implements ActionListener {
	private NeuroExamFrame target;

	ClearMenuListener(NeuroExamFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.clear();
	}
	
	
	
}
