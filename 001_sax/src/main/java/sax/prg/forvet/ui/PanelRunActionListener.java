package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che ricarica subito tutti i contatori del pannello.
 *
 */
 
final class PanelRunActionListener implements ActionListener {
	
	private CounterPanel dialog;
	
	
	PanelRunActionListener(CounterPanel dialog) {
		super();
		this.dialog = dialog;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Every action event reloads the three counters at once.
		dialog.refreshStatus("FATTURA");
		dialog.refreshStatus("FATTURA_PF");
		dialog.refreshStatus("PREVENTIVO");
	}
}
