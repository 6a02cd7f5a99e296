/*
 * Replaces the shown weekly appointment view with a new one built from the last entry of its dates
 * array, dates[6].
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewWindowListener implements ActionListener {
    private AppointmentWeekPanel target;
    NewWindowListener(AppointmentWeekPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.mainFrame.showPanel(new AppointmentWeekPanel(target.mainFrame, target.dates[6]));
    }
}
