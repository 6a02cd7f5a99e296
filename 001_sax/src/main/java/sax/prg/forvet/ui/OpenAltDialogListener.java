package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the main frame's date dialog for the performed date; nothing happens while the dialog is
 * null.
 */
final class OpenAltDialogListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenAltDialogListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.mainFrame.datePicker != null) {
    		this.target.mainFrame.datePicker.loadDate(this.target.performedDate);
    		this.target.mainFrame.datePicker.setVisible(true);
    	}
	}
	
}
