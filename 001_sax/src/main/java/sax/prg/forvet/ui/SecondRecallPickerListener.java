/*
 * Opens the owner's shared date picker on the vaccination panel's second-recall field.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondRecallPickerListener implements ActionListener {

	private VaccinationPanel target;

	SecondRecallPickerListener(final VaccinationPanel t) {
		target = t;
	}

	public final void actionPerformed(final ActionEvent e) {
		// Without a picker the press is ignored; the field is loaded before the dialog is shown.
		if (target.owner.datePicker != null) {
			target.owner.datePicker.loadDate(target.secondRecallPicker);
			target.owner.datePicker.setVisible(true);
		}
	}

}
