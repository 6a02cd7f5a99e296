/*
 * Counts a VaccinationDetailFrame's message length after each key release, shows it as "n/160",
 * and trims any text longer than 160 characters.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SmsLengthKeyListener extends KeyAdapter {
  private VaccinationDetailFrame owner;

  SmsLengthKeyListener(final VaccinationDetailFrame vaccinationDetailFrame) {
    this.owner = vaccinationDetailFrame;
  }

  @Override
  public final void keyReleased(final KeyEvent e) {

    final int len = this.owner.messageArea.getText().length();
    this.owner.smsCounterLabel.setText(len + "/160");
    this.owner.smsCounterLabel.updateUI();
    // The label is set before trimming, so pasting 170 characters leaves "170/160" shown until the
    // next key release.
    if (len > 160) {
      this.owner.messageArea.setTextAndReset(this.owner.messageArea.getRawText().substring(0, 160));
    }
  }
}
