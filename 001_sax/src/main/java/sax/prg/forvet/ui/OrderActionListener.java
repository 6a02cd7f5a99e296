/*
 * Any action from its source calls activate on the owning license dialog; nothing from the event
 * is used.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderActionListener implements ActionListener {
    private LicenseDialog owner;

    OrderActionListener(LicenseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.activate();
    }
}
