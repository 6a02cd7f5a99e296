/*
 * Button handler that asks the frame to append the typed SQL as a new command, then clears the
 * text field for the next one.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddCommandListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  AddCommandListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.addCommand();
    this.frame.commandField.setText("");
  }
}
