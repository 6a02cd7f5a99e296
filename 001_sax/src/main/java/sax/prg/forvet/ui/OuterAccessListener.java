/*
 * Action handler that passes its owning config panel and the event on to the static
 * ConfigPanel.openGoogleAccess.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterAccessListener implements ActionListener {

  private ConfigPanel owner;

  OuterAccessListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    ConfigPanel.openGoogleAccess(this.owner,e);
  }
}
