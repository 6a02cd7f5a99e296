package sax.prg.forvet.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Recomputes the suggested invoice number on any change event, whatever its source.
 */
final class ParentRefreshListener implements ChangeListener {

    private InvoicePanel owner;

    ParentRefreshListener( InvoicePanel panel  ) {

        owner = panel;

    }

    public final void stateChanged(ChangeEvent e) {

        owner.refreshInvoiceNumber();

    }

}
