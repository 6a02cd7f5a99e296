package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the reactivation window without reactivating anything.
 */
final class CloseDialogListener implements ActionListener{
    
    private ReactivateClientFrame owner;
    
    CloseDialogListener(ReactivateClientFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
