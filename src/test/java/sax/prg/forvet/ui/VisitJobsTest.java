/*
 * Tests the visits of an animal: recording them in the new-visit form, editing and deleting them
 * in the detail panel, refusing a blank reason, and opening an invoiced visit through the
 * invoice-or-visit dialog. tabs builds a tab pane with one Visite tab and puts it into the frame
 * as patientTabs. The panels then swap that tab's content, so the tests follow the screen through
 * tabs.getSelectedComponent. dog and visit save through the model and return copies read back by
 * code, and pdf reads and deletes one report from the letters folder.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;

/** Recording, editing, deleting and viewing the visits of an animal. */
public class VisitJobsTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	/** A started frame whose current client owns one dog, both saved through the model. */
	static Animal dog(MainFrame frame) throws Exception {
		Person person = new Person(frame.parameters, frame.encoder);
		person.setSurname("BIANCHI");
		person.setName("LUCA");
		person.setPostalCode("20100");
		person.setBirthDate("1980-03-15");
		person.insert(frame.database);
		// The frame's current client is read back by code, so the visit panels see the stored
		// client.
		frame.setCurrentPerson(Clinic.person(frame, person.getPersonCode()));
		Animal dog = new Animal(frame.database);
		dog.setOwnerCode(person.getPersonCode());
		dog.setName("FIDO");
		dog.setSpecies("CANE");
		dog.setSterilized("F");
		dog.insert();
		// Returned as read back by code, so the animal code and fields are those in the database.
		return new Animal(frame.database, dog.getAnimalCode());
	}

	/** A saved visit of the animal, read back as the lists read it. */
	static Visit visit(MainFrame frame, Animal animal, String reason) throws Exception {
		Visit visit = new Visit(animal, frame.getSession(), "2024-05-06", frame.database);
		visit.setReason(reason);
		visit.setFreeOfCharge("F");
		visit.insert();
		return new Visit(frame.database, visit.getVisitCode());
	}

	/** The client's tabs as a licensed start shows them (here their constructor stops at the GEVI check). */
	static JTabbedPane tabs(MainFrame frame) throws Exception {
		PatientTabsPanel panel = Clinic.allocate(PatientTabsPanel.class, JPanel.class);
		JTabbedPane tabs = new JTabbedPane();
		// Only the Visite tab is added, so the selected component is the one panel the tests
		// follow.
		Clinic.set(panel, "tabbedPane", tabs);
		tabs.addTab("Visite", new VisitePanel(frame));
		Clinic.set(frame, "patientTabs", panel);
		return tabs;
	}

	static void mouseClick(final Component c) throws Exception {
		// Unlike ReminderDocumentTest.pick, the click goes through dispatchEvent on the event
		// thread, at point (5, 5) with a click count of 1.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
	}

	static void type(Object owner, String field, String text) throws Exception {
		((JTextComponent) Clinic.get(owner, field)).setText(text);
	}

	static String text(Object owner, String field) throws Exception {
		return ((JTextComponent) Clinic.get(owner, field)).getText();
	}

	static Object selected(Object owner, String combo) throws Exception {
		return ((JComboBox) Clinic.get(owner, combo)).getSelectedItem();
	}

	/** The text of the one report whose name starts with prefix in the letters folder. */
	static String pdf(MainFrame frame, String prefix) throws Exception {
		File dir = new File(frame.getSettings().getPdfDir(), frame.getSettings().getLettereDir());
		// Only names starting with prefix count; the assertion wants exactly one, and on failure
		// it lists the folder's files.
		File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
		assertEquals(Arrays.toString(dir.list()), 1, files.length);
		PdfReader reader = new PdfReader(files[0].getPath());
		StringBuilder out = new StringBuilder();
		// PdfReader numbers pages from 1, hence the loop bounds.
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			out.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
		}
		// Deleted so that a later call with the same prefix finds only the next report.
		files[0].delete();
		return out.toString();
	}

	private static int row(JTable table, String reason) {
		for (int i = 0; i < table.getRowCount(); i++) {
			// Column 4 of the model holds the row's Visit; a reason that is not found gives -1,
			// which setRowSelectionInterval rejects with an exception.
			if (((Visit) table.getModel().getValueAt(i, 4)).getReason().equals(reason)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void twoVisitsAreRecordedOneEditedOneDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		Animal dog = dog(frame);
		JTabbedPane tabs = tabs(frame);
		// Each pass opens the new-visit form from the list, saves one visit with a weak pulse and
		// closes the form, which brings the list back for the next pass.
		for (String reason : new String[] {"CONTROLLO", "VACCINO"}) {
			Clinic.click((AbstractButton) Clinic.get(tabs.getSelectedComponent(), "newVisitButton"));
			NewVisitPanel form = (NewVisitPanel) tabs.getSelectedComponent();
			type(form, "motiveField", reason);
			((JComboBox) Clinic.get(form, "pulseCombo")).setSelectedItem("DEBOLE");
			Clinic.click((AbstractButton) Clinic.get(form, "saveButton"));
			Clinic.click((AbstractButton) Clinic.get(form, "closeButton"));
		}
		// after each save the question about analyses waits behind the GEAN check, which refuses
		assertEquals(Arrays.asList(-1, -1), Clinic.exits);
		// Both saves stored the pulse for this dog.
		assertEquals(2, Clinic.value(frame, "select count(*) from visita where op_polso=? and cod_animale=?", "DEBOLE", dog.getAnimalCode()));

		// The two new visits, not invoiced, are listed in billedTable.
		JTable table = ((VisitePanel) tabs.getSelectedComponent()).billedTable;
		assertEquals(2, table.getRowCount());
		// The row is found by reason, not by position.
		table.setRowSelectionInterval(row(table, "VACCINO"), row(table, "VACCINO"));
		// A single click on the list opens the visit in VisitDetailPanel2 in place of the list.
		mouseClick(table);
		VisitDetailPanel2 detail = (VisitDetailPanel2) tabs.getSelectedComponent();
		assertEquals("DEBOLE", selected(detail, "pulseCombo"));
		((JComboBox) Clinic.get(detail, "thirstCombo")).setSelectedItem("AUMENTATA");
		type(detail, "reasonField", "RICHIAMO");
		Clinic.click((AbstractButton) Clinic.get(detail, "saveButton"));
		int code = detail.visit.getVisitCode();
		// Thirst and reason changed, while the pulse, left untouched, keeps its saved value.
		assertEquals("AUMENTATA", Clinic.value(frame, "select op_sete from visita where cod_visita=?", code));
		assertEquals("RICHIAMO", Clinic.value(frame, "select motivo from visita where cod_visita=?", code));
		assertEquals("DEBOLE", Clinic.value(frame, "select op_polso from visita where cod_visita=?", code));

		// Deleting from the detail panel removes only this visit, leaving CONTROLLO as the single
		// row.
		Clinic.click((AbstractButton) Clinic.get(detail, "deleteButton"));
		assertTrue(Clinic.messages.toString(), Clinic.messages.contains("Visita cancellata correttamente."));
		assertEquals("CONTROLLO", Clinic.value(frame, "select motivo from visita"));
		assertEquals(1, Clinic.value(frame, "select count(*) from visita"));
	}

	@Test
	public void aVisitWithoutReasonIsRefused() throws Exception {
		MainFrame frame = Clinic.start();
		dog(frame);
		JTabbedPane tabs = tabs(frame);
		Clinic.click((AbstractButton) Clinic.get(tabs.getSelectedComponent(), "newVisitButton"));
		NewVisitPanel form = (NewVisitPanel) tabs.getSelectedComponent();
		// A reason of spaces only counts as missing: the warning is the only recorded message, no
		// visit row is saved and the form stays shown.
		type(form, "motiveField", "   ");
		Clinic.click((AbstractButton) Clinic.get(form, "saveButton"));
		assertEquals(Arrays.asList("Attenzione, non hai specificato il motivo della visita!"), Clinic.messages);
		assertEquals(0, Clinic.value(frame, "select count(*) from visita"));
		assertTrue(tabs.getSelectedComponent() == form);
	}

	@Test
	public void anInvoicedVisitOpensReadOnly() throws Exception {
		MainFrame frame = Clinic.start();
		Visit visit = visit(frame, dog(frame), "CONTROLLO");
		// The invoice is tied to the visit code, and the visit gets the invoice date and code
		// through updateInvoice.
		InvoiceStopper invoice = new InvoiceStopper(frame.database, 2024, frame.getCurrentPerson(), visit.getVisitCode());
		invoice.save();
		visit.setInvoiced("06/05/2024");
		visit.setInvoiceCode(invoice.getCode());
		visit.updateInvoice();
		JTabbedPane tabs = tabs(frame);
		// The invoiced visit is listed in unbilledTable.
		JTable invoiced = ((VisitePanel) tabs.getSelectedComponent()).unbilledTable;
		assertEquals(1, invoiced.getRowCount());
		invoiced.setRowSelectionInterval(0, 0);
		// Clicking it shows InvoiceOrVisitDialog, and the last showing one found is used.
		mouseClick(invoiced);
		InvoiceOrVisitDialog choice = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof InvoiceOrVisitDialog && w.isShowing()) {
				choice = (InvoiceOrVisitDialog) w;
			}
		}
		Clinic.click((AbstractButton) Clinic.get(choice, "visitButton"));
		// Choosing the visit closes and disposes the dialog.
		assertFalse(choice.isDisplayable());
		VisitDetailPanel2 detail = (VisitDetailPanel2) tabs.getSelectedComponent();
		assertEquals("CONTROLLO", text(detail, "reasonField"));
		// The invoiced visit opens with its reason shown but with delete disabled.
		assertFalse(((AbstractButton) Clinic.get(detail, "deleteButton")).isEnabled());
	}
}
