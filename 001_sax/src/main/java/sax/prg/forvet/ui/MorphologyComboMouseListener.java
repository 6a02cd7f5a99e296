/*
 * Marks the AnimalPanel as changed when the morphology combo is clicked while enabled; clicks on a
 * disabled combo leave the changed flag as it was.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseEvent;

final class MorphologyComboMouseListener extends java.awt.event.MouseAdapter {
	private AnimalPanel target;

	MorphologyComboMouseListener(AnimalPanel target) {
		super();
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	public final void mouseClicked(MouseEvent evt) {
		if (this.target.morphologyCombo.isEnabled())
			this.target.changed = true;
	}

}
