/*
 * Shows Vaccination records as a read-only table of vaccine name, batch, expiry, doctor and date
 * performed. loadVaccines builds a six-slot row for each vaccination, puts the Vaccination object
 * at index 5 outside the five counted columns, and then replaces data in one assignment. Column
 * types are taken from the values in the first row.
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class VaccineTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Nome Vaccino", "Lotto Vaccino", "Scadenza Vaccino", "Dottore", "Effettuata il"};
    /**
     * Placeholder rows, used until the first load or setData call.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public VaccineTableModel() {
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
    
    // tipo ritornato
    @Override
    public final Class getColumnClass(int col){
        // The class comes from the row 0 value. Loaded cells are strings and null cells are
        // returned as "", so every column reports String. At least one row is needed.
        return getValueAt(0,col).getClass();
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
    public final void loadVaccines(Vector vaccines) {
        // assegna matrice
        Object[][] mat;
        int rows = 0;
        // Each row holds five visible cells plus the source object; an empty Vector gives an empty
        // table.
        mat = new Object[rows = vaccines.size()][6];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            String dx_n = (((Vaccination) vaccines.get(i)).getVaccine().getDescription());
            String dx_b = (((Vaccination) vaccines.get(i)).getBatchNumber());
            // The expiry date and the performed date are converted with toItalianDate; the other
            // fields are shown as returned.
            String dx_e = ForVetUtil.toItalianDate((((Vaccination) vaccines.get(i)).getExpiryDate()));
            String dx_d = (((Vaccination) vaccines.get(i)).getDoctor().toString());
            String dx_a = ForVetUtil.toItalianDate(((Vaccination) vaccines.get(i)).getPerformedDate());
            // assegna dotta a modello
            mat[i][0] = dx_n;
            mat[i][1] = dx_b;
            mat[i][2] = dx_e;
            mat[i][3] = dx_d;
            mat[i][4] = dx_a;
            // imposta oggetto vaccinazione nella vettore
            mat[i][5] = vaccines.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Notifies listeners of the changed cell; loadVaccines does not fire any event.
        fireTableCellUpdated(row, col);
    }
}
