/*
 * Shows PfInvoice records as a read-only table of number, issue date, client and conversion label.
 * loadConversions reads each invoice into a new matrix, stores the invoice itself in a fifth cell
 * at index 4, and then replaces data, which the accessors read. Fetching the label can raise
 * SQLException; the error is shown to the user and the row is still added.
 */
package sax.prg.forvet.table;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class ConversionTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Numero", "Data", "Cliente", "Trasformata"};
    /**
     * Placeholder rows, used until the first load or setData call.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}, {"Secondo", "82,99"}};
    
    // costruttore
    public ConversionTableModel() {
    }
    
    // mette il modello a disposizione
    public final void setData(Object[][] data) {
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
        Object temp = data[row][col];
        // A null cell, such as a label that failed to load, is shown as an empty string.
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie modello
    public final void loadConversions(Vector fpmtos) {
        // assegna matrice
        Object[][] mat;
        int rows = 0;
        mat = new Object[rows = fpmtos.size()][5];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            // Concatenating with an empty string gives the invoice number as text.
            String dx_n = ((PfInvoice)fpmtos.get(i)).getNumber()+"";
            String dx_d = ForVetUtil.toItalianDate((((PfInvoice)fpmtos.get(i)).getIssueDate()));
            String dx_c = ((PfInvoice)fpmtos.get(i)).getClient().toString();
            // cliente converte
            try {
                // If getLabel throws SQLException, this cell stays null while the other cells of
                // the row are still filled below.
                mat[i][3] = ((PfInvoice)fpmtos.get(i)).getLabel();
            }
            // se error
            catch (SQLException err) {                
                // The error dialog is parented to MainFrame.instance; the loop then carries on
                // with the next invoice.
                ForVetUtil.showException(MainFrame.instance, err.getLocalizedMessage(), err.getStackTrace());
            }
            // assegna dotta a modello
            mat[i][0] = dx_n;
            mat[i][1] = dx_d;
            mat[i][2] = dx_c;
            // imposta oggetto invoice nella vettore
            mat[i][4] = fpmtos.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Notifies listeners of the single changed cell; loadConversions replaces the matrix
        // without firing an event.
        fireTableCellUpdated(row, col);
    }
}
