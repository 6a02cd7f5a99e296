package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel to mark the reminder as unread.
 */
final class ResetReminderListener implements ActionListener {

  private ReminderPanel panel;

  ResetReminderListener(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    panel.markUnread();
  }
}
