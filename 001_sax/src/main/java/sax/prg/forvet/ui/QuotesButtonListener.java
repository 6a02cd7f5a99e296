package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openQuotes() on the main menu panel.
 */
final class QuotesButtonListener implements ActionListener {
    private MainMenuPanel target;
    QuotesButtonListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is not read; every press reaches openQuotes.
        target.openQuotes();
    }
}
