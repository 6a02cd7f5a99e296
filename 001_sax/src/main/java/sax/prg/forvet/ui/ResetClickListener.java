package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Clicco sul reset: ricarica i dati, riabilita il modulo e azzera lo stato di
 * modifica
 * 
 */
final class ResetClickListener extends MouseAdapter {
	private AnimalPanel frame;

	ResetClickListener(AnimalPanel animalPanel) {
		this.frame = animalPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Data is reloaded before the form is re-enabled; if reloading throws, the save button,
		// form and modified flag stay as they were.
		try {
			frame.reloadData();
			frame.saveButton.setEnabled(true);
			frame.setFormEnabled(true);
			frame.modified = false;
		} catch (SQLException e1) {
			ForVetUtil.showException(frame.mainWindow, e1.getMessage(), e1
					.getStackTrace());
		}
	}
}
