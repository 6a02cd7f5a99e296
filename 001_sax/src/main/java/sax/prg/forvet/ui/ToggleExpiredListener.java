package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches whether expired deadlines are shown in DeadlinesPanel.
 */
final class ToggleExpiredListener implements ActionListener {

	private DeadlinesPanel owner;
	
	ToggleExpiredListener(DeadlinesPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.toggleExpired();
	}

}
