/*
 * Puts keyboard focus on the date picker's day box both when the picker window first opens and
 * each time it is reactivated.
 */
package sax.prg.forvet.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FocusOnOpenAdapter extends WindowAdapter {
	
	private DatePickerFrame dpFrame = null;
	
	FocusOnOpenAdapter(final DatePickerFrame dpFrame) {
		super();
		this.dpFrame = dpFrame;
	}

	public final void windowActivated(final WindowEvent we) {
		dpFrame.dayBox.grabFocus();
	}

	public final void windowOpened(final WindowEvent we) {
		dpFrame.dayBox.grabFocus();
	}
}
