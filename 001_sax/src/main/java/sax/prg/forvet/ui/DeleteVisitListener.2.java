package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the visit shown in the detail panel.
 */
final class DeleteVisitListener implements ActionListener {
	
	private VisitDetailPanel2 visitDetailPanel = null;
	
	DeleteVisitListener(final VisitDetailPanel2 visitDetailPanel) {
		this.visitDetailPanel = visitDetailPanel;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		this.visitDetailPanel.deleteVisit();
	}
}
