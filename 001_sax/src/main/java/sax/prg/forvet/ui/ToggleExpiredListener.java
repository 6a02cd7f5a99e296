package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Mostra Vaccinazioni in scadenza": switches DeadlinesPanel back from the expired view to the
 * vaccinations due within the chosen days.
 */
final class ToggleExpiredListener implements ActionListener {

	private DeadlinesPanel owner;
	
	ToggleExpiredListener(DeadlinesPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.loadVaccinations();
	}

}
