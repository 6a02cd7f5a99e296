/*
 * Sends every action event to the visit service panel's returnToPrevious, ignoring the event's
 * source and command.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuoteActionForwarder2 implements ActionListener
{
  private VisitServicePanel panel;

  QuoteActionForwarder2(final VisitServicePanel panel)
  {
    this.panel = panel;
  }

            @Override
            public final void actionPerformed(final ActionEvent e)
            {
              this.panel.returnToPrevious();
            }
}
