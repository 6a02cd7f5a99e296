/*
 * Holds the SMTP sending settings kept in the email_parms table and moves them between that table
 * and memory over a JDBC connection supplied by the caller. The constructor loads the stored row
 * at once. A caller uses exists, which counts rows, to choose between insertSettings and
 * updateSettings, and both write all six columns from the fields.
 */
package sax.prg.forvet.email;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.AbstractEntity;
import sax.prg.forvet.ui.MainFrame;

public final class EmailSettings extends AbstractEntity {
	/**
	 * These fields are package-private so ConfigDialog reads and writes them directly;
	 * authRequired holds "T" or "F" as the dialog writes it.
	 */
	String username, password;
	String authRequired;
	String smtpHost;
	int port;
	String sender;
	
	private Connection connection;
	
	public EmailSettings(Connection connection) {
		this.connection = connection;
		
		Statement stmt;
		ResultSet rs;
		try {
			stmt = this.connection.createStatement();
			rs = stmt.executeQuery("select * from email_parms");
			// Only the first row returned is read; with an empty table, the string fields stay
			// null and port stays 0.
			if (rs.next()) {
				this.username = rs.getString("utente");
				this.password = rs.getString("password");
				this.sender = rs.getString("mittente");
				this.authRequired = rs.getString("auth_richiesta");
				this.smtpHost = rs.getString("smtp");
				this.port = rs.getInt("porta");
			}
			rs.close();
			stmt.close();
		} catch (SQLException ex) {
			// Errors are shown to the user rather than thrown, so the caller still gets an object,
			// possibly with unset fields.
			ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
		}
	}
	
	public final boolean exists() throws java.sql.SQLException {
		Statement stmt;
		ResultSet rs;

		stmt = this.connection.createStatement();
		rs = stmt.executeQuery("select count(*) as tot from email_parms");
		int n = 0;
		boolean exists = false;
		if (rs.next()) {
			n = rs.getInt("tot");
		}
		rs.close();
		stmt.close();
		// Any positive count, including more than one row, counts as existing.
		if (n > 0) {
			exists = true;
		}
		return exists;
	}
	
	public final void insertSettings() throws java.sql.SQLException {
		PreparedStatement ps;
		ps = this.connection.prepareStatement("insert into email_parms " +
											  "(utente,password,auth_richiesta,smtp,porta,mittente) " +
											  "values (?,?,?,?,?,?)");
		ps.setString(1, this.username);
		ps.setString(2, this.password);
		ps.setString(3, this.authRequired);
		ps.setString(4, this.smtpHost);
		ps.setInt(5, this.port);
		ps.setString(6, this.sender);
		ps.execute();
		ps.close();
	}
	
	public final void updateSettings() throws java.sql.SQLException {
		PreparedStatement ps;
		// The statement has no where clause, so it rewrites every row of email_parms with these
		// values.
		ps = this.connection.prepareStatement("update email_parms " +
											    "set utente=?, " +
											    "password=?, " +
											    "auth_richiesta=?, " +
											    "smtp=?, " +
											    "porta=?, " +
											    "mittente=?");
		ps.setString(1, this.username);
		ps.setString(2, this.password);
		ps.setString(3, this.authRequired);
		ps.setString(4, this.smtpHost);
		ps.setInt(5, this.port);
		ps.setString(6, this.sender);
		ps.execute();
		ps.close();
	}
	
}
