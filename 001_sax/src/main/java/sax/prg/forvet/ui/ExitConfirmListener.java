/*
 * Asks for confirmation before closing a SendErrorDialog, warning that no help request will be
 * sent; only a yes answer disposes the dialog, and any other result leaves it open.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.report2.DogRegistrationForm;

final class ExitConfirmListener implements ActionListener {
  private SendErrorDialog owner;

  ExitConfirmListener(final SendErrorDialog sendErrorDialog) {
    this.owner = sendErrorDialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    final int res = DogRegistrationForm.askConfirm(this.owner, "Sei sicuro di uscire? In questo modo non invierai una richiesta di aiuto!" + "\nVuoi continuare?", "Domanda",
        JOptionPane.YES_NO_OPTION);
    if (res == JOptionPane.YES_OPTION) {
      this.owner.dispose();
    }
  }
}
