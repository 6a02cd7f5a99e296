/*
 * Stores client notes in nota_cliente, where each note is addressed by its number together with
 * the client code. A note is either built empty, filled through setters and saved, or loaded from
 * a result row. update, delete, markRead and markUnread all match both cod_id and cod_cliente, so
 * noteId and clientId must hold the saved pair. Doctors are not kept as fields: getDoctor and
 * getReadByDoctor build a new Doctor from the stored code on each call.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class ClientNote extends AbstractEntity implements Serializable {

    private int noteId;
    private int clientId;
    private String text;
    private String priority;
    private String readAt;
    private String inserted;
    private int doctorId;
    private int readByDoctor;
    private Connection connection;

    public ClientNote(Connection connection) { this.connection = connection; }

    public ClientNote(Connection connection, ResultSet rs) throws SQLException {
        this.connection = connection;
        noteId = rs.getInt("cod_id");
        clientId = rs.getInt("cod_cliente");
        // letta is read as a string and is null for an unread note, because markUnread writes null
        // there.
        readAt = rs.getString("letta");
        text = rs.getString("nota");
        priority = rs.getString("priorita");
        inserted = rs.getString("inserita");
        doctorId = rs.getInt("dottore");
        // getInt returns 0 for a SQL null, so a note nobody has read yet loads with readByDoctor
        // 0.
        readByDoctor = rs.getInt("letta_da");
        final Doctor doctor = new Doctor(null, null, connection, doctorId);
        final Doctor doctor2 = new Doctor(null, null, connection, readByDoctor);
        final Person person = new Person(connection, clientId);
    }

    public final void save() throws SQLException {
        // The next number is looked up under a condition on the client, for example "cod_cliente =
        // 42" for client 42. Numbering therefore follows each client's notes, and setClientId must
        // be called before save.
        final String where = "cod_cliente = " + clientId;
        noteId = ForVetUtil.nextNumberWhere("nota_cliente", "cod_id", where, connection);
        // A result of zero or below skips the insert and returns without an error, leaving noteId
        // at that value.
        if (noteId <= 0) { return; }
        // letta and letta_da are not in this insert, so the statement gives a new note no read
        // mark. inserita receives whatever setInserted stored.
        final PreparedStatement ps = connection.prepareStatement("insert into nota_cliente (cod_id,cod_cliente,nota,priorita,inserita,dottore) values (?,?,?,?,?,?)");
        ps.setInt(1, noteId);
        ps.setInt(2, clientId);
        ps.setString(3, text);
        ps.setString(4, priority);
        ps.setString(5, inserted);
        ps.setInt(6, doctorId);
        ps.execute();
        ps.close();
    }

    public final void delete() throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("delete from nota_cliente where cod_id=? and cod_cliente=?");
        ps.setInt(1, noteId);
        ps.setInt(2, clientId);
        ps.execute();
        ps.close();
    }

    public final void update() throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("update nota_cliente set nota=?, dottore=?, " + "priorita=? where cod_id=? and cod_cliente=?");
        ps.setString(1, text);
        ps.setInt(2, doctorId);
        ps.setString(3, priority);
        ps.setInt(4, noteId);
        ps.setInt(5, clientId);
        ps.execute();
        ps.close();
    }

    public final void markRead(Doctor d) throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("update nota_cliente set letta = ?, letta_da = ? where cod_id=? and cod_cliente=?");
        // A java.sql.Date built from the current time records when the note was read, and the
        // doctor's code records who read it.
        ps.setDate(1, new Date(System.currentTimeMillis()));
        ps.setInt(2, d.getCode());
        ps.setInt(3, noteId);
        ps.setInt(4, clientId);
        ps.execute();
        ps.close();
    }

    public final void markUnread() throws SQLException {
        // Both read columns are cleared together, so an unread note keeps no reader.
        final PreparedStatement ps = connection.prepareStatement("update nota_cliente set letta = null, " + "letta_da = null where cod_id=? and cod_cliente=?");
        ps.setInt(1, noteId);
        ps.setInt(2, clientId);
        ps.execute();
        ps.close();
    }

    public final String getReadAt() { return readAt; }

    public final String getText() { return text; }

    public final String getPriority() { return priority; }

    public final void setClientId(int id) { clientId = id; }

    public final void setText(String t) { text = t; }

    public final void setPriority(String p) { priority = p; }

    /**
     * A new Doctor is constructed from doctorId on every call, and any SQLException from that
     * constructor passes to the caller.
     */
    public final Doctor getDoctor() throws SQLException {
        final Doctor doctor = new Doctor(null, null, connection, doctorId);
        return doctor;
    }

    public final Doctor getReadByDoctor() throws SQLException {
        final Doctor doctor = new Doctor(null, null, connection, readByDoctor);
        return doctor;
    }

    public final String getInserted() { return inserted; }

    public final void setDoctorId(int id) { doctorId = id; }

    public final void setInserted(String i) { inserted = i; }
}
