/*
 * A single SQL statement that can be serialized inside a saved list. The connection is transient,
 * so a read-back command has none until setConnection gives it a non-null one; a null argument
 * there is ignored.
 */
package sax.prg.forvet.SQLMACHINE;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class SqlCommand implements Serializable
{

  private static final long serialVersionUID = 5446133136180313508L;
  private String sql = null;
  private transient Connection connection = null;
  
  public SqlCommand(String sql, Connection e)
  {
    super();
    this.sql = sql;
    this.connection = e;
  }
  
  /**
   * The audit entry is written before the null-connection check, so skipped runs are logged too.
   * The result is Statement.execute's flag, true only when a result set comes back. The statement
   * is closed even if execute throws.
   */
  public final boolean execute() throws SQLException
  {
    boolean success = false;
    ForVetUtil.writeAuditLog("Eseguo il comando SQL: \"" + sql + "\"");
    if (connection == null)
      return false;
    Statement stat = connection.createStatement();
    try
    {
      if (sql != null)
        success = stat.execute(sql);
    }
    finally
    {
      stat.close();
    }
    ForVetUtil.writeAuditLog("Comando eseguito: " + success);
    return success;
  }
  
  public final void setConnection(Connection newCon)
  {
    if (newCon != null)
      this.connection = newCon;
  }
  
  /**
   * Permette di ostenere l'sql
   */
  public final String toString()
  {
    return this.sql;
  }
  
  public final void setSql(String newSql)
  {
    // Blank text keeps the old SQL.
    if (newSql.trim().length() > 0)
      this.sql = newSql;
  }
}
