/*
 * Routes every action event from its source to the panel's goBack method; nothing in the event
 * itself is read.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener
{
  private ProformaServicePanel panel;

  ActionForwarder(final ProformaServicePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    this.panel.goBack();
  }
}
