/*
 * Forwards each action event to the print parameters panel's toggleAllVaccines; nothing from the
 * event is used.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleVaccinesListener implements ActionListener {

	private PrintParamsPanel target;
	
	ToggleVaccinesListener (final PrintParamsPanel t) {
		target = t;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		target.toggleAllVaccines();
	}
}
