package sax.prg.forvet.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Checks the fiscal code when its field loses the focus. Where the check offers to recompute the
 * code and the user agrees, it is recomputed as the "<|>" button does.
 */
final class CodiceFiscaleFocusListener extends FocusAdapter {

	private ClientFormPanel owner;

	CodiceFiscaleFocusListener(ClientFormPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		String msg = ForVetUtil.checkCodiceFiscale(owner.fieldVatNumber.getText());
		// A message ending in "?" offers to recompute the code. Any other non-empty message is a
		// plain warning, and an empty one means the check passed.
		if (msg.endsWith("?")) {
			if (DogRegistrationForm.askConfirm(owner.mainFrame, msg, "Attenzione", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
				new FiscalCodeListener(owner).actionPerformed(null);
		} else if (!msg.equals("")) {
			DogRegistrationForm.showMessage(owner.mainFrame, msg, "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}
}
