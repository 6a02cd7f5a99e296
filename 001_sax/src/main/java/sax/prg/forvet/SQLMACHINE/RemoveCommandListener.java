/*
 * Button handler that deletes the selected command from the current list through the frame, then
 * clears the text field.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveCommandListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  RemoveCommandListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.removeCommand();
    this.frame.commandField.setText("");
  }
}
