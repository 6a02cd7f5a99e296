/*
 * Models morphology descriptions in table morfologia: looked up by description or built from a
 * row, saved under a fresh key and deleted by key. The connection is kept for save and delete.
 * Nothing updates an existing row, so a changed description reaches the table only through save,
 * as a new row.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Morphology extends AbstractEntity implements Serializable {

    private int code;
    private String description;
    private Connection connection;

    // COSTRUTTORI
    public Morphology(String description, Connection database)
	throws SQLException {
	this.connection = database;
	PreparedStatement morphologyStm =
	    this.connection.
	    prepareStatement("select * from morfologia where descr_morfologia=?");
	morphologyStm.setString(1, description);
	ResultSet morphologyData = morphologyStm.executeQuery();
	// Only the first matching row is read; with no match the description stays null rather than
	// taking the text that was searched for.
	if (morphologyData.next()) {
	    this.code = morphologyData.getInt("cod_morfologia");
	    this.description = morphologyData.getString("descr_morfologia");
	}
	morphologyData.close();
	morphologyStm.close();
    }

    public Morphology(Connection database, ResultSet res)
	throws SQLException {
	this.code = res.getInt("cod_morfologia");
	this.description = res.getString("descr_morfologia");
	this.connection = database;
    }

    // GETTERS & SETTERS
    public final String getDescription() {
	return this.description;
    }

    /**
     * Changes only the object in memory.
     */
    public final void setDescription(final String description) {
	this.description = description;
    }

    // INTERFACCIA DB
    public final void save() throws SQLException {
	// Every save takes a new key and inserts, so saving a loaded morphology adds a second row; a
	// negative key inserts nothing.
	this.code = ForVetUtil.nextNumber("morfologia",
					   "cod_morfologia",
					   this.connection);
	if (this.code >= 0) {
	    PreparedStatement saveStm =
		this.connection.
		prepareStatement("insert into morfologia (cod_morfologia,descr_morfologia) values (?,?)");
	    saveStm.setInt(1, this.code);
	    saveStm.setString(2, this.description);
	    saveStm.execute();
	    saveStm.close();
	}
    }

    /**
     * Deletes by code; an object built from a description that matched no row has code 0.
     */
    public final void delete() throws SQLException {
	PreparedStatement delStm =
	    this.connection.prepareStatement("delete from morfologia where cod_morfologia=?");
	delStm.setInt(1, this.code);
	delStm.execute();
	delStm.close();
    }

    @Override
    public final String toString() {
	return this.description;
    }

}
