/*
 * Button listener that hands every click to the dialog's onToggleConnection, which reads the
 * button text to decide between connecting and disconnecting.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectButtonListener implements ActionListener{
	
	private GoogleServicesDialog dialog;
	
	ConnectButtonListener(GoogleServicesDialog dialog){
		this.dialog=dialog;
	}

	public void actionPerformed(ActionEvent e){
		dialog.onToggleConnection();
	
	}

}
