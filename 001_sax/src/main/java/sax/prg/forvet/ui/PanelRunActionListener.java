package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che invoca runNow sul pannello.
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
		// Forwards every action event straight to runNow.
		dialog.runNow();
	}
}
