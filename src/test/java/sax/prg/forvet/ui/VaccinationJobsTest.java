/*
 * Tests the vaccination panel, its edit frame, the Modello 12 panel and the vaccine catalogue,
 * checking each outcome by counting rows in vaccinazione, vaccino or documenti. client saves
 * BIANCHI LUCA with a dog FIDO and makes a copy, read back by code, the current client; RecallTest
 * also uses it and inDays. panelWithTwoRecalls registers one manual and one programmed plan, and
 * editedAndAdministered goes on from there. The later tests therefore start from two done and
 * three pending vaccinations.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

/** Vaccinations registered, edited, administered and deleted; the vaccine catalogue; Modello 12. */
public class VaccinationJobsTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	/** A client with one dog, saved through the model and made the frame's current client. */
	static Animal client(MainFrame frame, String mobile, String email) throws Exception {
		// The saved Person is read back by its code at the end, so the frame's current client is
		// the stored record rather than this object.
		Person p = new Person(frame.parameters, frame.encoder);
		p.setSurname("BIANCHI");
		p.setName("LUCA");
		p.setAddress("VIA ROMA 1");
		p.setPostalCode("20100");
		p.setCity("MILANO");
		p.setProvince("MI");
		p.setMobilePhone(mobile);
		p.setEmail(email);
		p.insert(frame.database);
		Animal a = new Animal(frame.database);
		a.setOwnerCode(p.getPersonCode());
		a.setName("FIDO");
		a.setSpecies("CANE");
		a.insert();
		frame.setCurrentPerson(new Person(frame.database, p.getPersonCode()));
		return a;
	}

	static Date inDays(int days) {
		// The long literal widens days before the product, so there is no int overflow: 10 adds
		// 864000000 ms, and -5 gives a time five days back.
		return new Date(System.currentTimeMillis() + days * 86400000L);
	}

	static int count(MainFrame frame, String where, Object... values) throws Exception {
		// where is pasted into the query text, and values fill its ? marks in order.
		return ((Number) Clinic.value(frame, "select count(*) from vaccinazione where " + where, values)).intValue();
	}

	private static VaccinationPanel panelWithTwoRecalls(MainFrame frame) throws Exception {
		client(frame, "3331234567", "luca@example.org");
		VaccinationPanel panel = new VaccinationPanel(frame);
		frame.showPanel(panel);
		// manual: today's dose and a recall in 10 days
		((SelectCombo) Clinic.get(panel, "vaccineCombo")).setSelectedIndex(0);
		// The manual dose uses the combo's first vaccine, with a recall ten days ahead.
		panel.recallPicker.setDate(inDays(10));
		Clinic.answer = Integer.valueOf(JOptionPane.NO_OPTION); // "solo il richiamo?" no
		Clinic.click((StyledButton) Clinic.get(panel, "registerManualButton"));
		// programmed: today, in a month, in six months
		panel.programmedVaccineCombo.setSelectedIndex(1);
		panel.firstRecallCombo.setSelectedIndex(2);
		panel.thirdRecallCombo.setSelectedIndex(1);
		Clinic.click((StyledButton) Clinic.get(panel, "registerProgrammedButton"));
		// From here on, question dialogs get YES, and the later delete steps run under that
		// answer.
		Clinic.answer = Integer.valueOf(JOptionPane.YES_OPTION);
		return panel;
	}

	@Test
	public void manualAndProgrammedVaccinationsAreRegistered() throws Exception {
		MainFrame frame = Clinic.start();
		VaccinationPanel panel = panelWithTwoRecalls(frame);
		assertTrue(Clinic.messages.toString(), Clinic.messages.contains("Pianificazione programmata inserita con successo!"));
		// The manual plan gives one done dose and one pending recall, and the programmed plan one
		// done dose and two pending: 2 done and 3 pending, and the table lists the 3 pending.
		assertEquals(2, count(frame, "data_effettuazione is not null"));
		assertEquals(3, count(frame, "data_effettuazione is null"));
		assertEquals(3, ((JTable) Clinic.get(panel, "table")).getRowCount());
	}

	/** Two recalls registered, the first pending one edited (lot L42) and administered. */
	private static VaccinationPanel editedAndAdministered(MainFrame frame) throws Exception {
		VaccinationPanel panel = panelWithTwoRecalls(frame);
		JTable table = (JTable) Clinic.get(panel, "table");
		// Row 0, the first pending vaccination, is the one edited and then administered.
		table.setRowSelectionInterval(0, 0);
		Clinic.click((StyledButton) Clinic.get(panel, "editButton"));
		// The last showing VaccinationEditFrame found is used.
		VaccinationEditFrame edit = null;
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof VaccinationEditFrame && w.isShowing()) {
				edit = (VaccinationEditFrame) w;
			}
		}
		((javax.swing.JTextField) Clinic.get(edit, "lotField")).setText("L42");
		Clinic.click((StyledButton) Clinic.get(edit, "saveButton"));
		table.setRowSelectionInterval(0, 0);
		Clinic.click((StyledButton) Clinic.get(panel, "administerButton")); // next recall in a year
		return panel;
	}

	@Test
	public void aVaccinationIsEditedAdministeredAndDeleted() throws Exception {
		MainFrame frame = Clinic.start();
		VaccinationPanel panel = editedAndAdministered(frame);
		// Only the edited row has lot L42, and administering gave it a done date, mod_12 T and the
		// session's doctor.
		assertEquals(1, count(frame, "lotto_vaccino=? and data_effettuazione is not null and mod_12=? and cod_dottore=?", "L42", "T", frame.getSession().getCode()));
		// The new recall's note is matched in either case, and exactly one row carries it.
		assertEquals(1, count(frame, "nota=? or nota=?", "RICHIAMO", "Richiamo"));
		// Administering added a recall, so the pending count is read here instead of being fixed.
		int pending = count(frame, "data_effettuazione is null");
		JTable table = (JTable) Clinic.get(panel, "table");
		table.setRowSelectionInterval(0, 0);
		Clinic.click((StyledButton) Clinic.get(panel, "deleteButton"));
		// Deleting the selected row removes one pending vaccination from both the table and
		// vaccinazione.
		assertEquals(pending - 1, count(frame, "data_effettuazione is null"));
		assertEquals(pending - 1, table.getRowCount());
	}

	@Test
	public void modello12ListsTheAdministeredVaccinationAndWritesItsPdf() throws Exception {
		MainFrame frame = Clinic.start();
		editedAndAdministered(frame);
		PrintParamsPanel mod12 = new PrintParamsPanel(frame);
		frame.showPanel(mod12);
		Clinic.click((StyledButton) Clinic.get(mod12, "generateButton"));
		// The generated list holds one row, the vaccination administered with mod_12 T.
		assertEquals(1, ((JTable) Clinic.get(mod12, "resultTable")).getRowCount());
		((javax.swing.JTextField) Clinic.get(mod12, "regionField")).setText("LOMBARDIA");
		((javax.swing.JTextField) Clinic.get(mod12, "uslField")).setText("ASL MILANO");
		Clinic.click((StyledButton) Clinic.get(mod12, "viewButton"));
		// The Mod12 PDF is the only row in documenti, so a single-row select finds its path.
		String pdf = (String) Clinic.value(frame, "select percorso_documento from documenti");
		assertTrue(pdf, pdf.contains("Mod12_") && new java.io.File(pdf).length() > 1000);
		// The region typed for the print is kept in the settings.
		assertEquals("LOMBARDIA", frame.getSettings().getRegionMod12());
	}

	@Test
	public void theVaccineCatalogueAddsRenamesAndRemoves() throws Exception {
		MainFrame frame = Clinic.start();
		VaccinePanel panel = new VaccinePanel(frame);
		// Counted first, as the started database may already hold vaccines.
		int before = ((Number) Clinic.value(frame, "select count(*) from vaccino")).intValue();
		((javax.swing.JTextField) Clinic.get(panel, "nameField")).setText("TRIVALENTE");
		Clinic.click((StyledButton) Clinic.get(panel, "addButton"));
		assertEquals(before + 1, ((Number) Clinic.value(frame, "select count(*) from vaccino")).intValue());
		sax.prg.forvet.widgets.SelectableList list = (sax.prg.forvet.widgets.SelectableList) Clinic.get(panel, "vaccineList");
		// Selects TRIVALENTE by its text; onVaccineSelected is then called directly, before the
		// name is changed.
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (list.getModel().getElementAt(i).toString().equals("TRIVALENTE")) {
				list.setSelectedIndex(i);
			}
		}
		Clinic.call(panel, "onVaccineSelected");
		((javax.swing.JTextField) Clinic.get(panel, "nameField")).setText("TETRAVALENTE");
		Clinic.click((StyledButton) Clinic.get(panel, "saveButton"));
		// After the save, one row holds the new name.
		assertEquals(1, ((Number) Clinic.value(frame, "select count(*) from vaccino where descrizione=?", "TETRAVALENTE")).intValue());
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (list.getModel().getElementAt(i).toString().equals("TETRAVALENTE")) {
				list.setSelectedIndex(i);
			}
		}
		Clinic.click((StyledButton) Clinic.get(panel, "removeButton"));
		// Removing brings the catalogue back to its starting count.
		assertEquals(before, ((Number) Clinic.value(frame, "select count(*) from vaccino")).intValue());
	}
}
