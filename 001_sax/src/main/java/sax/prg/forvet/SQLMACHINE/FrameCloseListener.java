/*
 * Window listener that closes the frame's database connection when the user closes the window,
 * before EXIT_ON_CLOSE ends the program.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameCloseListener extends WindowAdapter
{
  private SqlMachineFrame frame = null;
  
  FrameCloseListener(SqlMachineFrame frame)
  {
    super();
    this.frame = frame;
  }

  public final void windowClosing(WindowEvent e)
  {
    this.frame.closeConnection();
  }
}
