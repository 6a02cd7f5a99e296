package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the "Applica il filtro" button press to the clinical record's document filter.
 */
final class ApplyFilterListener implements ActionListener {
    private NeuroExamFrame owner;

    ApplyFilterListener(NeuroExamFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Keeps no state between presses; each press calls the frame's filter method again.
        owner.filterDocumentsByType();
    }
}
