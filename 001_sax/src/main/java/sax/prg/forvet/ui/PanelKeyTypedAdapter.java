package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Inoltra al pannello i caratteri digitati durante la ricerca.
 *
 */
 
final class PanelKeyTypedAdapter extends KeyAdapter {
	
	private EstimateViewPanel panel;
	
	
	PanelKeyTypedAdapter(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void keyTyped(KeyEvent evt) {
		// Each typed character is passed on by itself, so the panel has to build up the search
		// text.
		panel.searchItems(evt.getKeyChar());
	}
}
