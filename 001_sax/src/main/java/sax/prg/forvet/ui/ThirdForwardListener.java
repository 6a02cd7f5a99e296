/*
 * Passes the archive panel and the event to DocumentArchivePanel's static restoreDocument, so the
 * restore runs against that panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdForwardListener implements ActionListener {

	private DocumentArchivePanel target;

	ThirdForwardListener(final DocumentArchivePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		DocumentArchivePanel.restoreDocument(target, e);
	}

}
