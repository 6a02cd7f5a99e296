/*
 * Hands each action event to the client form panel given at construction and keeps no other state.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancels the client shown in the form.
 */
final class RefreshActionListener3 implements ActionListener {

    private ClientFormPanel owner;

    RefreshActionListener3( ClientFormPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.cancelClient();

    }
}
