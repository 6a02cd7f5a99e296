/*
 * Action listener that calls closePanel on its SizePanel each time the bound control fires.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionListener implements ActionListener {

    private SizePanel owner;

    FirstActionListener(SizePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.closePanel();
    }
}
