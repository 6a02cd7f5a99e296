package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button click to the dialog's saveSettings.
 */
final class RefreshActionListener implements ActionListener{
	
	private GoogleSettingsDialog owner;
	
	RefreshActionListener(GoogleSettingsDialog owner){
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e){
		this.owner.saveSettings();
	}

}
