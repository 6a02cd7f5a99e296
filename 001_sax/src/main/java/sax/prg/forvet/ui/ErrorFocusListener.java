package sax.prg.forvet.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Warns when the VAT number of the client form is not valid as its field loses the focus.
 */
final class ErrorFocusListener extends FocusAdapter {

	private ClientFormPanel owner;

	ErrorFocusListener(ClientFormPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		String msg = ForVetUtil.checkPartitaIva(owner.fieldTaxCode.getText());
		// An empty message means the number passed. Any other text is shown as a warning, and
		// nothing here keeps the focus in the field.
		if (!msg.equals(""))
			DogRegistrationForm.showMessage(owner.mainFrame, msg, "Attenzione", JOptionPane.WARNING_MESSAGE);
	}
}
