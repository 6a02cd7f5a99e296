package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the animal choice window: opens the quote panel for the chosen animal.
 */
final class PanelSiListener implements ActionListener {

	private ChooseAnimalFrame target;

	PanelSiListener(ChooseAnimalFrame target) {
		this.target = target;
	}

	public final void actionPerformed(ActionEvent e) {
		// Keeps no state; confirm on the frame given at construction does all the work.
		target.confirm();
	}
}
