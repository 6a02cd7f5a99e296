package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds a morphology in MorphologyPanel when the add button is pressed.
 */
final class MorphologySaveListener implements ActionListener {
	
	private MorphologyPanel target = null;

	MorphologySaveListener(MorphologyPanel morphologyPanel) {
		target = morphologyPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.addMorphology();
	}
}
