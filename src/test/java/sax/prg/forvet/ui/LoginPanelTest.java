/*
 * Logs in through the login panel of a started clinic, once with a known doctor account and once
 * with a wrong password. Each attempt is judged by the frame's session and the recorded messages.
 */
package sax.prg.forvet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

import sax.prg.forvet.Clinic;

public class LoginPanelTest {

	@After
	public void close() {
		Clinic.closeWindows();
	}

	private static LoginPanel typed(MainFrame frame, String user, String password) throws Exception {
		// Clearing the session first means any session found after the click comes from this
		// login.
		frame.setSession(null);
		LoginPanel panel = new LoginPanel(frame);
		frame.showPanel(panel);
		((javax.swing.JTextField) Clinic.get(panel, "usernameField")).setText(user);
		((javax.swing.JTextField) Clinic.get(panel, "passwordField")).setText(password);
		Clinic.click((JButton) Clinic.get(panel, "okButton"));
		return panel;
	}

	@Test
	public void aDoctorLogsInAndHomeOpens() throws Exception {
		MainFrame frame = Clinic.start();
		typed(frame, "MROSSI", "PW");
		// Any recorded messages explain a failed login, and a null session yields null rather than
		// throwing.
		assertEquals(Clinic.messages.toString(), "ROSSI", frame.getSession() == null ? null : frame.getSession().getSurname());
		assertTrue(Clinic.get(frame, "currentPanel") instanceof DeadlinesPanel);
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		MainFrame frame = Clinic.start();
		typed(frame, "MROSSI", "WRONG");
		assertNull(frame.getSession());
		assertTrue(Clinic.messages.contains("Utente o password errati!"));
	}
}
