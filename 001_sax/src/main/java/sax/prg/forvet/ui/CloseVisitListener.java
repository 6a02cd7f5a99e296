/*
 * Button handler that sends its NewVisitPanel back to the visit list by calling returnToVisits on
 * each click.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseVisitListener implements ActionListener {

	private NewVisitPanel owner;
	
	CloseVisitListener(NewVisitPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.returnToVisits();
	}

}
