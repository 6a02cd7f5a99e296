package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Frame;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.BackupConfig;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.backup.BackupThread;
import sax.prg.forvet.backup.UpdateCheckThread;
import sax.prg.forvet.widgets.PasswordField;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * 
 * This class provides a simple {@link JPanel} with fields used to log in the
 * ForVet application.
 * 
 * Credentials are checked against the {@link Doctor}s by the
 * {@link ForVetUtil} class: a correct login enables the main frame's left
 * panel.
 * 
 * The application closes when the login attempts are exhausted.
 * 
 * 
 *
 */
public final class LoginPanel extends JPanel {
	
	/** The username label. */
	private JLabel usernameLabel = null;
	
	/** The username field. */
	private UpperCaseTextField usernameField = null;
	
	/** The password label. */
	private JLabel passwordLabel = null;
	
	/** The password field. */
	private PasswordField passwordField = null;
	
	/** The info label. */
	private JLabel infoLabel = null;
	
	/** The ok button. */
	private StyledButton okButton = null;
	
	/** The cancel button. */
	private StyledButton cancelButton = null;
	
	/** The main frame. */
	private MainFrame mainFrame;
	
	/** The error label. */
	private JLabel errorLabel = null;
	
	/** The attempts. */
	private int attempts=1;

	/**
	 * Instantiates a new login panel.
	 *
	 * @param mainFrame the main frame
	 */
	public LoginPanel(MainFrame mainFrame) {
		super();
		this.mainFrame = mainFrame;
		// Always true here, since the field initializer has just set errorLabel to null.
		if (errorLabel == null) {
			errorLabel = new JLabel();
			errorLabel.setFont(new java.awt.Font("Arial", 1, 24));
			errorLabel.setHorizontalAlignment(JLabel.CENTER);
			errorLabel.setText("Mi dispiace...utente o password non corretti!");
			errorLabel.setForeground(java.awt.Color.red);
			// Built hidden; nothing in this class ever makes it visible, since failures use a
			// dialog instead.
			errorLabel.setVisible(false);
		}
		infoLabel = new JLabel();
		infoLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));
		infoLabel.setText("Inserire un account e una password validi");
		infoLabel.setForeground(java.awt.Color.blue);
		infoLabel.setHorizontalAlignment(JLabel.CENTER);
		passwordLabel = new JLabel();
		passwordLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		passwordLabel.setText("Password:");
		usernameLabel = new JLabel();
		usernameLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		usernameLabel.setText("Nome Utente:");
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		add(usernameLabel, new Constraints(411, 408, 468, 273, 1, 0, 1, 1));
		usernameLabel.setPreferredSize(new java.awt.Dimension(88, 31));
		add(getUsernameField(), new Constraints(411, 759, 466, 413, 1, 1, 1, 1));
		add(passwordLabel, new Constraints(466, 406, 522, 273, 1, 0, 1, 1));
		passwordLabel.setPreferredSize(new java.awt.Dimension(87, 31));
		add(getPasswordField(), new Constraints(466, 759, 522, 413, 1, 1, 1, 1));
		add(infoLabel, new Constraints(299, 986, 377, 13, 1, 1, 1, 1));
		infoLabel.setPreferredSize(new java.awt.Dimension(633, 43));
		add(getOkButton(), new Constraints(546, 463, 602, 271, 1, 1, 1, 1));
		add(getCancelButton(), new Constraints(546, 759, 602, 566, 1, 1, 1, 1));
		// The left panel stays disabled until login succeeds and re-enables it.
		this.mainFrame.leftPanel.setEnabled(false);
		add(errorLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
		errorLabel.setPreferredSize(new java.awt.Dimension(10, 10));
		this.grabFocus();
		// Must follow getUsernameField in the add calls above, otherwise usernameField would still
		// be null here.
		usernameField.grabFocus();
		updateUI();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlLogin");

	}

	/**
	 * This method initializes usernameField.
	 * 
	 * @return the username field
	 */
	private UpperCaseTextField getUsernameField() {
		if (usernameField == null) {
			usernameField = new UpperCaseTextField();
			usernameField.setMaxLength(50);
			usernameField.setPreferredSize(new java.awt.Dimension(225, 30));
		}
		return usernameField;
	}

	/**
	 * This method initializes passwordField.
	 * 
	 * @return the password field
	 */
	private PasswordField getPasswordField() {
		if (passwordField == null) {
			passwordField = new PasswordField();
			passwordField.setPreferredSize(new java.awt.Dimension(225, 31));
		}
		return passwordField;
	}

	/**
	 * This method initializes okButton.
	 * 
	 * @return the ok button
	 */
	private StyledButton getOkButton() {
		if (okButton == null) {
			okButton = new StyledButton();
			okButton.setText("OK");
			okButton.setPreferredSize(new java.awt.Dimension(125, 31));
			okButton.addActionListener(new ReloadListener4(this));
		}
		return okButton;
	}

	/**
	 * This method initializes cancelButton.
	 * 
	 * @return the cancel button
	 */
	private StyledButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new StyledButton();
			cancelButton.setText("Annulla");
			cancelButton.setPreferredSize(new java.awt.Dimension(125, 31));
			cancelButton.addActionListener(new ExitOnCancelListener(this));
		}
		return cancelButton;
	}

	/**
	 * Checks the entered credentials and, on success, opens the doctor's
	 * session.
	 */
	protected final void login() {
		// attempts starts at 1 and grows on each press, so the third press exits before any check
		// runs. Empty-field presses count too.
		if (this.attempts == 3 ) {
			DogRegistrationForm.showMessage(this.mainFrame, "Mi dispiace, ma hai esaurito i tuoi tentativi!", "Errore autenticazione", JOptionPane.INFORMATION_MESSAGE);
			System.exit(0);
		} else 
			this.attempts ++;
		// Blank or whitespace-only input warns and returns, but the attempt has already been used.
		if (usernameField.getRawText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this.mainFrame, "Non hai inserito l'account!", "Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (passwordField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this.mainFrame, "Non hai inserito la password!", "Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		}
		Doctor doctor = null;
		// A throwaway Doctor (id -1) carries only the typed username and password for the lookup;
		// null means no match.
		if ((doctor = ForVetUtil.findMatchingDoctor(new Doctor(-1, "","", usernameField.getRawText(), passwordField.getText(), null, this.mainFrame.parameters, this.mainFrame.encoder), this.mainFrame.parameters, this.mainFrame.encoder, this.mainFrame.database, this.mainFrame)) != null) {
			this.mainFrame.setSession(doctor);
			try {
				// A failed load of the doctor's own settings is only reported; login still goes on with the session set.
				this.mainFrame.getSettings().loadDoctor();
			} catch (SQLException e) {
				ForVetUtil.showException(this.mainFrame, e.getLocalizedMessage(), e.getStackTrace());
			}
			// Only a "T" value, case-insensitive and trimmed, maximizes the frame; null or
			// anything else leaves the size as is.
			if (((this.mainFrame.getSettings().getMaximized() != null) && this.mainFrame.getSettings().getMaximized().toUpperCase().trim().equals("T"))) {
				this.mainFrame.setExtendedState(this.mainFrame.getExtendedState() | Frame.MAXIMIZED_BOTH);
			}
			String lnF;
			// A null setting or "default" maps to lookAndFeelClasses[0], "nimbus" to lookAndFeelClasses[1];
			// any other value is passed on as a class name.
			if ((lnF = this.mainFrame.getSettings().getLookAndFeel()) == null)
				lnF = ForVetUtil.lookAndFeelClasses[0];
			if (lnF.toLowerCase().equals("default")) 
				lnF = ForVetUtil.lookAndFeelClasses[0];
			else if (lnF.toLowerCase().equals("nimbus"))
				lnF = ForVetUtil.lookAndFeelClasses[1];
			try {
				// A failing look and feel is only printed, and the current one stays in place.
				UIManager.setLookAndFeel(lnF);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (UnsupportedLookAndFeelException e) {
				e.printStackTrace();
			}
			this.mainFrame.leftPanel.setEnabled(true);
			this.mainFrame.setTitle(this.mainFrame.getTitle() + " - Dott. " + doctor.toString());
			this.mainFrame.leftPanel.setFocusable(false);
			if (this.mainFrame.isDemo()) {
				String text = "Questa è una versione dimostrativa.\n";
				// Demo notice: a launch count of 1 gets the singular text, any other count is
				// shown as a number.
				if (this.mainFrame.getLaunchCount() == 1){
					text += "Rimane una sola esecuzione. Dopo di questa, il programma si disattiverà.";
				}
				else {
					text += "Rimangono ancora " + this.mainFrame.getLaunchCount() + " esecuzioni. Dopo il programma si disattiverà.";
				}
				DogRegistrationForm.showMessage(mainFrame, text, "Informazione", JOptionPane.INFORMATION_MESSAGE);
			}
			this.mainFrame.showPanel(new DeadlinesPanel(mainFrame));
			UpdateCheckThread thread;
			(thread = new UpdateCheckThread(this.mainFrame)).start();
			// The overdue-backup check runs only when the "GEAB" feature is active.
			if (ForVetUtil.checkVersionEnabled("GEAB")) {
				// starts a backup when the last one is overdue
				try {
					BackupConfig bak = new BackupConfig(this.mainFrame.database);
					Date date = null;
					// With no previous backup date, no automatic backup is started.
					if ((date = ForVetUtil.lastBackupDate(this.mainFrame.database)) != null) {
						boolean overdue;
						if ((overdue = ForVetUtil.isBackupOverdue(date, bak.getFrequency())))  {
							BackupThread backupThread;
							(backupThread = new BackupThread(this.mainFrame, bak, null, true)).start();
						}
					}
				} catch (SQLException e) {
					ForVetUtil.showException(this.mainFrame, e.getMessage(), e.getStackTrace());
				}
			}
		} else {
			DogRegistrationForm.showMessage(this.mainFrame, "Utente o password errati!", "Errore Autenticazione", JOptionPane.ERROR_MESSAGE);
			// On a wrong login both fields are cleared and focus goes back to the username.
			usernameField.setText("");
			passwordField.setText("");
			usernameField.grabFocus();
		}
	}

	/**
	 * Disables the fields and the buttons of this panel.
	 */
	public final void disableFields() {
		// Calls getters' fields directly, so the constructor must have run first or these are
		// null.
		usernameField.setEnabled(false);
		passwordField.setEnabled(false);
		cancelButton.setEnabled(false);
		okButton.setEnabled(false);
	}
	

}
