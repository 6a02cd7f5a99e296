/*
 * Exercises a client's reminder notes and document archive through the panels' own buttons and
 * fields, reached by name, and checks each step in nota_cliente and documenti. client starts a
 * clinic whose current client ROSSI owns a dog FIDO, then empties Clinic.messages so each test
 * sees only the messages its own steps recorded. pick acts like a user's click on a row: it
 * selects the row, then calls the table's mouse listeners on the Swing event thread. After pick,
 * the panel acts on that row, as the edit area filled from the picked note shows.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sax.prg.forvet.ui.ClientJobsTest.click;
import static sax.prg.forvet.ui.ClientJobsTest.get;
import static sax.prg.forvet.ui.ClientJobsTest.window;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;

/** A client's reminders and document archive. */
public class ReminderDocumentTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	/** Clicks a table row, so that the table's click listeners run. */
	static void pick(final JTable table, int row) throws Exception {
		// The selection comes before the click, so listeners that look at the selected row find
		// it.
		table.setRowSelectionInterval(row, row);
		SwingUtilities.invokeAndWait(() -> {
			for (MouseListener l : table.getMouseListeners()) {
				// Listeners are called directly, not through event dispatch; the event has x 1, y
				// 1 and a click count of 1, so only single-click handling is exercised.
				l.mouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		});
	}

	static MainFrame client() throws Exception {
		MainFrame frame = Clinic.start();
		Person p = ClientJobsTest.register(frame, "ROSSI");
		frame.setCurrentPerson(p);
		Animal a = new Animal(frame.database);
		a.setOwnerCode(p.getPersonCode());
		a.setName("FIDO");
		a.insert();
		// Clears the messages recorded while the client was registered, so assertions that compare
		// the whole list see only the test's own.
		Clinic.messages.clear();
		return frame;
	}

	static Object note(MainFrame frame, String column) throws Exception {
		// Reads one column of the current client's note; once the note row is gone the value comes
		// back null, which the unread and delete checks rely on.
		return Clinic.value(frame, "select " + column + " from nota_cliente where cod_cliente=?", frame.getCurrentPerson().getPersonCode());
	}

	@Test
	public void aReminderIsSavedReadUnreadEditedAndDeleted() throws Exception {
		MainFrame frame = client();
		ReminderPanel panel = new ReminderPanel(frame);
		((JTextComponent) get(panel, "newTextArea")).setText("RICHIAMARE PER ESAMI");
		// Without a priority the save is refused, and the recorded messages hold exactly that
		// warning.
		click(panel, "newSaveButton");
		assertEquals("[Non hai selezionato la priorità!]", Clinic.messages.toString());
		((JComboBox) get(panel, "newPriorityCombo")).setSelectedItem("ALTA");
		click(panel, "newSaveButton");
		assertEquals("RICHIAMARE PER ESAMI", note(frame, "nota"));
		assertEquals("ALTA", note(frame, "priorita"));
		// The note's author is stored as the signed-in session's code.
		assertEquals(frame.getSession().getCode(), ((Number) note(frame, "dottore")).intValue());
		JTable table = (JTable) get(panel, "table");
		assertEquals(1, table.getRowCount());
		assertEquals("ALTA", table.getValueAt(0, 0));
		pick(table, 0);
		click(panel, "markReadButton");
		// Marking read fills letta and records the session code in letta_da; marking unread sets
		// letta back to null.
		assertTrue(note(frame, "letta") != null);
		assertEquals(frame.getSession().getCode(), ((Number) note(frame, "letta_da")).intValue());
		pick(table, 0);
		click(panel, "markUnreadButton");
		assertNull(note(frame, "letta"));
		pick(table, 0);
		// Picking the row loads its text into the edit area, which editSaveButton then writes back
		// with the new priority.
		assertEquals("RICHIAMARE PER ESAMI", ((JTextComponent) get(panel, "editTextArea")).getText());
		((JTextComponent) get(panel, "editTextArea")).setText("RICHIAMATO");
		((JComboBox) get(panel, "editPriorityCombo")).setSelectedItem("SCARSA");
		click(panel, "editSaveButton");
		assertEquals("RICHIAMATO", note(frame, "nota"));
		assertEquals("SCARSA", note(frame, "priorita"));
		pick(table, 0);
		click(panel, "deleteButton");
		// After delete the note row is gone, so the column reads null and the table is empty.
		assertNull(note(frame, "nota"));
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void aDocumentIsAddedDeletedRestoredFilteredAndDeletedForGood() throws Exception {
		MainFrame frame = client();
		// The bytes of this temporary file only begin like a PDF, and that is enough for it to be
		// copied and filed.
		File file = File.createTempFile("esame", ".pdf");
		file.deleteOnExit();
		Files.write(file.toPath(), "%PDF-1.4 esame".getBytes());
		DocumentArchivePanel panel = new DocumentArchivePanel(frame);
		JTable table = (JTable) get(panel, "documentTable");
		click(panel, "addButton");
		InsertDocumentDialog dialog = window(InsertDocumentDialog.class);
		click(dialog, "insertButton");
		// Inserting before a file is chosen only adds a warning.
		assertTrue(Clinic.messages.contains("Non hai selezionato il documento da inserire!"));
		// choose is called before searchButton is pressed, so the file is set up before the
		// dialog's search runs.
		AnimalJobsTest.choose(file);
		click(dialog, "searchButton");
		((JComboBox) get(dialog, "animalCombo")).setSelectedIndex(0);
		((JTextComponent) get(dialog, "noteArea")).setText("ESAME ESTERNO");
		click(dialog, "insertButton");
		assertTrue(Clinic.messages.contains("Documento inserito con successo"));
		// The archive keeps its own copy under pdfDir/documenti with the original file name, and
		// documenti stores that copy's path.
		File copy = new File(frame.getSettings().getPdfDir() + "/documenti/" + file.getName());
		assertEquals(copy.getPath(), Clinic.value(frame, "select percorso_documento from documenti"));
		assertEquals(17, ((Number) Clinic.value(frame, "select tipo_documento from documenti")).intValue());
		assertEquals("ESAME ESTERNO", Clinic.value(frame, "select note from documenti"));
		assertTrue(copy.exists());
		assertEquals(1, table.getRowCount());
		pick(table, 0);
		click(panel, "viewButton");
		// Delete only flags the row: eliminato becomes T and the default list hides it.
		click(panel, "deleteButton");
		assertEquals("T", Clinic.value(frame, "select eliminato from documenti"));
		assertEquals(0, table.getRowCount());
		// showDeletedButton lists the flagged document, which restoreButton then sets back to F.
		click(panel, "showDeletedButton");
		assertEquals(1, table.getRowCount());
		pick(table, 0);
		click(panel, "restoreButton");
		assertEquals("F", Clinic.value(frame, "select eliminato from documenti"));
		assertEquals(1, table.getRowCount());
		JComboBox types = (JComboBox) get(panel, "typeCombo");
		// The first type lists nothing and the second-to-last type lists the document, so the
		// filter matches on the type stored for it.
		types.setSelectedIndex(0);
		click(panel, "applyFilterButton");
		assertEquals(0, table.getRowCount());
		types.setSelectedIndex(types.getItemCount() - 2);
		click(panel, "applyFilterButton");
		assertEquals(1, table.getRowCount());
		pick(table, 0);
		// Removal for good takes two deletes: the first flags the row, and the second, made in the
		// deleted view, removes it from documenti.
		click(panel, "deleteButton");
		click(panel, "showDeletedButton");
		pick(table, 0);
		click(panel, "deleteButton");
		assertEquals(0, ((Number) Clinic.value(frame, "select count(*) from documenti")).intValue());
	}
}
