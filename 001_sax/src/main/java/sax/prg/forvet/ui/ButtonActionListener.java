package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores the event itself; any action on the source runs the frame's button handler.
 */
final class ButtonActionListener implements ActionListener {
    private NeuroExamFrame owner;

    ButtonActionListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.onButtonAction();
    }
}
