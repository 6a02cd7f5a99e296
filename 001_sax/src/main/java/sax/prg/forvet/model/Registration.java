package sax.prg.forvet.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds a single row of the registrazione table. Columns a to m map by position to id and to first
 * through tenth. The id starts at -1 until it is read or set.
 */
public final class Registration extends AbstractEntity {

    private int id = -1;
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;
    private Connection connection;

    public Registration(Connection con) {
        connection = con;
    }

    /**
     * Advances rs itself and reads only the first row. If there is no row, all fields keep their
     * defaults (id -1, strings null). The result set is left open for the caller to close.
     */
    public Registration(Connection con, ResultSet rs) throws SQLException {
        connection = con;
        if (rs.next()) {
            // Positions 1 to 11 must match the column order of the query the caller ran, since
            // values are read by index and not by name.
            id = rs.getInt(1);
            first = rs.getString(2);
            second = rs.getString(3);
            third = rs.getString(4);
            fourth = rs.getString(5);
            fifth = rs.getString(6);
            sixth = rs.getString(7);
            seventh = rs.getString(8);
            eighth = rs.getString(9);
            ninth = rs.getString(10);
            tenth = rs.getString(11);
        }
    }

    /**
     * Inserts the current field values as they are. No key is generated, so an id still at -1 is
     * stored as -1.
     */
    public final void insert() throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("insert into registrazione (a,b,c,d,e,f,g,h,i,l,m) values (?,?,?,?,?,?,?,?,?,?,?)");
        stmt.setInt(1, id);
        stmt.setString(2, first);
        stmt.setString(3, second);
        stmt.setString(4, third);
        stmt.setString(5, fourth);
        stmt.setString(6, fifth);
        stmt.setString(7, sixth);
        stmt.setString(8, seventh);
        stmt.setString(9, eighth);
        stmt.setString(10, ninth);
        stmt.setString(11, tenth);
        stmt.execute();
        stmt.close();
    }

    /**
     * Removes every row of the table. Together with insert, this lets the table be kept down to
     * one row.
     */
    public final void deleteAll() throws SQLException {
        Statement stmt = connection.createStatement();
        stmt.execute("delete from registrazione");
        stmt.close();
    }

    /**
     * No where clause, so every row gets column m set to tenth. This is only correct while the
     * table holds a single row.
     */
    public final void updateTenth() throws SQLException {
        final PreparedStatement stmt = connection.prepareStatement("update registrazione set m=?");
        stmt.setString(1, tenth);
        stmt.execute();
        stmt.close();
    }

    /**
     * @return the id
     */
    public final int getId() {
        return id;
    }

    /**
     * @return the second
     */
    public final String getSecond() {
        return second;
    }

    /**
     * @return the third
     */
    public final String getThird() {
        return third;
    }

    /**
     * @return the fourth
     */
    public final String getFourth() {
        return fourth;
    }

    /**
     * @return the sixth
     */
    public final String getSixth() {
        return sixth;
    }

    /**
     * @param id the id to set
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * @param first the first to set
     */
    public final void setFirst(String first) {
        this.first = first;
    }

    /**
     * @param second the second to set
     */
    public final void setSecond(String second) {
        this.second = second;
    }

    /**
     * @param third the third to set
     */
    public final void setThird(String third) {
        this.third = third;
    }

    /**
     * @param fourth the fourth to set
     */
    public final void setFourth(String fourth) {
        this.fourth = fourth;
    }

    /**
     * @param fifth the fifth to set
     */
    public final void setFifth(String fifth) {
        this.fifth = fifth;
    }

    /**
     * @param sixth the sixth to set
     */
    public final void setSixth(String sixth) {
        this.sixth = sixth;
    }

    /**
     * @param seventh the seventh to set
     */
    public final void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    /**
     * @return the eighth
     */
    public final String getEighth() {
        return eighth;
    }

    /**
     * @return the ninth
     */
    public final String getNinth() {
        return ninth;
    }

    /**
     * @return the tenth
     */
    public final String getTenth() {
        return tenth;
    }

    /**
     * @param eighth the eighth to set
     */
    public final void setEighth(String eighth) {
        this.eighth = eighth;
    }

    /**
     * @param ninth the ninth to set
     */
    public final void setNinth(String ninth) {
        this.ninth = ninth;
    }

    /**
     * @param tenth the tenth to set
     */
    public final void setTenth(String tenth) {
        this.tenth = tenth;
    }
}
