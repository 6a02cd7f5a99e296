/*
 * Button handler that rewrites the selected command with the trimmed text-field contents through
 * the frame, then clears the field.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditCommandListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  EditCommandListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.editCommand();
    this.frame.commandField.setText("");
  }
}
