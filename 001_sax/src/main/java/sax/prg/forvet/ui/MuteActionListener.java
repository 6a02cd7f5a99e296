package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

final class MuteActionListener implements java.awt.event.ActionListener {
	private DoctorPanel target;

	MuteActionListener(DoctorPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// Nothing happens when the panel is in admin mode. Otherwise the delete runs only with the
		// MUTE feature; without it a warning is shown.
		if (!this.target.admin){
			if (ForVetUtil.checkVersionEnabled("MUTE")){
				this.target.deleteDoctor();
				// The fields are cleared and the doctor list reloaded after the delete, so the panel
				// no longer shows the removed doctor.
				this.target.clearFields();
				try {
					this.target.refreshDoctorList();
				} catch ( SQLException e ) {
					ForVetUtil.showException(this.target.mainFrame,e.getMessage(),e.getStackTrace());
				}
			} else {
				DogRegistrationForm.showMessage(null, "Licenza Multi utente non attiva!", "Attenzione!", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

}
