package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a click on the morphology "..." button to AnimalPanel.openMorphologiesDialog, ignoring the event itself.
 */
final class SaveButtonListener implements ActionListener {

    private AnimalPanel target;

    SaveButtonListener(
            final AnimalPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(
            final ActionEvent event) {

        target.openMorphologiesDialog();

    }

}
