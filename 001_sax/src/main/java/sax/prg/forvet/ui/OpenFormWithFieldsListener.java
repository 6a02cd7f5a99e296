package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the comune picker that fills the city field, the province combo and the postal code field.
 */
final class OpenFormWithFieldsListener implements ActionListener {
	
	private ClientFormPanel clientPanel = null;
	
	OpenFormWithFieldsListener(final ClientFormPanel clientPanel) {
		this.clientPanel = clientPanel;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		ComuneSelectionDialog comuneDialog = new ComuneSelectionDialog(clientPanel.mainFrame,
				clientPanel.fieldCity, clientPanel.comboProvince, clientPanel.fieldPostalCode);
		comuneDialog.setVisible(true);	
	}
}
