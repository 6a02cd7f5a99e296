package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the selected field one place down in the chosen order.
 */
final class MoveDownListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	MoveDownListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.moveSelectedDown();
	}

	

}
