/*
 * Passes each action event, together with the owning vaccination detail frame, to that frame
 * class's static sendEmailAction method, keeping no state.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogForwardListener implements ActionListener {
    private VaccinationDetailFrame owner;

    DialogForwardListener(VaccinationDetailFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        VaccinationDetailFrame.sendEmailAction(owner, event);
    }
}
