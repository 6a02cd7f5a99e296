/*
 * Button handler that delegates to the frame, which serializes the current list to its remembered
 * file or asks for one.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  SaveListListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.saveList();
  }
}
