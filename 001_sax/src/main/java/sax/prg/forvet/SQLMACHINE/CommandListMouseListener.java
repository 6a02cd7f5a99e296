/*
 * Mouse handler on the command list: every click makes the frame copy the selected command's SQL
 * into the text field.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CommandListMouseListener extends MouseAdapter
{
  private SqlMachineFrame frame = null;
  
  CommandListMouseListener(SqlMachineFrame frame)
  {
    super();
    this.frame = frame;
  }
  
  public final void mouseClicked(MouseEvent e)
  {
    this.frame.selectCommand();
  }
}
