/*
 * Action listener that calls openVaccineDialog on its VaccinationPanel each time an action event
 * arrives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmListener implements ActionListener {

    private VaccinationPanel owner;

    ConfirmListener(VaccinationPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openVaccineDialog();
    }
}
