/*
 * Forwards each typed character to the visit service panel's filterServices; pressed and released
 * keys fall through to KeyAdapter's empty methods.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class QuoteKeyTypedForwarder extends KeyAdapter
{
  private VisitServicePanel panel;

  QuoteKeyTypedForwarder(final VisitServicePanel panel)
  {
    this.panel = panel;
  }

            @Override
            public final void keyTyped(final KeyEvent e)
            {
              this.panel.filterServices(e.getKeyChar());
            }
}
