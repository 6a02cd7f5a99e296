package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * One priced line of an estimate, stored in riga_preventivo. Quantity defaults to 1, but it is
 * never written by insert.
 */
public final class QuoteLine extends AbstractEntity implements Serializable {

    private int lineCode;
    private int quantity = 1;
    private Estimate estimate;
    private String description;
    private double price;
    private Connection connection;

    /**
     * The line code stays 0 until insert() or setLineCode() sets it. Calling delete() before that
     * targets code 0.
     */
    public QuoteLine(Connection con, String concept, double amount, Estimate quote) {
        connection = con;
        description = concept;
        price = amount;
        estimate = quote;
    }

    /**
     * @return the quantity
     */
    public final int getQuantity() {
        return quantity;
    }

    /**
     * @param quantity the quantity to set
     */
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return the price
     */
    public final double getPrice() {
        return price;
    }

    /**
     * Gets a fresh line code, then copies the estimate's year, number and client code into the
     * row, so the estimate's values decide which estimate the line is joined to.
     */
    public final void insert() throws SQLException {
        lineCode = ForVetUtil.nextNumber("riga_preventivo", "cod_riga", connection);
        PreparedStatement stmt = this.connection.prepareStatement("insert into riga_preventivo (cod_riga, esercizio_preventivo, numero_preventivo, cod_cliente, descrizione_prestazione,prezzo_prestazione) values (?,?,?,?,?,?)");
        stmt.setInt(1, lineCode);
        stmt.setInt(2, estimate.getYear());
        stmt.setInt(3, estimate.getNumber());
        stmt.setInt(4, estimate.getClientCode());
        stmt.setString(5, description);
        stmt.setDouble(6, price);
        stmt.execute();
        stmt.close();
    }

    /**
     * Deletes by line code only. The estimate is not checked.
     */
    public final void delete() throws SQLException {
        PreparedStatement stmt = connection.prepareStatement("delete from riga_preventivo where cod_riga = ?");
        stmt.setInt(1, lineCode);
        stmt.execute();
        stmt.close();
    }

    public final void setLineCode(int elementKey) {
        lineCode = elementKey;
    }
}
