/*
 * Opens the owning config panel's LAN dialog, unless the main owner reports demo mode, where a
 * warning is shown instead.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import sax.prg.forvet.report2.DogRegistrationForm;

final class ViewModuleListener implements ActionListener {

  private ConfigPanel owner;

  ViewModuleListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // The early return keeps demo mode from ever reaching openLanDialog.
    if (this.owner.owner.isDemo()) {
      DogRegistrationForm.showMessage(this.owner.owner,"Non puoi visualizzare i moduli attivati! Questa è una versione Dimostrativa.","Attenzione",JOptionPane.WARNING_MESSAGE);
      return;
    }
    this.owner.openLanDialog();
  }
}
