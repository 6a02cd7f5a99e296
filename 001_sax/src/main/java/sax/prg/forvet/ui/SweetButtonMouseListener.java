package sax.prg.forvet.ui;

import java.awt.event.MouseEvent;

/**
 * Ascolta il click del mouse per comunicare che qualche dato é stato modificato.
 *
 */
final class SweetButtonMouseListener extends java.awt.event.MouseAdapter {
	private AnimalPanel target;

	/**
	 * @param target la finestra principale dell'anagrafica animali
	 */
	SweetButtonMouseListener(AnimalPanel target) {
		super();
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	public final void mouseClicked(MouseEvent evt) {
		// Clicks on a disabled button are ignored, so only clicks while editing is enabled mark
		// the data as changed.
		if (this.target.birthDateButton.isEnabled())
			this.target.changed = true;
	}

}
