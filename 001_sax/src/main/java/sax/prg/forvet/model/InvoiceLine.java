/*
 * Writes and removes single invoice rows in riga_fattura. Each row is tied to an InvoiceStopper,
 * and that invoice's year, number and client code are copied into the row when it is saved. Lines
 * are built in memory from a description and a price, saved to receive their code, and deleted by
 * that code alone.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Rappresenta una singola riga di fattura
 */
public final class InvoiceLine extends AbstractEntity implements Serializable {

    private int lineCode;
    /**
     * Quantity defaults to 1 and lives only in memory, because save does not write it.
     */
    private int quantity = 1;
    private InvoiceStopper invoice;
    private String description;
    private double price;
    private Connection connection;

    public InvoiceLine(Connection con, String description, double price, InvoiceStopper invoice) {
        connection = con;
        this.description = description;
        this.price = price;
        this.invoice = invoice;
    }

    public final void setLineCode(int c) { lineCode = c; }

    public final int getQuantity() { return quantity; }

    public final void setQuantity(int q) { quantity = q; }

    public final String getDescription() { return description; }

    public final double getPrice() { return price; }

    public final void save() throws SQLException {
        // The line code is the next number for riga_fattura.cod_riga and replaces any value given
        // to setLineCode.
        lineCode = ForVetUtil.nextNumber("riga_fattura", "cod_riga", connection);
        final PreparedStatement ps = connection.prepareStatement("insert into riga_fattura (cod_riga, esercizio_fattura, numero_fattura, cod_cliente, " + "descrizione_prestazione,prezzo_prestazione) values (?,?,?,?,?,?)");
        ps.setInt(1, lineCode);
        // The invoice must already carry its final number. In PfInvoice.issue, for example, the
        // invoice is saved before its lines.
        ps.setInt(2, invoice.getYear());
        ps.setInt(3, invoice.getNumber());
        ps.setInt(4, invoice.getClientCode());
        ps.setString(5, description);
        ps.setDouble(6, price);
        ps.execute();
        ps.close();
    }

    public final void delete() throws SQLException {
        final PreparedStatement ps = connection.prepareStatement("delete from riga_fattura where cod_riga = ?");
        ps.setInt(1, lineCode);
        ps.execute();
        ps.close();
    }
}
