/*
 * Shows Vaccination records as a read-only table of vaccine, batch, expiry, doctor, planned date,
 * performed date and note. loadVaccinations builds an eight-slot row for each vaccination, puts
 * the Vaccination at index 7 beyond the seven counted columns, and then replaces data. The animal
 * flag decides whether rows whose getMod12 value is "T" get a marker in front of the vaccine name.
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class VaccinationTableModel2 extends AbstractTableModel {
    // instance data
    private String col_names[] = {"Vaccino", "Lotto", "Scadenza", "Dottore", "Previsto", "Effettuato", "Nota"};
    /**
     * Placeholder rows, shown until a load or setData call.
     */
    private Object data[][] = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
    
    // costruttore
    public VaccinationTableModel2() {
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
        // Null cells are returned as empty strings.
        if (temp != null) return temp;
        else return "";
    }
    
    // cella editabile
    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }
    
    // riempie modello
    public final void loadVaccinations(Vector vaccs, boolean animal) {
        // assegna matrice
        Object mat[][];
        int rows = 0;
        // Each row holds seven visible cells plus the source object; an empty Vector yields no
        // rows.
        mat = new Object[rows = vaccs.size()][8];
        // riempie modello
        for (int i = 0; i <= rows - 1; i++) {
            String prefixM12 = "";
            // prefisso
            if (animal && (((Vaccination) vaccs.get(i)).getMod12().equals("T"))) {
                prefixM12 = "# ";
            }
            String dx_n = prefixM12 + (((Vaccination) vaccs.get(i)).getVaccine().getDescription());
            String dx_b = (((Vaccination) vaccs.get(i)).getBatchNumber());
            // The expiry, planned and performed dates go through toItalianDate, while batch,
            // doctor and note are shown as returned.
            String dx_e = ForVetUtil.toItalianDate((((Vaccination) vaccs.get(i)).getExpiryDate()));
            String dx_d = (((Vaccination) vaccs.get(i)).getDoctor().toString());
            String dx_p = ForVetUtil.toItalianDate((((Vaccination) vaccs.get(i)).getPlannedDate()));
            String dx_a = ForVetUtil.toItalianDate(((Vaccination) vaccs.get(i)).getPerformedDate());
            String dx_o = (((Vaccination) vaccs.get(i)).getNote());
            // assegna dotta a modello
            mat[i][0] = dx_n;
            mat[i][1] = dx_b;
            mat[i][2] = dx_e;
            mat[i][3] = dx_d;
            mat[i][4] = dx_p;
            mat[i][5] = dx_a;
            mat[i][6] = dx_o;
            // imposta oggetto vaccinazione nella vettore
            mat[i][7] = vaccs.get(i);
        }
        // assegna modello
        data = mat;
    }
    
    // cambia valore cella
    @Override
    public final void setValueAt(Object val, int row, int col) {
        data[row][col] = val;
        // Notifies listeners of the edited cell; loadVaccinations replaces data without firing an
        // event.
        fireTableCellUpdated(row, col);
    }
}
