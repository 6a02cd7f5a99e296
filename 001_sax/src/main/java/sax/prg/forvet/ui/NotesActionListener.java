package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener del pulsante che apre il calendario della data di nascita
 * 
 */
final class NotesActionListener implements ActionListener {
	private AnimalPanel frame;

	NotesActionListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// All dialog handling is done by the panel; this listener only forwards the action.
		frame.showCalendar();
	}
}
