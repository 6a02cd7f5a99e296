package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the invoice panel for the visit of the visit detail panel.
 */
final class ClearListener implements ActionListener {
	
	private VisitDetailPanel2 visitDetailPanel = null;
	
	ClearListener(final VisitDetailPanel2 visitDetailPanel) {
		this.visitDetailPanel = visitDetailPanel;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		this.visitDetailPanel.createInvoice();
	}
}
