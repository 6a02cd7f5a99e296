/*
 * Ties one row of the analisi table to a visit. The constructor loads the row for the visit's
 * code, or inserts a new one, and then holds that row's key and note. setNote changes only the
 * in-memory note. update writes the note back and delete removes the row; both use analysisCode
 * and the connection kept from construction.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class Analysis extends AbstractEntity implements Serializable {
    private int analysisCode;
    private Visit visit;
    private String note;   
    /**
     * Kept from construction and reused by delete and update, so it must stay open for as long as
     * the object is used.
     */
    private Connection connection;
    
    public Analysis(Connection connection, Visit visit) throws SQLException {
       this.connection = connection; 
       this.visit = visit;
       PreparedStatement ps = connection.prepareStatement("select * from analisi where cod_visita=?");
       ps.setInt(1,visit.getVisitCode());
       ResultSet rs = ps.executeQuery();
       boolean insert = true;
       // Only the first matching row is read, so a visit with several analyses is bound to
       // whichever one the query returns first.
       if (rs.next()) {
           insert = false;
           analysisCode = rs.getInt("cod_analisi");
           note = rs.getString("nota");
       } 
       rs.close();
       ps.close();
       // no analysis yet for this visit: create an empty one
       if (insert == true) {
           // A new row starts with a one-space note, which getNote returns until setNote and
           // update replace it.
           note = " ";
           // The key is used exactly as ForVetUtil.nextNumber returns it, with no increment.
           analysisCode = ForVetUtil.nextNumber("analisi","cod_analisi", this.connection);
           ps = this.connection.prepareStatement("insert into analisi (cod_analisi,cod_visita,nota) values (?,?,?)");
           ps.setInt(1,analysisCode); 
           ps.setInt(2,this.visit.getVisitCode());
           ps.setString(3,note);
           ps.execute();           
           ps.close();
       }
    }

   public final String getNote() {
          return note;
   }

   /**
    * Changes only the field; the stored row keeps the old note until update runs.
    */
   public final void setNote(String note) {
           this.note = note;
   }

   /**
    * Removes the row by analysisCode; the object keeps its fields afterwards.
    */
   public final void delete() throws SQLException {
       PreparedStatement ps = connection.prepareStatement("delete from analisi where cod_analisi = ?");
       ps.setInt(1,analysisCode);
       ps.execute();
       ps.close();
   }
  
   public final void update() throws SQLException {
       PreparedStatement ps = connection.prepareStatement("update analisi set nota = ? where cod_analisi=?");
       ps.setString(1, note);
       ps.setInt(2, analysisCode);
       ps.execute();
       ps.close();
   }

   
}
