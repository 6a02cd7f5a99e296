/*
 * Builds the left-hand menu column: twelve StyledButtons, each created once by a lazy getter and
 * given its own listener built with this panel, stacked by a FlowLayout with no vertical gap in
 * the order the constructor adds them. The constructor then stores the MainFrame and applies the
 * look and feel named in its settings. The protected open and show methods each change what the
 * main frame shows; most build a fresh panel and pass it to showPanel, and four first check a
 * feature code with ForVetUtil.checkVersionEnabled, showing an information message instead when it
 * is off. Only openMainWindow lets isDemo's result block navigation.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.UTIL.WindowPlacement;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Pannello della barra dei menu a sinistra.<br>
 * Da qui si selezionano le viste da caricare su {@link MainFrame}.
 */
public final class MainMenuPanel extends JPanel {

	
	private StyledButton homeButton = null;
	private StyledButton clientsButton = null;
	private StyledButton configButton = null;
	private StyledButton doctorsButton = null;
	/**
	 * Main frame that receives every panel through showPanel and supplies the settings and the
	 * current person; still null while the buttons are being built.
	 */
	private MainFrame controller;
	private StyledButton documentsButton = null;
	private StyledButton billingButton = null;
	private StyledButton quotesButton = null;
	private StyledButton statsButton = null;
	private StyledButton appointmentsButton = null;
	private StyledButton smsButton = null;
	private StyledButton manualButton = null;
	private StyledButton infoButton = null;


	
	public MainMenuPanel(MainFrame controller) {
		super();
		// A zero vertical gap makes the rows of buttons touch; FlowLayout still keeps its
		// horizontal gap around each button.
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setVgap(0);
		this.setLayout(flowLayout);
		// These bounds only take effect under a parent with no layout manager; a managing parent
		// reads the 96 by 26 preferred size set below instead.
		this.setBounds(new Rectangle(0, 0, 140, 600));
		this.setBackground(Color.white);
		this.setPreferredSize(new Dimension(96, 26));
		// Add order, not field order, fixes the menu from top to bottom: Home, Clienti, Dottori,
		// Preventivi, Fatturazione, Modulistica, Statistiche, Appuntamenti, Sms, Manuale Utente,
		// Configurazione, Informazioni su.
		this.add(getHomeButton(), null);
		this.add(getClientsButton(), null);
		this.add(getDoctorsButton(), null);
		this.add(getQuotesButton(), null);
		this.add(getBillingButton(), null);
		this.add(getDocumentsButton(), null);
		this.add(getStatsButton(), null);
		this.add(getAppointmentsButton(), null);
		this.add(getSmsButton(), null);
		this.add(getManualButton(), null);
		this.add(getConfigButton(), null);
		this.add(getInfoButton(), null);
		// The button getters never read controller, so it can be assigned after them, but it must
		// be set before the settings lookup below.
		this.controller = controller;
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlMenuLeft");
		String lookAndFeel = this.controller.getSettings().getLookAndFeel();
		
		// With no stored look and feel, the first class name in ForVetUtil.lookAndFeelClasses is
		// used.
		if (lookAndFeel == null) {
			lookAndFeel = ForVetUtil.lookAndFeelClasses[0];
		}
		
		// UIManager.setLookAndFeel sets the default for components whose UI is installed later;
		// the buttons already built keep theirs unless the tree is updated elsewhere. Each failure
		// is only printed, so the panel still opens with the current look and feel.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
	}




	/**
	 * Lazy getter: builds and wires the button on the first call and returns the same instance
	 * afterwards, so its listener is attached once. Home is the only button given a component
	 * name.
	 */
	private final StyledButton getHomeButton() {
		if (this.homeButton == null) {
			this.homeButton = new StyledButton();
			this.homeButton.setFocusable(false);
			this.homeButton.setText("Home");
			this.homeButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.homeButton.setName("jButton");
			this.homeButton.setPreferredSize(new Dimension(140, 26));
			this.homeButton.addActionListener(new ColourListener(this));
		}
		
		return this.homeButton;
	}
	

	
	private final StyledButton getClientsButton() {
		if (this.clientsButton == null) {
			this.clientsButton = new StyledButton();
			this.clientsButton.setFocusable(false);
			this.clientsButton.setText("Clienti");
			this.clientsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.clientsButton.setPreferredSize(new Dimension(140, 26));
			this.clientsButton.addActionListener(new RefreshPanelListener(this));
		}
		
		return this.clientsButton;
	}
	


	private final StyledButton getConfigButton() {
		if (this.configButton == null) {
			this.configButton = new StyledButton();
			this.configButton.setFocusable(false);
			this.configButton.setText("Configurazione");
			this.configButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.configButton.setPreferredSize(new Dimension(140, 26));
			this.configButton.addActionListener(new GenerateActionListener(this));
		}
		
		return this.configButton;
	}

	
	
	private final StyledButton getDoctorsButton() {
		if (this.doctorsButton == null) {
			this.doctorsButton = new StyledButton();
			this.doctorsButton.setFocusable(false);
			this.doctorsButton.setText("Dottori");
			this.doctorsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.doctorsButton.setPreferredSize(new Dimension(140, 26));
			this.doctorsButton.addActionListener(new LanguageListener(this));
		}
		
		return this.doctorsButton;
	}



	private final StyledButton getDocumentsButton() {
		if (this.documentsButton == null) {
			this.documentsButton = new StyledButton();
			this.documentsButton.setPreferredSize(new Dimension(140, 26));
			this.documentsButton.setText("Modulistica");
			this.documentsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.documentsButton.setFocusable(false);
			this.documentsButton.addActionListener(new DocumentsButtonListener(this));
		}
		
		return this.documentsButton;
	}
	


	/**
	 * Toggles eleven of the twelve buttons; infoButton is left out, so the about entry stays
	 * usable. super.setEnabled is not called, so the panel's own enabled state stays as it was.
	 * Every button field must already exist, which holds once the constructor has run; before that
	 * this throws NullPointerException.
	 */
	@Override
	public final void setEnabled(boolean b) {
		this.configButton.setEnabled(b);
		this.clientsButton.setEnabled(b);
		this.doctorsButton.setEnabled(b);
		this.homeButton.setEnabled(b);
		this.documentsButton.setEnabled(b);
		this.billingButton.setEnabled(b);
		this.quotesButton.setEnabled(b);
		this.statsButton.setEnabled(b);
		this.appointmentsButton.setEnabled(b);
		this.smsButton.setEnabled(b);
		this.manualButton.setEnabled(b);
	}



	private final StyledButton getBillingButton() {
		if (this.billingButton == null) {
			this.billingButton = new StyledButton();
			this.billingButton.setPreferredSize(new Dimension(140, 26));
			this.billingButton.setText("Fatturazione");
			this.billingButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.billingButton.setFocusable(false);
			this.billingButton.addActionListener(new BillingButtonListener(this));
		}
		return this.billingButton;
	}



	private final StyledButton getQuotesButton() {
		if (this.quotesButton == null) {
			this.quotesButton = new StyledButton();
			this.quotesButton.setFocusable(false);
			this.quotesButton.setPreferredSize(new Dimension(140, 26));
			this.quotesButton.setText("Preventivi");
			this.quotesButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.quotesButton.addActionListener(new QuotesButtonListener(this));
		}
		return this.quotesButton;
	}



	private final StyledButton getStatsButton() {
		if (this.statsButton == null) {
			this.statsButton = new StyledButton();
			this.statsButton.setFocusable(false);
			this.statsButton.setPreferredSize(new Dimension(140, 26));
			this.statsButton.setText("Statistiche");
			this.statsButton.setVisible(true);
			this.statsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.statsButton.addActionListener(new StatsListener(this));
		}
		return this.statsButton;
	}

	
	
	private final StyledButton getAppointmentsButton() {
		if (this.appointmentsButton == null) {
			this.appointmentsButton = new StyledButton();
			this.appointmentsButton.setFocusable(false);
			this.appointmentsButton.setPreferredSize(new Dimension(140, 26));
			this.appointmentsButton.setText("Appuntamenti");
			this.appointmentsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.appointmentsButton.addActionListener(new ActivateListener(this));
		}
		
		return this.appointmentsButton;
	}

	
	
	private final StyledButton getSmsButton() {
		if (this.smsButton == null) {
			this.smsButton = new StyledButton();
			this.smsButton.setPreferredSize(new Dimension(140, 26));
			this.smsButton.setFocusable(false);
			this.smsButton.setText("Sms");
			this.smsButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.smsButton.addActionListener(new FeatureGateListener(this));
		}
		
		return this.smsButton;
	}

	

	private final StyledButton getManualButton() {
		if (this.manualButton == null) {
			this.manualButton = new StyledButton();
			this.manualButton.setPreferredSize(new Dimension(140, 26));
			this.manualButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.manualButton.setFocusable(false);
			this.manualButton.setText("Manuale Utente");
			this.manualButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.manualButton.addActionListener(new ManualButtonListener(this));
		}
		
		return this.manualButton;
	}
	
	
	
	private final StyledButton getInfoButton() {
		if (this.infoButton == null) {
			this.infoButton = new StyledButton();
			this.infoButton.setFocusable(false);
			this.infoButton.setText("Informazioni su..");
			this.infoButton.setHorizontalAlignment(SwingConstants.LEFT);
			this.infoButton.setPreferredSize(new Dimension(140, 26));
			this.infoButton.addActionListener(new InfoButtonListener(this));
		}
		
		return this.infoButton;
	}

	
	
	/**
	 * A new DeadlinesPanel is built on every call; no earlier instance is reused.
	 */
	protected final void openHome() {
		this.controller.showPanel(new DeadlinesPanel(this.controller));
	}

	

	protected final void openClients() {
		this.controller.isDemo();
		
		// The instanceof test passes only for a non-null Person. Yes starts a fresh ClientPanel,
		// No rebuilds the current person's view through createView with 0, and any other answer
		// leaves the current view as it is.
		if (this.controller.getCurrentPerson() != null && this.controller.getCurrentPerson() instanceof Person) {
			int answer = DogRegistrationForm.askConfirm(this.controller, "Stai già lavorando per un cliente.\nNe vuoi scegliere un altro?", "", JOptionPane.YES_NO_OPTION);
			
			if (answer == JOptionPane.YES_OPTION) {
				this.controller.showPanel(new ClientPanel(this.controller));
			} else if (answer == JOptionPane.NO_OPTION) {
				this.controller.showPanel(this.controller.createView(this.controller.getCurrentPerson(), 0));
			}
		} else {
			this.controller.showPanel(new ClientPanel(this.controller));
		}
	}

	

	/**
	 * The dialog is sized before its position is computed, so centring uses 474 by 526; setBounds
	 * then replaces the place chosen by setLocationRelativeTo with the position from
	 * centredDialogPosition.
	 */
	protected final void showAbout() {
		LicenseDialog about = new LicenseDialog(this.controller, false);
		about.setLocationRelativeTo(this.controller);
		about.setSize(474, 526);
		WindowPlacement pos = ForVetUtil.centredDialogPosition(about, Toolkit.getDefaultToolkit().getScreenSize());
		about.setBounds(pos.getFirst(), pos.getSecond(), 474, 526);
		about.setResizable(false);
		about.setTitle("Informazioni su forVet");
		about.setVisible(true);
	}

	

	protected final void openDoctors() {
		this.controller.isDemo();
		this.controller.showPanel(new ConfigPanel(this.controller));
	}

	

	protected final void openMainWindow() {
		// In demo mode this entry is refused. Here isDemo's return value decides whether the
		// panel opens.
		if (this.controller.isDemo()) {
			DogRegistrationForm.showMessage(this.controller, "Funzione non disponibile nella versione dimostrativa.", "INFORMAZIONE", JOptionPane.INFORMATION_MESSAGE);
		} else {
			this.controller.showPanel(new DoctorPanel(this.controller, false));
			// Once DoctorPanel is shown, this menu panel stops taking keyboard focus.
			this.setFocusable(false);
		}
	}

	

	protected final void openDocuments() {
		this.controller.isDemo();
		this.controller.showPanel(new ModulisticaPanel(this.controller));
	}

	

	protected final void openBilling() {
		this.controller.isDemo();
		// ProformaInvoicePanel opens only when the GEFA feature is enabled; otherwise an
		// information message parented to MainFrame.instance, not controller, is shown and the
		// view stays unchanged.
		if (ForVetUtil.checkVersionEnabled("GEFA")) {
			this.controller.showPanel(new ProformaInvoicePanel(this.controller));
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}					
	}
	

	
	protected final void openQuotes() {
		this.controller.isDemo();
		// Same gate as openBilling, here with code GEPV guarding QuotePanel.
		if (ForVetUtil.checkVersionEnabled("GEPV")) {
			this.controller.showPanel(new QuotePanel(this.controller));
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	

	protected final void openStats() {
		this.controller.isDemo();
		// Same gate again, with code STAT guarding StatisticsPanel.
		if (ForVetUtil.checkVersionEnabled("STAT")) {
			this.controller.showPanel(new StatisticsPanel(this.controller));
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	

	protected final void openAppointments() {
		this.controller.isDemo();
		// Same gate again, with code APPU guarding AppointmentsPanel.
		if (ForVetUtil.checkVersionEnabled("APPU")) {
			this.controller.showPanel(new AppointmentsPanel(this.controller));
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	

	/**
	 * Unlike the feature-gated entries, opening SmsSendPanel checks neither a feature code nor
	 * isDemo.
	 */
	protected final void openSms() {
		this.controller.showPanel(new SmsSendPanel(this.controller));
	}

	

	protected final void openManual() {
		// Passes the controller as parent and the manual's file name to ForVetUtil.openFile; the
		// numeric argument is handed on as is.
		ForVetUtil.openFile(this.controller, "manuale_utente.pdf", 17);
	}
}
