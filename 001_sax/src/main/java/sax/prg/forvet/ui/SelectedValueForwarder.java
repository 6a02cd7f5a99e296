/*
 * On any action event, passes the panel's own selectedServices field back to its generateInvoice,
 * reading the field at click time rather than when the listener is built.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectedValueForwarder implements ActionListener
{
  private ProformaServicePanel panel;

  SelectedValueForwarder(final ProformaServicePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    this.panel.generateInvoice(this.panel.selectedServices);
  }
}
