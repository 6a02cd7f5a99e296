package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Vedi Lettera": any action on the source makes the detail frame produce the recall letter.
 */
final class DialogActionListener implements ActionListener {
    private VaccinationDetailFrame owner;

    DialogActionListener(VaccinationDetailFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.sendLetter();
    }
}
