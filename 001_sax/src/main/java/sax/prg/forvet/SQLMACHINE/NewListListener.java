/*
 * Button handler that starts a new list or opens a saved one through the frame, then disables its
 * own button whatever the outcome.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewListListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  NewListListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    this.frame.createNewList();
    this.frame.newListButton.setEnabled(false);
  }
}
