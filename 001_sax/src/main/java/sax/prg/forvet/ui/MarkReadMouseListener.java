package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * classe di gestione esterna dell'evento.
 */

final class MarkReadMouseListener extends MouseAdapter {

	/**
	 * Mouse handler that opens the clicked vaccination on the owning panel.
	 */
	private DeadlinesPanel owner;

	MarkReadMouseListener(DeadlinesPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * viene sovrascritto il metodo della classe base.
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		// Runs on every click of any button and click count, with no check on the event.
		owner.openVaccination();
	}
}
