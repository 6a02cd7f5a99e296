/*
 * Forwards every action event to removeItem on the EstimateViewPanel it was built with, without
 * reading the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che rimuove una voce.
 *
 */
 
final class PanelRemoveItemListener implements ActionListener {
	
	private EstimateViewPanel panel;
	
	
	PanelRemoveItemListener(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		panel.removeItem();
	}
}
