package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the parent's detail dialog for the recall date; does nothing while that dialog is null.
 */
final class OpenDialogListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenDialogListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.parent.detailDialog != null) {
    		this.target.parent.detailDialog.setData(this.target.recallDate);
    		this.target.parent.detailDialog.setVisible(true);
    	}
	}
	
}
