package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Confirms, then removes the stored shared-contacts credentials and closes the dialog on success.
 */
final class DeleteButtonListener implements ActionListener {
	
	private GoogleSettingsDialog dialog;
	
	DeleteButtonListener(GoogleSettingsDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		// With no loaded service there is nothing to delete, so the click does nothing.
		if(this.dialog.googleService != null){
			// Only a yes proceeds; any other answer leaves the credentials in place.
			if(DogRegistrationForm.askConfirm(this.dialog, "Sei sicuro di eliminare i dati di accesso\nper i contatti condivisi?", "Domanda", javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION){
				try {
					this.dialog.googleService.delete();
					DogRegistrationForm.showMessage(this.dialog, "Dati di accesso per i contatti condivisi elminiati con successo.", "Informazione", 1);	
					// Reached only if delete did not throw, so a failed delete keeps the
					// dialog open.
					this.dialog.dispose();						
				} catch (SQLException ex) {
					ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
				}
			}
		}
	}
}
