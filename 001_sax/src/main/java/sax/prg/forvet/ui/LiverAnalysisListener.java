package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class LiverAnalysisListener implements java.awt.event.ActionListener {
	private AnimalPanel target;

	LiverAnalysisListener(AnimalPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// Sends the action to AnimalPanel.showPhoto, which shows the photo.
		this.target.showPhoto();
	}

}
