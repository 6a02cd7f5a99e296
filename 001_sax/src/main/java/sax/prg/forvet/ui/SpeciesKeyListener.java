package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Marks the animal as changed when a key is typed in the notes area.
 */
final class SpeciesKeyListener extends KeyAdapter {
	
	private AnimalPanel owner;
	
	SpeciesKeyListener(AnimalPanel animalPanel) {
		super();
		
		this.owner = animalPanel;
	}



	@Override
	public final void keyTyped(KeyEvent e) {
		// Typing into a disabled area must not flag a modification.
		if (this.owner.notesArea.isEnabled()) {
			this.owner.changed = true;
		}
	}

	

}
