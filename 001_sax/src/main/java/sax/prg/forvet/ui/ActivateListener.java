package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openAppointments() on the main menu panel.
 */
final class ActivateListener implements ActionListener {
    private MainMenuPanel target;
    ActivateListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.openAppointments();
    }
}
