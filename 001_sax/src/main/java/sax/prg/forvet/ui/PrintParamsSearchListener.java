package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintParamsSearchListener implements ActionListener {
	
	/**
	 * Panel whose print data are loaded.
	 */
	private PrintParamsPanel target;
	
	PrintParamsSearchListener (final PrintParamsPanel t) {
		target = t;
	}
	
	public final void actionPerformed (final ActionEvent e) {
		// Delegates the loading of the print data to the panel.
		target.loadReport();
	}

}
