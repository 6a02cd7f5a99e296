package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancels the send on the owning panel.
 */
final class CancelSendListener implements ActionListener {
    private SmsSendPanel owner;

    CancelSendListener(SmsSendPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.cancelSend();
    }
}
