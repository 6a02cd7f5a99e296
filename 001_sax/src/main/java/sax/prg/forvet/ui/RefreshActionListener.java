package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener che ricarica la lista preventivi per l'animale corrente.
 * 
 */
final class RefreshActionListener implements ActionListener {
	private PreventivoPanel owner;
	
	RefreshActionListener(PreventivoPanel preventivoPanel) {
		this.owner = preventivoPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Reloads using whatever animal is current when the event fires, not the one at listener
		// creation.
		owner.loadPreventivi(owner.currentAnimal);
	}
}
