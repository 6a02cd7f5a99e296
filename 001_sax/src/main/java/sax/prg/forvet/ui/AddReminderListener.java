package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel to save a new reminder.
 */
final class AddReminderListener implements ActionListener {

  private ReminderPanel panel;

  AddReminderListener(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    panel.saveNewReminder();
  }
}
