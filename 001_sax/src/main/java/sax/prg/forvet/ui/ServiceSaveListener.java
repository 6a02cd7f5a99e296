package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the service typed in ServicesPanel on button press.
 */
final class ServiceSaveListener implements ActionListener {

	private ServicesPanel target = null;
	
	ServiceSaveListener(ServicesPanel servicesPanel) {
		super();
		target = servicesPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.addService();
	}
}
