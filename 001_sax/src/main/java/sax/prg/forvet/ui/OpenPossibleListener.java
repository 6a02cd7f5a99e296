package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPossibleListener implements ActionListener {

    private GoogleAccountPage owner;

    OpenPossibleListener(GoogleAccountPage owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.open();
    }
}
