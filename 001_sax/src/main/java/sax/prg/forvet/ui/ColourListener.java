package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openHome() on the main menu panel.
 */
final class ColourListener implements ActionListener {
    private MainMenuPanel target;
    ColourListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.openHome();
    }
}
