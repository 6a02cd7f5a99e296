package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that deletes the selected proportion on the given panel.
 */
final class PrintListener implements ActionListener {

	private ProportionPanel actions;

	PrintListener(final ProportionPanel actions2) {
		this.actions = actions2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// Delegates entirely; the panel passed in must not be null.
		this.actions.deleteProportion();
	}

}
