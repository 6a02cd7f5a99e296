/*
 * Forwards the Salva e Chiudi button press to ConfigDialog.saveSettings, which validates, stores
 * and closes.
 */
package sax.prg.forvet.email;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener implements ActionListener {
	private ConfigDialog dialog;
	SaveListener(ConfigDialog d) {
		this.dialog = d;
	} 
	
	public void actionPerformed(ActionEvent event) {
		this.dialog.saveSettings();
	}
	
}
