/*
 * Turns a Vector of Appointment objects into a read-only Swing table of day, time, client and
 * reason. loadAppointments builds a new matrix and swaps it into data, which every accessor reads.
 * Each row also carries a fifth cell holding the Appointment itself, outside the four counted
 * columns, so callers can fetch the selected object with getValueAt(row, 4).
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Appointment;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class AppointmentTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Giorno", "Ora", "Cliente", "Motivo"};
    /**
     * Placeholder rows, shown until setData or loadAppointments replaces the matrix.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public AppointmentTableModel() {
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
        // Null cells are reported as empty strings, so the table never renders the text null.
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie modello
    public final void loadAppointments(Vector appointments) {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        // Each row has five slots: the four visible columns plus the source object. An empty
        // Vector yields a zero-row matrix.
        mat = new Object[rows = appointments.size()][5];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            String ds = ((Appointment) appointments.get(i)).getDateTime();
            // The date-time string must hold at least 16 characters. The first ten go to
            // toItalianDate as the date, index 10 is skipped, and characters 11 to 15 become the
            // time.
            String dx_d = ForVetUtil.toItalianDate(ds.substring(0, 10));
            String dx_t = ds.substring(11, 16);
            String dx_c = ((Appointment)appointments.get(i)).getClient().toString();
            String dx_m = ((Appointment)appointments.get(i)).getNote();
            // assegna dotta a modello
            mat[i][0] = dx_d;
            mat[i][1] = dx_t;
            mat[i][2] = dx_c;
            mat[i][3] = dx_m;
            // imposta oggetto appuntamento nella vettore
            mat[i][4] = appointments.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Listeners are notified only here; loadAppointments and setData swap the matrix without
        // firing any event.
        fireTableCellUpdated(row, col);
    }
}
