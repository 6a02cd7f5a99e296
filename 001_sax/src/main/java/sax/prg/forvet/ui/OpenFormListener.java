package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the comune picker for the birth place field and the birth province combo, with no third field.
 */
final class OpenFormListener implements ActionListener {
	private ClientFormPanel clientPanel = null;

	OpenFormListener(final ClientFormPanel clientPanel) {
		this.clientPanel = clientPanel;		
	}

	@Override
	public final void actionPerformed(final ActionEvent ae) {
		ComuneSelectionDialog comuneDialog = new ComuneSelectionDialog(clientPanel.mainFrame, 
				clientPanel.fieldBirthPlace, clientPanel.comboBirthProvince, null);
		comuneDialog.setVisible(true);
	}
}
