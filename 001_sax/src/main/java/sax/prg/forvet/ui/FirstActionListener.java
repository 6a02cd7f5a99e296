package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionListener implements ActionListener {

    private GoogleAccountPage owner;

    FirstActionListener(GoogleAccountPage owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.confirm();
    }
}
