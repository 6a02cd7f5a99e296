package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that closes ParametersPanel, asking first to save pending changes.
 */
final class ResetParametersListener implements ActionListener {

	private ParametersPanel owner;
	
	ResetParametersListener(ParametersPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.confirmClose();
	}

}
