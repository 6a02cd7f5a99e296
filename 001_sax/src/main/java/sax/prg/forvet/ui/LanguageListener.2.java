package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LanguageListener implements ActionListener {

    private AnimalPanel owner;

    LanguageListener(AnimalPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.selectLanguage();
    }
}
