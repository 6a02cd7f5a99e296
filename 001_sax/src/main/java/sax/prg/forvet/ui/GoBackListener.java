package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that returns NewVisitPanel to its previous step, or leaves the detail view of
 * VisitDetailPanel2.
 */
final class GoBackListener implements ActionListener {

	private NewVisitPanel owner;

	private VisitDetailPanel2 target;
	
	GoBackListener(NewVisitPanel owner) {
		this.owner = owner;
	}

	GoBackListener(VisitDetailPanel2 target) {
		this.target = target;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner != null) owner.goBack();
		// Sends the action to VisitDetailPanel2.goBack, which handles leaving the detail view.
		else this.target.goBack();
	}

}
