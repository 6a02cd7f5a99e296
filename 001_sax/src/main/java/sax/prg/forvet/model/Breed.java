/*
 * Models breeds stored in table razza, each tied to a species by its code. One constructor builds
 * a new breed from a Species and a description; the other reads cod_razza and descrizione_razza
 * from an existing row. The connection passed in is kept and used by save, delete and exists, so
 * it must stay open as long as the object is used. exists matches on species and description
 * rather than on code, so it also works on a breed that has not been saved yet.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Breed extends AbstractEntity implements Serializable {

    private int code;
    private int speciesCode;
    private String description;
    private Connection connection;

    // COSTRUTTORI
    public Breed(Species species,
		 String description,
		 Connection database) {
	// Only the species code is kept; code stays 0 until save assigns one.
	this.speciesCode = species.getCode();
	this.description = description;
	this.connection = database;
    }

    public Breed(Species species,
		 Connection database,
		 ResultSet breedData) throws SQLException {
	this.connection = database;
	this.code = breedData.getInt("cod_razza");
	// The species comes from the caller, not from the row, so delete matches the row only when the
	// right Species is passed in.
	this.speciesCode = species.getCode();
	this.description = breedData.getString("descrizione_razza");
    }

    // INTERFACCIA DB
    public final void save() throws SQLException {
	// The key comes from ForVetUtil.nextNumber; a negative value skips the insert, so nothing is
	// written and code stays negative.
	this.code = ForVetUtil.nextNumber("razza",
					   "cod_razza",
					   this.connection);
	if (this.code >= 0) {
	    PreparedStatement saveStm =
		this.connection.
		prepareStatement("insert into Razza (cod_razza, cod_specie, descrizione_razza) values (?,?,?)");
	    saveStm.setInt(1, this.code);
	    saveStm.setInt(2, this.speciesCode);
	    saveStm.setString(3, this.description);
	    saveStm.execute();
	    saveStm.close();
	} else
	    ;
    }

    public final void delete() throws SQLException {
	// Both codes must match, so a breed built under another species deletes no row.
	PreparedStatement delStm =
	    this.connection.
	    prepareStatement("delete from razza where cod_specie=? and cod_razza=?");
	delStm.setInt(1, this.speciesCode);
	delStm.setInt(2, this.code);
	delStm.execute();
	delStm.close();
    }

    public final String toString() {
	return this.description;
    }

    public final boolean exists() throws SQLException {
	boolean res = false;
	PreparedStatement checkStm =
	    this.connection.
	    prepareStatement("select count(*) from razza where cod_specie=? and descrizione_razza=?");
	checkStm.setInt(1, this.speciesCode);
	checkStm.setString(2, this.description);
	ResultSet checkData = checkStm.executeQuery();
	// count(*) returns one row; any count above zero, for example 2 duplicate descriptions, gives
	// true.
	if (checkData.next()) {
	    int cnt = checkData.getInt(1);
	    if (cnt > 0)
		res = true;
	}
	checkData.close();
	checkStm.close();
	return res;
    }

}
