/*
 * Each action event calls addSelectedField on the owning FieldSelectionPanel; the listener keeps
 * no state besides that owner reference.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmActionListener2 implements ActionListener {

	
	private FieldSelectionPanel owner;
	
	
	
	ConfirmActionListener2(FieldSelectionPanel fieldSelectionPanel) {
		this.owner = fieldSelectionPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.addSelectedField();
	}

	

}
