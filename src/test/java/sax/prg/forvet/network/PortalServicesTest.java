/*
 * Each test but the last starts the local portal server with Portal.start, takes the program's
 * WebServiceClient and calls one service. It uses Portal.admin to set the server state beforehand
 * or to read what the server received. The last test starts no server, so every call takes its
 * failure path. The @After stops the server and closes the windows, and each start makes a fresh
 * data directory.
 */
package sax.prg.forvet.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;
import sax.prg.forvet.Portal;
import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.ui.SendErrorDialog;
import sax.prg.forvet.ui.SmsSendPanel;

/** The portal's services through the program's web client, with the stand-in running and stopped. */
public class PortalServicesTest {

	/**
	 * The serial is sent both in the client's calls and in the admin calls that prepare the server
	 * for it.
	 */
	private static final String SERIAL = "AB4F9K2M7Q1R8T3V5W6X";

	@After
	public void stop() throws Exception {
		// Portal.stop does nothing when no server is running, as after the last test.
		Portal.stop();
		Clinic.closeWindows();
	}

	@Test
	public void anSmsReachesTheGatewayOnlyFromAPaidAccount() throws Exception {
		Portal.start();
		WebServiceClient client = Clinic.start().getWebClient();
		assertTrue(client.isServerReachable());
		// A fresh server has no active SMS account for the serial, and its count is zero.
		assertFalse(client.isSmsActive(SERIAL));
		assertEquals(0, client.getSmsCount(SERIAL));
		// Turns the account on with 2 credits through the admin side, which the next check sees.
		Portal.admin("sms?seriale=" + SERIAL + "&attivo=SI&crediti=2", null);
		assertTrue(client.isSmsActive(SERIAL));
		// scaleSms is called only after the send, and the count then reads 1.
		assertEquals("OK", client.sendSms("3331234567", "Richiamo vaccino per Fido"));
		client.scaleSms(SERIAL);
		assertEquals(1, client.getSmsCount(SERIAL));
		String received = Portal.admin("messaggi", null);
		// Each received message is one tab-separated line ending in a newline. Only the end is
		// matched, with the number prefixed by 39 and the sender Veterinario, because the fields
		// before them are not fixed by the test.
		assertTrue(received, received.endsWith("\t393331234567\tVeterinario\tRichiamo vaccino per Fido\n"));
	}

	@Test
	public void aRemoteInvoiceCounterAdvances() throws Exception {
		Portal.start();
		WebServiceClient client = Clinic.start().getWebClient();
		assertTrue(client.isActivated(SERIAL, "FATTURA"));
		// an invoice takes the number and blocks the counter, then fixes it
		assertTrue(client.readBlockState(SERIAL, "FATTURA", true).startsWith("1;"));
		// T is the state right after a read with the true flag.
		assertEquals("T", client.getCounterState(SERIAL, "FATTURA"));
		assertEquals("OK", client.fixCounter(SERIAL, "FATTURA"));
		// Read again with false after the fix: the number has moved on to 2, and the state is now
		// F.
		assertTrue(client.readBlockState(SERIAL, "FATTURA", false).startsWith("2;"));
		assertEquals("F", client.getCounterState(SERIAL, "FATTURA"));
	}

	@Test
	public void theUpdateCheckReportsThePublishedVersion() throws Exception {
		Portal.start();
		WebServiceClient client = Clinic.start().getWebClient();
		Portal.admin("rilascio?versione=1.0.1.13", "pacchetto".getBytes());
		assertFalse(client.isUpdateEnabled(SERIAL));
		Portal.admin("aggiornamenti?seriale=" + SERIAL + "&dal=2020-01-01&al=2099-12-31", null);
		assertTrue(client.isUpdateEnabled(SERIAL));
		// The window comes back as its start and end dates joined by #.
		assertEquals("2020-01-01#2099-12-31", client.checkValidity(SERIAL));
		// read as UpdateCheckThread and UpdateDialog read it, after the reachability check
		assertTrue(client.isServerReachable());
		// getLatestVersion returns fields joined by #: the version first, then the package
		// location.
		Vector info = new DelimitedParser(client.getLatestVersion(), "#").split();
		assertEquals("1.0.1.13", info.get(0));
		assertTrue(ForVetUtil.versionBefore("1.0.1.12", (String) info.get(0)));
		assertTrue(ForVetUtil.versionBefore("1.0.0.130", (String) info.get(0)));
		// processString turns the second field into the URL that downloadFile and sendUpdateLog
		// take.
		String url = ForVetUtil.processString((String) info.get(1));
		File target = new File(Files.createTempDirectory("upd").toFile(), "1.0.1.13.upd");
		// The progress bar and label are passed only for the download's progress display.
		WebServiceClient.downloadFile(url, target.getPath(), new JProgressBar(), new JLabel());
		assertEquals("pacchetto", new String(Files.readAllBytes(target.toPath())));
		client.sendUpdateLog(SERIAL, url);
		// The server logs the serial and the URL on one tab-separated line.
		assertTrue(Portal.admin("updlog", null).endsWith(SERIAL + "\t" + url + "\n"));
	}

	@Test
	public void anErrorReportIsReceived() throws Exception {
		Portal.start();
		MainFrame frame = Clinic.start();
		// as DialogThread opens it from ForVetUtil.showException
		Clinic.click((JButton) Clinic.get(new SendErrorDialog(frame, "java.lang.IllegalStateException: prova", SERIAL), "sendButton"));
		// The confirmation is the only message shown.
		assertEquals(Arrays.asList("Richiesta di aiuto inviata correttamente"), Clinic.messages);
		String received = Portal.admin("log", null);
		// The server writes the report on one line, so the line breaks read back as backslash-n
		// between the start and end markers.
		assertTrue(received, received.contains("\t" + SERIAL + "\t*** INIZIO ***\\njava.lang.IllegalStateException: prova\\n*** FINE ***"));
	}

	@Test
	public void withThePortalStoppedEachJobShowsTheProgramsMessage() throws Exception {
		MainFrame frame = Clinic.start();
		WebServiceClient client = frame.getWebClient();
		// With no server, each call returns its failure value: false, null, an empty string or the
		// text ERRORE GRAVE.
		assertFalse(client.isServerReachable());
		assertNull(client.getLatestVersion());
		assertFalse(client.isUpdateEnabled(SERIAL));
		assertEquals("", client.readBlockState(SERIAL, "FATTURA", true));
		assertEquals("ERRORE GRAVE", client.sendSms("3331234567", "Richiamo"));
		// Building the SMS panel is enough to produce the first expected message about the SMS
		// connection.
		new SmsSendPanel(frame);
		Clinic.click((JButton) Clinic.get(new SendErrorDialog(frame, "java.lang.IllegalStateException: prova", SERIAL), "sendButton"));
		// Exactly two messages, in the order the panel and then the error dialog showed them.
		assertEquals(Arrays.asList("Non riesco a collegarmi a www.sms-service.example!\nNon puoi inviare SMS.",
				"Si sono verificati degli errori durante l'invio della richiesta.\nContattare l'assistenza."), Clinic.messages);
	}
}
