/*
 * Action listener that asks its CounterPanel to refresh its status for the fixed key FATTURA_PF on
 * each action.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceTypeListener implements ActionListener {

    private CounterPanel owner;

    InvoiceTypeListener(CounterPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.refreshStatus("FATTURA_PF");
    }
}
