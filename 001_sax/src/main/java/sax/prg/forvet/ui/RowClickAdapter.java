package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RowClickAdapter extends MouseAdapter {
	
	private DocumentArchivePanel target;
	
	RowClickAdapter (final DocumentArchivePanel t) {
		super();
		target = t;
	}

	/**
	 * Gestisce il click sul documento: un doppio click apre il documento
	 * selezionato, un click singolo ne aggiorna la selezione.
	 */
	public final void mouseClicked(final MouseEvent e) {
		// A double click also delivers a first event with count 1, so the selection is updated
		// before the document opens.
		if (e.getClickCount() == 2) {
			target.viewDocument();
		} else if (e.getClickCount() == 1) {
			// Click singolo:
			target.updateButtons();
		}
	}
}
