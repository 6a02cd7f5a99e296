package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event on to the config panel's Google contacts settings opener.
 */
final class ContactForwardListener implements ActionListener {
    private ConfigPanel owner;

    ContactForwardListener(ConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ConfigPanel.openGoogleSettings(owner, event);
    }
}
