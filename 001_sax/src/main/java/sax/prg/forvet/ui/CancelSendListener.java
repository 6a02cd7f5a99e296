package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the SMS of the owning panel to the chosen recipients.
 */
final class CancelSendListener implements ActionListener {
    private SmsSendPanel owner;

    CancelSendListener(SmsSendPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.sendMessages();
    }
}
