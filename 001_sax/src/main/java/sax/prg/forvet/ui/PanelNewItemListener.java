package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che crea una nuova voce e porta il cursore sulla
 * descrizione.
 *
 */
 
final class PanelNewItemListener implements ActionListener {
	
	private EstimateViewPanel panel;
	
	
	PanelNewItemListener(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The focus moves only after addItem returns, so the description field receives the cursor
		// for the new entry.
		panel.addItem();
		panel.descriptionField.grabFocus();
	}
}
