/*
 * Opens the new-appointment dialog of the weekly appointment view for the fifth entry of its dates
 * array.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonListener4 implements ActionListener {
    private AppointmentWeekPanel target;
    ButtonListener4(AppointmentWeekPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.openNewDialog(target.dates[4]);
    }
}
