/*
 * On each action, calls generatePreventivo on the PreventivoPanel, passing that same panel's
 * current selectedServices field.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseConfirmListener implements ActionListener {

	private PreventivoPanel panel;

	ChooseConfirmListener(PreventivoPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		panel.generatePreventivo(panel.selectedServices);
	}
}
