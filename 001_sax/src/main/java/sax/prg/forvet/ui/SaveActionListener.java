package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * classe di gestione esterna dell'evento.
 */

final class SaveActionListener implements ActionListener {
	/**
	 * Despite its name, this listener's action opens the letters view on the owning panel.
	 */
	private DeadlinesPanel owner;

	SaveActionListener(DeadlinesPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * viene sovrascritto il metodo della classe base.
	 */

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only delegates, and the event itself is ignored.
		owner.showLetters();
	}
}
