/*
 * On each action event, asks the CounterPanel to refresh its status for three keys in a fixed
 * order: FATTURA, then FATTURA_PF, then PREVENTIVO.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads every counter of the CounterPanel.
 */
final class NavigateUpListener implements ActionListener {

    private CounterPanel target;

    NavigateUpListener(final CounterPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(final ActionEvent event) {

        target.refreshStatus("FATTURA");
        target.refreshStatus("FATTURA_PF");
        target.refreshStatus("PREVENTIVO");

    }

}
