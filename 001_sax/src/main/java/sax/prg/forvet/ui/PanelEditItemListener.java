package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che avvia la modifica di una voce.
 *
 */
 
final class PanelEditItemListener implements ActionListener {
	
	private EstimateViewPanel panel;
	
	
	PanelEditItemListener(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Runs on every action event, with no check of the current selection.
		panel.editItem();
	}
}
