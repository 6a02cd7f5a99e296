package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteDefinitiveListener implements ActionListener {
	
	/**
	 * Panel whose delete button is relabelled before the delete.
	 */
	private DocumentArchivePanel target;
	
	DeleteDefinitiveListener(final DocumentArchivePanel t) {
		target = t;
	}

	/**
	 * Gestisce l'evento relativo alla scelta di voler eliminare definitivamente
	 * il documento archiviato.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// The label is changed before the call so the button already shows the definitive mode
		// while it runs.
		target.deleteButton.setText("Elimina Documento DEFINITIVAMENTE");
		DocumentArchivePanel.showDeletedDocuments(target, true);
	}
}
