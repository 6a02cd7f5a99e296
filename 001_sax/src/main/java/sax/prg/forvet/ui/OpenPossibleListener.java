/*
 * Action listener that asks its SizePanel to add a size each time the bound control fires.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPossibleListener implements ActionListener {

    private SizePanel owner;

    OpenPossibleListener(SizePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.addSize();
    }
}
