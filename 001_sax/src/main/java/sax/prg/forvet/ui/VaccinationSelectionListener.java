/*
 * On every combo action, refreshes the vaccination panel's table for the animal currently
 * selected.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.model.Animal;

final class VaccinationSelectionListener implements ActionListener {

    private VaccinationPanel panel;

    VaccinationSelectionListener(VaccinationPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Animal selectedAnimal = (Animal) panel.animalCombo.getSelectedItem();
        // An empty selection is skipped, so refreshTable never receives null from here.
        if (selectedAnimal != null) {
            panel.refreshTable(selectedAnimal);
        }
    }
}
