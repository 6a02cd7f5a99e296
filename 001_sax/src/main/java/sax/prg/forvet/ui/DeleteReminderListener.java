/*
 * Passes each action event to the reminder panel's deleteReminder, adding no confirmation or
 * checks of its own in this class.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteReminderListener implements ActionListener {

  private ReminderPanel panel;

  DeleteReminderListener(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    panel.deleteReminder();
  }
}
