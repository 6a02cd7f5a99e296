/*
 * Represents one row of the appuntamenti table and writes it back through the connection it was
 * built with. The row constructor reads the codes, the note and the quando column (both as a
 * string and as a date), and loads a Person for the client. The connection-only constructor starts
 * empty so that setters and save can fill it in. save inserts the row under a key from
 * ForVetUtil.nextNumber, update rewrites it by that key, and delete removes it.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class Appointment extends AbstractEntity implements Serializable
{

	private int appointmentCode;
	private int doctorCode;
	private int clientCode;
	private Person client;
	private String dateTime;
	private String note;
	private Connection connection;
	/**
	 * Only the row constructor fills this, from the same quando column as dateTime; setDateTime
	 * leaves it unchanged.
	 */
	private Date date;
	public final java.sql.Date getDate()
	{
		return date;
	}	
	public Appointment(Connection conn, ResultSet record) throws SQLException
	{
		connection = conn;
		appointmentCode = record.getInt("cod_appuntamento");
		doctorCode = record.getInt("cod_dottore");
		// the doctor record is loaded but not kept
		new Doctor(null, null, conn, doctorCode);
		clientCode = record.getInt("cod_cliente");
		client = new Person(conn, clientCode);
		dateTime = record.getString("quando");
		note = record.getString("nota");
		date=record.getDate("quando");
		
	}
	public Appointment(Connection conn)
	{
		connection = conn;
	}
	public final Person getClient()
	{
		return client;
	}	
	public final String getNote()
	{
		return note;
	}
	public final String getDateTime()
	{
		return dateTime;
	}
	/**
	 * Reloads client from the connection so getClient and toString match the new code; the table
	 * only sees the change on save or update.
	 */
	public final void setClientCode(int newClientCode) throws SQLException
	{
		clientCode = newClientCode;
		client = new Person(connection, newClientCode);
	}
	public final void setDoctorCode(int newDoctorCode) throws SQLException
	{
		doctorCode = newDoctorCode;
		new Doctor(null, null, connection, newDoctorCode);
	}
	public final void setNote(String newNota)
	{
		note = newNota;
	}
	
	public final void setDateTime(String newDateTime) 
	{
		dateTime = newDateTime;
	}
	/**
	 * A negative key from nextNumber skips the insert but still overwrites appointmentCode, which
	 * later delete and update calls then use.
	 */
	public final void save() throws SQLException
	{
		appointmentCode = ForVetUtil.nextNumber("appuntamenti","cod_appuntamento", connection);
		if ( appointmentCode >= 0 )
		{
			PreparedStatement ps;
			ps = connection.prepareStatement("insert into appuntamenti (cod_appuntamento,cod_dottore,cod_cliente,quando,nota) values (?,?,?,?,?)");
			ps.setInt(1,appointmentCode);
			ps.setInt(2,doctorCode);
			ps.setInt(3,clientCode);
			ps.setString(4,dateTime);
			ps.setString(5,note);
			ps.execute();
			ps.close();
		}
	}
	public final void delete() throws SQLException
	{
		PreparedStatement ps;
		ps = connection.prepareStatement("delete from appuntamenti " +
			"where cod_appuntamento=?");
		ps.setInt(1,appointmentCode);
		ps.execute();
		ps.close();
	}
	/**
	 * The doctor code is not in this statement, so calling setDoctorCode and then update leaves
	 * the stored doctor as it was.
	 */
	public final void update() throws SQLException
	{
		PreparedStatement ps;
		ps = connection.prepareStatement("update appuntamenti " +
			"set quando=?, nota=?, cod_cliente=? where cod_appuntamento=?");
		ps.setString(1,dateTime);
		ps.setString(2,note);
		ps.setInt(3,clientCode);
		ps.setInt(4,appointmentCode);
		ps.execute();
		ps.close();
	}
	public final String toString()
	{
		// Takes characters 11 to 15 of dateTime, so a value shaped like yyyy-MM-dd HH:mm:ss yields
		// HH:mm, giving for example 09:30-<client>; a string shorter than 16 characters throws
		// StringIndexOutOfBoundsException, and a null client throws NullPointerException.
		String output = new String(dateTime.substring(11,16) + "-" + client.toString());
		return output;
	}
}
