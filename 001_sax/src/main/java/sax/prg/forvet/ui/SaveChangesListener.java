/*
 * Asks for confirmation, shown over the proforma panel's parent window, before letting that panel
 * generate its invoice.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.report2.DogRegistrationForm;

final class SaveChangesListener implements ActionListener {

    private ProformaInvoicePanel2 dialog;

    SaveChangesListener( ProformaInvoicePanel2 panel ) {

        dialog = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        // The dialog offers OK and Cancel. YES_OPTION and OK_OPTION are both 0, so pressing OK
        // passes this test.
        if (DogRegistrationForm.askConfirm(dialog.parentWindow, "Sei sicuro di voler salvare le modifiche?", "Attento!", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION)
            dialog.generateInvoice();

    }
}
