package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that moves the navigator back one step.
 */
final class PreviousPageListener implements ActionListener {

	private CounterPanel navigator;

	PreviousPageListener(final CounterPanel navigator2) {
		this.navigator = navigator2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// A step of -1 moves back. Any bounds check is left to navigate.
		navigator.navigate(-1);
	}

}
