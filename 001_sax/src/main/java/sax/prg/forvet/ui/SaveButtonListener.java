package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a click on the save button to AnimalPanel.save, ignoring the event itself.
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

        target.save();

    }

}
