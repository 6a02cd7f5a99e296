/*
 * Starts the vaccination panel's manual vaccination registration on every action event, adding no
 * confirmation step of its own.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener implements ActionListener {

    private VaccinationPanel owner;

    PanelActionListener( VaccinationPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        owner.registerManualVaccination();

    }
}
