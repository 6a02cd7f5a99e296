package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicco sulla combo delle taglie: se è abilitata segno il pannello come
 * modificato
 * 
 */
final class ExtraCheckClickListener extends MouseAdapter {
	private AnimalPanel frame;

	ExtraCheckClickListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Only an enabled size combo marks the panel as modified; clicks on a disabled one
		// are ignored.
		if (frame.sizeCombo.isEnabled())
			frame.changed = true;
	}
}
