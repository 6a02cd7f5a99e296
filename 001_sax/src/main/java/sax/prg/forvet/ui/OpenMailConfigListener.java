/*
 * Calls openMailConfig on the ConfigPanel it was created for whenever the action fires, ignoring
 * the event.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMailConfigListener implements ActionListener {
  private ConfigPanel owner;

  OpenMailConfigListener(final ConfigPanel configPanel) {
    this.owner = configPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.openMailConfig();
  }
}
