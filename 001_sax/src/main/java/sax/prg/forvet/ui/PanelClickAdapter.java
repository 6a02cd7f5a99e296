package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gestisce la selezione di una voce con l'aiuto del mouse.
 *
 */
 
final class PanelClickAdapter extends MouseAdapter {
	
	private EstimateViewPanel panel;
	
	
	PanelClickAdapter(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void mouseClicked(MouseEvent evt) {
		// Any click, single or double, triggers the display of the selected item.
		panel.showSelectedItem();
	}
}
