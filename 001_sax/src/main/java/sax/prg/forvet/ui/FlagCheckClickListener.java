package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicco su una check-box: se è abilitata segno il pannello come modificato
 * 
 */
final class FlagCheckClickListener extends MouseAdapter {
	private AnimalPanel frame;

	FlagCheckClickListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// A click on a disabled check box does not mark the panel as modified.
		if (frame.flagCheckBox.isEnabled())
			frame.modified = true;
	}
}
