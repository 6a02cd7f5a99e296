package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the panel's edit action to the ProformaServicePanel; the event itself is ignored.
 */
final class ResetFormListener2 implements ActionListener {
	
	private ProformaServicePanel target;

	ResetFormListener2(ProformaServicePanel target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.target.editService();
	}
	
}
