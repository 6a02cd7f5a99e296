/*
 * Models animal species in table specie: looked up by description or built from a row, saved under
 * a fresh key and deleted by key. Breed takes its species code from here, so a species must be
 * loaded or saved before breeds are built on it.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Species extends AbstractEntity implements Serializable {

    private int code;
    private String description;
    private Connection connection;

    // COSTRUTTORI
    public Species(final String description, Connection database)
	throws SQLException {
	this.connection = database;
	PreparedStatement specieStm =
	    this.connection.
	    prepareStatement("select * from specie where descrizione_specie=?");
	specieStm.setString(1, description);
	ResultSet specieData = specieStm.executeQuery();
	// Only the first match is read; with no match, code stays 0 and description null, and a Breed
	// built on it gets species code 0.
	if (specieData.next()) {
	    this.code = specieData.getInt("cod_specie");
	    this.description = specieData.getString("descrizione_specie");
	}
	specieData.close();
	specieStm.close();
    }

    public Species(Connection database, final ResultSet specie)
	throws SQLException {
	this.code = specie.getInt("cod_specie");
	this.description = specie.getString("descrizione_specie");
	this.connection = database;
    }

    // GETTERS & SETTERS
    public final int getCode() {
	return this.code;
    }

    public final String getDescription() {
	return this.description;
    }

    public final void setDescription(final String description) {
	this.description = description;
    }

    // INTERFACCIA DB
    public final void save() throws SQLException {
	// Each save takes a new key and inserts; a negative key inserts nothing, and a loaded species
	// saved again becomes a second row.
	this.code = ForVetUtil.nextNumber("specie",
					   "cod_specie",
					   this.connection);
	if (this.code >= 0) {
	    PreparedStatement saveStm =
		this.connection.prepareStatement("insert into specie (cod_specie,descrizione_specie) values (?,?)");
	    saveStm.setInt(1, this.code);
	    saveStm.setString(2, this.description);
	    saveStm.execute();
	    saveStm.close();
	} else
	    ;
    }

    /**
     * Deletes by code.
     */
    public final void delete() throws SQLException {
	PreparedStatement delStm =
	    this.connection.prepareStatement("delete from specie where cod_specie=?");
	delStm.setInt(1, this.code);
	delStm.execute();
	delStm.close();
    }

    public final String toString() {
	// May return null for a species whose lookup found no row.
	return this.description;
    }

}
