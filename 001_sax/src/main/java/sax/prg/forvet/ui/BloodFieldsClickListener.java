/*
 * On each mouse click, asks the stored NeuroExamFrame to fill its blood fields; nothing about the
 * click itself is read.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BloodFieldsClickListener extends MouseAdapter {
	private NeuroExamFrame target;

	BloodFieldsClickListener(NeuroExamFrame target) {
		this.target = target;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		this.target.fillBloodFields();
	}
	
	
	
}
