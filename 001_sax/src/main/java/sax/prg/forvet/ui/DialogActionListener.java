package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action on the source confirms the detail frame.
 */
final class DialogActionListener implements ActionListener {
    private VaccinationDetailFrame owner;

    DialogActionListener(VaccinationDetailFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.confirm();
    }
}
