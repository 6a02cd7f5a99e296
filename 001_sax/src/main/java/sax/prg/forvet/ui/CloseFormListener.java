/*
 * Action listener that asks its SizePanel to remove a size each time the bound control fires.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseFormListener implements ActionListener {

    private SizePanel owner;

    CloseFormListener(SizePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.removeSize();
    }
}
