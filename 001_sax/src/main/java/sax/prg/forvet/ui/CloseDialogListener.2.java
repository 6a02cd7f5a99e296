package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leaves closing to the dialog's own close routine.
 */
final class CloseDialogListener implements ActionListener {
    private LicenseDialog owner;

    CloseDialogListener(LicenseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.closeDialog();
    }
}
