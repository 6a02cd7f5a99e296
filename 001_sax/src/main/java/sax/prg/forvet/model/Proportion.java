/*
 * Reads, inserts and deletes entries of the proporzioni lookup table, each a code with a
 * description. toString returns that description for display. An entry is found by description,
 * loaded from a result row, or built and given a description before insert.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

public final class Proportion extends AbstractEntity implements Serializable {

    private int code;
    private String description;
    private Connection connection;

    public Proportion(String s, Connection connection) throws SQLException {
        this.connection = connection;
        // Only the description is copied from the matching row, so this constructor leaves code at
        // 0. The description stays null when nothing matches.
        final PreparedStatement ps = connection.prepareStatement("select * from proporzioni where descr_proporzioni=?");
        ps.setString(1, s);
        final ResultSet rs = ps.executeQuery();
        if (rs.next()) { description = rs.getString("descr_proporzioni"); }
        rs.close();
        ps.close();
    }

    public Proportion(Connection connection, ResultSet rs) throws SQLException {
        code = rs.getInt("cod_proporzioni");
        description = rs.getString("descr_proporzioni");
        this.connection = connection;
    }

    public final String getDescription() { return description; }

    public final void setDescription(String d) { description = d; }

    public final void insert() throws SQLException {
        // A negative next number stops the insert without an error. Otherwise the number becomes
        // the code that delete matches.
        code = ForVetUtil.nextNumber("proporzioni", "cod_proporzioni", connection);
        if (code < 0) { return; }
        final PreparedStatement ps = connection.prepareStatement("insert into proporzioni (cod_proporzioni,descr_proporzioni) " + "values (?,?)");
        ps.setInt(1, code);
        ps.setString(2, description);
        ps.execute();
        ps.close();
    }

    public final void delete() throws SQLException {
        // Deletes by code, so the object must come from the result-row constructor or from an
        // insert that succeeded.
        final PreparedStatement ps = connection.prepareStatement("delete from proporzioni where cod_proporzioni=?");
        ps.setInt(1, code);
        ps.execute();
        ps.close();
    }

    @Override
    public final String toString() { return description; }
}
