package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * A lookup entry in the taglia table, keyed by cod_taglia.
 */
public final class Size
        extends AbstractEntity
        implements Serializable {
    private int code;
    private String description;
    private Connection connection;
    
    /**
     * given the size description, this constructor looks for this size
     * and loads it into this object.
     * If the size does not exists, it still creates this size, but without
     * valid code.
     * @param adescription size description
     * @param aconnection database connection
     * @throws SQLException if an error occurs
     */
    public Size(String adescription, Connection aconnection)
            throws SQLException {
        ResultSet rs0;
        PreparedStatement statement;
        connection=aconnection;
        statement=connection.prepareStatement(
                "select * from taglia where descr_taglia=?");
        statement.setString(1, adescription);
        rs0=statement.executeQuery();
        // Only the description is loaded; code stays 0, and when nothing matches the description
        // stays null too, so delete() would target code 0.
        if (rs0.next()) {
            description=rs0.getString("descr_taglia");
        }//if
        rs0.close();
        statement.close();
    }//Size

    /**
     * create a size from the database
     * @param aconnection database connections
     * @param rs recordset row to write into this object
     * @throws SQLException 
     */
    public Size(Connection aconnection, ResultSet rs) throws
            SQLException {
        code=rs.getInt("cod_taglia");
        description=rs.getString("descr_taglia");
        connection=aconnection;
    }//Size
    
    /**
     * returns the description for this size
     * @return size description
     */
    public final String getDescription() {
        return description;
    }//getDescription
    
    /**
     * modify size description
     */
    public final void setDescription(String colore) {
        description=colore;
    }//setDescription
    
    /**
     * insert this new size into the database
     *  this object.
     * NOTE : no filter for unicity applied here!
     * @throws SQLException 
     */
    public final void insert() throws SQLException {
        PreparedStatement statement;
        // A negative code from nextNumber skips the insert without any error; duplicates of the
        // same description are not checked.
        code=ForVetUtil.nextNumber(
        		"taglia","cod_taglia",connection);
        if (code >= 0) {
        	statement=connection.prepareStatement(
        			"insert into taglia (cod_taglia,descr_taglia) values (?,?)");
        	statement.setInt(1, code);
        	statement.setString(2, description);
        	statement.execute();
        	statement.close();
        }//if
    }//insert
    
    /**
     * delete this size
     * @throws SQLException 
     */
    public final void delete() throws SQLException {
        PreparedStatement statement;
        statement=connection.prepareStatement(
        		"delete from taglia where cod_taglia=?");
        statement.setInt(1, code);
        statement.execute();
        statement.close();
    }//delete
    
    /**
     * returns size description to be displayed
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // May return null when the lookup constructor found no match.
        return description;
    }//toString
}//Size
