/*
 * Sets AnimalPanel's changed flag on every typed key, but only while chipField is enabled.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyEvent;

final class TypedKeyListener extends java.awt.event.KeyAdapter {
	private AnimalPanel target;

	TypedKeyListener(AnimalPanel target) {
		super();
		this.target = target;
	}

	public final void keyTyped(KeyEvent evt) {
		if (this.target.chipField.isEnabled())
			this.target.changed = true;
	}

}
