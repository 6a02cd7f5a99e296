package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks the owning panel to show future appointments.
 */
final class ShowFutureListener implements ActionListener {
	
	private AllAppointmentsPanel owner;
	
	
	
	ShowFutureListener(AllAppointmentsPanel allAppointmentsPanel) {
		this.owner = allAppointmentsPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.showFuture();
	}

	

}
