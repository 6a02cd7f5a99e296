package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads option 1 (the proforma counter) of the counter panel.
 */
final class ChooseOptionListener implements ActionListener {
	
	private CounterPanel owner;

	ChooseOptionListener(CounterPanel counterPanel) {
		super();
		
		this.owner = counterPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.refreshStatus("FATTURA_PF");
	}

	

}
