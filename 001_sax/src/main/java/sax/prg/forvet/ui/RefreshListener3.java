/*
 * Action listener that calls editVaccination on its VaccinationPanel for every action event it
 * receives.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener3 implements ActionListener {

    private VaccinationPanel owner;

    RefreshListener3(VaccinationPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.editVaccination();
    }
}
