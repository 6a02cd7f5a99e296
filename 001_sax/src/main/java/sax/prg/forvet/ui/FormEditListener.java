/*
 * Action listener that calls openColorsDialog on its AnimalPanel for every action event it
 * receives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormEditListener implements ActionListener {

    private AnimalPanel owner;

    FormEditListener(AnimalPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openColorsDialog();
    }
}
