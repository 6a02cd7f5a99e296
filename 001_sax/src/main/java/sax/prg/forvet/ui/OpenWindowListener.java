/*
 * Switches the main frame from the weekly appointment view to a newly built AppointmentsPanel when
 * its button is pressed.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenWindowListener implements ActionListener {
    private AppointmentWeekPanel target;
    OpenWindowListener(AppointmentWeekPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        target.mainFrame.showPanel(new AppointmentsPanel(target.mainFrame));
    }
}
