/*
 * On action, reactivates the owner window's selected clients and then reloads its client list, so
 * the list is read again after the change.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadDialogListener implements ActionListener{
    
    private ReactivateClientFrame owner;
    
    ReloadDialogListener(ReactivateClientFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.reactivateSelected();
        owner.loadClients();
    }
}
