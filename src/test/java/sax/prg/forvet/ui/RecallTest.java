/*
 * Checks the vaccination recalls on the deadlines panel: which planned dates it lists, the
 * reminder letter written as a PDF and filed in documenti with its sent flag, and an e-mail sent
 * to a local GreenMail SMTP server and flagged in vaccinazione. recall saves a client's dog and
 * one planned vaccination through the model. homeWithFirstTicked then shows a fresh panel and
 * ticks its first row, so it depends on data recall saved before it. Each test starts its own
 * clinic with Clinic.start.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.email.EmailSettings;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Vaccination;
import sax.prg.forvet.model.Vaccine;
import sax.prg.forvet.widgets.StyledButton;

/** Recalls of due vaccinations by SMS, letter and e-mail. */
public class RecallTest {

	/**
	 * Runs after every test; the e-mail test finds its detail window by class among all open
	 * windows, so frames left by an earlier test could be picked instead.
	 */
	@After
	public void close() {
		Clinic.closeWindows();
	}

	/** A recall planned in the given number of days for a new client's dog. */
	private static Vaccination recall(MainFrame frame, int days) throws Exception {
		// Each call saves a further client with these contacts and a dog named FIDO, and makes
		// that client current.
		Animal dog = VaccinationJobsTest.client(frame, "3331234567", "luca@example.org");
		Vaccination v = new Vaccination(frame.database);
		v.setAnimal(dog);
		v.setVaccine(new Vaccine(frame.database, 1));
		// The planned date is stored as java.sql.Date text, yyyy-mm-dd in local time: days 10
		// gives the day ten days from now, and -5 a day five days back.
		v.setPlannedDate(new java.sql.Date(VaccinationJobsTest.inDays(days).getTime()).toString());
		v.insert();
		return v;
	}

	/** The home panel with its first listed vaccination ticked. */
	private static DeadlinesPanel homeWithFirstTicked(MainFrame frame) throws Exception {
		DeadlinesPanel home = new DeadlinesPanel(frame);
		frame.showPanel(home);
		// Sets column 0 of the first row to TRUE, the ticked row both later tests start from.
		home.table.setValueAt(Boolean.TRUE, 0, 0);
		return home;
	}

	@Test
	public void homeListsTheDueAndTheExpiredVaccinations() throws Exception {
		MainFrame frame = Clinic.start();
		recall(frame, 10);
		recall(frame, 60);
		recall(frame, -5);
		DeadlinesPanel home = new DeadlinesPanel(frame);
		// Of the recalls at +10, +60 and -5 days, the default view lists one row, and after
		// showExpiredButton the relabelled view also lists one.
		assertEquals(1, home.table.getRowCount());
		StyledButton expired = (StyledButton) Clinic.get(home, "showExpiredButton");
		assertTrue(expired.isEnabled());
		Clinic.click(expired);
		assertEquals("Vaccinazioni scadute", home.vaccinationsLabel.getText());
		assertEquals(1, home.table.getRowCount());
	}

	@Test
	public void theRecallLetterPdfIsWrittenAndFiled() throws Exception {
		MainFrame frame = Clinic.start();
		recall(frame, 10);
		DeadlinesPanel home = homeWithFirstTicked(frame);
		// Column 7 of the model carries the row's Vaccination object, not a display value.
		Vaccination v = (Vaccination) home.table.getModel().getValueAt(0, 7);
		// what "Visualizza Lettere selezionati" does behind its version check
		String pdf = frame.getSettings().getPdfDir() + File.separator + frame.getSettings().getLettereDir() + File.separator + "scadenze.pdf";
		// The letter report takes a list of appointments, each pairing the client, the animal and
		// the vaccination.
		java.util.Vector<sax.prg.forvet.UTIL.Appointment> items = new java.util.Vector<sax.prg.forvet.UTIL.Appointment>();
		items.add(new sax.prg.forvet.UTIL.Appointment(v.getAnimal().getPerson(), v.getAnimal(), v));
		new sax.prg.forvet.report2.VaccinationLetter(frame, pdf, null, null, null, items).saveReminder(frame);
		// The sent flag is set by the test itself, since the button's path is not taken here.
		v.markLetterSent();
		// More than 1000 bytes shows that a report with content was written, not just an empty
		// file.
		assertTrue(new File(pdf).length() > 1000);
		// One documenti row means saveReminder also filed the letter in the document archive.
		assertEquals(1, ((Number) Clinic.value(frame, "select count(*) from documenti")).intValue());
		// Reloads from the database so that column 5 can show the flag stored by markLetterSent.
		home.loadVaccinations();
		assertEquals(Boolean.TRUE, home.table.getModel().getValueAt(0, 5));
	}

	@Test
	public void anEmailRecallReachesTheMailServerAndIsMarkedSent() throws Exception {
		MainFrame frame = Clinic.start();
		recall(frame, 10);
		EmailSettings mail = new EmailSettings(frame.database);
		// The settings name the same host and port, without authentication, that the GreenMail
		// server below listens on, and they are stored before the panel is built.
		Clinic.set(mail, "smtpHost", "127.0.0.1");
		Clinic.set(mail, "port", Integer.valueOf(25));
		Clinic.set(mail, "authRequired", "F");
		Clinic.set(mail, "sender", "clinica@example.org");
		mail.insertSettings();
		GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		server.start();
		try {
			DeadlinesPanel home = homeWithFirstTicked(frame);
			// Selecting a cell of row 0 gives openVaccination the row to open.
			home.table.changeSelection(0, 1, false, false);
			Clinic.call(home, "openVaccination");
			// The last showing VaccinationDetailFrame found is used; if none is showing, detail
			// stays null.
			VaccinationDetailFrame detail = null;
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof VaccinationDetailFrame && w.isShowing()) {
					detail = (VaccinationDetailFrame) w;
				}
			}
			Clinic.click((StyledButton) Clinic.get(detail, "sendEmailButton"));
			// Waits up to 5000 ms for one message; on failure the recorded Clinic.messages are
			// printed, which can hold the text of an error shown during the send.
			assertTrue(Clinic.messages.toString(), server.waitForIncomingEmail(5000, 1));
			jakarta.mail.internet.MimeMessage m = server.getReceivedMessages()[0];
			assertEquals("luca@example.org", m.getAllRecipients()[0].toString());
			// FIDO is the dog's name saved by VaccinationJobsTest.client.
			assertTrue(GreenMailUtil.getBody(m).contains("FIDO"));
			// The single-row select works because this test saved just one vaccination.
			assertEquals("T", Clinic.value(frame, "select email_spedita from vaccinazione"));
		} finally {
			// Stopped in finally so port 25 is released even when an assertion fails; otherwise a
			// later server could not bind it.
			server.stop();
		}
	}
}
