package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * A lookup entry in the colore table, keyed by cod_colore.
 */
public final class Color2
        extends AbstractEntity
        implements Serializable {
    private int code;
    private String description;
    private Connection connection;
    
    /**
     * given the color description, this constructor looks for this color
     * and loads it into this object.
     * If the color does not exists, it still creates this color, but without
     * valid code.
     * @param adescription color description
     * @param aconnection database connection
     * @throws SQLException if an error occurs
     */
    public Color2(String adescription, Connection aconnection)
            throws SQLException {
        ResultSet rs0;
        PreparedStatement statement;
        connection=aconnection;
        statement=connection.prepareStatement(
                "select * from colore where descr_colore=?");
        statement.setString(1, adescription);
        rs0=statement.executeQuery();
        // Code and description are loaded from the matching row; when nothing matches the
        // description stays null and code stays 0.
        if (rs0.next()) {
            code=rs0.getInt("cod_colore");
            description=rs0.getString("descr_colore");
        }//if
        rs0.close();
        statement.close();
    }//Color2

    /**
     * create a color from the database
     * @param aconnection database connections
     * @param rs recordset row to write into this object
     * @throws SQLException 
     */
    public Color2(Connection aconnection, ResultSet rs) throws
            SQLException {
    	code=rs.getInt("cod_colore");
    	description=rs.getString("descr_colore");
        connection=aconnection;
    }//Color2
    
    /**
     * returns the description for this color
     * @return color description
     */
    public final String getDescription() {
        return description;
    }//getDescription
    
    /**
     * modify color description
     */
    public final void setDescription(String colore) {
        description=colore;
    }//setDescription
    
    /**
     * insert this new color into the database
     *  this object.
     * NOTE : no filter for unicity applied here!
     * @throws SQLException 
     */
    public final void insert() throws SQLException {
        PreparedStatement statement;
        // A negative code from nextNumber skips the insert without any error; duplicates of the
        // same description are not checked.
        code=ForVetUtil.nextNumber(
        		"colore","cod_colore",connection);
        if (code >= 0) {
        	statement=connection.prepareStatement(
        			"insert into colore (cod_colore,descr_colore) values (?,?)");
        	statement.setInt(1, code);
        	statement.setString(2, description);
        	statement.execute();
        	statement.close();
        }//if
    }//insert
    
    /**
     * delete this color
     * @throws SQLException 
     */
    public final void delete() throws SQLException {
        PreparedStatement statement;
        statement=connection.prepareStatement(
        		"delete from colore where cod_colore=?");
        statement.setInt(1, code);
        statement.execute();
        statement.close();
    }//delete
    
    /**
     * returns color description to be displayed
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // May return null when the lookup constructor found no match.
        return description;
    }//toString
}//Color2
