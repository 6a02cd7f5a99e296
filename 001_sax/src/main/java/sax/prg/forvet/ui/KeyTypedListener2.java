package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener per la modifica del campo di testo delle annotazioni.
 * 
 */
final class KeyTypedListener2 extends KeyAdapter {
	private AnimalPanel frame;

	KeyTypedListener2(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void keyTyped(KeyEvent e) {
		// Keys typed while the notes area is disabled leave the modified flag untouched.
		if (frame.notesArea.isEnabled())
			frame.changed = true;
	}
}
