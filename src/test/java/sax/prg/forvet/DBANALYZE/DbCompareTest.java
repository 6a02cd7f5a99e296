/*
 * Checks that the database comparison frame reports a difference in table counts. Table lists are
 * planted in its private fields by reflection, the comparison runs, and the result text is read
 * back.
 */
package sax.prg.forvet.DBANALYZE;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JTextArea;

import org.junit.Test;

import sax.prg.forvet.Clinic;

/** frmDBCompare reports the difference in the number of tables. */
public class DbCompareTest {

	/**
	 * Sets a private frmDBCompare field only when value is non-null, then returns its current
	 * value. Passing null therefore just reads the field and cannot clear it, which is why the
	 * local list is cleared through Clinic.set instead.
	 */
	private static Object field(Object o, String name, Object value) throws Exception {
		Field f = frmDBCompare.class.getDeclaredField(name);
		f.setAccessible(true);
		if (value != null) f.set(o, value);
		return f.get(o);
	}

	@Test
	public void reportsFewerLocalTables() throws Exception {
		frmDBCompare frame = new frmDBCompare();
		TableList local = new TableList();
		local.add(new TableInfo("UNO"));
		TableList external = new TableList();
		external.add(new TableInfo("UNO"));
		external.add(new TableInfo("DUE"));
		field(frame, "localTables", local);
		field(frame, "externalTables", external);
		frame.compareTables();
		String text = ((JTextArea) field(frame, "resultArea", null)).getText();
		assertTrue(text, text.contains("1 in locale e 2 in quello Esterno"));
		// the external file loaded before the local analysis: nothing to compare yet
		Clinic.set(frame, "localTables", null);
		frame.compareTables();
		frame.dispose();
	}
}
