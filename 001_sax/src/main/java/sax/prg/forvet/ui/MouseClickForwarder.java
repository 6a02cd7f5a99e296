/*
 * Calls the panel's fillSelectedService on every mouse click on the watched component, whatever
 * the button or click count; other mouse events use MouseAdapter's empty defaults.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickForwarder extends MouseAdapter
{
  private ProformaServicePanel panel;

  MouseClickForwarder(final ProformaServicePanel panel)
  {
    this.panel = panel;
  }

            @Override
            public final void mouseClicked(final MouseEvent e)
            {
              this.panel.fillSelectedService();
            }
}
