package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

/**
 * Sends the button action to VisitDetailPanel2.saveVisit without checking anything itself.
 */
final class SaveVisitListener implements java.awt.event.ActionListener {
	private VisitDetailPanel2 target;

	SaveVisitListener(VisitDetailPanel2 target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.saveVisit();
	}

}
