/*
 * Disposes the owning PrestazioneFrame on each action event, with no call to save before the
 * window goes.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
	
	private PrestazioneFrame owner;
	
	
	
	CloseActionListener(PrestazioneFrame prestazioneFrame) {
		this.owner = prestazioneFrame;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.dispose();
	}

	

}
