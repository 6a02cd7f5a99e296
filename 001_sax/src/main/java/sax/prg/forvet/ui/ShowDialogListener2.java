package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the shared date dialog on the recall picker.
 */
final class ShowDialogListener2 implements ActionListener {

    private VaccinationPanel owner;

    ShowDialogListener2( VaccinationPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        // Does nothing when the owner has no date dialog yet.
        if (owner.owner.datePicker != null) {
            owner.owner.datePicker.loadDate(owner.recallPicker);
        	owner.owner.datePicker.setVisible(true);
        }

    }
}
