/*
 * Turns any action event from its source into a call to the dialog's save method; the event's
 * details are never examined.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionForwarder implements ActionListener
{
  private PermissionsDialog dialog;

  DialogActionForwarder(final PermissionsDialog dialog)
  {
    this.dialog = dialog;
  }

        @Override
        public final void actionPerformed(final ActionEvent e)
        {
            this.dialog.save();
        }
}
