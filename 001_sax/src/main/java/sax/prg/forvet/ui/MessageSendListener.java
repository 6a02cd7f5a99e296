/*
 * On any action from its source, asks the owning SMS panel to run addClient; the contents of the
 * event are ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageSendListener implements ActionListener {
    private SmsSendPanel owner;

    MessageSendListener(SmsSendPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.addClient();
    }
}
