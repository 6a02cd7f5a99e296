package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VisitRefreshListener implements ActionListener {
	
	/**
	 * Panel whose linked analyses are opened.
	 */
	private VisitDetailPanel target;
	
	VisitRefreshListener (final VisitDetailPanel t) {
		target = t;
	}

	/**
	 * Apre le analisi associate alla visita.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Delegates to the panel.
		target.openAnalysis();
	}
}
