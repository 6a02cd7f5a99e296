/*
 * Clicks the left-panel buttons and File menu items of a started clinic and checks which screen or
 * window appears. Clinic collects dialog messages, requested exit codes and a preset confirmation
 * answer, which the tests read back. With these the tests assert that the open screens cause no
 * exit. Each licensed button must end at the version message with one exit and leave no panel
 * shown. Exit must wait for a yes answer and then close the database.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.activation.SetupWizard;
import sax.prg.forvet.model.Registration;

/** The twelve main-menu buttons behind the licence check. */
public class MainMenuTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static void click(MainFrame frame, String button) throws Exception {
		Clinic.click((AbstractButton) Clinic.get(frame.leftPanel, button));
	}

	/**
	 * Returns the first showing window of the given type, or null when none is showing.
	 */
	private static Window showing(Class type) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && type.isInstance(w)) {
				return w;
			}
		}
		return null;
	}

	@Test
	public void homeClientsAndConfigurationOpenTheirScreens() throws Exception {
		MainFrame frame = Clinic.start();
		// the configuration page reads its hidden build label from the registration: an empty one, never saved
		Clinic.set(frame, "registration", new Registration(frame.database));
		// Each pair is a button name and the simple class name of the panel it must show.
		String[][] pages = {{"homeButton", "DeadlinesPanel"}, {"clientsButton", "ClientPanel"}, {"configButton", "ConfigPanel"}};
		for (String[] page : pages) {
			click(frame, page[0]);
			assertEquals(page[1], Clinic.get(frame, "currentPanel").getClass().getSimpleName());
		}
		// None of the three open screens may request an exit.
		assertEquals(Collections.emptyList(), Clinic.exits);
	}

	@Test
	public void theLicensedScreensStopAtTheVersionCheck() throws Exception {
		MainFrame frame = Clinic.start();
		String[] buttons = {"doctorsButton", "quotesButton", "billingButton", "documentsButton", "statsButton",
				"appointmentsButton", "smsButton"};
		for (String button : buttons) {
			click(frame, button);
		}
		// There must be one exit per button and exactly as many copies of the version message,
		// with nothing else recorded.
		assertEquals(buttons.length, Clinic.exits.size());
		assertEquals(Collections.nCopies(buttons.length, "Errore nell'identificare la versione di forVet!\nContattare l'assistenza."), Clinic.messages);
		// No licensed screen may have been set as the current panel.
		assertNull(Clinic.get(frame, "currentPanel"));
	}

	@Test
	public void theFileMenuLogsOutAndExitsOnlyWhenConfirmed() throws Exception {
		MainFrame frame = Clinic.start();
		// Disconnecting must replace the current panel with the login panel.
		Clinic.click(frame.disconnectItem);
		assertTrue(Clinic.get(frame, "currentPanel") instanceof LoginPanel);
		AbstractButton exit = (AbstractButton) Clinic.get(frame, "exitItem");
		// With a NO answer no exit is recorded; with YES a single exit with code 0 follows and the
		// database connection is closed.
		Clinic.answer = Integer.valueOf(JOptionPane.NO_OPTION);
		Clinic.click(exit);
		assertEquals(Collections.emptyList(), Clinic.exits);
		Clinic.answer = Integer.valueOf(JOptionPane.YES_OPTION);
		Clinic.click(exit);
		assertEquals(Collections.singletonList(Integer.valueOf(0)), Clinic.exits);
		assertTrue(frame.database.isClosed());
	}

	@Test
	public void theManualTheAboutBoxNewsAndLicenceTextOpen() throws Exception {
		MainFrame frame = Clinic.start();
		// a PDF reader that copies the file it is given
		File reader = Files.createTempDirectory("reader").toFile();
		// The default reader is turned off and the reader command becomes cp -t into a temporary
		// directory, so opening the manual copies it there.
		frame.getSettings().setUseDefaultPdfReader("F");
		frame.getSettings().setPdfReaderPath("cp -t " + reader);
		click(frame, "manualButton");
		// File.length is 0 for a missing file, so the later check that the size is greater than 0
		// shows the manual really exists.
		long size = new File("manuale_utente.pdf").length();
		File manual = new File(reader, "manuale_utente.pdf");
		// The copy runs outside the test, so it polls up to 100 times every 100 ms, ten seconds in
		// all, until the copy reaches full size.
		for (int i = 0; i < 100 && manual.length() < size; i++) {
			Thread.sleep(100);
		}
		assertTrue(size > 0);
		assertEquals(size, manual.length());
		click(frame, "infoButton");
		// The news button lives in the licence dialog opened by the info button, so that dialog
		// must be showing before it can be clicked.
		Clinic.click((AbstractButton) Clinic.get(showing(LicenseDialog.class), "newsButton"));
		assertTrue(showing(NewsDialog.class) != null);
		// The setup wizard is built only to read its licence text pane.
		JEditorPane licence = (JEditorPane) Clinic.get(new SetupWizard(frame), "licenseText");
		assertTrue(licence.getDocument().getText(0, licence.getDocument().getLength()).startsWith("Contratto di licenza"));
	}
}
