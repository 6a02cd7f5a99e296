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
    // "Indietro 7 giorni": shows the week that ends on the first shown day, as a new weekly panel.
    java.util.GregorianCalendar c = new java.util.GregorianCalendar();
    c.setTime(this.owner.dates[0]);
    c.add(java.util.GregorianCalendar.DAY_OF_YEAR, -6);
    this.owner.mainFrame.showPanel(new AppointmentWeekPanel(this.owner.mainFrame, c.getTime()));
  }
}
