package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Read only table of Estimate rows, with the Estimate itself kept in a hidden sixth column.
 */
public final class VisitTableModel extends AbstractTableModel {

	/**
	 * The table columns names
	 */
	private String[] columnNames = { "Numero e Data", "Cliente", "Animale", "Dottore", "Stato" };
	/** 
	 * The table row values
	 */
	private Object[][] rows = { {"Primo", "67,43"}, {"Secondo", "82,99"}};
	
	/**
	 * Reset the table internal's data
	 * @param dataToSet
	 *   the new table data
	 */
	public final void setData(Object[][] dataToSet) {

		rows = dataToSet;
	}
	  
	/**
	 * Return the number of columns
	 * @return columnNames's length 
	 */
	public final int getColumnCount() {
		
		return columnNames.length;
	}

	/**
	 * Return the number of rows
	 * @return the number of rows
	 */
	public final int getRowCount() {
		
		// The initial placeholder rows have only two cells, so any call to getValueAt for column 2
		// or higher before loadVisits throws an exception.
		return rows.length;
	}

	/**
	 * Return the name of a column
	 * @param col the column's index 
	 * @return the name of the column
	 */
	public final String getColumnName(int col) {
		
		return this.columnNames[col].toString();
	}

	/**
	 * Return the content of a cell
	 * @param row the row of the cell
	 * @param col the column of the cell
	 * @return the cell's content
	 */
	public final Object getValueAt(int row, int col) {
		
		Object retValue = this.rows[row][col];
		
		if (retValue != null)
		  return retValue;

		return "";
	}

	/**
	 * No cell is editable
	 * @param row the row of the cell
	 * @param col the column of the cell
	 * @return always false
	 */
	public final boolean isCellEditable(int row, int col) {
		
		return false;
	}

	/**
	 * Every estimate must have a doctor, an animal and a client, because toString is called on
	 * each of them without a null check.
	 */
	public final void loadVisits(Vector visits) {
		
		int internalCycle = 0;
		int rowLength = visits.size();

		Object[][] dataToShow = new Object[rowLength][6];
		
		for (internalCycle = 0; internalCycle <= rowLength - 1; internalCycle++) {

			// The identifier is built as, for example, "N. 12 del " followed by the Italian date.
			String visitIdentifyerToShow = new StringBuilder("N. ").append(((Estimate) visits.get(internalCycle)).getNumber()).append(" del ")
					.append(ForVetUtil.toItalianDate(((Estimate) visits.get(internalCycle)).getDate())).toString();
			String doctorToShow = ((Estimate) visits.get(internalCycle)).getDoctor().toString();
			String animalToShow = ((Estimate) visits.get(internalCycle)).getAnimal().toString();
			String statusToShow = ((Estimate) visits.get(internalCycle)).getStatus();
			String clientToShow = ((Estimate) visits.get(internalCycle)).getClient().toString();
			
			dataToShow[internalCycle][0] = visitIdentifyerToShow;
			dataToShow[internalCycle][1] = clientToShow;
			dataToShow[internalCycle][2] = animalToShow;
			dataToShow[internalCycle][3] = doctorToShow;
			dataToShow[internalCycle][4] = statusToShow;
			// Column index 5 has no name, so it is not displayed; it holds the source object for
			// later lookup.
			dataToShow[internalCycle][5] = visits.get(internalCycle);
		}
		
		rows = dataToShow;
	}

	/**
	 * Values can still be written here even though isCellEditable always returns false.
	 */
	public final void setValueAt(Object data, int row, int col) {
	   
		rows[row][col] = data;

		this.fireTableCellUpdated(row, col);
	}
}
