/*
 * Edits the stored settings for the account behind the shared contacts, and starts the contacts
 * export. The constructor builds a fixed-position form and then loads the google_services row of
 * type 0 into a GoogleService, filling the fields from it. The small listener classes call back
 * into exportContacts, rejectAtSign and saveSettings, and read the package-visible fields.
 * saveSettings updates the loaded row or inserts a new one. The export runs on a single thread
 * held by MainFrame.instance, which this dialog starts or re-attaches its progress bar and buttons
 * to.
 */
package sax.prg.forvet.GOOGLE;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.PasswordField;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;

/** Dialog per gestire i parametri di connessione al servizio google. */
public final class GoogleSettingsDialog extends javax.swing.JDialog {
	
	private JLabel configurationLabel;
	private JLabel userLabel;
	private JLabel passwordLabel;
	private JLabel enabledLabel;
	private JLabel domainLabel;
	private StyledButton exportButton;
	private JProgressBar progressBar;
	private StyledButton deleteButton;
	private StyledButton saveAndExitButton;
	private StyledButton checkConnectionButton;
	private StyledCheckBox autoConnectCheckBox;
	private JLabel autoConnectLabel;
	private StyledButton exitButton;
	private StyledCheckBox enabledCheckBox;
	/**
	 * Package-visible like the next two fields, so listeners in this package can read them;
	 * googleService stays null until a stored row is loaded or saved.
	 */
	PasswordField passwordField;
	UpperCaseTextField userField;
	GoogleService googleService;
	/**
	 * Holds the delete, save and connection-check buttons; the export thread receives this list
	 * together with the progress bar.
	 */
	private Vector buttons;
		
	/** Creates a new instance of GoogleSettingsDialog */
	public GoogleSettingsDialog(JFrame owner) {
		super(owner);		
		try {
			// With a null layout, every component is placed only by its setBounds call; the lowest
			// buttons end at y 256 + 48 = 304, inside the 335-pixel height set at the end.
			getContentPane().setLayout(null);
			this.setTitle("Servizi Google");			 			
			this.setResizable(false);
			{
				this.configurationLabel = new JLabel();
				this.getContentPane().add(this.configurationLabel);
				this.configurationLabel.setText("Configurazione");
				this.configurationLabel.setBounds(12, 12, 264, 16);
				// In java.awt.Font the style value 1 is bold, 0 is plain and 2 is italic, as the
				// other labels use.
				this.configurationLabel.setFont(new java.awt.Font("Tahoma",1,12));
			}
			{
				this.userLabel = new JLabel();
				this.getContentPane().add(this.userLabel);
				this.userLabel.setText("Utente:");
				this.userLabel.setFont(new java.awt.Font("Tahoma",0,12));
				this.userLabel.setBounds(12, 106, 63, 16);
			}
			{
				this.passwordLabel = new JLabel();
				this.getContentPane().add(this.passwordLabel);
				this.passwordLabel.setText("Password:");
				this.passwordLabel.setFont(new java.awt.Font("Tahoma",0,12));
				this.passwordLabel.setBounds(12, 143, 63, 16);
			}
			{
				this.enabledLabel = new JLabel();
				getContentPane().add(this.enabledLabel);
				this.enabledLabel.setText("Abilitato:");
				this.enabledLabel.setFont(new java.awt.Font("Tahoma",0,12));
				this.enabledLabel.setBounds(12, 39, 63, 16);
			}
			{				
				this.userField = new UpperCaseTextField();
				this.getContentPane().add(this.userField);					
				this.userField.setBounds(120, 105, 185, 25);
				// The user field holds only the part before the domain shown by domainLabel, so a
				// typed '@' is rejected at once.
				this.userField.addKeyListener(new AtSignKeyListener(this));
			}
			{
				this.passwordField = new PasswordField();
				this.getContentPane().add(this.passwordField);
				this.passwordField.setBounds(120, 142, 185, 26);
			}
			{
				this.domainLabel = new JLabel();
				this.getContentPane().add(this.domainLabel);
				this.domainLabel.setText("@gmail.com");
				this.domainLabel.setFont(new java.awt.Font("Tahoma",2,12));
				this.domainLabel.setBounds(309, 108, 82, 16);
			}
			{
				this.enabledCheckBox = new StyledCheckBox();
				this.getContentPane().add(this.enabledCheckBox);
				this.enabledCheckBox.setBounds(115, 38, 101, 23);				
			}
			{
				this.checkConnectionButton = new StyledButton();
				this.getContentPane().add(this.checkConnectionButton);
				this.checkConnectionButton.setText("Verifica Connessione ...");
				this.checkConnectionButton.setBounds(12, 174, 437, 31);
				this.checkConnectionButton.addActionListener(new InternetCheckListener(this));
			}
			{
				this.autoConnectLabel = new JLabel();
				this.getContentPane().add(this.autoConnectLabel);
				this.autoConnectLabel.setText("Connetti all'avvio:");
				this.autoConnectLabel.setFont(new java.awt.Font("Tahoma",0,12));
				this.autoConnectLabel.setBounds(12, 72, 107, 16);
			}
			{
				this.autoConnectCheckBox = new StyledCheckBox();
				this.getContentPane().add(this.autoConnectCheckBox);
				this.autoConnectCheckBox.setBounds(115, 70, 21, 21);				
			}
			{
				this.exitButton = new StyledButton();
				this.getContentPane().add(this.exitButton);
				this.exitButton.setText("Esci");
				this.exitButton.setBounds(12, 257, 108, 48);
				this.exitButton.addActionListener(new DelegatingActionListener(this));
			}
			{
				this.saveAndExitButton = new StyledButton();
				this.getContentPane().add(this.saveAndExitButton);
				this.saveAndExitButton.setText("Salva e Esci");
				this.saveAndExitButton.setBounds(341, 256, 108, 48);
				this.saveAndExitButton.addActionListener(new RefreshActionListener(this));
			}
			{
				this.deleteButton = new StyledButton();
				this.getContentPane().add(this.deleteButton);
				this.deleteButton.setText("Elimina");
				this.deleteButton.setBounds(172, 256, 108, 48);
				// Stays disabled unless the constructor finds a stored row, since there is nothing
				// to delete until then.
				this.deleteButton.setEnabled(false);
				this.deleteButton.addActionListener(new DeleteButtonListener(this));
			}			
			{
				this.progressBar = new javax.swing.JProgressBar();
				this.getContentPane().add(this.progressBar);
				this.progressBar.setBounds(171, 214, 278, 35);
				this.progressBar.setStringPainted(true);
				this.progressBar.setString("...");
			}
			{
				exportButton = new StyledButton();
				getContentPane().add(this.exportButton);
				this.exportButton.setText("Esporta i contatti");
				this.exportButton.setBounds(12, 214, 154, 35);
				this.exportButton.addActionListener(new ExportButtonListener(this));
			}
			this.setSize(460, 335);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		buttons = new Vector();
		buttons.add(deleteButton);
		buttons.add(saveAndExitButton);
		buttons.add(checkConnectionButton);
		// The window's own close control does nothing; the dialog goes away only when code calls
		// dispose, as saving and deleting do.
		this.setDefaultCloseOperation(
				javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		this.googleService = null;
		// Type 0 is the same value saveSettings writes for a new row, so a saved configuration is
		// found here the next time the dialog opens.
		final String query = "select * from google_services where tipo = ?";		
		try {
			PreparedStatement ps = MainFrame.instance.database.prepareStatement(query); 			
			ps.setInt(1, 0);			
			final ResultSet rs = ps.executeQuery();
			// Only the first matching row is read; any further rows of type 0 are ignored.
			if(rs.next()){
				this.googleService = new GoogleService(rs, MainFrame.instance.database);
				this.deleteButton.setEnabled(true);
			}
			rs.close();
			ps.close();
			if(this.googleService != null){
				this.autoConnectCheckBox.setSelected(this.googleService.isAutostart());
				this.enabledCheckBox.setSelected(this.googleService.isActive());
				this.userField.setRawText(this.googleService.getUser());
				this.passwordField.setText(this.googleService.getPassword());
			}
			// If an export started earlier is still running, this dialog's progress bar and
			// buttons are attached to it so that its progress shows here too.
			if(MainFrame.instance.exportThread != null && 
			   MainFrame.instance.exportThread.isRunning()){				
				 MainFrame.instance.exportThread.attachProgress(this.progressBar, this.buttons);	
			}
		} catch (SQLException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}
	}
	
	/**
	 * Allows only one export at a time, shared across dialogs through
	 * MainFrame.instance.exportThread.
	 */
	protected final void exportContacts() {
		// verifico che non ci sia un processo di export running
		if(MainFrame.instance.exportThread != null && 
		   MainFrame.instance.exportThread.isRunning()){				
			 DogRegistrationForm.showMessage(this, "E' già in corso un'esportazione dei contatti.\nAttendere qualche istante e riprovare.", "Informazione", 1);				 
			 // Instead of starting a second export, the running thread is pointed at this dialog's
			 // widgets and the method returns.
			 MainFrame.instance.exportThread.attachProgress(this.progressBar, this.buttons);
			 return;
		}
		// lancio il processo di export
		MainFrame.instance.exportThread = new ExportThread(this.progressBar, this.buttons);
		// The export thread disables the buttons while it runs and enables them again at the end.
		MainFrame.instance.exportThread.start();		
	}

	/**
	 * Called from the key listener; it shows a warning and then drops the last character of the
	 * raw text, so "MARIO" becomes "MARI". With an empty raw text, substring(0, -1) throws
	 * StringIndexOutOfBoundsException.
	 */
	protected final void rejectAtSign() {
		DogRegistrationForm.showMessage(this, "Non devi inserire la '@'", "Attenzione", 2);		
		String text = this.userField.getRawText();
		text = text.substring(0, text.length() - 1);
		this.userField.setRawText(text);
	}

	/**
	 * The checks run in order and stop at the first failure; trim makes a field of only spaces
	 * count as empty, for example "   " has length 0 after trimming.
	 */
	protected final void saveSettings() {
		if(this.userField.getText().trim().length() == 0){
			DogRegistrationForm.showMessage(this, "Non hai inserito il nome utente!", "Attenzione", 2);
			this.userField.grabFocus();
			return;
		}
		if(this.passwordField.getText().trim().length() == 0){
			DogRegistrationForm.showMessage(this, "Non hai inserito la password!", "Attenzione", 2);
			this.passwordField.grabFocus();
			return;
		}
		// An '@' can reach the field without a keyTyped event, for example by pasting, so the raw
		// text is checked again before saving; unlike the checks above, this one does not move the
		// focus.
		if(this.userField.getRawText().indexOf('@') != -1){
			DogRegistrationForm.showMessage(this, "Il nome utente non deve contenere '@'!", "Attenzione", 2);
			return;
		}
		// An existing row is changed in place from all four inputs and written with update.
		if(this.googleService != null){
			this.googleService.setActive(this.enabledCheckBox.isSelected());
			this.googleService.setAutostart(this.autoConnectCheckBox.isSelected());
			this.googleService.setUser(this.userField.getRawText());
			this.googleService.setPassword(this.passwordField.getText());
			try {
				this.googleService.update();
				DogRegistrationForm.showMessage(this, "Configurazione salvata con successo.", "Informazione", 1);				
			} catch (SQLException ex) {
				ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
			}
		} else {
			// A new service gets the fixed name and type 0, matching the constructor's query, and
			// is kept in the field, so the next save in this dialog would update it instead of
			// inserting again.
			this.googleService = new GoogleService("forVet - Contatti", 0, null, this.userField.getRawText(), this.passwordField.getText(), MainFrame.instance.database);
			this.googleService.setActive(this.enabledCheckBox.isSelected());
			this.googleService.setAutostart(this.autoConnectCheckBox.isSelected());
			try {
				this.googleService.insert();
				DogRegistrationForm.showMessage(this, "Configurazione inserita con successo.", "Informazione", 1);				
			} catch (SQLException ex) {
				ForVetUtil.showException(MainFrame.instance, ex.getMessage(), ex.getStackTrace());
			}
		}
		// Reached after either branch, including when update or insert threw, because the catch
		// blocks only report the error.
		this.dispose();
	}
}
