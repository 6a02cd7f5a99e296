/*
 * Maps rows of the backups table to objects and inserts new ones. The loading constructor copies
 * every column of a result row and builds a Doctor from the doctor code. The connection-only
 * constructor starts an empty record that is filled through the setters before save writes it.
 */
package sax.prg.forvet.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Backup extends AbstractEntity {

    private int backupId;
    private int doctorId;
    private Doctor doctor;
    private String outcome;
    private String date;
    private String path;
    private String note;
    private Connection connection;

    public Backup(Connection connection, ResultSet rs) throws SQLException {
        this.connection = connection;
        backupId = rs.getInt("cod_id");
        doctorId = rs.getInt("cod_dottore");
        // The Doctor is built from the doctor code alone, with two null arguments and this
        // connection. setDoctor replaces this object but leaves doctorId unchanged, and doctorId
        // is what save writes.
        doctor = new Doctor(null, null, connection, doctorId);
        outcome = rs.getString("effettuato");
        date = rs.getString("data_effettuato");
        path = rs.getString("path");
        note = rs.getString("nota");
    }

    public Backup(Connection connection) { this.connection = connection; }

    public final void save() throws SQLException {
        final String sql = "insert into backups (cod_id,cod_dottore,effettuato,data_effettuato,path,nota) values (?,?,?,?,?,?)";
        // save replaces backupId with the next number ForVetUtil gives for backups.cod_id, so an
        // id loaded earlier is discarded and a second save inserts a second row.
        backupId = ForVetUtil.nextNumber("backups", "cod_id", connection);
        final PreparedStatement ps = connection.prepareStatement(sql);
        ps.setInt(1, backupId);
        ps.setInt(2, doctorId);
        ps.setString(3, outcome);
        ps.setString(4, date);
        ps.setString(5, path);
        ps.setString(6, note);
        ps.execute();
        ps.close();
    }

    public final String getDate() { return date; }

    public final Doctor getDoctor() { return doctor; }

    public final String getPath() { return path; }

    public final void setDoctorId(int id) { doctorId = id; }

    public final void setDate(String date) { this.date = date; }

    public final void setDoctor(Doctor doctor) { this.doctor = doctor; }

    public final void setOutcome(String outcome) { this.outcome = outcome; }

    public final void setPath(String path) { this.path = path; }
}
