package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the parent's detail dialog with the frame's otherData; nothing happens while the dialog is
 * null.
 */
final class OpenAltDialogListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenAltDialogListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.parent.detailDialog != null) {
    		this.target.parent.detailDialog.setData(this.target.otherData);
    		this.target.parent.detailDialog.setVisible(true);
    	}
	}
	
}
