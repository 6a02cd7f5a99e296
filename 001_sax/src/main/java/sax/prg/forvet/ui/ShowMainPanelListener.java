/*
 * Any action from its source makes the owning SMS panel call showMainPanel; the event itself is
 * not read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowMainPanelListener implements ActionListener {
    private SmsSendPanel owner;

    ShowMainPanelListener(SmsSendPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.showMainPanel();
    }
}
