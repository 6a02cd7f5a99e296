/*
 * Lists Backup records in a read-only table of doctor, run date, problems found and folder path.
 * loadBackups checks the file system while it builds each row: the backup folder must exist and
 * must hold db.zip, lib.zip and pdf.zip. Any missing piece is written into the errors column. Each
 * row also carries its Backup object in a fifth cell at index 4, beyond the four counted columns.
 */
package sax.prg.forvet.table;

import java.io.File;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Backup;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class BackupTableModel extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Dottore", "Data Esecuzione", "Errori", "Percorso"};
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public BackupTableModel() {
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
    
    // riempie modello
    public final void loadBackups(Vector backups) {
        // assegna matrice
        Object[][] mat;
        int rows = 0;
        // The matrix is one column wider than col_names so it can hold the source Backup. An empty
        // Vector gives zero rows.
        mat = new Object[rows = backups.size()][5];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            String errori = "";
            mat[i][0] = ((Backup)backups.get(i)).getDoctor().toString();
            mat[i][1] = ForVetUtil.toItalianDate(((Backup)backups.get(i)).getDate());
            // verifica cartella
            File f = new File(((Backup) backups.get(i)).getPath());
            // A missing folder skips the archive checks and leaves only "NO CARTELLA". Otherwise
            // each absent archive appends its own tag with a leading space: a folder holding only
            // db.zip yields " NO LIB NO PDF", and a complete folder yields an empty string.
            if (!f.exists()) errori = "NO CARTELLA";
            else {
                // ForVetUtil.separator is placed between the folder path and each archive name.
                f = new File(((Backup) backups.get(i)).getPath() + ForVetUtil.separator + "db.zip");
                if (!f.exists()) errori += " NO DB";
                f = new File(((Backup) backups.get(i)).getPath() + ForVetUtil.separator + "lib.zip");
                if (!f.exists()) errori += " NO LIB";
                f = new File(((Backup) backups.get(i)).getPath() + ForVetUtil.separator + "pdf.zip");
                if (!f.exists()) errori += " NO PDF";
            }
            // assegna dotta a modello
            mat[i][2] = errori;
            mat[i][3] = ((Backup) backups.get(i)).getPath();
            // assegna oggetto a modello
            mat[i][4] = backups.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Fires a cell update so attached tables repaint; loadBackups fires no event itself.
        fireTableCellUpdated(row, col);
    }
}
