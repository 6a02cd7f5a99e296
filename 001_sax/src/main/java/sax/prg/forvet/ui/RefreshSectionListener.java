package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes section 1 (the proforma counter tab) of the counter panel.
 */
final class RefreshSectionListener implements ActionListener {

	private CounterPanel owner;
	
	RefreshSectionListener(CounterPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.refreshStatus("FATTURA_PF");
	}

}
