/*
 * Action listener that calls openSpeciesDialog on its AnimalPanel for each action event it
 * receives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener3 implements ActionListener {

    private AnimalPanel owner;

    ResetListener3(AnimalPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openSpeciesDialog();
    }
}
