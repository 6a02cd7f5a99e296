/*
 * Forwards each action event to the client form panel passed at construction. The event object
 * itself is never read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the consent form of the client.
 */
final class SaveActionListener2 implements ActionListener {

    private ClientFormPanel owner;

    SaveActionListener2( ClientFormPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.showConsentForm();

    }
}
