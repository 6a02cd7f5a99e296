package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancels the picker: hides it and leaves the button's date as it was.
 */
final class ResetListener2 implements ActionListener {
	
	private DatePickerFrame dpFrame = null;
	
	ResetListener2(final DatePickerFrame dpFrame) {
		this.dpFrame = dpFrame;
	}

	public final void actionPerformed(final ActionEvent ae) {
		dpFrame.cancel();
	}
}
