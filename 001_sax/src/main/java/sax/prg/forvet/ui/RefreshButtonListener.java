/*
 * On each action, refreshes the counter panel's status three times, once per document key, in
 * order: FATTURA, FATTURA_PF, then PREVENTIVO.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshButtonListener implements ActionListener {

	private CounterPanel panel;

	RefreshButtonListener(CounterPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.refreshStatus("FATTURA");
		panel.refreshStatus("FATTURA_PF");
		panel.refreshStatus("PREVENTIVO");
	}
}
