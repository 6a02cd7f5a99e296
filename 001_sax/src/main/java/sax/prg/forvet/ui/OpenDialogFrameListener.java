package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the main frame's date dialog for the expiry date; skipped when the dialog is null.
 */
final class OpenDialogFrameListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenDialogFrameListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.mainFrame.datePicker != null) {
    		this.target.mainFrame.datePicker.loadDate(this.target.expiryValue);
    		this.target.mainFrame.datePicker.setVisible(true);
    	}
	}
	
}
