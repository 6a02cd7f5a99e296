package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

final class SaveDoctorListener implements java.awt.event.ActionListener {
	private DoctorPanel target;

	SaveDoctorListener(DoctorPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// The language is refreshed after every save attempt, and its SQL errors are shown against
		// the main frame.
		this.target.saveDoctor();
		try {
			this.target.refreshLanguage();
		} catch ( SQLException e ) {
			ForVetUtil.showException(this.target.mainFrame,e.getMessage(),e.getStackTrace());
		}
	}

}
