package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the counter panel, always passing section 1.
 */
final class RefreshSectionListener implements ActionListener {

	private CounterPanel owner;
	
	RefreshSectionListener(CounterPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.refreshSection(1);
	}

}
