/*
 * Passes both the archive panel and the action event to DocumentArchivePanel's static
 * showAllDocuments, which does the work with them.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener2 implements ActionListener {

	private DocumentArchivePanel target;

	ForwardActionListener2(final DocumentArchivePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		DocumentArchivePanel.showAllDocuments(target, e);
	}
}
