/*
 * When the action fires, calls the service panel's generateInvoice with that same panel's own
 * invoiceItems collection.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyValueListener implements ActionListener {

    private VisitServicePanel owner;

    ApplyValueListener( VisitServicePanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.generateInvoice( owner.invoiceItems );

    }

}
