package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected morphology of MorphologyPanel on button press.
 */
final class MorphologyBackListener implements ActionListener {

	private MorphologyPanel target = null;
	
	MorphologyBackListener(MorphologyPanel morphologyPanel) {
		target = morphologyPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.deleteMorphology();
	}
}
