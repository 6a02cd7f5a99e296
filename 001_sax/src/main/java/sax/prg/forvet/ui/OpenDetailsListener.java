/*
 * Forwards a button press to the visit detail panel's openDetails; the listener holds only the
 * panel reference passed at construction.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDetailsListener implements ActionListener {
	private VisitDetailPanel target;

	OpenDetailsListener(final VisitDetailPanel t) {
		target = t;
	}

	/**
	 * Apre il dettaglio della visita.
	 */
	public final void actionPerformed(final ActionEvent e) {
		target.openDetails();
	}
}
