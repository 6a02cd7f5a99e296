/*
 * Hands the confirm button's press to the reader finder frame's confirmSelection; the event itself
 * is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmReaderListener implements ActionListener {
	
	private PdfReaderFinderFrame target;
	
	ConfirmReaderListener (final PdfReaderFinderFrame t) {
		target = t;
	}
	
	public final void actionPerformed (final ActionEvent e) {
		target.confirmSelection();
	}
}
