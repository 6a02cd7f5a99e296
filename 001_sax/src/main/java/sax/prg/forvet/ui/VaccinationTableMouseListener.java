package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the Modello 12 result table opens the selected vaccination for editing.
 */
final class VaccinationTableMouseListener extends MouseAdapter {

	private PrintParamsPanel owner;

	VaccinationTableMouseListener(PrintParamsPanel printParamsPanel) {
		super();
		this.owner = printParamsPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// mouseClicked fires for click count 1 and again for 2, so a double click edits twice.
		this.owner.editSelectedVaccination();
	}
}
