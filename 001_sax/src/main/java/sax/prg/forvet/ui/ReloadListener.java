/*
 * Keeps only the service panel given at construction and forwards every action event to its
 * removal method.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected service from the invoice.
 */
final class ReloadListener implements ActionListener {

    private VisitServicePanel owner;

    ReloadListener( VisitServicePanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.removeService();

    }
}
