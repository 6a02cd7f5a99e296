/*
 * Checks the current client's tax identifiers before letting the invoice panel create an invoice.
 * The client is read from the invoice panel's owner. With neither a VAT number nor a fiscal code,
 * the invoice is refused. A fiscal code on its own is validated, and a failed check can be
 * overridden by the user. A VAT number, alone or together with a fiscal code, must pass its check.
 * A check counts as passed when the utility returns an empty string.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Person;

final class InvoiceSaveListener implements ActionListener {

    private InvoicePanel owner;

    InvoiceSaveListener( InvoicePanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        Person cli;

        cli = owner.owner.getCurrentPerson();

        // Both values are trimmed first, so fields holding only spaces count as missing.
        if (cli.getVatNumber().trim().length() == 0 && cli.getFiscalCode().trim().length() == 0) {
            DogRegistrationForm.showMessage(owner.owner, "Non hai registrato Codice Fiscale o Partita IVA per " + owner.owner.getCurrentPerson().toString() + "!\nNon puoi emettere fattura!", "", JOptionPane.ERROR_MESSAGE);
        } else {

            if (cli.getVatNumber().trim().length() == 0 && cli.getFiscalCode().trim().length() > 0) {

                // When the fiscal code fails its check, the user is asked for confirmation instead
                // of being blocked. Answering no creates nothing.
                if (ForVetUtil.checkCodiceFiscale(cli.getFiscalCode()).equals("")) {
                    owner.createInvoice();
                } else {

                    if (DogRegistrationForm.askConfirm(owner.owner, "Il Codice Fiscale del cliente " + owner.owner.getCurrentPerson() + " non è corretto.\nVuoi proseguire ugualmente nella\nregistrazione della fattura?", "Domanda", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        owner.createInvoice();
                    }
                }
            } else {

                if (cli.getVatNumber().trim().length() > 0 && cli.getFiscalCode().trim().length() == 0) {
                    if (ForVetUtil.checkPartitaIva(cli.getVatNumber()).equals("")) {
                        owner.createInvoice();
                    } else {
                        DogRegistrationForm.showMessage(owner.owner, "La Partita IVA inserita non è corretta.\nNon puoi registrare la fattura!", "Errore", JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    // When both identifiers are present, only the VAT number is validated and the
                    // fiscal code is not checked.
                    if (cli.getVatNumber().trim().length() > 0 && cli.getFiscalCode().trim().length() > 0) {
                        if (ForVetUtil.checkPartitaIva(cli.getVatNumber()).equals("")) {
                            owner.createInvoice();
                        } else {
                            DogRegistrationForm.showMessage(owner.owner, "La Partita IVA inserita non è corretta.\nNon puoi registrare la fattura!", "Errore", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
    }

}
