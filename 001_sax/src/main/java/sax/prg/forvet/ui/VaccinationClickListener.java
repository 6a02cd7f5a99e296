package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes a click on the clinical record's vaccination table to the frame, which opens the
 * selected vaccination for editing.
 */
final class VaccinationClickListener extends MouseAdapter {
    private NeuroExamFrame owner;

    VaccinationClickListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Every click, single or double, is passed on, so a double click asks to edit twice.
        owner.editVaccination();
    }
}
