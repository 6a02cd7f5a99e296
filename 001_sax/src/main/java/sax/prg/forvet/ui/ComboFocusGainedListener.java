/*
 * On focus gain, rebuilds the vaccination panel's table for the animal selected in its combo. An
 * empty selection reaches refreshTable as null.
 */
package sax.prg.forvet.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import sax.prg.forvet.model.Animal;

final class ComboFocusGainedListener extends FocusAdapter {

    private VaccinationPanel owner;

    ComboFocusGainedListener( VaccinationPanel panel ) {

        owner = panel;

    }

    public final void focusGained(FocusEvent e) {

        owner.refreshTable((Animal) owner.animalCombo.getSelectedItem());

    }
}
