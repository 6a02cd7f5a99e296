/*
 * Action handler that, on any action, asks its owning config panel to open the cancel window; the
 * event is ignored.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

  private ConfigPanel owner;

  RefreshListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    this.owner.openCancelWindow();
  }
}
