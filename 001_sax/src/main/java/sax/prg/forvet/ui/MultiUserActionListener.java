package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Handles the multi-user action. Admins always add the doctor and reload the list. Other users do so only while the
 * "MUTE" feature is enabled; otherwise they get a warning.
 */
final class MultiUserActionListener implements ActionListener {

	
	private DoctorPanel owner;



	MultiUserActionListener(DoctorPanel doctorPanel) {
		this.owner = doctorPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		// Admins skip the feature check entirely.
		if (this.owner.admin) {
			// The doctor is added first, then the list is reloaded so it shows the new entry.
			this.owner.addDoctor();
			try {
				this.owner.refreshDoctorList();
			} catch (SQLException e1) {
				// A failed reload is reported to the user and not rethrown, so the event thread
				// carries on.
				ForVetUtil.showException(this.owner.mainFrame, e1.getMessage(), e1.getStackTrace());
			}
		} else {
			if (ForVetUtil.checkVersionEnabled("MUTE")) {
				this.owner.addDoctor();
				try {
					this.owner.refreshDoctorList();
				} catch (SQLException e1) {
					ForVetUtil.showException(this.owner.mainFrame, e1.getMessage(), e1.getStackTrace());
				}
			} else {
				// A null parent centres the warning on the screen instead of on the main frame.
				DogRegistrationForm.showMessage(null, "Licenza Multi utente non attiva!", "Attenzione!", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	

}
