package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the doctor's document logo ("Vedi Logo" button of DoctorPanel).
 */
final class ViewLogoActionListener implements ActionListener {

	private DoctorPanel owner;

	ViewLogoActionListener(DoctorPanel doctorPanel) {
		this.owner = doctorPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is ignored; every press shows the logo again.
		this.owner.showLogo();
	}
}
