/*
 * Holds only a reference to its owner; each event is dropped, and the only thing it does is call
 * the dialog's openNews method.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the news dialog from the license dialog.
 */
final class PurchaseInfoListener implements ActionListener {
    private LicenseDialog owner;

    PurchaseInfoListener(LicenseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.openNews();
    }
}
