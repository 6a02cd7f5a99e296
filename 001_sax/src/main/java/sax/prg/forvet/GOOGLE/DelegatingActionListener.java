/*
 * Button listener that forwards each click to the settings dialog's exportContacts.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener{
	
	private GoogleSettingsDialog owner;
	
	DelegatingActionListener(GoogleSettingsDialog owner){
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e){
		this.owner.exportContacts();
	}

}
