package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the main frame's date dialog for the recall date; does nothing while that dialog is null.
 */
final class OpenDialogListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenDialogListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.mainFrame.datePicker != null) {
    		this.target.mainFrame.datePicker.loadDate(this.target.recallDate);
    		this.target.mainFrame.datePicker.setVisible(true);
    	}
	}
	
}
