package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears every chosen field on the owning panel.
 */
final class ClearFieldsListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	ClearFieldsListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.clearSelectedFields();
	}

	

}
