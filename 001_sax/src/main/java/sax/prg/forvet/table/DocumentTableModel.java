package sax.prg.forvet.table;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;

/**
 * Shows documents in four visible columns and keeps the Document2 itself in a hidden fifth column
 * so edits can be written back to it.
 */
public final class DocumentTableModel extends AbstractTableModel {

	/**
	 * The table column names
	 */
	private String[] columnNames = { "Tipo Documento", "Animale", "Data Documento" , "Note"};
	/**
	 * The table row values
	 */
	private Object[][] rows = { {"Primo", "67,43"}, {"Secondo", "82,99"}};

	/**
	 * Resets the table internal data
	 * @param dataToSet The new table data
	 */
	public final void setData(Object[][] dataToSet) {

		rows = dataToSet;
	}

	/**
	 * Returns the number of columns
	 * @return columnNames's length 
	 */
	public final int getColumnCount() {

		return columnNames.length;
	}

	/**
	 * Returns the class of a column.
	 * @param col The column's index
	 * @return The auto detected class
	 */
	@SuppressWarnings("unchecked")
	public final Class getColumnClass(int col) {

		// The column type is taken from row 0, so this fails when the table has no rows.
		return getValueAt(0, col).getClass();
	}

	/**
	 * Returns the number of rows
	 * @return The number of rows
	 */
	public final int getRowCount() {

		return rows.length;
	}

	/**
	 * Returns the name of a column
	 * @param col The column's index 
	 * @return The name of the column
	 */
	public final String getColumnName(int col) {

		return this.columnNames[col].toString();
	}

	/**
	 * Returns the content of a cell
	 * @param row The row of the cell
	 * @param col The column of the cell
	 * @return the cell's content
	 */
	public final Object getValueAt(int row, int col) {

		Object retValue = this.rows[row][col];

		if (retValue != null)
			return retValue;

		// Null cells are shown as an empty string, so cell renderers never receive null.
		return "";
	}

	/**
	 * Returns true if the cell is editable
	 * @param row The row of the cell
	 * @param col The column of the cell
	 * @return true if modifiable, false otherwise
	 */
	public final boolean isCellEditable(int row, int col) {

		if (col == 3) {  // only this column is editable

			return true;
		}

		return false;
	}

	public final void loadDocuments(Vector documents) {

		int internalCycle = 0;
		int rowLength = documents.size();

		// Each row has five slots, but only the four named columns are shown; index 4 holds the
		// document itself.
		Object[][] dataToShow = new Object[rowLength][5];

		SimpleDateFormat sdf
			= new SimpleDateFormat("dd/MM/yyyy HH:mm");

		for (internalCycle = 0; internalCycle <= rowLength - 1; internalCycle++) {

			String documentDate = sdf.format(((Document2) documents.get(internalCycle)).getDate());
			dataToShow[internalCycle][2] = documentDate;

			DocumentType documentType = ((Document2) documents.get(internalCycle)).getType();
			dataToShow[internalCycle][0] = documentType.describe(); 

			// A document with no animal gets an empty animal cell instead of a null.
			if (((Document2) documents.get(internalCycle)).getAnimal() != null)
				dataToShow[internalCycle][1] = ((Document2) documents.get(internalCycle)).getAnimal().toString();
			else
				dataToShow[internalCycle][1] = "";

			dataToShow[internalCycle][3] = ((Document2) documents.get(internalCycle)).getNotes();

			dataToShow[internalCycle][4] = documents.get(internalCycle);
		}

		rows = dataToShow;
	}

	/**
	 * Edits to the notes cell update the table, the document object and the database.
	 */
	public final void setValueAt(Object data, int row, int col) {

		if (col == 3) { // only this column is editable

			rows[row][col] = data;
			// The table is repainted before the save, so the new text stays visible even if update
			// fails.
			this.fireTableCellUpdated(row, col);

			Document2 document = (Document2) this.getValueAt(row, 4);
			document.setNotes(String.valueOf(data));

			try {

				document.updateNotes();
			}
			catch (SQLException sqle) {

				// On a failed save the new note stays in the row and in the document object; only
				// the database keeps the old value.
				ForVetUtil.showException(MainFrame.instance, sqle.getMessage(), sqle.getStackTrace());
				return;
			}
		}
	}
}
