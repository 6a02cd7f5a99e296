/*
 * On any action, calls dispose on the PrepareChipReportDialog passed to the constructor, which
 * closes the dialog window and releases its native resources.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

/**
 * Chiude il dialogo.
 *
 */
final class DisposeActionListener implements java.awt.event.ActionListener {
	private PrepareChipReportDialog target;

	DisposeActionListener(PrepareChipReportDialog target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.dispose();
	}

}
