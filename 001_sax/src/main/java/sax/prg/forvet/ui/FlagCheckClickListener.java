package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicco sulla combo delle proporzioni: se è abilitata segno il pannello come modificato
 * 
 */
final class FlagCheckClickListener extends MouseAdapter {
	private AnimalPanel frame;

	FlagCheckClickListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// A click on a disabled combo does not mark the panel as modified.
		if (frame.proportionCombo.isEnabled())
			frame.changed = true;
	}
}
