/*
 * Exercises the client screens by setting fields and clicking buttons by name through Clinic's
 * reflective access. fill() builds an unshown new-client form with one distinct value for each
 * field, so that after register() saves it each stored column can be matched to exactly one input.
 * stored() and column() read the result back with SQL, and typeKey() and window() stand in for the
 * user's typing and for the dialogs that open. Clinic.messages collects the dialog texts and
 * Clinic.exits the exit codes. Tests clear both lists wherever earlier steps would leave entries
 * that spoil an exact comparison.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.DateButton;

/** Clients: the client screens driven through their own buttons behind the licence check. */
public class ClientJobsTest {

	@After
	public void close() {
		// Closes all windows so that window() in a later test cannot return a dialog left showing.
		Clinic.closeWindows();
	}


	/**
	 * A shorthand used so the tests read as field names on a component.
	 */
	static Object get(Object owner, String field) throws Exception {
		return Clinic.get(owner, field);
	}

	static void type(Object owner, String field, String text) throws Exception {
		((JTextField) get(owner, field)).setText(text);
	}

	static void click(Object owner, String button) throws Exception {
		// Every named button is cast to AbstractButton, so the field must hold a button or menu
		// item.
		Clinic.click((AbstractButton) get(owner, button));
	}

	/** Types a key into a field, as a user does, so that its key listeners run. */
	static void typeKey(final JTextField field, String text) throws Exception {
		// The text is set first so the listeners read the new value. setText alone does not fire
		// key events, so each key listener gets a synthetic KEY_RELEASED on the event thread, and
		// the call waits for them to finish.
		field.setText(text);
		SwingUtilities.invokeAndWait(() -> {
			for (java.awt.event.KeyListener l : field.getKeyListeners()) {
				l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'A'));
			}
		});
	}

	/**
	 * Returns the first showing window of the given type, or null when none is open.
	 */
	static <T extends Window> T window(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	/** Fills the new-client form with one distinct value a field. */
	static ClientFormPanel fill(MainFrame frame, String surname) throws Exception {
		// The form is built but not shown; its fields are filled directly, and only the surname
		// varies between calls.
		ClientFormPanel form = new ClientFormPanel(frame);
		type(form, "fieldSurname", surname);
		type(form, "fieldName", "MARIO");
		type(form, "fieldAddress", "VIA APPIA 7");
		type(form, "fieldCity", "MILANO");
		((JComboBox) get(form, "comboProvince")).setSelectedItem(ForVetUtil.findProvince(frame.getStoredRecords(), "MI"));
		type(form, "fieldPostalCode", "20100");
		type(form, "fieldBirthPlace", "ROMA");
		((DateButton) get(form, "birthDateButton")).setDate(new GregorianCalendar(1980, 2, 15).getTime());
		((JComboBox) get(form, "comboBirthProvince")).setSelectedItem(ForVetUtil.findProvince(frame.getStoredRecords(), "RM"));
		((JComboBox) get(form, "comboSex")).setSelectedItem("MASCHIO");
		// The expected table maps fieldVatNumber's 16-character value to the cfisc column and
		// fieldTaxCode's 11-digit value to piva.
		type(form, "fieldVatNumber", "RSSMRA80C15H501M");
		type(form, "fieldTaxCode", "01234567897");
		type(form, "fieldProfession", "MEDICO");
		type(form, "fieldHomePhone", "061111");
		type(form, "fieldOfficePhone", "062222");
		type(form, "fieldMobile", "3331234567");
		type(form, "fieldOtherPhone", "064444");
		type(form, "fieldEmail", "M@X.IT");
		type(form, "fieldCard", "T55");
		return form;
	}

	/** Registers a client through the new-client form and returns it as stored. */
	static Person register(MainFrame frame, String surname) throws Exception {
		// Saves the form and then reloads the row, so the returned Person carries the stored code.
		click(fill(frame, surname), "buttonSave");
		return stored(frame, surname);
	}

	static Person stored(MainFrame frame, String surname) throws Exception {
		// The result of next() is not checked, so the surname must already be stored. If the
		// surname appears more than once, whichever row the query returns first is used.
		java.sql.PreparedStatement ps = frame.database.prepareStatement("select * from anagrapersona where cognome=?");
		ps.setString(1, surname);
		java.sql.ResultSet rs = ps.executeQuery();
		rs.next();
		// Builds the Person from the current row with the frame's parameters and encoder.
		return new Person(frame.parameters, frame.encoder, rs);
	}

	static String column(MainFrame frame, String column, Person p) throws Exception {
		// The column name is concatenated into the SQL, while the person code is a bound
		// parameter. A SQL NULL comes back as Java null; any other value is compared by its
		// toString(), as in "1980-03-15".
		Object v = Clinic.value(frame, "select " + column + " from anagrapersona where cod_persona=?", p.getPersonCode());
		return v == null ? null : v.toString();
	}

	@Test
	public void aNewClientIsRegisteredWithEachValueInItsOwnColumn() throws Exception {
		MainFrame frame = Clinic.start();
		ClientPanel clients = new ClientPanel(frame);
		frame.showPanel(clients);
		click(clients, "newClientButton");
		// The new-client button replaces currentPanel with an empty form, and its surname is
		// checked blank before anything is typed.
		ClientFormPanel form = (ClientFormPanel) Clinic.get(frame, "currentPanel");
		assertEquals("", ((JTextField) get(form, "fieldSurname")).getText());
		Person p = register(frame, "ROSSI");
		assertTrue(Clinic.messages.toString(), Clinic.messages.contains("Nuovo cliente inserito!"));
		String[][] expected = {{"cognome", "ROSSI"}, {"nome", "MARIO"}, {"indirizzo", "VIA APPIA 7"}, {"citta", "MILANO"}, {"provincia", "MI"},
				{"cap", "20100"}, {"luogo_nascita", "ROMA"}, {"provincianascita_persona", "RM"}, {"data_nascita", "1980-03-15"}, {"sesso", "MASCHIO"},
				{"cfisc", "RSSMRA80C15H501M"}, {"piva", "01234567897"}, {"professione", "MEDICO"}, {"tel_casa", "061111"}, {"tel_ufficio", "062222"},
				{"tel_cellulare", "3331234567"}, {"tel_altro", "064444"}, {"email", "M@X.IT"}, {"fidelity", "T55"}};
		for (String[] e : expected) {
			// The column name is the assertion message, so a mismatch names the column that
			// received the wrong value.
			assertEquals(e[0], e[1], column(frame, e[0], p));
		}
		// the new client's view is the patient tabs, whose visits tab asks the feature gate: refused
		assertEquals(p.getPersonCode(), frame.getCurrentPerson().getPersonCode());
		// The -1 exit code records that the feature gate refused the patient tabs' visits tab.
		assertTrue(Clinic.exits.contains(-1));
	}

	@Test
	public void anEmptyRequiredFieldShowsTheWarningAndNothingIsSaved() throws Exception {
		MainFrame frame = Clinic.start();
		ClientFormPanel form = fill(frame, "ROSSI");
		// An address of a single space counts as missing: exactly one warning is shown and the
		// client table stays empty.
		type(form, "fieldAddress", " ");
		click(form, "buttonSave");
		assertEquals("[Non hai inserito l'indirizzo!\nNon posso salvare il nuovo cliente.]", Clinic.messages.toString());
		assertEquals(0, ((Number) Clinic.value(frame, "select count(*) from anagrapersona")).intValue());
	}

	@Test
	public void aClientIsFoundSelectedAndEdited() throws Exception {
		MainFrame frame = Clinic.start();
		register(frame, "ROSSI");
		register(frame, "VERDI");
		ClientPanel clients = new ClientPanel(frame);
		frame.showPanel(clients);
		// Both lists are cleared so the next assertion sees only the warning raised by clicking
		// select with no client chosen.
		Clinic.messages.clear();
		Clinic.exits.clear();
		click(clients, "selectClientButton");
		assertEquals("[Attento, non hai selezionato il cliente!]", Clinic.messages.toString());
		// Typing "VER" into the search box fires its key listener. The select button's label then
		// names the one matching client.
		typeKey((JTextField) get(get(clients, "clientSearch"), "searchField"), "VER");
		assertEquals("Seleziona Cliente VERDI MARIO", ((AbstractButton) get(clients, "selectClientButton")).getText());
		click(clients, "selectClientButton");
		assertEquals("VERDI", frame.getCurrentPerson().getSurname());
		// the patient tabs: Anagrafe as that view builds it
		ClientFormPanel form = new ClientFormPanel(frame, frame.getCurrentPerson());
		assertEquals("RSSMRA80C15H501M", ((JTextField) get(form, "fieldVatNumber")).getText());
		assertEquals("01234567897", ((JTextField) get(form, "fieldTaxCode")).getText());
		type(form, "fieldEmail", "NEW@X.IT");
		// Clearing fieldTaxCode empties the stored value that getVatNumber() returns, while
		// getFiscalCode() keeps the fieldVatNumber value. The other client's unchanged e-mail
		// shows that only the edited row was updated.
		type(form, "fieldTaxCode", "");
		click(form, "buttonSave");
		assertTrue(Clinic.messages.contains("Cliente modificato con successo!"));
		Person verdi = stored(frame, "VERDI");
		assertEquals("NEW@X.IT", verdi.getEmail());
		assertEquals("", verdi.getVatNumber());
		assertEquals("RSSMRA80C15H501M", verdi.getFiscalCode());
		assertEquals("M@X.IT", stored(frame, "ROSSI").getEmail());
	}

	@Test
	public void theFiscalCodeIsComputedFromTheMunicipalityPicked() throws Exception {
		MainFrame frame = Clinic.start();
		ClientFormPanel blank = new ClientFormPanel(frame);
		click(blank, "buttonTaxCode");
		// With every field blank, the computation writes an error naming the missing surname into
		// fieldVatNumber instead of a code.
		assertEquals("ERRORE: COGNOME", ((JTextField) get(blank, "fieldVatNumber")).getText());
		ClientFormPanel form = fill(frame, "BIANCHI");
		type(form, "fieldName", "LUCA");
		// The birth place is emptied so that its value can only come from the municipality dialog.
		type(form, "fieldBirthPlace", "");
		type(form, "fieldVatNumber", "");
		click(form, "buttonBirthPlace");
		ComuneSelectionDialog dialog = window(ComuneSelectionDialog.class);
		// The search text "OMA" must narrow the dialog's list to exactly one municipality before
		// it is selected.
		typeKey((JTextField) get(dialog, "searchField"), "OMA");
		JList found = (JList) get(dialog, "resultList");
		assertEquals(1, found.getModel().getSize());
		found.setSelectedIndex(0);
		click(dialog, "selectButton");
		assertEquals("ROMA", ((JTextField) get(form, "fieldBirthPlace")).getText());
		click(form, "buttonTaxCode");
		// Compared with the typed value, only the first six letters change, which follow the new
		// surname and name. The "80C15H501" part stays the same, since the birth date and place
		// are the same.
		assertEquals("BNCLCU80C15H501I", ((JTextField) get(form, "fieldVatNumber")).getText());
		// the residence picker fills city, province and postal code
		click(form, "buttonProvince");
		dialog = window(ComuneSelectionDialog.class);
		typeKey((JTextField) get(dialog, "searchField"), "TORINO");
		((JList) get(dialog, "resultList")).setSelectedIndex(0);
		click(dialog, "selectButton");
		assertEquals("TORINO", ((JTextField) get(form, "fieldCity")).getText());
		assertEquals("10100", ((JTextField) get(form, "fieldPostalCode")).getText());
		assertEquals(ForVetUtil.findProvince(frame.getStoredRecords(), "TO"), ((JComboBox) get(form, "comboProvince")).getSelectedItem());
	}

	@Test
	public void aClientIsCancelledWithAReasonAndReactivated() throws Exception {
		MainFrame frame = Clinic.start();
		Person p = register(frame, "ROSSI");
		ClientFormPanel form = new ClientFormPanel(frame, p);
		Clinic.messages.clear();
		// Clinic.input answers the reason prompt, and a reason of one space is refused.
		Clinic.input = " ";
		click(form, "buttonDelete");
		assertTrue(Clinic.messages.contains("Devi indicare un motivo!"));
		// After the refused attempt, the annullato column is still NULL.
		assertNull(column(frame, "annullato", p));
		Clinic.input = "TRASFERITO";
		click(form, "buttonDelete");
		assertTrue(Clinic.messages.contains("Cliente annullato con successo!"));
		// A successful cancellation returns to the client list panel.
		assertTrue(Clinic.get(frame, "currentPanel") instanceof ClientPanel);
		assertEquals("TRASFERITO", column(frame, "nota_annullato", p));
		// The column holds the session doctor's code as text.
		assertEquals(String.valueOf(frame.getSession().getCode()), column(frame, "dottore_annullato", p));
		assertTrue(column(frame, "annullato", p) != null);
		// The list panel's reactivate button opens a ReactivateClientFrame that lists the
		// cancelled clients, here exactly one.
		click(Clinic.get(frame, "currentPanel"), "reactivateButton");
		ReactivateClientFrame reactivate = window(ReactivateClientFrame.class);
		JList cancelled = (JList) get(reactivate, "clientList");
		assertEquals(1, cancelled.getModel().getSize());
		cancelled.setSelectedIndex(0);
		click(reactivate, "reactivateButton");
		// Reactivating clears annullato and removes the row from the open list. The client's other
		// data, such as the city, is left as it was.
		assertNull(column(frame, "annullato", p));
		assertEquals(0, cancelled.getModel().getSize());
		assertEquals("MILANO", column(frame, "citta", p));
	}

	@Test
	public void theConsentFormIsWritten() throws Exception {
		MainFrame frame = Clinic.start();
		Person p = register(frame, "ROSSI");
		// The path is the PDF folder, then the letters subfolder, then consenso.pdf, all read from
		// the frame's settings.
		File pdf = new File(frame.getSettings().getPdfDir() + "/" + frame.getSettings().getLettereDir() + "/consenso.pdf");
		click(new ClientFormPanel(frame), "buttonConsent");
		// A form with no client writes no consent file. This check holds only if the file was
		// absent before the test.
		assertTrue(!pdf.exists());
		Clinic.messages.clear();
		click(new ClientFormPanel(frame, p), "buttonConsent");
		// A length over 1000 bytes is taken as a real PDF, and the messages are the failure text
		// if it is not.
		assertTrue(Clinic.messages.toString(), pdf.length() > 1000);
		com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(pdf.getPath());
		// Page 1's extracted text must contain the client's surname followed by the name.
		assertTrue(new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1).contains("ROSSI MARIO"));
		// the blank form of Modulistica "Trattamento dati personali": that screen's constructor asks
		// the feature gates, so its button's listener is run on the screen's bare parts
		ModulisticaPanel forms = Clinic.allocate(ModulisticaPanel.class, javax.swing.JPanel.class);
		// The constructor did not run, so mainFrame is set by hand before the listener is invoked
		// on this instance.
		forms.mainFrame = frame;
		new OpenPrivacyDocumentListener(forms).actionPerformed(null);
		assertTrue(Clinic.messages.toString(), new File(pdf.getParent(), "consensoDatiPersonali.pdf").length() > 1000);
	}
}
