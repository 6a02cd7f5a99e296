/*
 * Maps one row of the vaccino table (a code, a description and a note) and writes it back through
 * the connection it keeps. An object can be built from a result set row that is already
 * positioned, by looking up a code, or by looking up a description. A lookup that finds nothing
 * leaves the code at 0 and both texts null. save inserts the row under a new number from
 * ForVetUtil.nextNumber, while update and delete act on the row with the current code.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class Vaccine extends AbstractEntity implements Serializable
{

	private int vaccineCode;
	private String description;
	private String note;
	private Connection connection;

	/**
	 * Reads the current row of record without moving the cursor, so the caller must already have
	 * positioned it with next.
	 */
	public Vaccine(Connection conn, ResultSet record) throws SQLException
	{
		vaccineCode = record.getInt("cod_vaccino");
		description = record.getString("descrizione");
		note = record.getString("nota");
		this.connection = conn;
	}
	/**
	 * If no row has this code, vaccineCode stays 0 rather than cod, so update and delete then
	 * target code 0.
	 */
	public Vaccine(Connection conn, int cod) throws SQLException
	{
		this.connection = conn;
		PreparedStatement ps;
		ps = conn.prepareStatement("select * from vaccino where cod_vaccino = ?");
		ps.setInt(1,cod);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			this.vaccineCode = cod;
			this.description = rs.getString("descrizione");
			this.note = rs.getString("nota");
		}
		rs.close();
		ps.close();
	}
	/**
	 * When several rows share the description, only the first one returned is loaded; without an
	 * order by clause, which row that is depends on the database.
	 */
	public Vaccine(String descrizione, Connection conn) throws SQLException
	{
		this.connection = conn;
		PreparedStatement ps;
		ps = conn.prepareStatement("select * from vaccino where descrizione = ?");
		ps.setString(1, descrizione);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			this.vaccineCode = rs.getInt("cod_vaccino");
			this.description = rs.getString("descrizione");
			this.note = rs.getString("nota");
		}
		rs.close();
		ps.close();
	}
	public final int getVaccineCode()
	{
		return this.vaccineCode;
	}
	public final String getDescription()
	{
		return this.description;
	}
	public final void setDescription(String descrizione)
	{
		this.description = descrizione;
	}
	public final String getNote()
	{
		return this.note;
	}
	public final void setNote(String nota)
	{
		this.note = nota;
	}
	public final void save() throws SQLException
	{
		vaccineCode = ForVetUtil.nextNumber("vaccino","cod_vaccino", this.connection );
		// A negative number skips the insert but stays in vaccineCode, where later update and
		// delete calls use it.
		if ( vaccineCode >= 0 )
		{
			PreparedStatement ps;
			ps = this.connection.prepareStatement("insert into vaccino (cod_vaccino,descrizione,nota) values (?,?,?)");
			ps.setInt(1,this.vaccineCode);
			ps.setString(2,this.description);
			ps.setString(3,this.note);
			ps.execute();
			ps.close();
		}
	}
	public final void delete() throws SQLException
	{
		PreparedStatement ps;
		ps = this.connection.prepareStatement("delete from vaccino " +
			"where cod_vaccino=?");
		ps.setInt(1,vaccineCode);
		ps.execute();
		ps.close();
	}
	public final void update() throws SQLException
	{
		PreparedStatement ps;
		ps = this.connection.prepareStatement("update vaccino " +
			"set descrizione=?, nota=? where cod_vaccino=?");
		ps.setString(1,description);
		ps.setString(2,note);
		ps.setInt(3,vaccineCode);
		ps.execute();
		ps.close();
	}
	/**
	 * Returns the description as it is, so a vaccine from a failed lookup appears as null when
	 * concatenated into a string.
	 */
	public final String toString()
	{
		String output;
		output = description;
		return output;
	}
}
