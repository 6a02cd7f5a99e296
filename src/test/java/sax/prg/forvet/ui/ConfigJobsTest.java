/*
 * Tests the configuration screens and the jobs behind them. frame() starts the program and injects
 * an empty Registration, which ConfigPanel reads. config() builds and shows a fresh ConfigPanel
 * for each click, because a click replaces currentPanel with the target page. Gated pages are
 * detected through the -1 entries added to Clinic.exits. Several tests create files in the working
 * folder (db, documenti, params.lan) and delete them in finally blocks, so a failing assertion
 * does not leave them behind for the next run.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.backup.BackupThread;
import sax.prg.forvet.email.ConfigDialog;
import sax.prg.forvet.model.BackupConfig;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Permissions;
import sax.prg.forvet.model.Registration;
import sax.prg.forvet.widgets.UpperCaseTextField;

/** Configuration jobs behind the licence check. */
public class ConfigJobsTest {

	@After
	public void close() {
		// Closes every window so that the dialog scans in later tests cannot find a window left
		// over from this one.
		Clinic.closeWindows();
	}

	private static MainFrame frame() throws Exception {
		MainFrame frame = Clinic.start();
		// ConfigPanel reads its hidden build label from the registration: an empty one, never saved
		Clinic.set(frame, "registration", new Registration(frame.database));
		return frame;
	}

	private static ConfigPanel config(MainFrame frame) throws Exception {
		// A new panel is needed for each button, because the previous click replaced the shown
		// panel with its target page.
		ConfigPanel panel = new ConfigPanel(frame);
		frame.showPanel(panel);
		return panel;
	}

	@Test
	public void eachButtonOpensThePageItsLabelNames() throws Exception {
		MainFrame frame = frame();
		String[][] pages = {{"Specie/Razze", "SpeciesBreedPanel"}, {"Morfologie", "MorphologyPanel"},
				{"Proporzioni", "ProportionPanel"}, {"Colori", "ColorPanel"}, {"Taglie", "SizePanel"},
				{"Prestazioni / Prezzi", "ServicesPanel"}, {"Parametri Programma", "ParametersPanel"},
				{"Campi Ricerca Cliente", "FieldSelectionPanel"}};
		// The getters are parallel to pages by index: getters[i] must return the button labelled
		// pages[i][0] that opens pages[i][1].
		String[] getters = {"getSpeciesButton", "getMorphologyButton", "getProportionsButton", "getColorsButton",
				"getSizesButton", "getServicesButton", "getProgramParamsButton", "getClientSearchButton"};
		for (int i = 0; i < getters.length; i++) {
			AbstractButton button = (AbstractButton) Clinic.call(config(frame), getters[i]);
			assertEquals(pages[i][0], button.getText());
			Clinic.click(button);
			// The page is identified by the simple class name of currentPanel after the click.
			assertEquals(pages[i][1], Clinic.get(frame, "currentPanel").getClass().getSimpleName());
		}
		Clinic.click((AbstractButton) Clinic.call(config(frame), "getViewModulesButton"));
		boolean modules = false;
		for (Window w : Window.getWindows()) {
			// The flag turns true if any showing window is an ActiveModulesDialog, whatever the
			// order of the windows.
			modules |= w.isShowing() && w instanceof ActiveModulesDialog;
		}
		assertTrue(modules);
		Clinic.click((AbstractButton) Clinic.call(config(frame), "getCheckUpdatesButton"));
		// Only the last message is checked, since earlier steps may have added others.
		assertTrue(Clinic.messages.toString(), Clinic.messages.get(Clinic.messages.size() - 1).contains("aggiorna"));
		// vaccine, backup, Google and e-mail pages need a licensed version; the LAN and counter pages an add-on module
		Clinic.exits.clear();
		String[] gated = {"getVaccinesButton", "getSaveDataButton", "getAccessStatusButton", "getConfigButton", "getSendParamsButton"};
		for (String button : gated) {
			Clinic.click((AbstractButton) Clinic.call(config(frame), button));
		}
		// nCopies builds a list of five -1 values, so each of the five gated buttons must add
		// exactly one -1 exit and nothing else.
		assertEquals(Collections.nCopies(gated.length, Integer.valueOf(-1)), Clinic.exits);
		// The LAN and admin buttons are disabled instead of being refused at the click.
		assertFalse(((AbstractButton) Clinic.call(config(frame), "getLanButton")).isEnabled());
		assertFalse(((AbstractButton) Clinic.call(config(frame), "getAdminButton")).isEnabled());
	}

	@Test
	public void parametersAreSavedAndReloaded() throws Exception {
		MainFrame frame = frame();
		ParametersPanel panel = new ParametersPanel(frame, true);
		frame.showPanel(panel);
		((JTextField) Clinic.get(panel, "exerciseField")).setText("2031");
		((JTextField) Clinic.get(panel, "cityField")).setText("PARMA");
		// Captured before saving, to show that saving the page leaves the PDF folder unchanged.
		String documents = frame.getSettings().getPdfDir();
		Clinic.click((AbstractButton) Clinic.get(panel, "saveButton"));
		assertTrue(Clinic.get(frame, "currentPanel") instanceof ConfigPanel);
		// A new AppSettings reads the database again, so the values checked are the saved ones and
		// not those held by the panel.
		sax.prg.forvet.UTIL.AppSettings reloaded = new sax.prg.forvet.UTIL.AppSettings(frame.database, frame);
		assertEquals(2031, reloaded.getExercise());
		assertEquals("PARMA", reloaded.getCity());
		assertEquals(documents, reloaded.getPdfDir());
	}

	/** Shows the doctor clicked in the panel's list, as a click on the list does. */
	private static void pick(DoctorPanel panel, String surname) throws Exception {
		// Refreshing first puts doctors added since the panel was built into the list. With no
		// break, the last matching row wins; with no match, the selection is left as it was.
		panel.refreshDoctorList();
		for (int i = 0; i < panel.doctorList.getModel().getSize(); i++) {
			if (((Doctor) panel.doctorList.getModel().getElementAt(i)).getSurname().equals(surname)) {
				panel.doctorList.setSelectedIndex(i);
			}
		}
		// Only the list's DoctorListMouseListener instances are called. They receive a null event,
		// so this works only while that listener ignores its argument.
		for (MouseListener l : panel.doctorList.getMouseListeners()) {
			if (l instanceof DoctorListMouseListener) {
				l.mouseReleased(null);
			}
		}
	}

	@Test
	public void doctorsAreAddedEditedAndDeletedFromTheDoctorMenu() throws Exception {
		MainFrame frame = frame();
		// the multi-user doctor screen needs a licensed version (MUTE); the administrator's one does not
		DoctorPanel panel = new DoctorPanel(frame, true);
		frame.showPanel(panel);
		assertTrue(frame.doctorMenu.isVisible());
		pick(panel, "ROSSI");
		// Menu item 0 clears the form for a new doctor, so the surname field reads empty.
		Clinic.click(frame.doctorMenu.getItem(0));
		assertEquals("", ((JTextField) Clinic.get(panel, "fieldSurname")).getText());
		AbstractButton add = (AbstractButton) Clinic.get(panel, "newDoctorButton");
		// The first add with empty fields is refused with the missing-name warning.
		Clinic.click(add);
		assertTrue(Clinic.messages.contains("Manca il nome!"));
		((JTextField) Clinic.get(panel, "fieldName")).setText("LUCA");
		((JTextField) Clinic.get(panel, "fieldSurname")).setText("VERDI");
		((JTextField) Clinic.get(panel, "fieldUsername")).setText("LVERDI");
		((JTextField) Clinic.get(panel, "fieldPassword")).setText("PW");
		((JTextField) Clinic.get(panel, "fieldRepeatPassword")).setText("PW");
		Clinic.click(add);
		// There are now two rows: the session's doctor and the new one.
		assertEquals(2, ((Number) Clinic.value(frame, "select count(*) from dottore")).intValue());
		// the administrator is registered, then the program ends to be started again
		assertEquals(Arrays.asList(Integer.valueOf(0)), Clinic.exits);
		pick(panel, "ROSSI");
		// Menu item 1 puts the form in edit mode, which relabels the add button "Salva Modifiche".
		Clinic.click(frame.doctorMenu.getItem(1));
		assertEquals("Salva Modifiche", add.getText());
		((JTextField) Clinic.get(panel, "fieldSurname")).setText("ROSSINI");
		// the panel's save button, which the licensed screen shows
		Clinic.click((AbstractButton) Clinic.get(panel, "saveDoctorButton"));
		assertTrue(Clinic.messages.contains("Il dottore \u00e8 stato modificato!"));
		int code = frame.getSession().getCode();
		// The edited doctor is the session's own, so reloading by the session code shows the new
		// surname.
		assertEquals("ROSSINI", new Doctor(frame.encoder, frame.parameters, frame.database, code).getSurname());
		pick(panel, "VERDI");
		Clinic.click(frame.doctorMenu.getItem(2));
		// Menu item 2 deletes the selected newer doctor. The highest remaining code is then the
		// session's own, and the count drops to 1.
		assertEquals(code, ((Number) Clinic.value(frame, "select max(cod_dottore) from dottore")).intValue());
		assertEquals(1, ((Number) Clinic.value(frame, "select count(*) from dottore")).intValue());
	}

	@Test
	public void permissionsAreSaved() throws Exception {
		MainFrame frame = frame();
		Doctor doctor = Clinic.addDoctor(frame, "BIANCHI", "ANNA", "ABIANCHI", "PW");
		Permissions permissions = new Permissions(frame.database);
		permissions.setDoctor(doctor);
		// Rights are stored as "T", and the dialog shows a stored "T" as a ticked box.
		permissions.setNewQuote("T");
		permissions.insert();
		PermissionsDialog dialog = new PermissionsDialog(frame, doctor);
		// a stored right shows ticked and is kept
		assertTrue(((AbstractButton) Clinic.get(dialog, "newQuoteBox")).isSelected());
		((AbstractButton) Clinic.get(dialog, "sendSmsBox")).setSelected(true);
		Clinic.click((AbstractButton) Clinic.get(dialog, "saveCloseButton"));
		// Saving writes both the newly ticked right and the stored one as "T".
		assertEquals("T", Clinic.value(frame, "select invio_sms from permessi where cod_dottore=?", doctor.getCode()));
		assertEquals("T", Clinic.value(frame, "select nuovo_preventivo from permessi where cod_dottore=?", doctor.getCode()));
	}

	@Test
	public void aManualBackupZipsTheDatabaseAndTheDocuments() throws Exception {
		MainFrame frame = frame();
		try {
			new BackupPanel(frame);
			// The constructor must throw, and reaching fail() means the gate did not refuse.
			fail();
		} catch (SecurityException e) {
			// the backup page needs a licensed version (GEAB): its button's thread runs here
			assertEquals(Arrays.asList(Integer.valueOf(-1)), Clinic.exits);
		}
		// the program's own folders, in the working folder: the database and the archived documents
		File db = new File("db");
		File docs = new File("documenti");
		// mkdir returns true only when it created the folder, so madeDocs tells the finally block
		// whether to remove it.
		boolean madeDocs = docs.mkdir();
		File doc = new File(docs, "backup-test.pdf");
		Files.write(doc.toPath(), "%PDF".getBytes());
		// create=true makes the embedded Derby database "db" in the working folder if it is
		// missing, so there is a folder to zip.
		DriverManager.getConnection("jdbc:derby:db;create=true").close();
		try {
			BackupConfig config = new BackupConfig(frame.database);
			config.setFolder(Files.createTempDirectory("backup").toString());
			Thread backup = new BackupThread(frame, config, null, true);
			backup.start();
			// Waits at most 60 seconds. The message check then fails if the thread has not
			// finished by that time.
			backup.join(60000);
			assertTrue(Clinic.messages.toString(), Clinic.messages.contains("Backup Terminato\nforVet sar\u00e0 riavviato."));
			File[] runs = new File(config.getFolder()).listFiles();
			// The temporary destination is new, so exactly one run folder is expected, holding
			// db.zip and documenti.zip.
			assertEquals(1, runs.length);
			// Derby writes service.properties in every database folder, so its presence shows that
			// the database directory was archived.
			assertTrue(entries(new File(runs[0], "db.zip")).contains("db/service.properties"));
			assertEquals(Arrays.asList("documenti/backup-test.pdf"), entries(new File(runs[0], "documenti.zip")));
		} finally {
			// The frame's connection is closed before the embedded engine is shut down.
			frame.database.close();
			try {
				DriverManager.getConnection("jdbc:derby:db;shutdown=true");
			} catch (SQLException e) {
				// the shutdown always answers with an exception
			}
			// Reverse order visits children before their parents, so each folder is already empty
			// when it is deleted.
			Files.walk(db.toPath()).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			doc.delete();
			if (madeDocs) {
				docs.delete();
			}
		}
	}

	private static List<String> entries(File zip) throws Exception {
		List<String> names = new ArrayList<String>();
		// Entry names are collected in the order the zip file lists them.
		ZipFile file = new ZipFile(zip);
		for (ZipEntry e : Collections.list(file.entries())) {
			names.add(e.getName());
		}
		file.close();
		return names;
	}

	@Test
	public void smtpSettingsAreSavedAndReloaded() throws Exception {
		MainFrame frame = frame();
		ConfigDialog dialog = new ConfigDialog(frame);
		((UpperCaseTextField) Clinic.get(dialog, "smtpField")).setRawText("smtp.clinica.example");
		((UpperCaseTextField) Clinic.get(dialog, "portField")).setRawText("porta");
		Clinic.click((AbstractButton) Clinic.get(dialog, "saveButton"));
		// A non-numeric port is rejected with this single message and nothing else.
		assertEquals(Arrays.asList("Valore porta immesso non valido!"), Clinic.messages);
		((UpperCaseTextField) Clinic.get(dialog, "portField")).setRawText("587");
		((AbstractButton) Clinic.get(dialog, "authCheckBox")).setSelected(true);
		Clinic.click((AbstractButton) Clinic.get(dialog, "saveButton"));
		ConfigDialog reloaded = new ConfigDialog(frame);
		// The host name was set in lower case and is read back unchanged through getRawText.
		assertEquals("smtp.clinica.example", ((UpperCaseTextField) Clinic.get(reloaded, "smtpField")).getRawText());
		assertEquals("587", ((UpperCaseTextField) Clinic.get(reloaded, "portField")).getRawText());
		assertTrue(((AbstractButton) Clinic.get(reloaded, "authCheckBox")).isSelected());
	}

	@Test
	public void lanSettingsAreSavedInParamsLan() throws Exception {
		frame();
		// the LAN page needs the LAN module: its frame is built here as the page builds it
		ConnectionConfigFrame lan = new ConnectionConfigFrame();
		((AbstractButton) Clinic.get(lan, "onLanCheckBox")).setSelected(true);
		((UpperCaseTextField) Clinic.get(lan, "uriField")).setRawText("jdbc:derby://studio-server:1527/db");
		((UpperCaseTextField) Clinic.get(lan, "userField")).setRawText("APP");
		// The file is written in the working folder and deleted in the finally block whether or
		// not the assertions pass.
		File params = new File("params.lan");
		try {
			Clinic.click((AbstractButton) Clinic.get(lan, "saveButton"));
			assertTrue(params.exists());
			// A newly built frame reads params.lan, so the values come back from the file.
			ConnectionConfigFrame reloaded = new ConnectionConfigFrame();
			assertEquals("jdbc:derby://studio-server:1527/db", ((UpperCaseTextField) Clinic.get(reloaded, "uriField")).getRawText());
			assertTrue(((AbstractButton) Clinic.get(reloaded, "onLanCheckBox")).isSelected());
		} finally {
			params.delete();
		}
	}

	@Test
	public void anErrorIsOfferedToTheHelpDeskAndAFailedSendIsReported() throws Exception {
		Clinic.start();
		ForVetUtil.showException(MainFrame.instance, "java.lang.IllegalStateException: prova", null);
		SendErrorDialog report = null;
		// The dialog opens asynchronously, so the windows are polled every 100 ms, up to 100 times
		// or about 10 seconds.
		for (int i = 0; i < 100 && report == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				// Keeps the last showing SendErrorDialog found in each scan, and leaves any
				// earlier match in place otherwise.
				report = w.isShowing() && w instanceof SendErrorDialog ? (SendErrorDialog) w : report;
			}
		}
		// the portal stand-in is not started: the program's own warning
		Clinic.click((AbstractButton) Clinic.get(report, "sendButton"));
		// The last message is the program's send-failure warning. After it, the dialog is disposed
		// and no longer displayable.
		assertEquals("Si sono verificati degli errori durante l'invio della richiesta.\nContattare l'assistenza.",
				Clinic.messages.get(Clinic.messages.size() - 1));
		assertFalse(report.isDisplayable());
	}

	@Test
	public void newsOpenFromTheRuntimeFolder() throws Exception {
		NewsDialog news = new NewsDialog(frame());
		JEditorPane pane = (JEditorPane) Clinic.get(news, "newsPane");
		// The whole document text is read, from offset 0 to its length, and must contain "novit".
		assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains("novit"));
	}
}
