/*
 * Lets the user tick vaccines in a table whose first column is a checkbox and whose second column
 * is the vaccine name. loadVaccineSelection starts every row ticked and keeps the Vaccine object
 * in a third slot that is not counted as a column. Edits to the checkbox are stored in data
 * through setValueAt, so reading column 0 later gives the current selection.
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Vaccine;

public final class VaccineSelectionTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Sel.", "Nome Vaccino"};
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public VaccineSelectionTableModel() {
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
    
    // tipo ritornato
    @Override
    public final Class getColumnClass(int col){
        // The column class is taken from the first row's value. After a load, column 0 therefore
        // reports Boolean, which JTable draws and edits as a checkbox. The table must hold at
        // least one row.
        return getValueAt(0,col).getClass();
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
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        // Only the checkbox column accepts edits.
        if (col == 0) return true;
        else return false;
    }
    
    // riempie modello
    public final void loadVaccineSelection(Vector vsl) {
        // assegna matrice
        Object[][] mat;
        int rows = 0;
        mat = new Object[rows = vsl.size()][3];
        int i = 0;
        // i is kept by hand as the row index while the Vector is walked in order.
        for (Object vaccine : vsl) {
            Vaccine v = (Vaccine)vaccine;
            String nome = v.getDescription();
            mat[i][0] = new Boolean(true);
            mat[i][1] = nome;
            mat[i][2] = v;
            i ++;
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Firing the update makes the table repaint the toggled checkbox.
        fireTableCellUpdated(row, col);
    }
}
