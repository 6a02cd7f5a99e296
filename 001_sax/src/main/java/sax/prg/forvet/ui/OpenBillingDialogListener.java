/*
 * Each time it fires, builds a new BillingParamsDialog owned by the panel's main frame and centred
 * over that frame, so the fields are reloaded from the settings on every click.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenBillingDialogListener implements ActionListener {
  private ParametersPanel owner;

  OpenBillingDialogListener(final ParametersPanel parametersPanel) {
    this.owner = parametersPanel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {

    BillingParamsDialog dlg = new BillingParamsDialog(this.owner.mainFrame);
    dlg.setLocationRelativeTo(this.owner.mainFrame);
    dlg.setVisible(true);
  }
}
