/*
 * On each action, asks the held CounterPanel to refresh its status for the keys FATTURA,
 * FATTURA_PF and PREVENTIVO, in that order.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that reloads every counter of the panel.
 */
final class PreviousPageListener implements ActionListener {

	private CounterPanel navigator;

	PreviousPageListener(final CounterPanel navigator2) {
		this.navigator = navigator2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		navigator.refreshStatus("FATTURA");
		navigator.refreshStatus("FATTURA_PF");
		navigator.refreshStatus("PREVENTIVO");
	}

}
