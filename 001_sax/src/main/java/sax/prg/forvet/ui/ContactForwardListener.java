package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event on for the config panel to sort out.
 */
final class ContactForwardListener implements ActionListener {
    private ConfigPanel owner;

    ContactForwardListener(ConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.handleAction(event);
    }
}
