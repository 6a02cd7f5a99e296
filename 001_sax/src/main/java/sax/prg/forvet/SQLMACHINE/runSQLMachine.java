/*
 * Starts the SQL command editor by building and showing its frame directly from the main thread.
 */
package sax.prg.forvet.SQLMACHINE;

public class runSQLMachine 
{
  public static void main(String args[]) 
  {
    SqlMachineFrame frame = new SqlMachineFrame();
    frame.setVisible(true);
  }
}
