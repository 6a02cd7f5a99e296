/*
 * Every action hands the stored VaccinationEditFrame's recallDate, together with its recallCombo's
 * current selected index, to the static setRecallDate method; the event itself is never read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoiceListenerAlt implements ActionListener {
	
	private VaccinationEditFrame target;

	ChoiceListenerAlt(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		VaccinationEditFrame.setRecallDate(this.target.recallDate, this.target.recallCombo.getSelectedIndex());
	}
	
}
