package sax.prg.forvet.table;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.codec.Decoder;
import sax.prg.forvet.codec.Encoder;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * Lists visits with a selection checkbox in column 0 and keeps the Visit in a hidden fifth column.
 */
public final class ExaminationTableModel extends AbstractTableModel {

	/**
	 * The table column names
	 */

	private String[] columnNames = { "Selezionata", "Data Effettuazione", "Dottore", "Animale" };
	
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
	 * Gets the class of the column just checking the type of first element 
	 * @return the class of the column
	 */

	@SuppressWarnings("unchecked")
	public final Class getColumnClass(int col) {
		
		// The Boolean in column 0 makes JTable render it as a checkbox; with no rows, looking at
		// row 0 throws an exception.
		return getValueAt(0, col).getClass();
	}

	/**
	 * Return the number of rows
	 * @return the number of rows
	 */
	
	public final int getRowCount() {
		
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
	 * Returns true if the cell is editable
	 * @param row the row of the cell
	 * @param col the column of the cell
	 * @return true if modifiable, false otherwise
	 */
	
	public final boolean isCellEditable(int row, int col) {
		
		if (col == 0) {  //  only this column is editable
			
			return true;
		}

		return false;
	}

	/**
	 * This runs one doctor lookup and one animal query for each visit, and any SQLException stops
	 * the load with rows left unchanged.
	 */
	public final void loadExaminations(Vector visits, Connection conn, Decoder dec, Encoder enc) throws SQLException {
		
		int internalCycle = 0;
		int rowLength = visits.size();
		
		Object[][] dataToShow = new Object[rowLength][5];
		
		for (internalCycle = 0; internalCycle <= rowLength - 1; internalCycle++) {

			String dataVisitaToShow = ((Visit) visits.get(internalCycle)).getVisitDate().toString();
			
			Doctor doctor = new Doctor(enc, dec, conn, ((Visit) visits.get(internalCycle)).getDoctorCode());
			
			String doctorToShow = doctor.toString();
			String animalToShow = null;
			
			// The statement and result set are not closed if executeQuery or the Animal
			// constructor throws.
			PreparedStatement animalPst = conn.prepareStatement("select * from anagraanimale where cod_animale=?");
			animalPst.setInt(1, ((Visit) visits.get(internalCycle)).getAnimalCode());
			ResultSet animalRst = animalPst.executeQuery();
			Animal animal = null;
			if(animalRst.next()) {
				animal = new Animal(conn, animalRst);
			}
			animalRst.close();
			animalPst.close();
			// If no animal matches the code, animal stays null and the cell is left empty.
			if (animal != null) {
				animalToShow = animal.toString();
			}
			
			// Every visit starts out selected.
			dataToShow[internalCycle][0] = new Boolean(true);
			dataToShow[internalCycle][1] = ForVetUtil.toItalianDate(dataVisitaToShow);
			dataToShow[internalCycle][2] = doctorToShow;
			dataToShow[internalCycle][3] = animalToShow;
			dataToShow[internalCycle][4] = visits.get(internalCycle);
		}
		rows = dataToShow;
	}

	/**
	 * We modify the data's cell.
	 */
	
	public final void setValueAt(Object data, int row, int col) {
	   
		rows[row][col] = data;
		
		fireTableCellUpdated(row, col);
	}
}
