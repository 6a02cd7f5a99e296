/*
 * Lists ClientNote messages in a read-only table of priority, insertion date, author, read date
 * and reader. loadMessages fills a six-slot row for each note, puts the note itself at index 5
 * beyond the five counted columns, and then replaces data. Doctor lookups may raise SQLException;
 * these are printed and the row is still built. The reader column is filled only once the note has
 * a read date.
 */
package sax.prg.forvet.table;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.ClientNote;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class MessageTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Priorit\u2021", "Inserito il", "Inserito da", "Letto il", "Letto da"};
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public MessageTableModel() {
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
        // Null cells are shown as empty strings.
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie model
    public final void loadMessages(Vector cnotes) {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        // Each row holds the five shown columns plus the ClientNote; zero notes give zero rows.
        mat = new Object[rows = cnotes.size()][6];
        // riempie modello
        String dx_ib = "";
        String dx_lb = "";
        for (int i = 0; i <= rows - 1; i++) {
            // variabili locali
            String dx_pr = ((ClientNote)cnotes.get(i)).getPriority();              
            String dx_id = ((ClientNote)cnotes.get(i)).getInserted();
            // Both the insertion date and the read date go through toItalianDate before display.
            dx_id = ForVetUtil.toItalianDate(dx_id);
            String dx_ra = ((ClientNote)cnotes.get(i)).getReadAt();
            dx_ra = ForVetUtil.toItalianDate(dx_ra);
            // inserito da
            try {
                // getDoctor can throw SQLException. The stack trace is printed and loading
                // continues with the other fields.
                dx_ib = ((ClientNote)cnotes.get(i)).getDoctor().toString();
            } 
            catch (SQLException err) {
                err.printStackTrace();
            }
            // letto da
            try {
                dx_lb = ((ClientNote)cnotes.get(i)).getReadByDoctor().toString();
            }
            catch (SQLException err) {
                err.printStackTrace();
            }
            // assegna dotta a modello
            mat[i][0] = dx_pr;
            mat[i][1] = dx_id;
            mat[i][2] = dx_ib;
            mat[i][3] = dx_ra;
            // se non ancora letto, nessun lettore
            if (dx_ra.trim().length() == 0) mat[i][4] = "";
            else mat[i][4] = dx_lb;
            // imposta oggetto cnote nella vettore
            mat[i][5] = cnotes.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Fires a cell update for the changed cell; loadMessages itself notifies nobody.
        fireTableCellUpdated(row, col);
    }
}
