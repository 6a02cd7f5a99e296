package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the reactivation window without reactivating anything, or leaves closing to the
 * licence dialog's own close routine.
 */
final class CloseDialogListener implements ActionListener{
    
    private ReactivateClientFrame owner;

    private LicenseDialog dialog;
    
    CloseDialogListener(ReactivateClientFrame owner) {
        this.owner = owner;
    }

    CloseDialogListener(LicenseDialog owner) {
        this.dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner != null) owner.dispose();
        else dialog.close();
    }
}
