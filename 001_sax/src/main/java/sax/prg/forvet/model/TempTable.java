/*
 * Keeps one scratch row of five text values for table temp. The setters fill the values and
 * saveRow inserts them, load reads back the first row returned, and clear wipes the table. While
 * the suspended flag is set, saveRow and clear do nothing; load sets it back to false. value4 and
 * value5 can be set and loaded but have no getters here.
 */
package sax.prg.forvet.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class TempTable {

    private String value1, value2, value3, value4, value5;
    /**
     * While true, saveRow and clear return without touching the database.
     */
    private boolean suspended = false;

    public final void saveRow(final Connection connection)
	throws SQLException {
	if (!this.suspended) {
	    // Inserts a new row on each call, so repeated calls add duplicates unless clear runs in
	    // between.
	    PreparedStatement saveStm = connection.prepareStatement("insert into temp (a,b,c,d,e) values (?,?,?,?,?)");
	    saveStm.setString(1, this.value1);
	    saveStm.setString(2, this.value2);
	    saveStm.setString(3, this.value3);
	    saveStm.setString(4, this.value4);
	    saveStm.setString(5, this.value5);
	    saveStm.execute();
	    saveStm.close();
	} else;
    }

    public final void clear(final Connection connection) throws SQLException {
	if (!this.suspended) {
	    Statement clearStm = connection.createStatement();
	    // Removes every row in temp, not just the one this object saved.
	    clearStm.execute("delete from temp");
	    clearStm.close();
	} else;
    }

    // GETTERS & SETTERS
    public final String getValue1() {
	return this.value1;
    }

    public final void setValue1(final String value) {
	this.value1 = value;
    }

    public final String getValue2() {
	return this.value2;
    }

    public final void setValue2(final String value) {
	this.value2 = value;
    }

    public final String getValue3() {
	return this.value3;
    }

    public final void setValue3(final String value) {
	this.value3 = value;
    }

    public final void setValue4(final String value) {
	this.value4 = value;
    }
    
    public final void setValue5(final String value) {
    	this.value5 = value;
    }

    public final void load(final Connection cnn) throws SQLException {
	// Loading first clears the suspended flag, so later saveRow and clear calls run again.
	this.suspended = false;
	Statement loadStm = cnn.createStatement();
	ResultSet loadData = loadStm.executeQuery("select a,b,c,d,e from temp");
	// Only the first row is read, in the order the database returns, since the query has no
	// ordering; an empty table leaves the values unchanged.
	if (loadData.next()) {
	    this.value1 = loadData.getString(1);
	    this.value2 = loadData.getString(2);
	    this.value3 = loadData.getString(3);
	    this.value4 = loadData.getString(4);
	    this.value5 = loadData.getString(5);
	}
	loadData.close();
	loadStm.close();
    }

    public final void setSuspended(final boolean flag) {
	this.suspended = true;
    }

    public final boolean isSuspended() {
	return this.suspended;
    }

}
