/*
 * Drives the certificate, prescription and letter screens of a started clinic against one client
 * who owns a single dog, then reads back the PDFs those screens archive. The setup method inserts
 * the client and the dog and makes the client current before each test. Each test clicks buttons
 * through the Clinic helpers and looks up the archived file with document, by client code and
 * document kind. It then extracts the file's text with text. The static clinic, client and text
 * helpers are package-visible and build the same fixtures for any caller.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Person;

/** Certificates, prescription and letter (Modulistica) for a client and its animal. */
public class FormsJobsTest {

	private MainFrame frame;
	private Person client;

	@Before
	public void clinicWithAClientAndADog() throws Exception {
		frame = clinic();
		client = client(frame, "BIANCHI", "LUCA", "");
		// The owner code comes from the client after client() has inserted it, so the client must
		// exist in the database before the dog is built.
		Animal dog = new Animal(frame.database);
		dog.setOwnerCode(client.getPersonCode());
		dog.setName("FUFFI");
		dog.setSpecies("CANE");
		dog.setBreed("BEAGLE");
		dog.setSex("MASCHIO");
		dog.setColour("BIANCO");
		dog.setSize("MEDIA");
		dog.setProportions("NORMALE");
		dog.setMorphology("DOLICOMORFO");
		dog.setMicrochip("380260000123456");
		dog.setTattoo("");
		dog.setBirthDate("2019-05-04");
		dog.setWeight(12.5);
		dog.insert();
		// Every panel the tests construct is created after this, so it sees this client as the
		// current person.
		frame.setCurrentPerson(client);
	}

	@After
	public void close() {
		// Runs after each test so no window or dialog is left open for the next test.
		Clinic.closeWindows();
	}

	/** A fixture clinic with a letterhead. */
	static MainFrame clinic() throws Exception {
		MainFrame frame = Clinic.start();
		// The letterhead is set on the settings after start and before any document is printed.
		frame.getSettings().setRow1("AMBULATORIO VETERINARIO SAN ROCCO");
		frame.getSettings().setCity("TORINO");
		return frame;
	}

	static Person client(MainFrame frame, String surname, String name, String vat) throws Exception {
		Person p = new Person(frame.parameters, frame.encoder);
		p.setSurname(surname);
		p.setName(name);
		p.setAddress("VIA ROMA 1");
		p.setCity("TORINO");
		p.setProvince("TO");
		p.setPostalCode("10100");
		// The first three letters of the surname plus a fixed tail give, for "BIANCHI",
		// "BIALCU80A01L219X"; a surname shorter than three characters throws
		// StringIndexOutOfBoundsException.
		p.setFiscalCode(surname.substring(0, 3) + "LCU80A01L219X");
		p.setVatNumber(vat);
		// Inserting gives the person the code that document() later filters on.
		p.insert(frame.database);
		return p;
	}

	/** The text of every page of a PDF. */
	static String text(String path) throws Exception {
		PdfReader reader = new PdfReader(path);
		StringBuilder out = new StringBuilder();
		// PdfReader numbers pages from 1, so the loop runs up to and including getNumberOfPages().
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			// Each page's text is followed by a newline, so words on different pages never run
			// together.
			out.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
		}
		reader.close();
		return out.toString();
	}

	/** The path of the client's document of the given kind, or null. */
	private String document(int kind) throws Exception {
		PreparedStatement ps = frame.database.prepareStatement(
				"select percorso_documento from documenti where cod_cliente=? and tipo_documento=?");
		ps.setInt(1, client.getPersonCode());
		ps.setInt(2, kind);
		ResultSet rs = ps.executeQuery();
		// Only the first row is read; the result is null when the client has no document of that
		// kind.
		String path = rs.next() ? rs.getString(1) : null;
		// Closing the statement also closes its result set under JDBC.
		ps.close();
		return path;
	}

	@Test
	public void eachCertificateIsArchivedAsPdfAmongTheClientsDocuments() throws Exception {
		CertificatePanel panel = new CertificatePanel(frame);
		((JList) Clinic.get(panel, "animalList")).setSelectedIndex(0);
		((JTextComponent) Clinic.get(panel, "rabiesLotField")).setText("L123");
		((JTextComponent) Clinic.get(panel, "causeField")).setText("INSUFFICIENZA RENALE");
		// Each row holds the button to click, the document kind it must archive and a text the PDF
		// must contain; for example the rabies button archives kind 5, which must show the lot
		// "L123" typed above.
		Object[][] certificates = {
				{"consentViewButton", 3, "CONSENSO INFORMATO"},
				{"poisoningViewButton", 4, "DENUNCIA DI AVVELENAMENTO"},
				{"rabiesViewButton", 5, "L123"},
				{"constitutionViewButton", 6, "buona salute"},
				{"deathViewButton", 7, "INSUFFICIENZA RENALE"}};
		for (Object[] c : certificates) {
			Clinic.click((AbstractButton) Clinic.get(panel, (String) c[0]));
			String path = document((Integer) c[1]);
			// A missing document fails with the button name and the recorded messages, which show
			// why nothing was archived.
			assertTrue(c[0] + " " + Clinic.messages, path != null);
			String pdf = text(path);
			// Besides its own text, every certificate must name both the dog and the client's
			// surname.
			assertTrue(pdf, pdf.contains((String) c[2]) && pdf.contains("FUFFI") && pdf.contains("BIANCHI"));
		}
	}

	@Test
	public void aCertificateWithoutItsAnimalShowsTheWarning() throws Exception {
		// A second client with no animals replaces the current one, so the certificate panel has
		// no animal to select.
		client = client(frame, "VERDI", "ANNA", "");
		frame.setCurrentPerson(client);
		CertificatePanel panel = new CertificatePanel(frame);
		Clinic.click((AbstractButton) Clinic.get(panel, "consentViewButton"));
		// The recorded messages must hold exactly this warning and nothing else, and no consent
		// document (kind 3) may be archived.
		assertEquals("[Attento! Non hai selezionato l'animale!]", Clinic.messages.toString());
		assertNull(document(3));
	}

	@Test
	public void aPrescriptionIsPreviewedThenSaved() throws Exception {
		PrescriptionPanel panel = new PrescriptionPanel(frame);
		((JList) Clinic.get(panel, "animalsList")).setSelectedIndex(0);
		((JTextComponent) Clinic.get(panel, "prescription1Text")).setText("AMOXICILLINA 250 MG");
		((JTextComponent) Clinic.get(panel, "administration1Text")).setText("UNA COMPRESSA OGNI 12 ORE");
		// Preview must open a showing JasperViewer without archiving anything, which the null kind
		// 1 lookup below checks.
		Clinic.click((AbstractButton) Clinic.get(panel, "previewButton"));
		boolean viewer = false;
		for (Window w : Window.getWindows()) {
			// The flag is OR-ed over every open window, so any one showing viewer is enough.
			viewer |= w instanceof JasperViewer && w.isShowing();
		}
		assertTrue(viewer);
		assertNull(document(1));
		// Only this button archives the prescription as kind 1; the document lookup on the next
		// line would fail if it did not.
		Clinic.click((AbstractButton) Clinic.get(panel, "viewSaveButton"));
		String pdf = text(document(1));
		assertTrue(pdf, pdf.contains("AMOXICILLINA 250 MG") && pdf.contains("BIANCHI LUCA") && pdf.contains("FUFFI"));
	}

	@Test
	public void aLetterIsWrittenAndArchived() throws Exception {
		LetterFrame letter = new LetterFrame(frame);
		// The letter frame is made visible before its fields are filled and before it is archived.
		letter.setVisible(true);
		((JTextComponent) Clinic.get(letter, "subjectField")).setText("RICHIAMO VACCINALE");
		((JTextComponent) Clinic.get(letter, "bodyArea")).setText("LE RICORDIAMO IL RICHIAMO DI FUFFI.");
		// Archiving stores the letter as kind 2 and must also dispose the frame, as the final
		// assertion checks.
		Clinic.click((AbstractButton) Clinic.get(letter, "archiveButton"));
		String pdf = text(document(2));
		assertTrue(pdf, pdf.contains("RICHIAMO VACCINALE") && pdf.contains("LE RICORDIAMO IL RICHIAMO DI FUFFI.")
				&& pdf.contains("BIANCHI LUCA"));
		assertFalse(letter.isDisplayable());
	}
}
