/*
 * Action listener that loads the panel's programmed expiry picker into the owner's shared date
 * picker and then shows that picker.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowWindowListener implements ActionListener {

    private VaccinationPanel owner;

    ShowWindowListener(VaccinationPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // Does nothing while the owner's date picker has not been created.
        if (owner.owner.datePicker!=null) {
            owner.owner.datePicker.loadDate(owner.programmedExpiryPicker);
            owner.owner.datePicker.setVisible(true);
        }
    }
}
