/*
 * Button handler that delegates to the frame, which asks for confirmation and runs the selected
 * command on its open connection.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteCommandListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  ExecuteCommandListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.executeSelected();
  }
}
