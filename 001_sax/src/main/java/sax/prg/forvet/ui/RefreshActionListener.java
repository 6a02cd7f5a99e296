package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener che torna alla lista preventivi del cliente corrente.
 * 
 */
final class RefreshActionListener implements ActionListener {
	private PreventivoPanel owner;
	
	RefreshActionListener(PreventivoPanel preventivoPanel) {
		this.owner = preventivoPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Reloads using whatever client is current when the event fires, not the one at listener
		// creation.
		owner.openClientForm(owner.client);
	}
}
