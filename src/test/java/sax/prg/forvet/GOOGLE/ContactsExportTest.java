/*
 * Exercises the Google Contacts export end to end. Clinic.start gives a main frame on a fresh
 * database, and a client is inserted through the model. The settings dialog then saves an enabled,
 * auto-connecting account, which loadGoogleServices and syncGoogleServices connect. The first test
 * exports twice and checks the contact found by the id stored on the client. The second test runs
 * without Portal started and checks the message of the connection check.
 */
package sax.prg.forvet.GOOGLE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.google.gdata.data.contacts.ContactEntry;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.Portal;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.ui.MainFrame;

/** Clients exported to the Google Contacts stand-in the way the settings dialog and start-up do it. */
public class ContactsExportTest {

	@After
	public void stop() throws Exception {
		// This also runs after the test that never started Portal.
		Portal.stop();
		Clinic.closeWindows();
	}

	private static GoogleSettingsDialog account(MainFrame frame) {
		GoogleSettingsDialog dialog = new GoogleSettingsDialog(frame);
		dialog.userField.setRawText("studio.rossi");
		dialog.passwordField.setText("segreta");
		return dialog;
	}

	/** Runs the export of the settings dialog's button, on the event thread so that its message is answered. */
	private static String exportAndGetId(final MainFrame frame) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Calling run() directly rather than start() makes the export finish before
				// invokeAndWait returns.
				new ExportThread(new JProgressBar(), new Vector()).run();
			}
		});
		// The first active person is read back, which the test expects to be the client it
		// inserted.
		return ((Person) ForVetUtil.loadActivePersons(frame.parameters, frame.encoder, frame.database).get(0)).getGoogleId();
	}

	@Test
	public void aClientIsExportedAndFoundThere() throws Exception {
		Portal.start();
		MainFrame frame = Clinic.start();
		Person client = new Person(frame.parameters, frame.encoder);
		// Each of these String setters is called by reflection with an empty string, so the
		// optional text fields all hold a value before insert.
		for (String field : new String[] {"BirthPlace", "BirthProvince", "FiscalCode", "VatNumber", "Profession", "HomePhone",
				"OfficePhone", "OtherPhone", "SentBy", "Photo", "PersonNotes", "Loyalty"}) {
			Person.class.getMethod("set" + field, String.class).invoke(client, "");
		}
		client.setSurname("BIANCHI");
		client.setName("LUCA");
		client.setAddress("VIA ROMA 1");
		client.setCity("MILANO");
		client.setProvince("MI");
		client.setPostalCode("20100");
		client.setBirthDate("1980-05-17");
		client.setSex("MASCHIO");
		client.setMobilePhone("3331234567");
		// The mixed-case address is checked below in lower case on the exported contact.
		client.setEmail("Luca.Bianchi@example.com");
		client.insert(frame.database);
		// the account as the settings dialog saves it, connected as at start-up
		GoogleSettingsDialog dialog = account(frame);
		((JCheckBox) Clinic.get(dialog, "enabledCheckBox")).setSelected(true);
		((JCheckBox) Clinic.get(dialog, "autoConnectCheckBox")).setSelected(true);
		Clinic.click((JButton) Clinic.get(dialog, "saveAndExitButton"));
		frame.googleServices = ForVetUtil.loadGoogleServices();
		ForVetUtil.syncGoogleServices(frame.googleServices);
		// After the sync, infoText holds the contacts group href, which is compared with the
		// exported contact's membership and with the next sync.
		String group = frame.infoText;
		assertTrue(frame.googleClient.isConnected());
		assertFalse(group.equals(""));
		String first = exportAndGetId(frame);
		ContactEntry contact = VisitLetter.findContact(frame.googleClient.getService(), first);
		assertEquals("BIANCHI LUCA", contact.getName().getFullName().getValue());
		assertEquals("luca.bianchi@example.com", contact.getEmailAddresses().get(0).getAddress());
		assertEquals(group, contact.getGroupMembershipInfos().get(0).getHref());
		// a second start finds the group; a second export replaces the contact
		frame.infoText = "";
		ForVetUtil.syncGoogleServices(frame.googleServices);
		assertEquals(group, frame.infoText);
		String second = exportAndGetId(frame);
		// The first id no longer resolves, so the second export replaced the earlier contact
		// instead of adding a second one.
		assertNull(VisitLetter.findContact(frame.googleClient.getService(), first));
		assertEquals("BIANCHI LUCA", VisitLetter.findContact(frame.googleClient.getService(), second).getName().getFullName().getValue());
		// Three panes are expected: one when the settings are saved and one after each of the two
		// exports.
		assertEquals(Arrays.asList("Configurazione inserita con successo.", "Esportazione terminata con successo.\nHo esportato 1 contatto.",
				"Esportazione terminata con successo.\nHo esportato 1 contatto."), Clinic.messages);
	}

	@Test
	public void withTheStandInStoppedTheConnectionCheckShowsTheProgramsMessage() throws Exception {
		// Portal is not started in this test, so the connection check fails and shows the
		// program's own message.
		MainFrame frame = Clinic.start();
		Clinic.click((JButton) Clinic.get(account(frame), "checkConnectionButton"));
		assertEquals(Arrays.asList("Connessione a internet non riuscita. Verificare e riprovare!"), Clinic.messages);
	}
}
