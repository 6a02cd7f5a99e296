/*
 * Action handler that forwards each action, with its event and owning config panel, to the static
 * ConfigPanel.openIsmaDialog.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OuterAccessSecondListener implements ActionListener {

  private ConfigPanel owner;

  OuterAccessSecondListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    ConfigPanel.openIsmaDialog(this.owner,e);
  }
}
