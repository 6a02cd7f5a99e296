package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to openMainWindow() (the doctors' page) on the main menu panel, or to
 * removePhoto() on the animal panel.
 */
final class LanguageListener implements ActionListener {
    private MainMenuPanel target;
    private AnimalPanel owner;
    LanguageListener(MainMenuPanel t) { target = t; }

    LanguageListener(AnimalPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (target != null) target.openMainWindow();
        else owner.removePhoto();
    }
}
