package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openManual() on the main menu panel.
 */
final class ManualButtonListener implements ActionListener {
    private MainMenuPanel target;
    ManualButtonListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Keeps no state; every press calls openManual on the panel given at construction.
        target.openManual();
    }
}
