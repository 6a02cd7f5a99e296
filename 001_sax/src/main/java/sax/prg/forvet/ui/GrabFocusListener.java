package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GrabFocusListener implements ActionListener {

	private ProformaInvoicePanel2 owner;
	
    GrabFocusListener(ProformaInvoicePanel2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
        // The search text is cleared first, then the focus moves to the search field so typing
        // can start again at once.
        owner.searchField.setText("");
        owner.searchField.grabFocus();
    }

}
