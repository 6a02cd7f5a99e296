/*
 * Calls sendSms on the VaccinationDetailFrame passed to its constructor whenever the action fires;
 * nothing from the event is used.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendSmsListener implements ActionListener {
  private VaccinationDetailFrame owner;

  SendSmsListener(final VaccinationDetailFrame vaccinationDetailFrame) {
    this.owner = vaccinationDetailFrame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    this.owner.sendSms();
  }
}
