/*
 * Presents InvoiceStopper records as a read-only table of number, date and client. loadInvoices
 * builds a new four-slot row for each invoice and replaces data in one assignment. The fourth
 * slot, at index 3, holds the invoice object and stays outside the three counted columns, so
 * callers can retrieve the object by row.
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class InvoiceTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Numero", "Data", "Cliente"};
    /**
     * Placeholder content, shown until a load or setData call.
     */
    private Object data[][] = {{"Primo", "67,43"},
                               {"Secondo", "82,99"}, {"Secondo", "82,99"}};
    
    // costruttore
    public InvoiceTableModel() {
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
        // Null cells become empty strings.
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie modello
    public final void loadInvoices(Vector invoices) {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        // Each row holds three visible values plus the source object; an empty Vector makes an
        // empty table.
        mat = new Object[rows = invoices.size()][4];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            // Appending an empty string gives the number as text.
            String dx_n = ((InvoiceStopper)invoices.get(i)).getNumber()+"";
            String dx_d = ForVetUtil.toItalianDate((((InvoiceStopper)invoices.get(i)).getDate()));
            String dx_c = ((InvoiceStopper)invoices.get(i)).getClient().toString();
            // assegna dotta a modello
            mat[i][0] = dx_n;
            mat[i][1] = dx_d;
            mat[i][2] = dx_c;
            // imposta oggetto invoice nella vettore
            mat[i][3] = invoices.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Only this method notifies listeners; loadInvoices swaps the matrix without firing an
        // event.
        fireTableCellUpdated(row, col);
    }
}
