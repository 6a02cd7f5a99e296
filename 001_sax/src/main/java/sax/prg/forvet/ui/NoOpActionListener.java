/*
 * Handles action events by doing nothing, so a control wired to this listener reacts to no clicks
 * at all.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	NoOpActionListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		// do nothing
	}

	

}
