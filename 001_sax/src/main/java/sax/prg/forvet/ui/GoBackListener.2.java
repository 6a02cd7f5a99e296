package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class GoBackListener implements java.awt.event.ActionListener {
	private VisitDetailPanel2 target;

	GoBackListener(VisitDetailPanel2 target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// Sends the action to VisitDetailPanel2.goBack, which handles leaving the detail view.
		this.target.goBack();
	}

}
