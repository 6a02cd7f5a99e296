/*
 * Builds a fixed-size setup window with a tab area and one action button, and exposes the wizard
 * steps that the button's listener calls. The constructor asks for the root panel, and each lazy
 * getter builds its children in turn: content panel, tabs, license pane and the button wired to
 * WizardButtonListener. The listener reads the package-visible tabs, state and actionButton fields
 * directly and calls askActivationKey, showMessage, addConfigurationTab and checkRegistration.
 * checkRegistration makes sure four roles exist, then picks the next tab and button label
 * depending on whether the registrazione table yields a registration.
 */
package sax.prg.forvet.activation;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import sax.prg.forvet.model.Registration;
import sax.prg.forvet.model.Role;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.ui.DoctorPanel;
import sax.prg.forvet.ui.ParametersPanel;
import sax.prg.forvet.ui.MainFrame;
import sax.prg.forvet.widgets.StyledButton;

public final class SetupWizard extends JFrame {

	private JPanel rootPanel = null;

	private JPanel contentPanel = null;

	/**
	 * Package-visible so WizardButtonListener can add, select and remove tabs; each step adds a
	 * page and selects index 1 while index 0 still holds the previous page.
	 */
	JTabbedPane tabs = null;

	/**
	 * Shared MainFrame given to the constructor; supplies parameters, encoder and the database
	 * connections used by roles, registration and panels.
	 */
	MainFrame state = null;

	/**
	 * Its label doubles as the current wizard step ("Avanti >>", "Registra >>", "Configurazione",
	 * "Fine"), and the listener compares it by exact text.
	 */
	StyledButton actionButton = null;

	private JScrollPane licenseScroll = null;

	private JEditorPane licenseText = null;

	public SetupWizard(MainFrame mf) {
		super();
		state = mf;
		this.setSize(800, 600);
		// Closing is left to WindowExitListener, which ends the process instead of just hiding the
		// frame.
		this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		// getRootPanel builds the whole widget tree, including licenseText, so the focus call
		// below must come after it.
		this.setContentPane(this.getRootPanel());
		this.setTitle("Configurazione guidata");
		this.addWindowListener(new WindowExitListener(this));
		licenseText.setFocusable(false);
	}

	/**
	 * This method initializes rootPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRootPanel() {
		if (rootPanel == null) {
			rootPanel = new JPanel();
			// Null layout, so every child is placed only by its explicit bounds.
			rootPanel.setLayout(null);
			rootPanel.add(getContentPanel());
		}
		return rootPanel;
	}

	/**
	 * This method initializes contentPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.setBackground(Color.white);
			contentPanel.setBorder(BorderFactory.createLineBorder(Color.black,
					1));
			// The tabs (y 3 to 525) and the button (y 532 to 565) both fit inside this
			// 571-pixel-high panel.
			contentPanel.setBounds(new java.awt.Rectangle(0, 0, 796, 571));
			contentPanel.add(getTabs(), null);
			contentPanel.add(getActionButton(), null);
		}
		return contentPanel;
	}

	/**
	 * This method initializes tabs
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getTabs() {
		if (tabs == null) {

			tabs = new JTabbedPane();
			tabs.setBounds(new java.awt.Rectangle(0, 3, 796, 522));
			tabs.setTabPlacement(javax.swing.JTabbedPane.TOP);
			// The license page is tab 0; later steps add a page and then remove index 0.
			tabs.addTab("Contratto di Licenza", null, getLicenseScroll(), null);
		}
		return tabs;
	}

	/**
	 * This method initializes actionButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private StyledButton getActionButton() {
		if (actionButton == null) {
			actionButton = new StyledButton();
			actionButton
					.setBounds(new java.awt.Rectangle(652, 532, 137, 33));
			actionButton.setText("Avanti >>");
			actionButton.addActionListener(new WizardButtonListener(this));
		}
		return actionButton;
	}

	/**
	 * This method initializes licenseScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getLicenseScroll() {
		if (licenseScroll == null) {
			licenseScroll = new JScrollPane();
			licenseScroll.setViewportView(getLicenseText());
		}
		return licenseScroll;
	}

	/**
	 * This method initializes licenseText
	 * 
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getLicenseText() {
		if (licenseText == null) {
			licenseText = new JEditorPane();
			licenseText.setEditable(false);
			licenseText.setFont(new java.awt.Font("Tahoma",
					java.awt.Font.PLAIN, 14));
			// Setting the RTF content type before read makes the pane parse the file as RTF rather
			// than plain text.
			licenseText.setContentType("text/rtf");
			try {
				// The file name is resolved against the working directory; if it is missing or
				// unreadable, only a stack trace is printed and the wizard goes on with an empty
				// pane.
				licenseText.read(new FileInputStream("FORVET_LICENSE.rtf"),
						new Object());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return licenseText;
	}

	/**
	 * Keeps prompting until the trimmed input is 25 characters, with a notice after each wrong
	 * length; it returns the text as typed, not trimmed.
	 */
	protected final String askActivationKey() {
		String codice = "";
		while (codice.trim().length() != 25) {
			codice = JOptionPane
					.showInputDialog(
							this,
							"Immetti il codice di attivazione contenuto del Certificato di Licenza");
			if (codice.trim().length() != 25)
				DogRegistrationForm.showMessage(this,
						"La chiave deve essere di 25 lettere!",
						"Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
		return codice;
	}

	protected final void showMessage(String message, int msgtype) {
		DogRegistrationForm.showMessage(this, message, "Attivazione ForVet",
				msgtype);
	}

	/**
	 * Adds the parameters page after the existing tabs and selects index 1 as it stands at the
	 * time of the call; the listener then removes index 0.
	 */
	protected final void addConfigurationTab() {
		tabs.addTab("Configurazione", new ParametersPanel(state, false));
		tabs.setSelectedIndex(1);
	}

	/**
	 * Creates roles 0 to 3 only when exists() reports them missing, so repeated runs do not save
	 * duplicates; then reads registrazione and builds a Registration from the result set.
	 */
	protected final void checkRegistration() throws SQLException {
		Role adminRole, assistantRole, secretaryRole, disabledRole;
		if (((adminRole = new Role(0, "admin", 0, state.parameters,
				state.encoder, state.database)).exists()) == false)
			adminRole.save();
		if (((assistantRole = new Role(1, "assistente", 5, state.parameters,
				state.encoder, state.database)).exists()) == false)
			assistantRole.save();
		if (((secretaryRole = new Role(2, "segrataria", 7, state.parameters,
				state.encoder, state.database)).exists()) == false)
			secretaryRole.save();
		if (((disabledRole = new Role(3, "disabilitato", 9, state.parameters,
				state.encoder, state.database)).exists()) == false)
			disabledRole.save();
		Statement st = state.database.createStatement();
		ResultSet rs = st.executeQuery("select * from registrazione");
		Registration reg = new Registration(state.database, rs);
		// An id other than -1 leads to the admin doctor page and the "Configurazione" step;
		// otherwise the registration page replaces the license tab and the button moves to
		// "Registra >>".
		if (reg.getId() != -1) {
			this.tabs.addTab("Dottore Admin", new DoctorPanel(this.state,
					true));
			this.tabs.setSelectedIndex(1);
			this.actionButton.setText("Configurazione");
		} else {
			this.tabs.addTab("Registrazione", new ActivationPanel());
			this.actionButton.setText("Registra >>");
			this.tabs.remove(0);
		}
	}
}
