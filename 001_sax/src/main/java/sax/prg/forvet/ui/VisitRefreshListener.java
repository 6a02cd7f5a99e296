package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VisitRefreshListener implements ActionListener {
	
	/**
	 * Panel whose visit list is reloaded.
	 */
	private VisitDetailPanel target;
	
	VisitRefreshListener (final VisitDetailPanel t) {
		target = t;
	}

	/**
	 * Aggiorna l'elenco delle visite.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Delegates the reload to the panel.
		target.refresh();
	}
}
