package sax.prg.forvet.ui;

import java.awt.event.MouseEvent;

/**
 * Every mouse click on the list, single or double, calls VaccinePanel.onVaccineSelected.
 */
final class VaccineListMouseListener extends java.awt.event.MouseAdapter {
	private VaccinePanel target;

	VaccineListMouseListener(VaccinePanel target) {
		super();
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	public final void mouseClicked(MouseEvent evt) {
		this.target.onVaccineSelected();
	}

}
