package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * classe di gestione esterna dell'evento.
 */

final class ReloadActionListener implements ActionListener {
	/**
	 * Event handler that shows the expired vaccinations on the owning panel.
	 */
	private DeadlinesPanel owner;

	ReloadActionListener(DeadlinesPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * viene sovrascritto il metodo della classe base.
	 */

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only delegates, and the event itself is ignored.
		DeadlinesPanel.showExpiredVaccinations(owner);
	}
}
