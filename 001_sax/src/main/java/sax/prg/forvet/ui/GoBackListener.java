package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that returns NewVisitPanel to its previous step.
 */
final class GoBackListener implements ActionListener {

	private NewVisitPanel owner;
	
	GoBackListener(NewVisitPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.goBack();
	}

}
