package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseFormListener implements ActionListener {

    private GoogleAccountPage owner;

    CloseFormListener(GoogleAccountPage owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.close();
    }
}
