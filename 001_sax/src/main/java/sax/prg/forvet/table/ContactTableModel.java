/*
 * Supplies a Swing table of planned vaccinations, one row per Vaccination. loadClients turns a
 * Vector of Vaccination objects into an eight-slot array per row, and getValueAt, setValueAt and
 * the table all share that array. Only column 0, a Boolean selection flag, is editable.
 */
package sax.prg.forvet.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Vaccination;

public final class ContactTableModel extends AbstractTableModel {
    
	/**
	 * getColumnCount uses this length, so the eighth slot that loadClients fills stays out of
	 * view.
	 */
	private String[] columnNames = {"Sel", "Cliente", "Animale", "Previsto il...", "SMS", "LETTERA", "EMAIL"};
	private Object[][] rows = {{"Primo", "67,43"}, {"Secondo", "82,99"}};
	
	public final void setRows(Object[][] rowsIn) {
		this.rows = rowsIn;
	}
	
	@Override
	public final String getColumnName(int column) {
		return this.columnNames[column].toString();
	}
	
	@Override
	public final int getRowCount() {
		return this.rows.length;
	}
	
	@Override
	public final int getColumnCount() {
		return this.columnNames.length;
	}
	
	/**
	 * Null cells come back as an empty string, never as null.
	 */
	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {

	    Object obj1;
	    
	    if (((obj1 = this.rows[rowIndex][columnIndex]) != null))
	    	return obj1;
	    else
	    	return "";
	    
	}

	/**
	 * Takes the class from row 0, so at least one row must exist.
	 */
	@Override
	public final Class getColumnClass(int columnIndex) {
	    return getValueAt(0, columnIndex).getClass();
	}
	
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {

	    if (((columnIndex == 0)))
	    	return true;
	    else
	    	return false;

	}
	
	
	/**
	 * Each element must be a Vaccination whose animal has an owner. The slots are: 0 selection, 1
	 * client, 2 animal, 3 planned date, 4 to 6 the SMS, letter and email flags, and 7 the
	 * Vaccination itself.
	 */
	public final void loadClients(Vector data) {
		
	    Object[][] doubleArr;
	    Vaccination vac;
	    Animal animal;
	    Person owner;
	    
	    String emailPrefix;
	    String clientData;
	    String animalData;
	    String smsInfo;
	    String letterInfo;
	    String emailInfo;
	    String plannedData;
	    
	    doubleArr = new Object[data.size()][8];

		for (int rowCount = 0; ((rowCount <= data.size() - 1)); rowCount++) {
		    
		    emailPrefix = "";
		    smsInfo = "F";
		    letterInfo = "F";
		    emailInfo = "F";

		    vac = (Vaccination) data.get(rowCount);

		    animal = vac.getAnimal();
		   
		    owner = animal.getPerson();

		    if (((owner.getEmail().trim().length() > 0)) && (owner.getEmail().indexOf("@") != -1))
		    	emailPrefix = "(@) ";
		    
		    clientData = owner.toString();

		    animalData = animal.toString();
		    
		    // Counts as sent only when the value is exactly "T"; null or any other value stays
		    // "F".
		    if ((((Vaccination) data.get(rowCount)).getSmsSent() != null))
		    	if (((Vaccination) data.get(rowCount)).getSmsSent().equals("T"))
		    		smsInfo = "T";

		    if ((((Vaccination) data.get(rowCount)).getLetterSent() != null))
			    if ((((Vaccination) data.get(rowCount)).getLetterSent().equals("T")))
			    	letterInfo = "T";

		    if ((((Vaccination) data.get(rowCount)).getEmailSent() != null))
			    if ((((Vaccination) data.get(rowCount)).getEmailSent().equals("T")))
			    	emailInfo = "T";

		    plannedData = ForVetUtil.toItalianDate(((Vaccination) data.get(rowCount)).getPlannedDate());

		    doubleArr[rowCount][0] = new Boolean(false);
		    doubleArr[rowCount][1] = emailPrefix + clientData;
		    doubleArr[rowCount][2] = animalData;
		    doubleArr[rowCount][3] = plannedData;
		    
		    // Boolean values make the table draw these columns as check boxes.
		    if ((smsInfo.equals("T")))
			   	doubleArr[rowCount][4] = new Boolean(true);
		    else
		    	doubleArr[rowCount][4] = new Boolean(false);
			   	
		    if ((letterInfo.equals("T")))
			   	doubleArr[rowCount][5] = new Boolean(true);
		    else
		    	doubleArr[rowCount][5] = new Boolean(false);

		    if ((emailInfo.equals("T")))
			   	doubleArr[rowCount][6] = new Boolean(true);
		    else
		    	doubleArr[rowCount][6] = new Boolean(false);
		    
		    doubleArr[rowCount][7] = data.get(rowCount);
			    
		}
		
		// Replaces the rows without firing any table event.
		this.rows = doubleArr;

	}

	/**
	 * Stores the value and notifies listeners of that single cell.
	 */
	@Override
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {

	    this.rows[rowIndex][columnIndex] = value;
	    
	    fireTableCellUpdated(rowIndex, columnIndex);
	    
	}
    
}
