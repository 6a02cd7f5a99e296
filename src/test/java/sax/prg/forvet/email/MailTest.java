/*
 * Saves SMTP settings through the program's ConfigDialog, then sends a vaccination recall with
 * InvoiceReport.sendEmail. One test starts a GreenMail SMTP server on the local host first and
 * checks the single message it receives. The other sends once before any settings exist and once
 * with settings but no server, checking the program's messages each time.
 */
package sax.prg.forvet.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.UpperCaseTextField;

/** A vaccination recall mailed with the program's SMTP settings, to GreenMail on 127.0.0.1:25. */
public class MailTest {

	private GreenMail smtp;

	@After
	public void stop() {
		// Null when the test never started a server.
		if (smtp != null) {
			smtp.stop();
		}
		// Closes the program's windows so the next test starts without them.
		Clinic.closeWindows();
	}

	/** Saves the SMTP settings in the program's e-mail settings dialog. */
	private static void configure(MainFrame frame) throws Exception {
		// The dialog's fields are reached by name through Clinic.get. Clicking save stores them,
		// so an EmailSettings built on the database afterwards finds them.
		ConfigDialog dialog = new ConfigDialog(frame);
		((UpperCaseTextField) Clinic.get(dialog, "senderField")).setRawText("studio@clinica.example");
		((UpperCaseTextField) Clinic.get(dialog, "smtpField")).setRawText("127.0.0.1");
		((UpperCaseTextField) Clinic.get(dialog, "portField")).setRawText("25");
		((JCheckBox) Clinic.get(dialog, "authCheckBox")).setSelected(true);
		((UpperCaseTextField) Clinic.get(dialog, "usernameField")).setRawText("studio");
		((JPasswordField) Clinic.get(dialog, "passwordField")).setText("segreta");
		Clinic.click((JButton) Clinic.get(dialog, "saveButton"));
	}

	@Test
	public void aRecallIsReceivedByTheSmtpServer() throws Exception {
		MainFrame frame = Clinic.start();
		configure(frame);
		// The server starts only after configure, and with the same account the settings hold,
		// because authentication is turned on there.
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.setUser("studio@clinica.example", "studio", "segreta");
		smtp.start();
		// A new EmailSettings is built on the database so that it reads what the dialog just
		// saved.
		boolean sent = InvoiceReport.sendEmail(new EmailSettings(frame.database), "Gentile BIANCHI LUCA, e' previsto il richiamo.", "Scadenza Vaccinazione", "luca.bianchi@example.com");
		// Clinic.messages is the assertion text, so a failed send shows the program's own
		// explanation.
		assertTrue(Clinic.messages.toString(), sent);
		assertEquals(1, smtp.getReceivedMessages().length);
		assertEquals("Scadenza Vaccinazione", smtp.getReceivedMessages()[0].getSubject());
		assertEquals("luca.bianchi@example.com", smtp.getReceivedMessages()[0].getAllRecipients()[0].toString());
	}

	@Test
	public void withoutSettingsOrServerTheSendFailsWithTheProgramsMessage() throws Exception {
		MainFrame frame = Clinic.start();
		// A NO reply is set in advance in case either failing send asks a question.
		Clinic.answer = Integer.valueOf(JOptionPane.NO_OPTION);
		// Before configure nothing is saved, so the send stops with the program's own message,
		// which is the first one recorded.
		assertFalse(InvoiceReport.sendEmail(new EmailSettings(frame.database), "testo", "Scadenza Vaccinazione", "luca.bianchi@example.com"));
		assertEquals("Non hai configurato i parametri per l'invio di messaggi email!", Clinic.messages.get(0));
		configure(frame);
		// Now the settings exist but nothing listens on the port, so the second message is the
		// mail library's connection error.
		assertFalse(InvoiceReport.sendEmail(new EmailSettings(frame.database), "testo", "Scadenza Vaccinazione", "luca.bianchi@example.com"));
		assertTrue(Clinic.messages.get(1), Clinic.messages.get(1).startsWith("Could not connect to SMTP host: 127.0.0.1, port: 25"));
	}
}
