/*
 * On each mouse click, asks the stored NeuroExamFrame to fill its urine fields; click position,
 * button and count are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UrineFieldsClickListener extends MouseAdapter {
	
	private NeuroExamFrame target;

	UrineFieldsClickListener(NeuroExamFrame target) {
		this.target = target;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		this.target.fillUrineFields();
	}
	
	
	
}
