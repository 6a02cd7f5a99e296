/*
 * Calls removeService on the ServicesPanel given at construction whenever an action event arrives;
 * the event itself is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServiceDeleteListener implements ActionListener {

	private ServicesPanel target = null;
	
	ServiceDeleteListener(ServicesPanel servicesPanel) {
		super();
		target = servicesPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.removeService();
		
	}
}
