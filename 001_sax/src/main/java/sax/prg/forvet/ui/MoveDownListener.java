package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the field selection and goes back to the configuration panel.
 */
final class MoveDownListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	MoveDownListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openConfigPanel();
	}

	

}
