/*
 * Forwards each action event to the ServicesPanel given at construction, calling its
 * printPriceList method; the event is not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceListPrintListener implements ActionListener {

	private ServicesPanel target = null;
	
	PriceListPrintListener(ServicesPanel servicesPanel) {
		this.target = servicesPanel;
	}
	public final void actionPerformed(ActionEvent arg0) {
		target.printPriceList();
	}
}
