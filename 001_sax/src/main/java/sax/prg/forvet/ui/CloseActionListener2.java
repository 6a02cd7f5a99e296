/*
 * Each action event calls save on the owning PrestazioneFrame; the frame is left open here, not
 * disposed.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener2 implements ActionListener {
	
	private PrestazioneFrame owner;
	
	
	
	CloseActionListener2(PrestazioneFrame prestazioneFrame) {
		this.owner = prestazioneFrame;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.save();
	}

	

}
