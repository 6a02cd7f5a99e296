/*
 * Builds an absolutely positioned Swing dialog for the outgoing email settings, then fills its
 * fields from EmailSettings when a row is stored. The save button's SaveListener calls
 * saveSettings, which copies the widgets into a new EmailSettings and writes it. The close
 * button's CloseListener only disposes the dialog. Both reads and writes go through
 * MainFrame.instance.database.
 */
package sax.prg.forvet.email;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.PasswordField;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * 
 * Cruscotto di configurazione per la posta elettronica
 *
 */
public final class ConfigDialog extends JDialog {
	
	private JLabel passwordLabel;
	private JLabel senderLabel;
	private JLabel smtpLabel;
	private JLabel portLabel;
	private PasswordField passwordField;
	private UpperCaseTextField usernameField;
	private UpperCaseTextField portField;
	private UpperCaseTextField smtpField;
	private UpperCaseTextField senderField;
	private StyledButton closeButton;
	private StyledButton saveButton;
	private StyledCheckBox authCheckBox;
	private JLabel usernameLabel;
	
	private EmailSettings settings;
	
	public ConfigDialog(JFrame parent) {
		super(parent);
		try {
			// With a null layout, each component is placed only by its setBounds call, so a widget
			// added without bounds would not appear.
			this.getContentPane().setLayout(null);
			this.setTitle("Configurazione invio posta elettronica");
			this.setResizable(false);
			{
				usernameLabel = new JLabel();
				this.getContentPane().add(usernameLabel);
				usernameLabel.setText("Utente:");
				usernameLabel.setBounds(20, 126, 104, 23);
				usernameLabel.setFont(new java.awt.Font("Tahoma",1,12));
			}
			{
				passwordLabel = new JLabel();
				this.getContentPane().add(passwordLabel);
				passwordLabel.setText("Password:");
				passwordLabel.setFont(new java.awt.Font("Tahoma",1,12));
				passwordLabel.setBounds(19, 155, 100, 23);
			}
			{
				senderLabel = new JLabel();
				this.getContentPane().add(senderLabel);
				senderLabel.setText("Mittente:");
				senderLabel.setFont(new java.awt.Font("Tahoma",1,12));
				senderLabel.setBounds(12, 17, 104, 23);
			}
			{
				smtpLabel = new JLabel();
				this.getContentPane().add(smtpLabel);
				smtpLabel.setText("Smtp:");
				smtpLabel.setFont(new java.awt.Font("Tahoma",1,12));
				smtpLabel.setBounds(12, 45, 104, 23);
			}
			{
				portLabel = new JLabel();
				this.getContentPane().add(portLabel);
				portLabel.setText("Porta:");
				portLabel.setFont(new java.awt.Font("Tahoma",1,12));
				portLabel.setBounds(12, 73, 104, 23);
			}
			{
				authCheckBox = new StyledCheckBox();
				this.getContentPane().add(authCheckBox);
				authCheckBox.setText("Autorizzazione SMTP");
				authCheckBox.setBounds(8, 101, 240, 23);
			}
			{
				saveButton = new StyledButton();
				this.getContentPane().add(saveButton);
				saveButton.setText("Salva e Chiudi");
				saveButton.setBounds(335, 191, 168, 41);
				// SaveListener calls saveSettings, which disposes the dialog only when the port
				// parses as an integer.
				saveButton.addActionListener(new SaveListener(this));
			}
			{
				closeButton = new StyledButton();
				this.getContentPane().add(closeButton);
				closeButton.setText("Chiudi");
				closeButton.setBounds(12, 191, 168, 41);
				closeButton.addActionListener(new CloseListener(this));
			}
			{
				senderField = new UpperCaseTextField();
				this.getContentPane().add(senderField);
				senderField.setBounds(90, 15, 430, 27);
			}
			{
				smtpField = new UpperCaseTextField();
				this.getContentPane().add(smtpField);
				smtpField.setBounds(90, 43, 430, 27);
			}
			{
				portField = new UpperCaseTextField();
				this.getContentPane().add(portField);
				portField.setBounds(90, 71, 430, 27);
			}
			{
				usernameField = new UpperCaseTextField();
				this.getContentPane().add(usernameField);
				usernameField.setBounds(90, 124, 430, 27);
			}
			{
				passwordField = new PasswordField();
				this.getContentPane().add(passwordField);
				passwordField.setBounds(90, 153, 430, 27);
			}
			this.setSize(541, 268);
		} catch (Exception e) {
			// A failure while building the widgets is only printed, and construction goes on to
			// load the settings anyway.
			e.printStackTrace();
		}
		
		// The EmailSettings constructor already reads the first email_parms row, so its fields
		// hold the stored values or stay null and zero.
		this.settings = new EmailSettings(MainFrame.instance.database);
		
		if (this.settings != null) {
			try {
				// With no stored row, the form is left blank because nothing was read into the
				// settings.
				if (! this.settings.exists()) return;
				this.usernameField.setRawText(this.settings.username);
				this.passwordField.setText(this.settings.password);
				// The authorization flag is stored as the string "T" when checked, and any other
				// value leaves the box unchecked.
				if (this.settings.authRequired.equals("T")) {
					this.authCheckBox.setSelected(true);
				}
				else {
					this.authCheckBox.setSelected(false);
				}
				this.senderField.setRawText(this.settings.sender);
				this.smtpField.setRawText(this.settings.smtpHost);
				// The port is an int, so string concatenation turns it into text; a NULL column
				// read through getInt shows as 0.
				this.portField.setRawText(this.settings.port+"");
			} 
			catch (java.sql.SQLException ex) {
				ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
			}
		}
	}
	
	/**
	 * Copies each widget into a fresh EmailSettings, updates the existing row or inserts the first
	 * one, and then closes the dialog. An invalid port stops before any database write and leaves
	 * the dialog open.
	 */
	protected final void saveSettings() {
		EmailSettings st = new EmailSettings(MainFrame.instance.database);
		st.username = this.usernameField.getRawText();
		st.password = this.passwordField.getText();
		st.sender = this.senderField.getRawText();
		if (this.authCheckBox.isSelected()) {
			st.authRequired = "T";
		}
		else {
			st.authRequired = "F";
		}
		st.smtpHost = this.smtpField.getRawText();
		try {
			// For example, "25" becomes 25, while "" or "SMTP" throws and leads to the error
			// message below.
			st.port = Integer.parseInt(this.portField.getRawText()); 
		} 
		catch (NumberFormatException nfex) {
			String caption = "Errore";
			String msg = "Valore porta immesso non valido!";
			DogRegistrationForm.showMessage(this, msg, caption, JOptionPane.ERROR_MESSAGE);
			return;
		}
		try {
			// Inserting only when the table is empty means this dialog never adds a second row.
			if (st.exists()) {
				st.updateSettings();
			}
			else {
				st.insertSettings();
			}
		}
		catch (java.sql.SQLException ex) {
			// A database error is reported, but the dialog is still disposed afterwards, so the
			// entered values do not stay on screen.
			ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
		}
		this.dispose();
	}
	
}
