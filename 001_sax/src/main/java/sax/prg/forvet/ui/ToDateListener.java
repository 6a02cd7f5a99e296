/*
 * Tells the print parameters panel to update its selection, passing the to-date field as the one
 * that changed.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToDateListener implements ActionListener {
	
	private PrintParamsPanel target;
	
	ToDateListener (final PrintParamsPanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		target.updateSelection(target.toDateField);
	}

}
