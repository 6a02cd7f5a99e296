/*
 * Runs a two-statement CommandList against an in-memory Derby database and checks the inserted
 * row. It then serializes the list with Java serialization and reads it back, checking that the
 * commands keep both their order and their text.
 */
package sax.prg.forvet.SQLMACHINE;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

/** A command list runs on a database, then is saved and reopened with its commands. */
public class CommandListTest {

	@Test
	public void runSaveAndReopen() throws Exception {
		// The create=true suffix makes Derby build the in-memory database on the first connect, so
		// the test needs no set-up beyond this call.
		Connection con = DriverManager.getConnection("jdbc:derby:memory:sqlmachine;create=true");
		CommandList list = new CommandList();
		for (String line : "CREATE TABLE PROVA (ID INT)\nINSERT INTO PROVA VALUES (7)".split("\n")) {
			list.add(new SqlCommand(line, null));
		}
		// The CREATE must run before the INSERT. executeAll has to run the commands in the order
		// they were added for the SELECT below to find the value 7.
		list.executeAll(con);
		ResultSet rs = con.createStatement().executeQuery("SELECT ID FROM PROVA");
		rs.next();
		assertEquals(7, rs.getInt(1));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(list);
		}
		// Index 1 is the second line added, so this check shows that the reopened list keeps both
		// the order and the SQL text of each command.
		CommandList reopened = (CommandList) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(2, reopened.getCommands().size());
		assertEquals("INSERT INTO PROVA VALUES (7)", reopened.getCommands().get(1).toString());
	}
}
