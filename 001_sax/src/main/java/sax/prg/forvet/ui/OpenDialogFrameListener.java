package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the parent's detail dialog loaded with the main frame; skipped when the dialog is null.
 */
final class OpenDialogFrameListener implements ActionListener {
	
	private VaccinationEditFrame target;

	OpenDialogFrameListener(VaccinationEditFrame target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.target.parent.detailDialog != null) {
    		this.target.parent.detailDialog.setData(this.target.mainFrame);
    		this.target.parent.detailDialog.setVisible(true);
    	}
	}
	
}
