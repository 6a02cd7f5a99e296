package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the service to the invoice, then puts the cursor back in the description field.
 */
final class FocusNextListener implements ActionListener {

    private VisitServicePanel owner;

    FocusNextListener( VisitServicePanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.addService();
        owner.descriptionField.grabFocus();

    }
}
