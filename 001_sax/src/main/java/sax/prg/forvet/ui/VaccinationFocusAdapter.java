/*
 * Refreshes the vaccination panel's table for the animal currently chosen in its combo each time
 * the watched component gains focus.
 */
package sax.prg.forvet.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import sax.prg.forvet.model.Animal;

final class VaccinationFocusAdapter extends FocusAdapter {

    private VaccinationPanel panel;

    VaccinationFocusAdapter(VaccinationPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        panel.refreshTable((Animal) panel.animalCombo.getSelectedItem());
    }
}
