/*
 * Save button for NewVisitPanel: the visit is saved and the panel returns to the visit list only
 * when checkMotive passes, otherwise nothing happens.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValidatedSaveListener implements ActionListener {

	private NewVisitPanel owner;
	
	ValidatedSaveListener(NewVisitPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		boolean validated = owner.checkMotive();
		if (validated) {
			owner.saveVisit();
			owner.returnToVisits();
		}
	}

}
