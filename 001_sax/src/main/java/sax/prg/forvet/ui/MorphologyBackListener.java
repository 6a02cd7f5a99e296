package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Returns from MorphologyPanel to the previous screen on button press.
 */
final class MorphologyBackListener implements ActionListener {

	private MorphologyPanel target = null;
	
	MorphologyBackListener(MorphologyPanel morphologyPanel) {
		target = morphologyPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.goBack();
	}
}
