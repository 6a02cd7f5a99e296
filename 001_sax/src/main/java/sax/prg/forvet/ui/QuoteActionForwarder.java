/*
 * Makes any action event from its source call the quote panel's printQuote; the event object
 * itself is not examined.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuoteActionForwarder implements ActionListener
{
  private QuotePanel panel;

  QuoteActionForwarder(final QuotePanel panel)
  {
    this.panel = panel;
  }

            @Override
            public final void actionPerformed(final ActionEvent e)
            {
              this.panel.printQuote();
            }
}
