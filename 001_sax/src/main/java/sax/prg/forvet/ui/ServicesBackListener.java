/*
 * Calls goBack on the ServicesPanel held since construction for every action event it receives,
 * ignoring the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServicesBackListener implements ActionListener {

	private ServicesPanel target = null;

	ServicesBackListener(ServicesPanel servicesPanel) {
		this.target = servicesPanel;
	}

	public final void actionPerformed(ActionEvent arg0) {
		target.goBack();
	}
}
