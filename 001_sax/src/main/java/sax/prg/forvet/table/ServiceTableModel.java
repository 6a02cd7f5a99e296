package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Service;

/**
 * Read-only service table; the third hidden column keeps the Service.
 */
public final class ServiceTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Prestazione", "Prezzo"};
    /**
     * Placeholder rows, two cells wide, used only before the first load.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public ServiceTableModel() {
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
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie modello
    public final void loadServices(Vector services) {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        mat = new Object[rows = services.size()][3];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            // variabili locali
            String descrizione = ((Service)services.get(i)).getDescription().toString();
            double prezzo = ((Service)services.get(i)).getPrice();
            // assegna dotta a modello
            mat[i][0] = descrizione;
            // The price is boxed to a Double, not formatted as text.
            mat[i][1] = prezzo;
            // imposta oggetto prestazione nella vettore
            mat[i][2] = services.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // imposta valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        fireTableCellUpdated(row, col);
    }
}
