/*
 * Disposes the VaccinationEditFrame given at construction whenever an action fires; the local
 * variable only holds that same reference before the call.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener3 implements ActionListener {
	
	private VaccinationEditFrame target;

	CloseDialogListener3(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		VaccinationEditFrame vaccinationEditFrame;
		(vaccinationEditFrame = this.target).dispose();
	}
	
}
