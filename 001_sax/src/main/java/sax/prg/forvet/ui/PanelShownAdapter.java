/*
 * Each time the invoice panel becomes visible, this adapter writes an audit entry, reloads the
 * customer list and then refreshes the panel's tables, in that order.
 */
package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import sax.prg.forvet.UTIL.ForVetUtil;

final class PanelShownAdapter extends ComponentAdapter {
    private InvoicePanel target;
    PanelShownAdapter(InvoicePanel t) { super(); target = t; }

    @Override
    public final void componentShown(ComponentEvent e) {
        ForVetUtil.writeAuditLog("Selezionato pnlCreaFattura");
        // reload customers
        target.loadCustomers();
        target.refreshTables();
    }
}
