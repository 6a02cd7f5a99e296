package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboSelectionListener implements ActionListener {

  private AppointmentWeekPanel owner;

  ComboSelectionListener(AppointmentWeekPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // Any combo selection resets the week end to the seventh date of the current week.
    this.owner.setWeekEnd(this.owner.weekDates[6]);
  }
}
