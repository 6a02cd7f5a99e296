/*
 * On each action event, asks the stored PrescriptionPanel to load its animals; the event object
 * passed in is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunToolbarListener implements ActionListener {
	
	private PrescriptionPanel target;

	RunToolbarListener(PrescriptionPanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.loadAnimals();
	}
	
}
