/*
 * Backs a table of vaccinations in which the first column is an editable selection flag and the
 * other five are read-only text. loadVaccinations turns each Vaccination into one row. Each row
 * also keeps the Vaccination object in one extra slot past the visible columns, which callers can
 * read through getValueAt.
 */
package sax.prg.forvet.table;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.UTIL.ForVetUtil;

public final class VaccinationTableModel extends AbstractTableModel {
	private String[] columnNames = { "Sel.", "Vaccino", "Lotto", "Scadenza", "Dottore", "Effettuato" };
	/**
	 * These two-column placeholder rows stay in use until loadVaccinations or setData replaces
	 * them.
	 */
	private Object[][] rows = { {"Primo", "67,43"}, {"Secondo", "82,99"}};
	
	public final void setData(Object[][] dataToSet) {
		rows = dataToSet;
	}
	  
	public final int getColumnCount() {
		return columnNames.length;
	}

	public final int getRowCount() {
		return rows.length;
	}

	public final Class getColumnClass(int col) {
		// The class is read from the value in row 0, so this needs at least one row; a null cell
		// reports String, because getValueAt turns null into "".
		return getValueAt(0, col).getClass();
	}

	public final String getColumnName(int col) {
		return this.columnNames[col].toString();
	}

	public final Object getValueAt(int row, int col) {
		Object retValue = this.rows[row][col];
		if (retValue != null)
		  return retValue;
		return "";
	}

	public final boolean isCellEditable(int row, int col) {
		// only this column is editable
		if (col == 0) { 
			return true;
		}
		return false;
	}

	public final void loadVaccinations(Vector vaccinations) {
		int internalCycle = 0;
		int rowLength = vaccinations.size();
		// Seven slots per row: six visible columns, plus the Vaccination itself at index 6, which
		// getColumnCount does not expose.
		Object[][] dataToShow = new Object[rowLength][7];
		for (internalCycle = 0; internalCycle <= rowLength - 1; internalCycle++) {
			String vaccinoToShow = ((Vaccination) vaccinations.get(internalCycle)).getVaccine().getDescription();
			String loottoToShow = ((Vaccination) vaccinations.get(internalCycle)).getBatchNumber();
			String scadenzaToShow = ForVetUtil.toItalianDate(((Vaccination) vaccinations.get(internalCycle)).getExpiryDate());
			String dottoreToShow = ((Vaccination) vaccinations.get(internalCycle)).getDoctor().toString();
			String dataVaccinazioneToShow = ForVetUtil.toItalianDate(((Vaccination) vaccinations.get(internalCycle)).getPerformedDate());
			// Every loaded row starts out selected.
			dataToShow[internalCycle][0] = new Boolean(true);
			dataToShow[internalCycle][1] = vaccinoToShow;
			dataToShow[internalCycle][2] = loottoToShow;
			dataToShow[internalCycle][3] = scadenzaToShow;
			dataToShow[internalCycle][4] = dottoreToShow;
			dataToShow[internalCycle][5] = dataVaccinazioneToShow;
			dataToShow[internalCycle][6] = vaccinations.get(internalCycle);
		}
		rows = dataToShow;
	}
	
	/**
	 * Returns true when any vaccine in the vector has a code equal (by ==) to that of
	 * vaccineToLook. The loop keeps going after a match, and an empty vector gives false.
	 */
	public final static boolean containsMatch(Vector whereToLook, Vaccine vaccineToLook) {
		boolean retValue = false;
		Vaccine v = null;
		for(Iterator vaccines = whereToLook.iterator(); vaccines.hasNext();) {
			v = (Vaccine) vaccines.next();
			if(vaccineToLook.getVaccineCode() == v.getVaccineCode()) {
				retValue = true;
			}
		}
		return retValue;
	}
	  
	/**
	 * Stores the value in memory only and fires a cell update so the views repaint; nothing is
	 * written back to the Vaccination.
	 */
	public final void setValueAt(Object data, int row, int col) {
		rows[row][col] = data;
		fireTableCellUpdated(row, col);
	}
}
