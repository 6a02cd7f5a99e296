/*
 * Opens the document selected in the archive panel through viewDocument, the same call
 * RowClickAdapter makes on a double click.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListenActionListener implements ActionListener {
	
	private DocumentArchivePanel target;
	
	ListenActionListener (final DocumentArchivePanel t) {
		target = t;
	}
	
	public final void actionPerformed (final ActionEvent e) {
		target.viewDocument();
	}

}
