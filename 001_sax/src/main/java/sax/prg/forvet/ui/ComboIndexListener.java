/*
 * On each action event, reads the selected index of the panel's manualRecallCombo and passes it,
 * together with recallPicker, to VaccinationPanel.applyRecallInterval.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboIndexListener implements ActionListener {

    private VaccinationPanel target;

    ComboIndexListener(final VaccinationPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(
            final ActionEvent event) {

        VaccinationPanel.applyRecallInterval(target.recallPicker,
                target.manualRecallCombo.getSelectedIndex());

    }

}
