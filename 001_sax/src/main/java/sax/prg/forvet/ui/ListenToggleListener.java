package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each press toggles the main frame's listening flag from the proforma invoice panel.
 */
final class ListenToggleListener implements ActionListener {
    private ProformaInvoicePanel2 target;
    ListenToggleListener(ProformaInvoicePanel2 t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.parentWindow.listening = !target.parentWindow.listening;
    }
}
