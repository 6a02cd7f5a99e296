package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to showAbout() on the main menu panel.
 */
final class InfoButtonListener implements ActionListener {
    private MainMenuPanel target;
    InfoButtonListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Keeps no state; every press calls showAbout on the panel given at construction.
        target.showAbout();
    }
}
