package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che aggiorna il contatore di tipo PREVENTIVO.
 *
 */
 
final class PreventivoActionListener implements ActionListener {
	
	private CounterPanel dialog;
	
	
	PreventivoActionListener(CounterPanel dialog) {
		super();
		this.dialog = dialog;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The counter type is passed as the fixed string "PREVENTIVO".
		dialog.refreshStatus("PREVENTIVO");
	}
}
