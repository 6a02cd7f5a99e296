/*
 * Forwards every action event to showList on the EstimateViewPanel it was built with, without
 * reading the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che mostra la lista del pannello.
 *
 */
 
final class PanelShowListListener implements ActionListener {
	
	private EstimateViewPanel panel;
	
	
	PanelShowListListener(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		panel.showList();
	}
}
