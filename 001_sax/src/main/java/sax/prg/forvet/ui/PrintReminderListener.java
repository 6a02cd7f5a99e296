package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel to mark the reminder as read.
 */
final class PrintReminderListener implements ActionListener {

  private ReminderPanel panel;

  PrintReminderListener(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    panel.markRead();
  }
}
