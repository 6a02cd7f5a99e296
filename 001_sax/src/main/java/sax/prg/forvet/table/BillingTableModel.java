package sax.prg.forvet.table;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Read-only table of visits; each row keeps the Visit in a fifth column past the four shown, so
 * the view can recover it by row.
 */
public final class BillingTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Data Effettuazione", "Dottore", "Animale", "Fatturata"};
    /**
     * Placeholder rows shown until a load replaces them; they have only two cells, so columns 2
     * and 3 of this data are out of range.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public BillingTableModel() {
    }
    
    // mette il modello a disposizione
    public final void setData(Object[][] data) {
        // The array is kept as given, not copied, and no table event is fired here.
        this.data = data;
    }
    
    // numero colonne
    @Override
    public final int getColumnCount() {
        return col_names.length;
    }
    
    // numero righe
    @Override
    public final int getRowCount() {
        return data.length;
    }
    
    // nome colonna
    @Override
    public final String getColumnName(int col) {
        return col_names[col].toString();
    }
    
    // valore in posizione
    @Override
    public final Object getValueAt(int row, int col) {
        // Null cells are shown as an empty string instead.
        Object temp = data[row][col];
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie model
    public final void loadBillings(Vector visits, Connection conn, Decoder dec, Encoder enc) throws SQLException {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        // One row per visit; the fifth cell holds the Visit itself. An empty vector gives zero
        // rows.
        mat = new Object[rows = visits.size()][5];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            // variabili locali
            Doctor doc;
            Animal a;
            PreparedStatement prep;
            ResultSet rset;
            // data visita
            String dx_da = ((Visit) visits.get(i)).getVisitDate().toString();
            // doctor code
            int dx_dc = ((Visit) visits.get(i)).getDoctorCode();
            // doctor to string
            String dx_ds = ((doc = new Doctor(null, null, conn, dx_dc))).toString();
            // animal code
            int dx_ac = ((Visit) visits.get(i)).getAnimalCode();
            // animal to string
            prep = conn.prepareStatement("select * from anagraanimale where cod_animale=?");
            // One query per visit to build the animal label, so load time grows with the number of
            // visits.
            prep.setInt(1, dx_ac);
            rset = prep.executeQuery();
            a = null;
            // Only the first matching row is used; with no match the animal stays null.
            if (rset.next()) {
                a = new Animal(conn, rset);
            }
            // chiude prepared statement e result set
            rset.close();
            // Both are closed before the next iteration, but only when no exception is thrown
            // above.
            prep.close();
            // assegna array dati
            mat[i][0] = ForVetUtil.toItalianDate(dx_da);
            mat[i][1] = dx_ds;
            // Assumes the animal code of the visit exists in the table queried above.
            mat[i][2] = a.toString();
            // fattura associata alla visita
            InvoiceStopper fs = new InvoiceStopper(conn, ((Visit)visits.get(i)).getInvoiceCode());
            String dx_i = "";
            // check data fattura
            if (fs.getDate() != null) {
                dx_i = "N. " + fs.getNumber() + " del " + ForVetUtil.toItalianDate(fs.getDate());
            }
            // se la fattura non è presente e il flag vale T allora GRATUITA
            else if (((Visit)visits.get(i)).getFreeOfCharge().equals("T")) {
                dx_i = "GRATUITA";
            }
            // assegna dotta a modello
            mat[i][3] = dx_i;
            // imposta oggetto visita nella vettore
            mat[i][4] = visits.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        fireTableCellUpdated(row, col);
    }
}
