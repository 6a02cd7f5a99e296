package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes MorphologyPanel, back to the configuration panel, when its button is pressed.
 */
final class MorphologyEditorListener implements ActionListener {
	
	private MorphologyPanel target = null;

	MorphologyEditorListener(MorphologyPanel morphologyPanel) {
		target = morphologyPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.openEditor();
	}
}
