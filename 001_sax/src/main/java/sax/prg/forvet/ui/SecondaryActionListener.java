/*
 * Action handler that ignores the event details and has the owning config panel open its species
 * page on each action.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener implements ActionListener {

  private ConfigPanel owner;

  SecondaryActionListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.owner.openSpeciesPage();
  }
}
