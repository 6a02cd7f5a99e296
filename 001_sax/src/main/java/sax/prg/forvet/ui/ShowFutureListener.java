package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the list and goes back to the appointments panel.
 */
final class ShowFutureListener implements ActionListener {
	
	private AllAppointmentsPanel owner;
	
	
	
	ShowFutureListener(AllAppointmentsPanel allAppointmentsPanel) {
		this.owner = allAppointmentsPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openAppointmentsPanel();
	}

	

}
