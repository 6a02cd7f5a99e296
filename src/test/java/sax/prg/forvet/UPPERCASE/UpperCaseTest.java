/*
 * Fills an in-memory Derby table with two lower-case names and describes it with TableInfo and
 * ColumnInfo. It then calls frmUpperCase.convert directly after setting its private fields by
 * reflection, and finally reads the rows back in key order to check that each name was
 * upper-cased.
 */
package sax.prg.forvet.UPPERCASE;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Test;

import sax.prg.forvet.DBANALYZE.ColumnInfo;
import sax.prg.forvet.DBANALYZE.TableInfo;
import sax.prg.forvet.widgets.SelectableList;

/** frmUpperCase upper-cases the VARCHAR columns of the chosen table, row by row on its key. */
public class UpperCaseTest {

	/**
	 * Writes a private field of frmUpperCase whatever its access, so the test can supply the state
	 * that convert() reads.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field f = frmUpperCase.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	@Test
	public void upperCasesTextColumn() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:derby:memory:uppercase;create=true");
		con.createStatement().execute("CREATE TABLE CLIENTI (ID INT, NOME VARCHAR(20))");
		java.sql.PreparedStatement insert = con.prepareStatement("INSERT INTO CLIENTI VALUES (?, ?)");
		String[] names = {"rossi", "bianchi"};
		for (int i = 0; i < names.length; i++) {
			insert.setInt(1, i + 1);
			insert.setString(2, names[i]);
			insert.execute();
		}
		TableInfo table = new TableInfo("CLIENTI");
		// ID is the key column. It goes into selectedKeys, so convert can address each row by its
		// ID.
		ColumnInfo id = new ColumnInfo("ID", "INTEGER", 10);
		table.addColumn(id);
		table.addColumn(new ColumnInfo("NOME", "VARCHAR", 20));
		Vector tables = new Vector();
		tables.add(table);
		SelectableList tableList = new SelectableList();
		tableList.setListData(tables);
		// convert finds the table through the list's selection, so index 0 has to be selected
		// before it runs.
		tableList.setSelectedIndex(0);
		Vector keys = new Vector();
		keys.add(id);

		// the window itself is not needed: convert() works on the lists and the connection
		frmUpperCase tool = (frmUpperCase) sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(frmUpperCase.class, Object.class.getDeclaredConstructor()).newInstance();
		set(tool, "connection", con);
		set(tool, "tableList", tableList);
		set(tool, "selectedKeys", keys);
		set(tool, "selectedFields", table.getColumns());
		// Both columns, the INTEGER key included, are passed as selectedFields. Only the VARCHAR
		// column is checked afterwards.
		tool.convert();

		// ORDER BY ID returns the rows as 1 then 2, which lines them up with the order of the
		// names array.
		ResultSet rs = con.createStatement().executeQuery("SELECT NOME FROM CLIENTI ORDER BY ID");
		rs.next();
		assertEquals("ROSSI", rs.getString(1));
		rs.next();
		assertEquals("BIANCHI", rs.getString(1));
	}
}
