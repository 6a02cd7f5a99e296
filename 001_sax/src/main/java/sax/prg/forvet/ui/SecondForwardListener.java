/*
 * Passes the archive panel and the event to DocumentArchivePanel's static openNewDocumentDialog,
 * which handles the press for that panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondForwardListener implements ActionListener {

	private DocumentArchivePanel target;
	
	SecondForwardListener (final DocumentArchivePanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		DocumentArchivePanel.openNewDocumentDialog(target, e);
	}
}
