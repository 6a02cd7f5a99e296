/*
 * Manages a pro-forma invoice kept as a stub row in tappo_fattura_pf and turns it into a real
 * invoice. insert writes a new stub. issue then chooses an invoice number, saves an
 * InvoiceStopper, marks the stub as billed with the date and the new invoice code, copies each
 * pro-forma line into an invoice line and opens a PDF of the result. The stub id comes from insert
 * or from the loading constructor, and issue uses it as its update key. isBilled and getLabel
 * later read invoiceCode and billedDate.
 */
package sax.prg.forvet.model;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.ui.MainFrame;

/**
 * Fattura PRO FORMA
 */
public final class PfInvoice extends AbstractEntity implements Serializable {

    private int stubId;
    private int year;
    private int number;
    private int clientId;
    private int visitId;
    private String issueDate;
    private String billedDate;
    private int invoiceCode;
    private Connection connection;
    private Person client;

    /**
     * Starts an unsaved pro-forma. clientId is copied from the Person, while stubId and number
     * stay 0 until insert and setNumber set them.
     */
    public PfInvoice(Connection connection, int year, Person client, int visitId) {
        this.connection = connection;
        this.year = year;
        this.client = client;
        clientId = client.getPersonCode();
        this.visitId = visitId;
    }

    public PfInvoice(Connection connection, ResultSet rs) throws SQLException {
        this.connection = connection;
        stubId = rs.getInt("cod_tappo");
        year = rs.getInt("esercizio_fattura_pf");
        number = rs.getInt("numero_fattura_pf");
        clientId = rs.getInt("cod_cliente_pf");
        client = new Person(this.connection, clientId);
        visitId = rs.getInt("cod_visita_pf");
        final Visit v = new Visit(connection, visitId);
        issueDate = rs.getString("data_fattura_pf");
        invoiceCode = rs.getInt("cod_fattura");
        // fatturato is null until issue has run, and that keeps isBilled false. A null cod_fattura
        // reads as 0, which keeps getLabel empty.
        billedDate = rs.getString("fatturato");
    }

    public final void issue(MainFrame c) throws SQLException {
        // The invoice starts without a number; setNumber below gives it the one chosen by the
        // branches.
        final InvoiceStopper invoice = new InvoiceStopper(connection, year, client, -1);
        int n = -1;
        // Three ways to get the number: asked of the user when the numerators module is on and
        // the server cannot be reached, taken from the first ';' token of the server's answer
        // when it can, otherwise the next number on this connection.
        if (c.isModuleEnabled(ModuleLabels.numeratoriCode)) {
            if (!c.getWebClient().isServerReachable()) {
                // numero proposto: il primo libero tra le fatture locali
                int suggested = 0;
                try {
                    // The suggestion is looked up on c.database, not on this connection. If that
                    // lookup fails, the error is shown and 0 is offered instead.
                    suggested = ForVetUtil.nextInvoiceNumberOfDoctor(c.database, c.getSettings().getExercise());
                } catch (SQLException sql) {
                    ForVetUtil.showException(c, sql.getMessage(), sql.getStackTrace());
                }
                final String i = DogRegistrationForm.askInput(c, "Attenzione, non riesco a recuperare il numero da assegnare\n" + "a questa fattura!!!\n" + "Connessione a Internet assente!\n\n" + "Sarà utilizzato il primo numero disponibile cercandolo\n" + "tra le fatture registrate in questo computer.\n" + "Verificare se il numero è corretto, altrimenti indicarlo manualmente.", "" + suggested);
                try {
                    // Any input that is not an integer, and a typed -1 too, leads to the error
                    // below and a return before any row is written.
                    n = Integer.parseInt(i);
                } catch (NumberFormatException nfe) {
                    n = -1;
                }
                if (n == -1) {
                    DogRegistrationForm.showMessage(c, "Attenzione, il numero non è corretto.", "Errore", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                boolean b = false;
                try {
                    // If this check throws, b stays false and issue stops as if the number were
                    // already taken.
                    b = ForVetUtil.isInvoiceNumberFree(c.database, n, c.getSettings().getExercise());
                } catch (SQLException sql) {
                    ForVetUtil.showException(c, sql.getMessage(), sql.getStackTrace());
                }
                if (!b) {
                    DogRegistrationForm.showMessage(c, "Attenzione, il numero di fattra che vuoi usare,\n" + "è già impegnato.", "Errore", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            } else {
                final String s = c.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(c), "FATTURA", true);
                final DelimitedParser dp = new DelimitedParser(s, ";");
                // The server's answer is split on ';' and its first token is the number, so "57;x"
                // gives 57. A non-numeric token throws NumberFormatException out of issue before
                // anything is saved.
                n = Integer.parseInt((String) dp.split().get(0));
            }
        } else {
            // Without the numerators module the number comes straight from this connection. An
            // SQLException here also leaves nothing written.
            n = ForVetUtil.nextInvoiceNumberOfDoctor(connection, c.getSettings().getExercise());
        }
        invoice.setNumber(n);
        // The invoice is saved first so that getCode has a value to store in the stub and the
        // lines below refer to a stored number.
        invoice.save();
        invoiceCode = invoice.getCode();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        billedDate = sdf.format(new Date(System.currentTimeMillis()));
        // This update is keyed by stubId, so it only marks a stub that was inserted or loaded.
        // billedDate uses yyyy-MM-dd, while dateOfIssue below uses dd/MM/yyyy for the PDF.
        PreparedStatement ps = connection.prepareStatement("update tappo_fattura_pf set fatturato=?, cod_fattura=? where cod_tappo=?");
        ps.setString(1, billedDate);
        ps.setInt(2, invoiceCode);
        ps.setInt(3, stubId);
        ps.execute();
        ps.close();
        final Vector rows = ForVetUtil.loadProformaRows(connection, this);
        final Vector lines = new Vector();
        InvoiceLine line;
        InvoiceLinePf pfLine;
        // Each pro-forma row becomes an invoice line with the same description and price. The line
        // is saved against the new invoice and kept in lines for the PDF. Quantity is not copied.
        for (final Object row : rows) {
            pfLine = (InvoiceLinePf) row;
            line = new InvoiceLine(connection, pfLine.getDescription(), pfLine.getPrice(), invoice);
            line.save();
            lines.add(line);
        }
        final Date d = new Date(System.currentTimeMillis());
        final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        final String dateOfIssue = df.format(d);
        // The path is the PDF directory, a separator, the invoices directory, another separator,
        // then the file name ForVetUtil derives from the invoice.
        final String name = c.getSettings().getPdfDir() + ForVetUtil.separator + c.getSettings().getInvoicesDir() + ForVetUtil.separator + ForVetUtil.invoiceFileName(invoice);
        try {
            final InvoicePdfWriter ipdf = new InvoicePdfWriter(c, name, invoice, lines, client, dateOfIssue);
            ipdf.showDocument(c);
        } catch (Exception d2) {
            ForVetUtil.showException(c, d2.getMessage(), d2.getStackTrace());
        }
    }

    public final Person getClient() { return client; }

    public final int getClientId() { return clientId; }

    public final String getIssueDate() { return issueDate; }

    public final int getYear() { return year; }

    public final int getNumber() { return number; }

    public final void setNumber(int n) { number = n; }

    public final void insert() throws SQLException {
        // The stub id is the next cod_tappo number. number must be set through setNumber
        // beforehand, or 0 is written.
        stubId = ForVetUtil.nextNumber("tappo_fattura_pf", "cod_tappo", connection);
        final PreparedStatement ps = connection.prepareStatement("insert into tappo_fattura_pf (cod_tappo,esercizio_fattura_pf,numero_fattura_pf," + "cod_cliente_pf,cod_visita_pf,data_fattura_pf) values (?,?,?,?,?,?)");
        ps.setInt(1, stubId);
        ps.setInt(2, year);
        ps.setInt(3, number);
        ps.setInt(4, client.getPersonCode());
        ps.setInt(5, visitId);
        // The pro-forma date stored is the current date at the time of insert.
        final Date d = new Date(System.currentTimeMillis());
        ps.setDate(6, d);
        ps.execute();
        ps.close();
    }

    public final boolean isBilled() {
        if (billedDate == null) { return false; }
        return true;
    }

    /**
     * Returns an empty string while invoiceCode is 0. Otherwise it loads the invoice by code and
     * builds, for invoice 12, "Fat. 12 del " followed by its date in Italian form.
     */
    public final String getLabel() throws SQLException {
        String label = "";
        if (invoiceCode != 0) {
            final InvoiceStopper invoice = new InvoiceStopper(connection, invoiceCode);
            label = "Fat. " + invoice.getNumber() + " del " + ForVetUtil.toItalianDate(invoice.getDate());
        }
        return label;
    }
}
