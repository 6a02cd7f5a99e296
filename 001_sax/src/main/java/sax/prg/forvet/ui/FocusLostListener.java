package sax.prg.forvet.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Aggiorna l'età quando il campo perde il focus
 * 
 */
final class FocusLostListener extends FocusAdapter {
	private AnimalPanel frame;

	FocusLostListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		// Runs on every focus loss, even when the text did not change.
		frame.updateAge();
	}
}
