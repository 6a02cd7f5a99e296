package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestore dell'evento che genera il documento di tipo PREVENTIVO.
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
		// The document type is passed as the fixed string "PREVENTIVO" to the static generator,
		// together with this panel.
		CounterPanel.generateDocument(dialog, "PREVENTIVO");
	}
}
