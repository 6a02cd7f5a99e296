/*
 * Each action event calls removeSelectedField on the owning FieldSelectionPanel, which decides
 * what happens when nothing is selected.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveFieldListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	RemoveFieldListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.removeSelectedField();
	}

	

}
