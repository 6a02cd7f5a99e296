package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates this action to the config panel's services/prices opener.
 */
final class AppointmentsActionListener implements ActionListener {

	
	private ConfigPanel owner;
	
	
	
	AppointmentsActionListener(ConfigPanel configPanel) {
		this.owner = configPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openGoogleServices();
	}

	

}
