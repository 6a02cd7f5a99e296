package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openBilling() on the main menu panel.
 */
final class BillingButtonListener implements ActionListener {
    private MainMenuPanel target;
    BillingButtonListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Keeps no state; every press calls openBilling on the panel given at construction.
        target.openBilling();
    }
}
