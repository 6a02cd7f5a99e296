/*
 * Calls editService on the PreventivoPanel passed to its constructor whenever the action fires;
 * nothing from the event is used.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditServiceListener implements ActionListener {
  private PreventivoPanel owner;

  EditServiceListener(final PreventivoPanel preventivoPanel) {
    this.owner = preventivoPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.editService();
  }
}
