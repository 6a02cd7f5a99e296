/*
 * Calls sendRequest on the SendErrorDialog it was built with each time the action fires; the
 * event's details are not used.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DispatchActionListener implements ActionListener {
  private SendErrorDialog owner;

  DispatchActionListener(final SendErrorDialog sendErrorDialog) {
    this.owner = sendErrorDialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.sendRequest();
  }
}
