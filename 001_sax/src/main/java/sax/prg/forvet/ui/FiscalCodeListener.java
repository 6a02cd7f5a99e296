package sax.prg.forvet.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ComboItem;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Builds a Person from the client form and asks ForVetUtil for the matching fiscal code, which goes\n * into the field under the "Cod. Fisc." label.
 */
final class FiscalCodeListener implements ActionListener {
	
	private ClientFormPanel clientPanel = null;
	
	FiscalCodeListener(final ClientFormPanel clientPanel) {
		this.clientPanel = clientPanel;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		clientPanel.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		Person p = new Person();
		p.setName(clientPanel.fieldName.getText());
		p.setSurname(clientPanel.fieldSurname.getText());
		p.setBirthPlace(clientPanel.fieldBirthPlace.getText());
		p.setBirthDate(clientPanel.birthDateButton.isDateSet() ? clientPanel.birthDateButton.getIsoDate() : "");
		// No province chosen yet counts as empty, like the birth date above: checkPersonData reports it.
		p.setBirthProvince(clientPanel.comboBirthProvince.getSelectedItem() == null ? "" : ((ComboItem)clientPanel.comboBirthProvince.getSelectedItem()).getRight() );
		p.setSex(clientPanel.comboSex.getSelectedItem().toString());
		
		String fCode = ForVetUtil.checkPersonData(clientPanel.mainFrame, p);
		
		clientPanel.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
		
		// An empty result is treated as failure. The warning asks the user to check the Internet
		// connection and try later, and the fiscal-code field is left unchanged.
		if(!fCode.equals("")) {
			clientPanel.fieldVatNumber.setText(fCode);
		} else {			
			clientPanel.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			DogRegistrationForm.showMessage(clientPanel.mainFrame, 
					"Si sono verificati degli errori.\nNon riesco a recuperare il codice fiscale.\nVerifica che la connessione a Internet sia attiva,\naltrimenti riprova più tardi.", 
					"Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}
}
