/*
 * Forwards a button press to openStats() on the main menu panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatsListener implements ActionListener {
    private MainMenuPanel target;
    StatsListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.openStats();
    }
}
