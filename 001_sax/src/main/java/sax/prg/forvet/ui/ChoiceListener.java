/*
 * On each action event, passes the target frame's recallDate and the recallCombo's selected index
 * to the static VaccinationEditFrame.setRecallDate; the event object is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoiceListener implements ActionListener {
	
	private VaccinationEditFrame target;

	ChoiceListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		VaccinationEditFrame.setRecallDate(this.target.recallDate, this.target.recallCombo.getSelectedIndex());
	}
	
}
