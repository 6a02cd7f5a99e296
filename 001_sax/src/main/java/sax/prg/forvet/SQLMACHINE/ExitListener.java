/*
 * Button handler that ends the JVM with status zero; the frame argument is not kept.
 */
package sax.prg.forvet.SQLMACHINE;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener
{
  ExitListener(SqlMachineFrame frame)
  {
    super();
  }
  
  public final void actionPerformed(ActionEvent e)
  {
    System.exit(0);
  }
}
