package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicco sul reset: ricarica i dati, riabilita il modulo e azzera lo stato di
 * modifica
 * 
 */
final class ResetClickListener extends MouseAdapter {
	private AnimalPanel frame;

	ResetClickListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// The selected animal is shown before the form is re-enabled and the changed flag cleared.
		frame.showAnimal();
		frame.saveButton.setEnabled(true);
		frame.setFormEnabled(true);
		frame.changed = false;
	}
}
