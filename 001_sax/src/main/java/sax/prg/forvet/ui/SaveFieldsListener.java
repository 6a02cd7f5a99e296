/*
 * Each action event delegates to the owning FieldSelectionPanel's saveFields, adding no
 * confirmation or error handling of its own.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveFieldsListener implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	SaveFieldsListener(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.saveFields();
	}

	

}
