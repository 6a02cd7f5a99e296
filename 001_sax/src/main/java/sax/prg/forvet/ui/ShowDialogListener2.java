package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the shared edit dialog showing the recall picker panel.
 */
final class ShowDialogListener2 implements ActionListener {

    private VaccinationPanel owner;

    ShowDialogListener2( VaccinationPanel panel ) {

        owner = panel;

    }

    public final void actionPerformed(ActionEvent e) {

        // Does nothing when the owner has no edit dialog yet.
        if (owner.owner.editDialog != null) {
            owner.owner.editDialog.setPanel(owner.recallPicker);
        	owner.owner.editDialog.setVisible(true);
        }

    }
}
