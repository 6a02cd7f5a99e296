/*
 * Models doctor accounts in table dottore: loaded by code or from a result-set row, edited through
 * setters, and written back by save, update or delete. Text fields go through an Encoder on the
 * way in and a Decoder on the way out. Each codec is used as setResult followed at once by
 * getResult, so no other use of the same codec may come between the two calls. The role is built
 * as a Role from its code on the same connection. hasConfig and getConfig reach
 * configurazione_dottore through MainFrame.instance instead of a passed connection.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.DoctorConfig;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.ui.MainFrame;

public final class Doctor implements Serializable {

    /**
     * Key in dottore; save treats -1 as a request for a newly generated key.
     */
    private int code;
    private String firstName;
    private String surname;
    private String account;
    private String password;
    private Role role;
    private Encoder encoder;
    /**
     * Raw usa_personalizzazione value; setCustomized stores "T" or "F", and isCustomized is true
     * only for "T".
     */
    private String customized;

    // COSTRUTTORI
    public Doctor(Encoder encoder,
		  Decoder decoder,
		  Connection connection,
		  int code)
	throws SQLException {
	// The encoder is kept for the setters and save; the decoder is used only while this
	// constructor runs.
	this.encoder = encoder;
	PreparedStatement doctorPersonStm =
	    connection.prepareStatement("select * from DOTTORE where cod_dottore=?");
	doctorPersonStm.setInt(1, code);
	ResultSet doctorPersonData = doctorPersonStm.executeQuery();
	// With no matching row, every field keeps its default: code 0, and the strings and role null.
	if (doctorPersonData.next()) {
	    int doctorCode = doctorPersonData.getInt("cod_dottore");
	    // A negative key leaves all fields unset.
	    if (doctorCode < 0)
		;
	    else {
		this.code = doctorCode;
		// With a null decoder the stored values are copied as they are, and Role still receives
		// the null decoder.
		if (decoder != null) {
		    decoder.setResult(doctorPersonData.getString("nome_dottore"));
		    this.firstName = decoder.getResult();
		    decoder.
			setResult(doctorPersonData.getString("cognome_dottore"));
		    this.surname = decoder.getResult();
		    decoder.
			setResult(doctorPersonData.getString("account_dottore"));
		    this.account = decoder.getResult();
		    decoder.
			setResult(doctorPersonData.getString("password_dottore"));
		    this.password = decoder.getResult();
		    this.role =
			new Role(encoder,
				 decoder,
				 doctorPersonData.getInt("ruolo_dottore"),
				 connection);
			this.customized = doctorPersonData.getString("usa_personalizzazione");
		} else {
		    this.firstName = doctorPersonData.getString("nome_dottore");
		    this.surname =
			doctorPersonData.getString("cognome_dottore");
		    this.account =
			doctorPersonData.getString("account_dottore");
		    this.password =
			doctorPersonData.getString("password_dottore");
		    this.role =
			new Role(encoder,
				 decoder,
				 doctorPersonData.getInt("ruolo_dottore"),
				 connection);
			this.customized = doctorPersonData.getString("usa_personalizzazione");
		}
	    }
	    doctorPersonData.close();
	}
    }

    /**
     * Reads the row the caller has already positioned; unlike the lookup constructor, this one
     * calls the decoder without a null check, so it needs a decoder.
     */
    public Doctor(Encoder encoder,
		  Decoder decoder,
		  ResultSet doctorPersonData,
		  Connection connection)
	throws SQLException {
	this.encoder = encoder;
	int doctorCode = doctorPersonData.getInt("cod_dottore");
	if (doctorCode < 0)
	    ;
	else {
	    this.code = doctorCode;
	    decoder.setResult(doctorPersonData.getString("nome_dottore"));
	    this.firstName = decoder.getResult();
	    decoder.setResult(doctorPersonData.getString("cognome_dottore"));
	    this.surname = decoder.getResult();
	    decoder.setResult(doctorPersonData.getString("account_dottore"));
	    this.account = decoder.getResult();
	    decoder.setResult(doctorPersonData.getString("password_dottore"));
	    this.password = decoder.getResult();
	    this.role =
		    new Role(encoder,
			     decoder,
			     doctorPersonData.getInt("ruolo_dottore"),
			     connection);
		this.customized = doctorPersonData.getString("usa_personalizzazione");
	}
    }

    /**
     * customized stays null here; update writes that as "F" and isCustomized reads it as false.
     */
    public Doctor(int code,
		  String surname,
		  String firstName,
		  String account,
		  String password,
		  Role role,
		  Decoder decoder,
		  Encoder encoder) {
	this.encoder = encoder;
	this.code = code;
	this.surname = surname;
	this.firstName = firstName;
	this.account = account;
	this.password = password;
	this.role = role;
    }

    // GETTERS & SETTERS
    public final String getAccount() {
	return this.account;
    }

    /**
     * Each setter stores the encoded form of the text, not the text as given.
     */
    public final void setAccount(String account) {
	encoder.setResult(account);
	this.account = encoder.getResult();
    }

    public final int getCode() {
	return this.code;
    }

    public final String getSurname() {
	return this.surname;
    }

    public final void setSurname(String surname) {
	encoder.setResult(surname);
	this.surname = encoder.getResult();
    }

    public final String getFirstName() {
	return this.firstName;
    }

    public final void setFirstName(String firstName) {
	encoder.setResult(firstName);
	this.firstName = encoder.getResult();
    }

    public final String getPassword() {
	return this.password;
    }

    public final void setPassword(String password) {
	encoder.setResult(password);
	this.password = encoder.getResult();
    }

    public final Role getRole() {
	return this.role;
    }

    public final void setRole(Role role) {
	this.role = role;
    }
    
    // INTERFACCIA DB
    public final void save(Connection connection) throws SQLException {
	// A code of -1 asks for a fresh key; any other code is saved as it is.
	if (this.code == -1) {
	    this.code = ForVetUtil.nextNumber("dottore",
					       "cod_dottore",
					       connection);
	}
	// The value for usa_personalizzazione is bound as held, so a doctor built with the field
	// constructor inserts null there.
	PreparedStatement saveDoctorStm =
	    connection.prepareStatement("insert into dottore (cod_dottore,"
					+ " cognome_dottore,"
					+ " nome_dottore,"
					+ " account_dottore,"
					+ " password_dottore,"
					+ " ruolo_dottore,"
					+ "usa_personalizzazione) values (?,?,?,?,?,?,?)");
	saveDoctorStm.setInt(1, this.code);
	// Each text field is encoded just before it is bound, reusing the one encoder for every column
	// in turn.
	encoder.setResult(this.surname);
	saveDoctorStm.setString(2, encoder.getResult());
	encoder.setResult(this.firstName);
	saveDoctorStm.setString(3, encoder.getResult());
	encoder.setResult(this.account);
	saveDoctorStm.setString(4, encoder.getResult());
	encoder.setResult(this.password);
	saveDoctorStm.setString(5, encoder.getResult());
	// role must be set, or getCode throws a NullPointerException before the insert runs.
	saveDoctorStm.setInt(6, this.role.getCode());
	saveDoctorStm.setString(7, this.customized);
	saveDoctorStm.execute();
	saveDoctorStm.close();
    }

    public final void update(Connection connection) throws SQLException {
	// Binds the fields as they are held and matches the row by code, so the code must already
	// exist in dottore.
	PreparedStatement updateDoctorStm =
	    connection.
	    prepareStatement("update dottore set cognome_dottore=?,"
			     + " nome_dottore=?,"
			     + " account_dottore=?,"
			     + " password_dottore=?,"
			     + " ruolo_dottore=?,"
			     + " usa_personalizzazione=?"
			     + " where cod_dottore=?");
	updateDoctorStm.setString(1, surname);
	updateDoctorStm.setString(2, firstName);
	updateDoctorStm.setString(3, account);
	updateDoctorStm.setString(4, password);
	updateDoctorStm.setInt(5, role.getCode());
	// A null flag is written as "F", so the column always receives a value.
	if (this.customized != null)
	    updateDoctorStm.setString(6, this.customized);
	else updateDoctorStm.setString(6, "F");
	updateDoctorStm.setInt(7, this.code);
	updateDoctorStm.execute();
	updateDoctorStm.close();
    }

    public final void delete(final Connection connection) throws SQLException {
	// The doctor row goes first, then its configuration rows for the same code, as two separate
	// statements with no transaction handled here.
	PreparedStatement deleteStm =
	    connection.prepareStatement("delete from dottore where cod_dottore = ?");
	deleteStm.setInt(1, this.code);
	deleteStm.execute();
	deleteStm.close();
	PreparedStatement deleteConf =
	    connection.prepareStatement("delete from configurazione_dottore where cod_dottore = ?");
	deleteConf.setInt(1, this.code);
	deleteConf.execute();
	deleteConf.close();
    }

    @Override
    public final String toString() {
	// Returns an empty string only when all three parts are null; otherwise a missing part prints
	// as "null", for example surname "A", no first name and role "B" give "A null (B)".
	if (this.surname == null && this.firstName == null & this.role == null)
	    return "";
	else
	    return this.surname + " " + this.firstName + " (" + this.role + ")";
    }
    
    public final boolean isCustomized() {
    	if (this.customized != null)
    	    if (this.customized.equals("T"))
    		return true;
    	    else return false;
    	return false;
    }
    
    public final void setCustomized(boolean customized) {
	if (customized)
	    this.customized = "T";
	else this.customized = "F";
    }

    /**
     * true only for exactly one configuration row; zero rows, or two or more, give false.
     */
    public final boolean hasConfig() throws SQLException {
	boolean res = false;
	PreparedStatement pst =
	    MainFrame.instance.database.prepareStatement("select count(*) as tot from configurazione_dottore where cod_dottore=?");
	pst.setInt(1, this.code);
	ResultSet r = pst.executeQuery();
	int counter = -1;
	if (r.next())
	    counter = r.getInt("tot");
	if (counter == 1)
	    res = true;
	r.close();
	pst.close();
	return res;
    }

    /**
     * Builds a new DoctorConfig on every call from the shared connection and main frame.
     */
    public final DoctorConfig getConfig() throws SQLException {
	return new DoctorConfig(MainFrame.instance.database,
				MainFrame.instance,
				this.code);
    }

}
