/*
 * Passes each typed character from the watched component to the panel's filterServices; pressed
 * and released keys fall through to KeyAdapter's empty methods.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedForwarder extends KeyAdapter
{
  private ProformaServicePanel panel;

  KeyTypedForwarder(final ProformaServicePanel panel)
  {
    this.panel = panel;
  }

            @Override
            public final void keyTyped(final KeyEvent e)
            {
              this.panel.filterServices(e.getKeyChar());
            }
}
