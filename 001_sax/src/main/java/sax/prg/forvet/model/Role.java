/*
 * Models roles in table ruoli, each with a code, a description and a priority. A role is built
 * from values, read from a row, or looked up by code, and save and exists act on it. save encodes
 * the description. The row constructor decodes it, while the lookup-by-code constructor keeps it
 * as stored. Doctor uses the lookup-by-code constructor to attach its role.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;

public final class Role implements Serializable {

    private int code;
    private String description;
    private int priority;
    /**
     * Encoder used by save on the description.
     */
    private Encoder holder;
    /**
     * Only the value and lookup constructors set this, so save and exists need a role built by one
     * of them.
     */
    private Connection connection;

    // COSTRUTTORI
    public Role(int code,
		String description,
		int priority,
		Decoder decoder,
		Encoder encoder,
		Connection connection) {
	this.code = code;
	this.description = description;
	this.priority = priority;
	this.holder = encoder;
	this.connection = connection;
    }

    /**
     * Reads the positioned row; a negative code leaves the fields at their defaults.
     */
    public Role(Encoder encoder,
		Decoder decoder,
		ResultSet roleData) throws SQLException {
	this.holder = encoder;
	int roleCode = roleData.getInt("cod_ruolo");
	if (roleCode < 0)
	    ;
	else {
	    this.code = roleCode;
	    decoder.setResult(roleData.getString("descr_ruolo"));
	    this.description = decoder.getResult();
	    this.priority = roleData.getInt("priorita_ruolo");
	}
    }

    public Role(Encoder encoder,
		Decoder decoder,
		int roleCode,
		Connection connection) throws SQLException {
	this.holder = encoder;
	this.connection = connection;
	PreparedStatement roleStm =
	    connection.prepareStatement("select * from ruoli where cod_ruolo=?");
	roleStm.setInt(1, roleCode);
	ResultSet roleData = roleStm.executeQuery();
	// With no row, code stays 0 and description null, so toString returns null.
	if (roleData.next()) {
	    int code = roleData.getInt("cod_ruolo");
	    if (code < 0)
		;
	    else {
		this.code = code;
		this.description = roleData.getString("descr_ruolo");
		this.priority = roleData.getInt("priorita_ruolo");
	    }
	}
	roleData.close();
	roleStm.close();
    }

    // INTERFACCIA DATABASE
    public final void save() throws SQLException {
	int code = -1;
	// Only a code of -1 gets a generated key; any other code is inserted as it is.
	if (this.code == -1) {
	    code = ForVetUtil.nextNumber("ruoli", "cod_ruolo", connection);
	    code = code + 1;
	} else code = this.code;
	PreparedStatement saveRoleStm =
	    connection.prepareStatement("insert into ruoli "
					+ "(cod_ruolo,"
					+ "descr_ruolo,"
					+ "priorita_ruolo) values (?,?,?)");
	saveRoleStm.setInt(1, code);
	// The description is encoded just before binding, through the same setResult and getResult
	// pairing as Doctor.
	holder.setResult(this.description);
	saveRoleStm.setString(2, holder.getResult());
	saveRoleStm.setInt(3, this.priority);
	saveRoleStm.execute();
	saveRoleStm.close();
    }

    /**
     * Counts rows with this code; any nonzero total, for example 1, gives true.
     */
    public final boolean exists() throws SQLException {
	PreparedStatement existenceStm =
	    connection.prepareStatement("select count(*) as t from ruoli where cod_ruolo=?");
	existenceStm.setInt(1, this.code);
	ResultSet existenceData = existenceStm.executeQuery();
	int total = 0;
	if (existenceData.next())
	    total = existenceData.getInt("t");
	existenceData.close();
	existenceStm.close();
	if (total != 0)
	    return true;
	else return false;
    }

    public final String toString() {
	return this.description;
    }

    // GETTERS & SETTERS
    public final String getDescription() {
	return this.description;
    }

    public final int getCode() {
	return this.code;
    }

}
