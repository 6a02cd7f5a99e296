/*
 * Flags the owning animal panel as changed whenever a key is typed into its age field, but only
 * while that field is enabled.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AgeKeyListener extends KeyAdapter {
	
	private AnimalPanel owner;
	
	AgeKeyListener(AnimalPanel animalPanel) {
		super();
		
		this.owner = animalPanel;
	}



	@Override
	public final void keyTyped(KeyEvent e) {
		if (this.owner.ageField.isEnabled()) {
			this.owner.changed = true;
		}
	}

	

}
