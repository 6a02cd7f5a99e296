/*
 * Closes the vaccination detail frame on any action from its source by calling dispose, which
 * releases the window's native resources.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogDisposeListener implements ActionListener {
    private VaccinationDetailFrame owner;

    DialogDisposeListener(VaccinationDetailFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        VaccinationDetailFrame target = owner;
        target.dispose();
    }
}
