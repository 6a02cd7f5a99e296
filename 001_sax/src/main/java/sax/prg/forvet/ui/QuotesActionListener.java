package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates this action to the doctor panel's logo chooser.
 */
final class QuotesActionListener implements ActionListener {
	
	private DoctorPanel owner;

	QuotesActionListener(DoctorPanel doctorPanel) {
		this.owner = doctorPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.chooseLogo();
	}

	

}
