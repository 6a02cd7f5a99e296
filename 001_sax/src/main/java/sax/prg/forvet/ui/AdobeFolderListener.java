package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestisce l'evento prodotto dalla richiesta di elencare gli eseguibili Reader
 * di Adobe presenti nel percorso standard delle applicazioni. Viene impostato
 * il percorso da analizzare e, se non sono ancora stati trovati eseguibili,
 * viene lanciata la ricerca.
 */
final class AdobeFolderListener implements ActionListener {
	
	private PdfReaderFinderFrame target;
	
	AdobeFolderListener (final PdfReaderFinderFrame t) {
		target = t;
	}

	/**
	 * Valorizza il percorso da analizzare con quello indicato dalla variabile
	 * d'ambiente ProgramFiles.
	 */
	public final void actionPerformed(final ActionEvent e) {
		// Null when the variable is unset, which yields the path "null/Adobe".
		final String progrFiles = System.getenv("ProgramFiles");

		// The folder is set before the search so the search scans it.
		target.scanFolder(progrFiles + "/Adobe");

		/* Lancio automaticamente la ricerca: */
		if (target.readers.size() == 0) {
			target.offerDeepSearch();
		}
	}
}
