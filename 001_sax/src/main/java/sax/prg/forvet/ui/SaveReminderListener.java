/*
 * Passes every action event to the reminder panel's saveReminder, ignoring the event; the panel
 * does all the work.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveReminderListener implements ActionListener {

  private ReminderPanel panel;

  SaveReminderListener(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    panel.saveReminder();
  }
}
