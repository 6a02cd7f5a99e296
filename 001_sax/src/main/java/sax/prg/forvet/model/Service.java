/*
 * Represents an entry of the prestazioni table, a description with a price. An entry can be looked
 * up by description, loaded from a result row, or built empty, filled through setPrice and
 * setDescription and then saved. toString returns the description, so a Service can be shown
 * directly where its text is needed.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.AmountFormatter;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class Service extends AbstractEntity implements Serializable {

    private int code;
    private String description;
    private double price;
    private Connection connection;

    /**
     * Loads code, description and price from the matching row; all stay unset when no row matches.
     */
    public Service(String s, Connection connection) throws SQLException {
        this.connection = connection;
        final PreparedStatement ps = connection.prepareStatement("select * from prestazioni where descr_prestazione=?");
        ps.setString(1, s);
        final ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            code = rs.getInt("cod_prestazione");
            description = rs.getString("descr_prestazione");
            price = rs.getDouble("prezzo_prestazione");
        }
        rs.close();
        ps.close();
    }

    public Service(Connection connection, ResultSet rs) throws SQLException {
        code = rs.getInt("cod_prestazione");
        description = rs.getString("descr_prestazione");
        price = rs.getDouble("prezzo_prestazione");
        // This constructor reads settings from MainFrame.instance, so the main frame must exist
        // before services are loaded from a result set.
        final AmountFormatter af = new AmountFormatter(price, ForVetUtil.defaultRate(), sax.prg.forvet.ui.MainFrame.instance.getSettings().getRivalsaRate());
        this.connection = connection;
    }

    /**
     * Creates an empty service for entry through the setters; code stays 0 until save.
     */
    public Service(Connection connection) { this.connection = connection; }

    public final double getPrice() { return price; }

    public final void setPrice(double p) { price = p; }

    public final String getDescription() { return description; }

    public final void setDescription(String d) { description = d; }

    public final void save() throws SQLException {
        // The code is the next cod_prestazione number. A negative result returns without inserting
        // and leaves code negative.
        code = ForVetUtil.nextNumber("prestazioni", "cod_prestazione", connection);
        if (code < 0) { return; }
        final PreparedStatement ps = connection.prepareStatement("insert into prestazioni (cod_prestazione,descr_prestazione,prezzo_prestazione) values (?,?,?)");
        ps.setInt(1, code);
        ps.setString(2, description);
        // The price is stored as a double and read back the same way by both loading constructors.
        ps.setDouble(3, price);
        ps.execute();
        ps.close();
    }

    /**
     * Deletes by code, which is set by the loading constructors or a successful save.
     */
    public final void delete() throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("delete from prestazioni where cod_prestazione=?");
        ps.setInt(1, code);
        ps.execute();
        ps.close();
    }

    @Override
    public final String toString() { return description; }
}
