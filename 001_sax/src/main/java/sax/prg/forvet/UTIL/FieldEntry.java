/*
 * Holds a numbered field name that can be written as one row of the campi_smart table. toString
 * returns the name, and the position can be changed before saving.
 */
package sax.prg.forvet.UTIL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class FieldEntry {

  private int position;
  private String fieldName;

  public FieldEntry(int i, String field) {
    position = i;
    fieldName = field;
  } // end FieldEntry

  public final String getFieldName() {
    return fieldName;
  }

  public final void setPosition(int i) {
    position = i;
  } // end setPosition

  /**
   * toString
   */
  public final String toString() {
    return fieldName;
  }

  /**
   * save
   */
  public final void save(Connection connection) throws SQLException {

    PreparedStatement pStatement = null;

    // Both values are bound as parameters, and every call executes a new insert on the given
    // connection.
    pStatement = connection.prepareStatement("insert into campi_smart (posizione,campo) values (?,?)");
    pStatement.setInt(1, position);
    pStatement.setString(2, fieldName);
    pStatement.execute();
    pStatement.close();

  }

} // end FieldEntry
