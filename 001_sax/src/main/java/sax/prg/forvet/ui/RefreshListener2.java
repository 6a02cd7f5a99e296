/*
 * Button listener that hands each press to the date picker frame's confirm method; it holds no
 * state of its own.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener2 implements ActionListener{
	
	private DatePickerFrame dpFrame = null;

	RefreshListener2(final DatePickerFrame dpFrame) {
		this.dpFrame = dpFrame;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		dpFrame.confirm();
	}
}
