/*
 * Writes an audit log entry each time the watched component is shown, then refreshes the
 * vaccination table for the selected animal.
 */
package sax.prg.forvet.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;

final class VaccinationShownAdapter extends ComponentAdapter {

    private VaccinationPanel panel;

    VaccinationShownAdapter(VaccinationPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ForVetUtil.writeAuditLog("Selezionato pnlVaccinazioni");
        Animal selectedAnimal = (Animal) panel.animalCombo.getSelectedItem();
        // When the combo has no selection, the table is left untouched.
        if (selectedAnimal != null) {
            panel.refreshTable(selectedAnimal);
        }
    }
}
