/*
 * Button handler that asks the frame to append commands read line by line from a text file. An I/O
 * failure is only printed to standard error, with no dialog.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

final class LoadFileListener implements ActionListener
{
  private SqlMachineFrame frame = null;
  
  LoadFileListener(SqlMachineFrame frame)
  {
    this.frame = frame;
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    try {
      this.frame.loadListFromFile();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
