/*
 * Handles rows of a pro-forma in riga_fattura_pf, each carrying the year, number and client id of
 * its PfInvoice. A line is created with a description and a price, saved to receive its code and
 * removed by that code. PfInvoice.issue reads these lines back and copies their description and
 * price into real invoice lines.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Rappresenta una riga di una pro-forma
 */
public final class InvoiceLinePf extends AbstractEntity implements Serializable {

    private int lineCode;
    /**
     * Defaults to 1. Neither save nor PfInvoice.issue carries it into a stored row.
     */
    private int quantity = 1;
    private PfInvoice invoice;
    private String description;
    private double price;
    private Connection connection;

    public InvoiceLinePf(Connection con, String description, double price, PfInvoice inv) {
        connection = con;
        this.description = description;
        this.price = price;
        invoice = inv;
    }

    public final void setLineCode(int c) { lineCode = c; }

    public final int getQuantity() { return quantity; }

    public final void setQuantity(int q) { quantity = q; }

    public final String getDescription() { return description; }

    public final double getPrice() { return price; }

    public final void save() throws SQLException {
        // save assigns the code itself. delete then needs either that code or a value given to
        // setLineCode.
        lineCode = ForVetUtil.nextNumber("riga_fattura_pf", "cod_riga", connection);
        final PreparedStatement ps = connection.prepareStatement("insert into riga_fattura_pf (cod_riga, esercizio_fattura_pf, numero_fattura_pf, cod_cliente, " + "descrizione_prestazione,prezzo_prestazione) values (?,?,?,?,?,?)");
        ps.setInt(1, lineCode);
        ps.setInt(2, invoice.getYear());
        ps.setInt(3, invoice.getNumber());
        // This is the code taken from the Person at construction, or the cod_cliente_pf column
        // when the pro-forma was loaded.
        ps.setInt(4, invoice.getClientId());
        ps.setString(5, description);
        ps.setDouble(6, price);
        ps.execute();
        ps.close();
    }

    public final void delete() throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("delete from riga_fattura_pf where cod_riga = ?");
        ps.setInt(1, lineCode);
        ps.execute();
        ps.close();
    }
}
