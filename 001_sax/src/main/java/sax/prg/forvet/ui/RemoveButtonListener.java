package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a click on the size "..." button to AnimalPanel.openSizesDialog, ignoring the event itself.
 */
final class RemoveButtonListener implements ActionListener {

    private AnimalPanel target;

    RemoveButtonListener(
            final AnimalPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(
            final ActionEvent event) {

        target.openSizesDialog();

    }

}
