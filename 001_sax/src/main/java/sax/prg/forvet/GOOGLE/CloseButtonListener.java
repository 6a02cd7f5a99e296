/*
 * Button listener that closes the Google services dialog by disposing it whenever the button is
 * pressed.
 */
package sax.prg.forvet.GOOGLE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener{
	
	private GoogleServicesDialog dialog;
	
	CloseButtonListener(GoogleServicesDialog dialog){
		this.dialog=dialog;
	}

	public void actionPerformed(ActionEvent e){
		this.dialog.dispose();
	}

}
