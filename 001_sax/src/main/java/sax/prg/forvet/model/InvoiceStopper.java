/*
 * Models invoice headers in tappo_fattura: year, number, client, visit, date, an optional doctor
 * and three rates plus a regime flag. A new header is built from a client and a visit. save then
 * assigns a key and stamps today's date. It fills the rates from the session doctor's
 * configuration when that doctor is customized, or from the application settings otherwise.
 * Existing headers load by key or from a positioned row, which also loads the client as a Person.
 * Both save and the loading constructors read MainFrame.instance, so the main frame must be set up
 * first.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import sax.prg.forvet.UTIL.AppSettings;
import sax.prg.forvet.UTIL.DoctorConfig;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;

public final class InvoiceStopper extends AbstractEntity implements Serializable {

    /**
     * code is the key in tappo_fattura; exercise is the invoice year returned by getYear;
     * clientCode mirrors client's person code.
     */
    private int code, exercise, invoiceNumber, clientCode, visitCode;
    /**
     * Filled only when loading; save writes today's date to the row but leaves this field as it
     * was.
     */
    private String date;
    private Connection connection;
    private Person client;
    private double vatRate;
    private double rivalsaRate;
    private double withholdingRate;
    /**
     * String flag taken from regime_agevolato; save falls back to "F" when no value is configured.
     */
    private String reducedRegime;

    // COSTRUTTORI
    public InvoiceStopper(Connection connection,
				       int exercise,
				       Person client,
				       int visitCode) {
	this.connection = connection;
	this.exercise = exercise;
	this.client = client;
	this.clientCode = client.getPersonCode();
	this.visitCode = visitCode;
    }

    public InvoiceStopper(Connection connection, int code)
	throws SQLException {
	this.connection = connection;
	PreparedStatement pst =
	    this.connection.prepareStatement("select * from tappo_fattura where cod_tappo=?");
	pst.setInt(1, code);
	ResultSet res = pst.executeQuery();
	// With no matching row the object keeps defaults, including code 0 and a null client.
	if (res.next()) {
	    this.code = code;
	    this.exercise = res.getInt("esercizio_fattura");
	    this.invoiceNumber = res.getInt("numero_fattura");
	    this.clientCode = res.getInt("cod_cliente");
	    this.client = new Person(this.connection, this.clientCode);
	    this.visitCode = res.getInt("cod_visita");
	    new Visit(connection, this.visitCode);
	    this.date = res.getString("data_fattura");
	    int doctorCode = res.getInt("cod_dottore");
	    new Doctor(MainFrame.instance.encoder,
		       MainFrame.instance.parameters,
		       this.connection,
		       doctorCode);
	    this.vatRate = res.getDouble("aliquota_iva");
	    this.withholdingRate = res.getDouble("aliquota_ritenuta");
	    this.rivalsaRate = res.getDouble("aliquota_rivalsa");
	    this.reducedRegime = res.getString("regime_agevolato");
	}
	res.close();
	pst.close();
    }

    /**
     * Reads the row the caller has already positioned, without calling next.
     */
    public InvoiceStopper(Connection connection, ResultSet res)
	throws SQLException {
	this.connection = connection;
	this.code = res.getInt("cod_tappo");
	this.exercise = res.getInt("esercizio_fattura");
	this.invoiceNumber = res.getInt("numero_fattura");
	this.clientCode = res.getInt("cod_cliente");
	this.client = new Person(this.connection, this.clientCode);
	this.visitCode = res.getInt("cod_visita");
	new Visit(connection, this.visitCode);
	this.date = res.getString("data_fattura");
	int doctorCode = res.getInt("cod_dottore");
	new Doctor(MainFrame.instance.encoder,
		   MainFrame.instance.parameters,
		   this.connection,
		   doctorCode);
	this.vatRate = res.getDouble("aliquota_iva");
	this.withholdingRate = res.getDouble("aliquota_ritenuta");
	this.rivalsaRate = res.getDouble("aliquota_rivalsa");
	this.reducedRegime = res.getString("regime_agevolato");
    }

    // GETTERS & SETTERS
    public final Person getClient() {
	return this.client;
    }

    public final int getCode() {
	return this.code;
    }

    public final int getClientCode() {
	return this.clientCode;
    }

    public final String getDate() {
	return this.date;
    }

    public final int getYear() {
	return this.exercise;
    }

    public final int getNumber() {
	return this.invoiceNumber;
    }

    public final void setNumber(int newNumber) {
	this.invoiceNumber = newNumber;
    }

    // INTERFACCIA DB
    public final void save() throws SQLException {
	// A fresh key is taken on every call, so calling save twice inserts two headers.
	this.code = ForVetUtil.nextNumber("tappo_fattura",
					   "cod_tappo",
					   this.connection);
	PreparedStatement insertStm =
	    this.connection.prepareStatement("insert into tappo_fattura "
					     + "(cod_tappo,"
					     + "esercizio_fattura,"
					     + "numero_fattura,"
					     + "cod_cliente,"
					     + "cod_visita,"
					     + "data_fattura,"
					     + "cod_dottore,"
					     + "aliquota_iva,"
					     + "aliquota_rivalsa,"
					     + "aliquota_ritenuta,"
					     + "regime_agevolato) values (?,?,?,?,?,?,?,?,?,?,?)");
	insertStm.setInt(1, this.code);
	insertStm.setInt(2, this.exercise);
	insertStm.setInt(3, this.invoiceNumber);
	insertStm.setInt(4, this.client.getPersonCode());
	insertStm.setInt(5, this.visitCode);
	// The date comes from the system clock at the moment of the insert, not from the date field.
	insertStm.setDate(6, new Date(System.currentTimeMillis()));
	// A session doctor is required here; isCustomized on a null session would throw.
	Doctor d = MainFrame.instance.getSession();
	if (d.isCustomized()) {
	    DoctorConfig c = d.getConfig();
	    // The doctor column holds the session doctor's code only when the configuration's
	    // own-numbering flag is "T"; otherwise it is NULL, as for a doctor who is not customized.
	    if (c.getNumerazioneFatturePropria().equals("T"))
		insertStm.setInt(7, MainFrame.instance.getSession().getCode());
	    else
		insertStm.setNull(7, Types.INTEGER);
	    // Zero counts as not set and falls back, so a configured VAT rate of 0.00 becomes 20.00
	    // while 10.00 stays 10.00; rivalsa falls back to 2.00, and a null regime falls back to
	    // "F".
	    this.vatRate = (c.getAliquotaIva() != 0.00 ? c.getAliquotaIva() : 20.00);
	    this.withholdingRate =
		(c.getAliquotaRitenuta() != 0.00 ? c.getAliquotaRitenuta() : 20.00);
	    this.rivalsaRate =
		(c.getAliquotaRivalsa() != 0.00 ? c.getAliquotaRivalsa() : 2.00);
	    this.reducedRegime = (c.getIsRegimeMinimo() != null ? c.getIsRegimeMinimo() : "F");
	    insertStm.setDouble(8, this.vatRate);
	    // Parameter 9 is rivalsa and 10 is ritenuta, following the insert's column list rather
	    // than the order of the assignments above.
	    insertStm.setDouble(9, this.rivalsaRate);
	    insertStm.setDouble(10, this.withholdingRate);
	    insertStm.setString(11, this.reducedRegime);
	} else {
	    // Without customization no doctor is recorded, and the rates come from AppSettings with
	    // the same fallbacks.
	    insertStm.setNull(7, Types.INTEGER);
	    AppSettings t = MainFrame.instance.getSettings();
	    this.vatRate = (t.getVatRate() != 0.00 ? t.getVatRate() : 20.00);
	    this.withholdingRate =
		(t.getRitenutaRate() != 0.00 ? t.getRitenutaRate() : 20.00);
	    this.rivalsaRate =
		(t.getRivalsaRate() != 0.00 ? t.getRivalsaRate() : 2.00);
	    this.reducedRegime = (t.getMinimumRegime() != null ? t.getMinimumRegime() : "F");
	    insertStm.setDouble(8, this.vatRate);
	    insertStm.setDouble(9, this.rivalsaRate);
	    insertStm.setDouble(10, this.withholdingRate);
	    insertStm.setString(11, this.reducedRegime);
	}
	insertStm.execute();
	insertStm.close();
    }

    /**
     * Deletes the rows by year, invoice number and client, as they are saved, and the header by its
     * key, so another doctor's invoice with the same number stays.
     */
    public final void deleteInvoice() throws SQLException {
    	// 1. delete invoice rows
    	PreparedStatement wipeRowsStm = 
    	    this.connection.prepareStatement("delete from riga_fattura where esercizio_fattura = ? and numero_fattura = ? and cod_cliente = ?");
    	// Uses the year, number and client held by this object, so it should be loaded from the
    	// database first.
    	wipeRowsStm.setInt(1, this.exercise);
    	wipeRowsStm.setInt(2, this.invoiceNumber);
    	wipeRowsStm.setInt(3, this.clientCode);
    	wipeRowsStm.execute();
    	wipeRowsStm.close();
    	// 2. delete invoice stopper
    	PreparedStatement wipeStopStm =
    	    this.connection.prepareStatement("delete from tappo_fattura where cod_tappo = ?");
    	wipeStopStm.setInt(1, this.code);
    	wipeStopStm.execute();
    	wipeStopStm.close();
    }

}
