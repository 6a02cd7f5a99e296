/*
 * Checks for a newer release: when the owner's web client reaches the server, it compares the
 * latest published version with the built-in one and opens the update dialog or reports no update;
 * otherwise it warns.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JOptionPane;
import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.report2.DogRegistrationForm;

final class UpdateCheckListener implements ActionListener {

  private ConfigPanel owner;

  UpdateCheckListener(ConfigPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    if (this.owner.owner.getWebClient().isServerReachable()) {
      String versionData = this.owner.owner.getWebClient().getLatestVersion();
      // The fetched text is split on '#' and only its first field takes part in the comparison.
      DelimitedParser dp = new DelimitedParser(versionData,"#");
      Vector data = dp.split();
      boolean upd = sax.prg.forvet.UTIL.ForVetUtil.versionBefore("1.0.1.12",(String)data.get(0)); //HARD CODED
      if (upd) {
        UpdateDialog ud = new sax.prg.forvet.ui.UpdateDialog(this.owner.owner);
        ud.setVisible(true);
      } else {
        DogRegistrationForm.showMessage(this.owner.owner,"forVet risulta già aggiornato.","Aggiornamento",JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else {
      DogRegistrationForm.showMessage(this.owner.owner,"Non riesco a controllare gli aggiornamenti.\nVerifica di essere connesso a Internet!","Attenzione",JOptionPane.WARNING_MESSAGE);
    }
  }
}
