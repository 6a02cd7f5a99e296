/*
 * Sets the animal panel's changed flag on a mouse click over the sterilized check box, only while
 * that box is enabled; only mouse clicks are listened for here.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SterilizedClickListener extends MouseAdapter {
	
	
	private AnimalPanel owner;
	
	
	
	SterilizedClickListener(AnimalPanel animalPanel) {
		super();
		
		this.owner = animalPanel;
	}



	@Override
	public final void mouseClicked(MouseEvent e) {
		if (this.owner.sterilizedCheckBox.isEnabled()) {
			this.owner.changed = true;
		}
	}

	

}
