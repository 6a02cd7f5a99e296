package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that adds a proportion on the given panel.
 */
final class ExportListener implements ActionListener {

	private ProportionPanel actions;

	ExportListener(final ProportionPanel actions2) {
		this.actions = actions2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// Delegates entirely; the panel passed in must not be null.
		this.actions.addProportion();
	}

}
