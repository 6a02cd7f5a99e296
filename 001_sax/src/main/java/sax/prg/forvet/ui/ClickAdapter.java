/*
 * Forwards every mouse click on the component it is attached to to the reminder panel's
 * showSelectedReminder, ignoring the event's details.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickAdapter extends MouseAdapter {

  private ReminderPanel panel;

  ClickAdapter(ReminderPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    panel.showSelectedReminder();
  }
}
