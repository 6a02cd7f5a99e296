/*
 * Maps one row of the vaccinazione table to an object and writes it back over a JDBC connection
 * held from construction. The single-argument constructor starts an empty record that insert()
 * numbers and stores. The ResultSet constructor fills every field from the current row and builds
 * the linked animal, vaccine and doctor from their codes. update() rewrites the editable columns
 * and then asks the user whether to clear the reminder send columns, while the mark methods stamp
 * today's date on one reminder channel. Every write is keyed on vaccinationCode, so until insert()
 * or the ResultSet constructor sets it, delete, update and the mark methods target code 0.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import javax.swing.JOptionPane;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.DateButton;

public final class Vaccination extends AbstractEntity implements
		Serializable {
	private int vaccinationCode;
	private Animal animal;
	private Vaccine vaccine;
	private Doctor doctor;
	private String batchNumber;
	/**
	 * Expiry, planned and performed dates are kept as strings and passed to and from the database
	 * unchanged.
	 */
	private String expiryDate;
	private String plannedDate;
	private String performedDate;
	private String note;
	/**
	 * Flag stored in mod_12: insert() always writes "F" and updateDoctor() always writes "T";
	 * update() writes whatever this field holds.
	 */
	private String mod12;
	/**
	 * The six reminder fields below are filled only by the ResultSet constructor and have no
	 * setters; the mark methods update the database but not these fields, so a loaded object keeps
	 * the old values until it is read again.
	 */
	private String smsSent;
	private String smsSentAt;
	private String letterSent;
	private String letterSentAt;
	private String emailSent;
	private String emailSentAt;

	/**
	 * Used by every database method here; this class never closes it.
	 */
	private Connection connection;

	/**
	 * @return Returns the doctor.
	 */
	public final Doctor getDoctor() {
		return doctor;
	}

	/**
	 * @param doctor
	 *            The doctor to set.
	 */
	public final void setDoctor(final Doctor doctor) {
		this.doctor = doctor;
	}

	/**
	 * @return Returns the animal.
	 */
	public final Animal getAnimal() {
		return animal;
	}

	/**
	 * @param animal
	 *            The animal to set.
	 */
	public final void setAnimal(final Animal animal) {
		this.animal = animal;
	}

	public final String getPerformedDate() {
		return performedDate;
	}

	public final void setPerformedDate(final String eDate) {
		this.performedDate = eDate;
	}

	public final String getPlannedDate() {
		return plannedDate;
	}

	public final void setPlannedDate(final String pDate) {
		this.plannedDate = pDate;
	}

	/**
	 * @return Returns the batchNumber.
	 */
	public final String getBatchNumber() {
		return batchNumber;
	}

	/**
	 * @param batchNumber
	 *            The batchNumber to set.
	 */
	public final void setBatchNumber(final String batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * @return Returns the note.
	 */
	public final String getNote() {
		return note;
	}

	/**
	 * @param note
	 *            The note to set.
	 */
	public final void setNote(final String note) {
		this.note = note;
	}

	/**
	 * @return Returns the expiryDate.
	 */
	public final String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @param expiryDate
	 *            The expiryDate to set.
	 */
	public final void setExpiryDate(final String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @return Returns the vaccine.
	 */
	public final Vaccine getVaccine() {
		return vaccine;
	}

	/**
	 * @param vaccine
	 *            The vaccine to set.
	 */
	public final void setVaccine(final Vaccine vaccine) {
		this.vaccine = vaccine;
	}

	/**
	 * Leaves vaccinationCode at 0 and mod12 null until insert() or the setters fill them.
	 */
	public Vaccination(final Connection connection) {
		this.connection = connection;
	}

	public final String getLetterSent() {
		return letterSent;
	}

	public final String getLetterSentAt() {
		return letterSentAt;
	}

	public final String getSmsSent() {
		return smsSent;
	}

	public final String getSmsSentAt() {
		return smsSentAt;
	}
	
	public final String getEmailSent() {
		return emailSent;
	}

	public final String getEmailSentAt() {
		return emailSentAt;
	}

	/**
	 * Reads the row the ResultSet is already positioned on, by column name, without advancing it,
	 * so the caller must call next() first.
	 */
	public Vaccination(Connection connection, ResultSet rs)
			throws SQLException {
		animal = new Animal(connection, rs.getInt("cod_animale"));
		vaccine = new Vaccine(connection, rs.getInt("cod_vaccino"));
		doctor = new Doctor(null, null, connection, rs
				.getInt("cod_dottore"));
		vaccinationCode = rs.getInt("cod_vaccinazione");
		batchNumber = rs.getString("lotto_vaccino");
		expiryDate = rs.getString("scadenza_vaccino");
		plannedDate = rs.getString("data_prevista");
		performedDate = rs.getString("data_effettuazione");
		note = rs.getString("nota");
		mod12 = rs.getString("mod_12");
		smsSent = rs.getString("sms_spedito");
		smsSentAt = rs.getString("sms_spedito_il");
		letterSent = rs.getString("lettera_spedita");
		letterSentAt = rs.getString("lettera_spedita_il");
		emailSent = rs.getString("email_spedita");
		emailSentAt = rs.getString("email_spedita_il");
		this.connection = connection;
	}

	/**
	 * Takes a fresh code from ForVetUtil.nextNumber and keeps it in vaccinationCode, so later
	 * update(), delete() or mark calls on this object hit the row just inserted.
	 */
	public final void insert() throws SQLException {
		vaccinationCode = ForVetUtil.nextNumber("vaccinazione",
				"cod_vaccinazione", connection);
		PreparedStatement ps = connection
				.prepareStatement("insert into vaccinazione (cod_vaccinazione,cod_animale,cod_vaccino,lotto_vaccino,scadenza_vaccino,data_prevista,data_effettuazione,cod_dottore,nota,mod_12) values (?,?,?,?,?,?,?,?,?,?)");
		ps.setInt(1, vaccinationCode);
		ps.setInt(2, animal.getAnimalCode());
		ps.setInt(3, vaccine.getVaccineCode());
		ps.setString(4, batchNumber);
		ps.setString(5, expiryDate);
		ps.setString(6, plannedDate);
		ps.setString(7, performedDate);
		// A missing doctor is stored as code -1 rather than failing on getCode().
		if (doctor == null) {
			ps.setInt(8, -1);
		}
		else {
			ps.setInt(8, doctor.getCode());
		}
		ps.setString(9, note);
		// The record always starts with mod_12 "F", ignoring the mod12 field; the send columns are
		// left out of the list.
		ps.setString(10, "F");
		ps.execute();
		ps.close();
	}

	public final void delete() throws SQLException {
		PreparedStatement ps = connection
				.prepareStatement("delete from vaccinazione where cod_vaccinazione=?");
		ps.setInt(1, vaccinationCode);
		ps.execute();
		ps.close();
	}

	/**
	 * Rewrites the planned and performed dates, batch, note, expiry, vaccine and mod_12 but not
	 * the doctor, which updateDoctor() handles; vaccine must be non-null.
	 */
	public final void update() throws SQLException {
		PreparedStatement ps = connection
				.prepareStatement("update vaccinazione set data_prevista=?, lotto_vaccino=?, nota=?, scadenza_vaccino=?,cod_vaccino=?, data_effettuazione=?, mod_12 = ? where cod_vaccinazione=?");
		ps.setString(1, plannedDate);
		ps.setString(2, batchNumber);
		ps.setString(3, note);
		ps.setString(4, expiryDate);
		ps.setInt(5, vaccine.getVaccineCode());
		ps.setString(6, performedDate);
		ps.setString(7, mod12);
		ps.setInt(8, vaccinationCode);
		ps.execute();
		ps.close();
		// Ask whether the SMS, letter and email send dates must be cleared
		int result = DogRegistrationForm.askConfirm(sax.prg.forvet.ui.MainFrame.instance, "Vuoi annullare le eventuali date di invio SMS, Lettera o Email?\nSe rispondi S\u00ec, saranno azzerate le date di invio di SMS, Lettera o Email!", "Domanda", JOptionPane.YES_NO_OPTION);
		if (result == JOptionPane.YES_OPTION) {
			ps = connection
			.prepareStatement("update vaccinazione set SMS_Spedito=null, SMS_Spedito_il=null, Lettera_Spedita=null, Lettera_Spedita_il=null, Email_spedita=null, Email_spedita_il=null where cod_vaccinazione=?");
			ps.setInt(1, vaccinationCode);
			ps.execute();
			ps.close();
		}
	}

	/**
	 * Unlike insert(), doctor must be non-null here; writes "T" to mod_12 in the database without
	 * changing the mod12 field.
	 */
	public final void updateDoctor() throws SQLException {
		PreparedStatement ps = connection
				.prepareStatement("update vaccinazione set data_effettuazione=?,cod_dottore =?, mod_12 = ? where cod_vaccinazione=?");
		ps.setString(1, performedDate);
		ps.setInt(2, doctor.getCode());
		ps.setString(3, "T");
		ps.setInt(4, vaccinationCode);
		ps.execute();
		ps.close();
	}

	/**
	 * A record whose mod12 was never set or was null in the row reports "F".
	 */
	public final String getMod12() {
		if (mod12 != null)
			return mod12;
		return "F";
	}

	public final void setMod12(String mod12) {
		this.mod12 = mod12;
	}
	
	/**
	 * Takes the current time into a DateButton to get it as the string getIsoDate returns, then
	 * sets the SMS flag to 'T' with that date.
	 */
	public final void markSmsSent() throws SQLException {
		DateButton db = new DateButton(false);
		db.setDate(new Date(java.lang.System.currentTimeMillis()));
		String isoDate = db.getIsoDate();
		PreparedStatement ps = connection
				.prepareStatement("update vaccinazione set SMS_Spedito='T', SMS_Spedito_il=? where cod_vaccinazione=?");
		ps.setString(1, isoDate);
		ps.setInt(2, vaccinationCode);
		ps.execute();
		ps.close();
	}
	
	/**
	 * Same steps as markSmsSent, applied to the letter columns.
	 */
	public final void markLetterSent() throws SQLException {
		DateButton db = new DateButton(false);
		db.setDate(new Date(java.lang.System.currentTimeMillis()));
		String isoDate = db.getIsoDate();
		PreparedStatement ps = connection
				.prepareStatement("update vaccinazione set LETTERA_Spedita='T', LETTERA_Spedita_il=? where cod_vaccinazione=?");
		ps.setString(1, isoDate);
		ps.setInt(2, vaccinationCode);
		ps.execute();
		ps.close();
	}
	
	/**
	 * Same steps as markSmsSent, applied to the email columns.
	 */
	public final void markEmailSent() throws SQLException {
		DateButton db = new DateButton(false);
		db.setDate(new Date(java.lang.System.currentTimeMillis()));
		String isoDate = db.getIsoDate();
		PreparedStatement ps = connection
				.prepareStatement("update vaccinazione set EMAIL_Spedita='T', EMAIL_Spedita_il=? where cod_vaccinazione=?");
		ps.setString(1, isoDate);
		ps.setInt(2, vaccinationCode);
		ps.execute();
		ps.close();
	}
}
