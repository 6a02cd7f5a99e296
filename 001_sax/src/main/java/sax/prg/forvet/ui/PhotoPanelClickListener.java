package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the photo panel offers to attach a photo to the selected animal.
 */
final class PhotoPanelClickListener extends MouseAdapter {

	private AnimalPanel owner;

	PhotoPanelClickListener(AnimalPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Any click count triggers this, so a double click asks to add a photo twice.
		owner.addPhoto();
	}
}
