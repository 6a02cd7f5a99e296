package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openLanguage() on the main menu panel.
 */
final class LanguageListener implements ActionListener {
    private MainMenuPanel target;
    LanguageListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.openLanguage();
    }
}
