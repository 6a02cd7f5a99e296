/*
 * Each action event makes the archive panel run deleteDocument, which decides what is deleted.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener4 implements ActionListener {

	private DocumentArchivePanel target;
	
	RefreshActionListener4 (final DocumentArchivePanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		target.deleteDocument();
	}

}
