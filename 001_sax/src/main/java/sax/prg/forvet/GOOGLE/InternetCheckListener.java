/*
 * Button listener that tests the user name and password typed in the settings dialog by building
 * an unsaved account with no connection and calling connect, which reports the result in a
 * message.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InternetCheckListener implements ActionListener{
	
	private GoogleSettingsDialog owner;
	
	InternetCheckListener(GoogleSettingsDialog owner){
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e){
		GoogleService googleService=new GoogleService("",-1,null,this.owner.userField.getRawText(),this.owner.passwordField.getText(),null);
		googleService.connect();
	}

}
