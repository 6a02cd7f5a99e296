package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Button listener that forwards the click to DoctorPanel.updateDoctor, then reloads the doctor list.
 */
final class SaveDoctorListener implements ActionListener {
  private DoctorPanel owner;

  SaveDoctorListener(final DoctorPanel doctorPanel) {
    this.owner = doctorPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent evt) {
		// The doctor list is refreshed after every save attempt, and its SQL errors are shown against
		// the main frame.
		this.owner.updateDoctor();
		try {
			this.owner.refreshDoctorList();
		} catch ( SQLException e ) {
			ForVetUtil.showException(this.owner.mainFrame,e.getMessage(),e.getStackTrace());
		}
  }
}
