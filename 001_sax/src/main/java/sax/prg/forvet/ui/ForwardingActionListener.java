/*
 * Keeps the VaccinationPanel given at construction and, on each action event, hands that panel to
 * the static method as its argument rather than calling a method on the panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards any action event to VaccinationPanel.registerProgrammedVaccination, ignoring the event itself.
 */
final class ForwardingActionListener implements ActionListener {

    private VaccinationPanel target;

    ForwardingActionListener(final VaccinationPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(
            final ActionEvent event) {

        VaccinationPanel.registerProgrammedVaccination(target);

    }

}
