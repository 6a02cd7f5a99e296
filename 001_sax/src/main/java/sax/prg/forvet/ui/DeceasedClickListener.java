package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Marks the animal as changed when the species box is clicked.
 */
final class DeceasedClickListener extends MouseAdapter {
	
	private AnimalPanel owner;
	
	DeceasedClickListener(AnimalPanel animalPanel) {
		super();
		
		this.owner = animalPanel;
	}



	@Override
	public final void mouseClicked(MouseEvent e) {
		// Clicks on a disabled box leave the changed flag unset.
		if (this.owner.speciesCombo.isEnabled()) {
			this.owner.changed = true;
		}
	}

	

}
