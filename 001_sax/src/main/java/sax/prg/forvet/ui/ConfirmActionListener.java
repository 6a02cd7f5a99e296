/*
 * Each action event calls unlockInvoice on the owning CounterPanel, with no checks or state of its
 * own besides that owner.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmActionListener implements ActionListener {
	
	private CounterPanel owner;

	ConfirmActionListener(CounterPanel counterPanel) {
		super();
		
		this.owner = counterPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.unlockInvoice();
	}

	

}
