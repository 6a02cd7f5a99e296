/*
 * Sets the animal panel's changed flag on a mouse click over the sex combo box, only while that
 * box is enabled.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SexClickListener extends MouseAdapter {
	
	private AnimalPanel owner;

	SexClickListener(AnimalPanel animalPanel) {
		super();
		
		this.owner = animalPanel;
	}



	@Override
	public final void mouseClicked(MouseEvent e) {
		if (this.owner.sexCombo.isEnabled()) {
			this.owner.changed = true;
		}
	}

	

}
