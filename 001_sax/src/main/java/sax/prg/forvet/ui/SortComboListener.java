package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the index selected in thirdRecallCombo to thirdRecallPicker, using the same
 * applyRecallInterval helper.
 */
final class SortComboListener implements ActionListener {

    private VaccinationPanel target;

    SortComboListener(final VaccinationPanel target) {

        this.target = target;

    }

    @Override
    public final void actionPerformed(final ActionEvent event) {

        VaccinationPanel.applyRecallInterval(target.thirdRecallPicker,
                target.thirdRecallCombo.getSelectedIndex());

    }

}
