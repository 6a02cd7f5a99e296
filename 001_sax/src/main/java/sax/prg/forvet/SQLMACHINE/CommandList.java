/*
 * Serializable, ordered holder of SqlCommand objects that the frame saves and reopens with object
 * streams. executeAll binds each command to the given connection and runs them in insertion order.
 * The first SQLException propagates out and stops the remaining commands.
 */
package sax.prg.forvet.SQLMACHINE;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public final class CommandList implements Serializable
{

  private Vector commands = null;
  
  public CommandList()
  {
    super();
    this.commands = new Vector();
  }
  
  public final boolean add(SqlCommand e)
  {
    return this.commands.add(e);
  }
  
  public final boolean remove(SqlCommand e)
  {
    return this.commands.remove(e);
  }
  
  public final void executeAll(Connection con) throws SQLException
  {
    Iterator iter = this.commands.iterator();
    while (iter.hasNext())
    {
      SqlCommand cmd = (SqlCommand)iter.next();
      cmd.setConnection(con);
      cmd.execute();
    }
  }
  
  public final Vector getCommands()
  {
    // Returns the internal vector itself, which the frame passes straight to its list view.
    return this.commands;
  }
}
