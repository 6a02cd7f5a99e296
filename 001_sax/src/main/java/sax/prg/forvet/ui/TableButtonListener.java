package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a click on the proportion "..." button to AnimalPanel.openProportionsDialog, ignoring the event itself.
 */
final class TableButtonListener implements ActionListener {

    private AnimalPanel target;

    TableButtonListener(
            final AnimalPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(
            final ActionEvent event) {

        target.openProportionsDialog();

    }

}
