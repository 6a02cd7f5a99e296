/*
 * Builds the configuration screen of the main window: a logo, a grid of bordered sub-panels that
 * each pair a bold heading with one or more StyledButtons, and a hidden build/serial label. Every
 * sub-panel, label and button is made by a lazy getter that caches it in a field, so the
 * constructor's single call to getMainPanel builds the whole tree and later getter calls return
 * those same instances. Each button gets a listener constructed with this panel, and the protected
 * final open* methods either hand a freshly built panel to owner.showPanel or open a dialog or
 * frame. The three static helpers show a dialog only when ForVetUtil.checkVersionEnabled accepts
 * its code, and otherwise show an information message. State shared with the rest of the program
 * goes through the owning MainFrame: its parameters object, its module checks and its
 * connectionConfig field.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.GOOGLE.GoogleServicesDialog;
import sax.prg.forvet.GOOGLE.GoogleSettingsDialog;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.email.ConfigDialog;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;

public final class ConfigPanel extends JPanel {
	
	/**
	 * Package-private so the static helpers below can read it through panel.owner; every open*
	 * method passes it to the panel or dialog it builds and shows the result through it.
	 */
	MainFrame owner;
	private StyledButton speciesButton = null;
	private StyledButton accessStatusButton;
	private StyledButton configButton;
	private JLabel googleLabel;
	private JPanel googlePanel;
	private StyledButton sendParamsButton;
	private JLabel mailLabel;
	private JPanel mailPanel;
	private StyledButton lanButton;
	private JLabel lanLabel;
	private JPanel lanPanel;

	/**
	 * The order of steps matters: the layout must be set before the add calls that pass
	 * Constraints, and getMainPanel must run before buildLabel is used, because buildLabel is only
	 * created inside getMainPanel.
	 */
	public ConfigPanel(MainFrame mainFrame) {
		super();
		owner=mainFrame;
		// logoLabel is declared further down with an initializer of null, but Java runs field
		// initializers after super() and before the rest of the constructor body, so this
		// assignment is not overwritten.
		logoLabel = new JLabel();
		logoLabel.setText("");
		// The leading slash makes getResource look the image up from the classpath root rather
		// than from this class's package.
		logoLabel.setIcon(new ImageIcon(this.getClass().getResource("/icons/labels/configurazione.jpg")));
		logoLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		this.add(logoLabel, new Constraints(0, 440, 119, 6, 1, 1, 1, 1));
		logoLabel.setPreferredSize(new Dimension(282, 65));
		this.add(getMainPanel(), new Constraints(117, 993, 984, 6, 1, 1, 1, 1));
		this.add(buildLabel, new Constraints(4, 993, 40, 577, 1, 1, 1, 1));
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlConfigurazione");
		// The decoding flag on the shared parameters object is switched on before the registration
		// value is stored and read back, then switched off again so later users of
		// mainFrame.parameters find it in its usual state.
		mainFrame.parameters.setDecoding(true);
		mainFrame.parameters.setResult(mainFrame.getRegistration().getEighth());
		String bb=mainFrame.parameters.getResult();
		mainFrame.parameters.setDecoding(false);
		// The text has the form version, a hyphen, the serial read for owner, a colon and the
		// value read above, but the label was made invisible in getMainPanel and nothing here
		// shows it.
		buildLabel.setText(ForVetUtil.buildVersion()+"-"+ForVetUtil.readSerial(owner)+":"+bb);
		// getAdminButton and getLanButton return the instances already placed in the numbering and
		// LAN panels, so the buttons on screen are the ones disabled here. openLanParameters
		// repeats the LAN check when it is invoked.
		if (!owner.isModuleEnabled(ModuleLabels.numeratoriCode))
			ForVetUtil.disableComponent(getAdminButton());
		if (!owner.isModuleEnabled(ModuleLabels.lanCode))
			ForVetUtil.disableComponent(getLanButton());
	}

	private JLabel logoLabel = null;


	private JPanel mainPanel = null;

	/**
	 * Built only on the first call; it creates updatesLabel and buildLabel before adding the nine
	 * sub-panels, each of which is in turn built lazily by its own getter.
	 */
	private JPanel getMainPanel() {
		if (mainPanel == null) {
			// updatesLabel is created here rather than in getUpdatesPanel, which only adds it;
			// that is why getUpdatesPanel is called further down inside this same block and must
			// not be called first.
			updatesLabel = new JLabel();
			updatesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			updatesLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			updatesLabel.setText("Aggiornamenti forVet");
			updatesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			updatesLabel.setPreferredSize(new Dimension(197, 15));
			buildLabel = new JLabel();
			buildLabel.setFont(new Font("Tahoma", Font.ITALIC, 10));
			buildLabel.setHorizontalAlignment(SwingConstants.CENTER);
			buildLabel.setText("Build:");
			buildLabel.setPreferredSize(new Dimension(270, 20));
			// Starts hidden; the constructor later replaces the text but leaves visibility
			// unchanged.
			buildLabel.setVisible(false);
			mainPanel = new JPanel();
			mainPanel.setLayout(new ProportionalLayout());
			mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			mainPanel.setPreferredSize(new Dimension(641, 477));
			mainPanel.add(getLanPanel1(), new Constraints(686, 327, 814, 8, 1, 1, 1, 1));
			mainPanel.add(getAnimalTablesPanel(), new Constraints(9, 992, 221, 7, 1, 1, 1, 1));
			mainPanel.add(getDataPanel(), new Constraints(244, 992, 372, 7, 1, 1, 1, 1));
			mainPanel.add(getProgramDataPanel(), new Constraints(395, 992, 523, 7, 1, 1, 1, 1));
			mainPanel.add(getNumberingPanel(), new Constraints(686, 662, 814, 337, 1, 1, 1, 1));
			mainPanel.add(getModulesPanel(), new Constraints(546, 992, 674, 337, 1, 1, 1, 1));
			mainPanel.add(getUpdatesPanel(), new Constraints(546, 326, 674, 8, 1, 1, 1, 1));
			mainPanel.add(getMailPanel(), new Constraints(686, 992, 814, 672, 1, 1, 1, 1));
			mainPanel.add(getGooglePanel(), new Constraints(824, 662, 952, 8, 1, 1, 1, 1));
		}
		return mainPanel;
	}

	private JPanel animalTablesPanel = null;

	/**
	 * Groups the five animal-table buttons under one heading; each button getter also builds and
	 * attaches that button's listener on first use.
	 */
	private JPanel getAnimalTablesPanel() {
		if (animalTablesPanel == null) {
			tablesLabel = new JLabel();
			tablesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			tablesLabel.setText("Gestione Tabelle Animali");
			animalTablesPanel = new JPanel();
			animalTablesPanel.setLayout(new ProportionalLayout());
			animalTablesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			animalTablesPanel.setPreferredSize(new Dimension(633, 101));
			animalTablesPanel.add(tablesLabel, new Constraints(44, 996, 212, 7, 1, 1, 1, 1));
			tablesLabel.setPreferredSize(new Dimension(625, 17));
			animalTablesPanel.add(getSpeciesButton(), new Constraints(242, 318, 569, 7, 1, 1, 1, 1));
			animalTablesPanel.add(getMorphologyButton(), new Constraints(638, 318, 965, 7, 1, 1, 1, 1));
			animalTablesPanel.add(getProportionsButton(), new Constraints(638, 654, 965, 342, 1, 1, 1, 1));
			animalTablesPanel.add(getColorsButton(), new Constraints(242, 654, 569, 342, 1, 1, 1, 1));
			animalTablesPanel.add(getSizesButton(), new Constraints(242, 989, 569, 678, 1, 1, 1, 1));
		}
		return animalTablesPanel;
	}
	private StyledButton morphologyButton = null;
	private StyledButton proportionsButton = null;
	private StyledButton colorsButton = null;
	private StyledButton sizesButton = null;
	private StyledButton servicesButton = null;

	/**
	 * Like every button getter here, the null check also means addActionListener runs only once,
	 * so repeated calls never stack a second listener and a click reaches exactly one listener,
	 * which is handed this panel.
	 */
	private StyledButton getMorphologyButton() {
		if (morphologyButton == null) {
			morphologyButton = new StyledButton();
			morphologyButton.setText("Morfologie");
			morphologyButton.setPreferredSize(new Dimension(197, 33));
			morphologyButton.addActionListener(new ConfigRestoreListener(this));
		}
		return morphologyButton;
	}

	private StyledButton getProportionsButton() {
		if (proportionsButton == null) {
			proportionsButton = new StyledButton();
			proportionsButton.setText("Proporzioni");
			proportionsButton.setPreferredSize(new Dimension(197, 33));
			proportionsButton.addActionListener(new ConfigPageListener(this));
		}
		return proportionsButton;
	}

	private StyledButton getColorsButton() {
		if (colorsButton == null) {
			colorsButton = new StyledButton();
			colorsButton.setText("Colori");
			colorsButton.setPreferredSize(new Dimension(197, 33));
			colorsButton.addActionListener(new RefreshListener(this));
		}
		return colorsButton;
	}

	private StyledButton getSizesButton() {
		if (sizesButton == null) {
			sizesButton = new StyledButton();
			sizesButton.setText("Taglie");
			sizesButton.setPreferredSize(new Dimension(197, 33));
			sizesButton.addActionListener(new GoogleAccountListener(this));
		}
		return sizesButton;
	}

	private JLabel tablesLabel = null;
	private JPanel dataPanel = null;
	private JLabel dataLabel = null;
	private JPanel programDataPanel = null;
	private JLabel programDataLabel = null;
	private StyledButton vaccinesButton = null;
	private StyledButton programParamsButton = null;
	private StyledButton clientSearchButton = null;
	private StyledButton saveDataButton = null;
	/**
	 * Created by getMainPanel but added by the constructor straight to this panel, outside
	 * mainPanel.
	 */
	private JLabel buildLabel = null;

	/**
	 * Holds the services/prices and vaccines buttons under the data heading.
	 */
	private JPanel getDataPanel() {
		if (dataPanel == null) {
			dataLabel = new JLabel();
			dataLabel.setText("Gestione Dati");
			dataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			dataPanel = new JPanel();
			dataPanel.setLayout(new ProportionalLayout());
			dataPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			dataPanel.setPreferredSize(new Dimension(633, 61));
			dataPanel.add(dataLabel, new Constraints(73, 996, 319, 7, 1, 1, 1, 1));
			dataLabel.setPreferredSize(new Dimension(625, 15));
			dataPanel.add(getServicesButton(), new Constraints(401, 318, 942, 7, 1, 1, 1, 1));
			dataPanel.add(getVaccinesButton(), new Constraints(401, 654, 942, 342, 1, 1, 1, 1));
		}
		return dataPanel;
	}

	/**
	 * Holds the three program-data buttons: program parameters, client search fields and data
	 * saving.
	 */
	private JPanel getProgramDataPanel() {
		if (programDataPanel == null) {
			programDataLabel = new JLabel();
			programDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			programDataLabel.setText("Gestione Dati Programma");
			programDataPanel = new JPanel();
			programDataPanel.setLayout(new ProportionalLayout());
			programDataPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			programDataPanel.setPreferredSize(new Dimension(633, 61));
			programDataPanel.add(programDataLabel, new Constraints(73, 996, 319, 7, 1, 1, 1, 1));
			programDataLabel.setPreferredSize(new Dimension(625, 15));
			programDataPanel.add(getProgramParamsButton(), new Constraints(401, 318, 942, 7, 1, 1, 1, 1));
			programDataPanel.add(getClientSearchButton(), new Constraints(401, 654, 942, 342, 1, 1, 1, 1));
			programDataPanel.add(getSaveDataButton(), new Constraints(401, 989, 942, 678, 1, 1, 1, 1));
		}
		return programDataPanel;
	}

	private StyledButton getServicesButton() {
		if (servicesButton == null) {
			servicesButton = new StyledButton();
			servicesButton.setText("Prestazioni / Prezzi");
			servicesButton.setPreferredSize(new Dimension(197, 33));
			servicesButton.addActionListener(new AppointmentsActionListener(this));
		}
		return servicesButton;

	}

	private StyledButton getProgramParamsButton() {
		if (programParamsButton == null) {
			programParamsButton = new StyledButton();
			programParamsButton.setText("Parametri Programma");
			programParamsButton.setPreferredSize(new Dimension(197, 33));
			programParamsButton.addActionListener(new SettingsPageListener(this));
		}
		return programParamsButton;
	}

	private StyledButton getClientSearchButton() {
		if (clientSearchButton == null) {
			clientSearchButton = new StyledButton();
			clientSearchButton.setText("Campi Ricerca Cliente");
			clientSearchButton.setPreferredSize(new Dimension(197, 33));
			clientSearchButton.addActionListener(new OpenMailConfigListener(this));
		}
		return clientSearchButton;
	}

	private StyledButton getSaveDataButton() {
		if (saveDataButton == null) {
			saveDataButton = new StyledButton();
			saveDataButton.setText("Salvataggio Dati");
			saveDataButton.setPreferredSize(new Dimension(197, 33));
			saveDataButton.addActionListener(new ConfigBackupListener(this));
		}
		return saveDataButton;

	}

	private StyledButton getVaccinesButton() {
		if (vaccinesButton == null) {
			vaccinesButton = new StyledButton();
			vaccinesButton.setText("Vaccini");
			vaccinesButton.setPreferredSize(new Dimension(197, 33));
			vaccinesButton.addActionListener(new ModulesListener(this));
		}
		return vaccinesButton;
	}

	private JPanel numberingPanel = null;
	private JLabel numberingLabel = null;
	private StyledButton adminButton = null;

	/**
	 * Contains only adminButton, which the constructor disables when the numeratori module is not
	 * enabled.
	 */
	private JPanel getNumberingPanel() {
		if (numberingPanel == null) {
			numberingLabel = new JLabel();
			numberingLabel.setText("Gestione Numeratori Remoti");
			numberingLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			numberingLabel.setHorizontalAlignment(SwingConstants.CENTER);
			numberingLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			numberingPanel = new JPanel();
			numberingPanel.setLayout(new ProportionalLayout());
			numberingPanel.add(numberingLabel, new Constraints(73, 1002, 319, 21, 1, 1, 1, 1));
			numberingLabel.setPreferredSize(new Dimension(201, 15));
			numberingPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			numberingPanel.setPreferredSize(new Dimension(209, 61));
			numberingPanel.add(getAdminButton(), new Constraints(401, 982, 942, 21, 1, 1, 1, 1));
		}
		return numberingPanel;

	}

	private JPanel modulesPanel = null;
	private JLabel modulesLabel = null;
	private StyledButton activateModuleButton = null;
	private StyledButton viewModulesButton = null;
	private StyledButton checkUpdatesButton = null;
	private JPanel updatesPanel = null;
	private JLabel updatesLabel = null;

	/**
	 * Holds the buttons for activating a new module and viewing the activated ones.
	 */
	private JPanel getModulesPanel() {
		if (modulesPanel == null) {
			modulesLabel = new JLabel();
			modulesLabel.setText("Gestione Moduli Aggiuntivi");
			modulesLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			modulesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			modulesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			modulesPanel = new JPanel();
			modulesPanel.setLayout(new ProportionalLayout());
			modulesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			modulesPanel.setPreferredSize(new Dimension(421, 61));
			modulesPanel.add(getActivateModuleButton(), new Constraints(401, 479, 942, 10, 1, 1, 1, 1));
			modulesPanel.add(modulesLabel, new Constraints(73, 994, 352, 10, 1, 1, 1, 1));
			modulesLabel.setPreferredSize(new Dimension(413, 17));
			modulesPanel.add(getViewModulesButton(), new Constraints(401, 984, 942, 525, 1, 1, 1, 1));
		}
		return modulesPanel;
	}

	private StyledButton getActivateModuleButton() {
		if (activateModuleButton == null) {
			activateModuleButton = new StyledButton();
			activateModuleButton.setText("Attiva Nuovo Modulo");
			activateModuleButton.setPreferredSize(new Dimension(197, 33));
			activateModuleButton.addActionListener(new ActivationListener(this));
		}
		return activateModuleButton;
	}

	private StyledButton getViewModulesButton() {
		if (viewModulesButton == null) {
			viewModulesButton = new StyledButton();
			viewModulesButton.setText("Vedi Moduli Attivati");
			viewModulesButton.setPreferredSize(new Dimension(193, 33));
			viewModulesButton.addActionListener(new ViewModuleListener(this));
		}
		return viewModulesButton;
	}

	/**
	 * Only called from getUpdatesPanel, which places it next to updatesLabel.
	 */
	private StyledButton getCheckUpdatesButton() {
		if (checkUpdatesButton == null) {
			checkUpdatesButton = new StyledButton();
			checkUpdatesButton.setText("Controlla...");
			checkUpdatesButton.setPreferredSize(new Dimension(197, 33));
			checkUpdatesButton.addActionListener(new UpdateCheckListener(this));
		}
		return checkUpdatesButton;
	}

	
	/**
	 * Relies on updatesLabel already existing; getMainPanel creates it before calling this.
	 */
	private JPanel getUpdatesPanel() {
		if (updatesPanel == null) {
			updatesPanel = new JPanel();
			updatesPanel.setLayout(new ProportionalLayout());
			updatesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			updatesPanel.setPreferredSize(new Dimension(204, 61));
			updatesPanel.add(getCheckUpdatesButton(), new Constraints(401, 982, 942, 21, 1, 1, 1, 1));
			updatesPanel.add(updatesLabel, new Constraints(73, 982, 319, 21, 1, 1, 1, 1));
		}
		return updatesPanel;
	}

	/**
	 * Each open* method builds a new panel on every call instead of reusing one, and passes owner
	 * both to the new panel and as the target of showPanel. Being protected final, these are
	 * reachable from other classes in this package and cannot be overridden.
	 */
	protected final void openSpeciesPage() {
		owner.showPanel(new SpeciesBreedPanel(owner));
	}

	private StyledButton getSpeciesButton() {
		if (speciesButton == null) {
			speciesButton = new StyledButton();
			speciesButton.setText("Specie/Razze");
			speciesButton.setPreferredSize(new Dimension(197, 33));
		    speciesButton.addActionListener(new SecondaryActionListener(this));
		}
		return speciesButton;
	}  

	/**
	 * Shows a MorphologyPanel despite the method and button names used for it here.
	 */
	protected final void openAccessStatus() {
		owner.showPanel(new MorphologyPanel(owner));
	}
	
	private StyledButton getAccessStatusButton() {
		if (accessStatusButton == null) {
			accessStatusButton = new StyledButton();
			accessStatusButton.setText("Stato Accessi");
			accessStatusButton.setPreferredSize(new Dimension(196, 33));
			accessStatusButton.addActionListener(new OuterAccessListener(this));
		}
		return accessStatusButton;
	}

	/**
	 * Shows a ProportionPanel built for owner.
	 */
	protected final void openConfigPage() {
		owner.showPanel(new ProportionPanel(owner));
	}

	private StyledButton getConfigButton() {
		if (configButton == null) {
			configButton = new StyledButton();
			configButton.setText("Configurazione");
			configButton.setPreferredSize(new Dimension(197, 33));
			configButton.addActionListener(new ContactForwardListener(this));
		}
		return configButton;
	}
	

	/**
	 * Shows a SizePanel built for owner.
	 */
	protected final void openGoogleAccount() {
		owner.showPanel(new SizePanel(owner));
	}

	/**
	 * Shows a ServicesPanel built for owner.
	 */
	protected final void openGoogleServices() {
		owner.showPanel(new ServicesPanel(owner));
	}

	private JLabel getGoogleLabel() {
		if (googleLabel == null) {
			googleLabel = new JLabel();
			googleLabel.setText("Servizi Google");
			googleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			googleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			googleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			googleLabel.setBounds(4, 4, 408, 15);
		}
		return googleLabel;
	}
	
	/**
	 * Puts the Configurazione and Stato Accessi buttons in one panel under the Servizi Google
	 * heading.
	 */
	private JPanel getGooglePanel() {
		if (googlePanel == null) {
			googlePanel = new JPanel();
			googlePanel.setPreferredSize(new Dimension(420, 61));
			googlePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			googlePanel.setLayout(new ProportionalLayout());
			googlePanel.add(getGoogleLabel(), new Constraints(73, 1002, 319, 21, 1, 1, 1, 1));
			googlePanel.add(getConfigButton(), new Constraints(401, 486, 942, 10, 1, 1, 1, 1));
			googlePanel.add(getAccessStatusButton(), new Constraints(401, 986, 942, 520, 1, 1, 1, 1));
		}
		return googlePanel;
	}	 

	/**
	 * Shows a VaccinePanel built for owner.
	 */
	protected final void openModules() {
		owner.showPanel(new VaccinePanel(owner));
	}

	/**
	 * Shows a BackupPanel built for owner.
	 */
	protected final void openOptionsPage() {
		owner.showPanel(new BackupPanel(owner));
	}

	protected final void openFormTarget() {
		// The ParametersPanel is always constructed with true as its second argument from here.
		owner.showPanel(new ParametersPanel(owner,true));
	}

	/**
	 * Shows a FieldSelectionPanel built for owner.
	 */
	protected final void openMailConfig() {
		owner.showPanel(new FieldSelectionPanel(owner));
	}

	protected final void openInvoiceManager() {
		// Shows a CounterPanel built for owner.
		owner.showPanel(new CounterPanel(owner));
	}

	private StyledButton getAdminButton() {
		if (adminButton == null) {
			adminButton = new StyledButton();
			adminButton.setText("Amministrazione");
			adminButton.setPreferredSize(new Dimension(197, 33));
			adminButton.addActionListener(new ConfigUpdateListener(this));
		}
		return adminButton;
	}
	
	/**
	 * The only button in the mail panel; unlike the admin and LAN buttons it is never disabled by
	 * the constructor.
	 */
	private StyledButton getSendParamsButton() {
		if (sendParamsButton == null) {
			sendParamsButton = new StyledButton();
			sendParamsButton.setText("Parametri Invio");
			sendParamsButton.setPreferredSize(new Dimension(197, 33));
			sendParamsButton.addActionListener(new OuterAccessSecondListener(this));
		}
		return sendParamsButton;
	}

	private JLabel getMailLabel() {
		if (mailLabel == null) {
			mailLabel = new JLabel();
			mailLabel.setText("Gestione Posta Elettronica");
			mailLabel.setHorizontalAlignment(SwingConstants.CENTER);
			mailLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			mailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			mailLabel.setPreferredSize(new Dimension(201, 15));
		}
		return mailLabel;
	}
	
	/**
	 * Pairs the mail heading with the sending-parameters button.
	 */
	private JPanel getMailPanel() {
		if (mailPanel == null) {
			mailPanel = new JPanel();
			mailPanel.setPreferredSize(new Dimension(206, 61));
			mailPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			mailPanel.setLayout(new ProportionalLayout());
			mailPanel.add(getMailLabel(), new Constraints(73, 1002, 319, 21, 1, 1, 1, 1));
			mailPanel.add(getSendParamsButton(), new Constraints(401, 982, 942, 21, 1, 1, 1, 1));
		}
		return mailPanel;
	}

	/**
	 * The constructor disables this button when the LAN module is not enabled.
	 */
	private StyledButton getLanButton() {
		if (lanButton == null) {
			lanButton = new StyledButton();
			lanButton.setText("Gestisci...");
			lanButton.setPreferredSize(new Dimension(197, 33));
			lanButton.addActionListener(new ConfigPasswordListener(this));
		}
		return lanButton;
	}

	private JLabel getLanLabel() {
		if (lanLabel == null) {
			lanLabel = new JLabel();
			lanLabel.setText("forVet On LAN");
			lanLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			lanLabel.setHorizontalAlignment(SwingConstants.CENTER);
			lanLabel.setPreferredSize(new Dimension(201, 16));
		}
		return lanLabel;
	}

    /**
     * Pairs the LAN heading with the Gestisci button.
     */
    private JPanel getLanPanel1() {
		if (lanPanel == null) {
			lanPanel = new JPanel();
			lanPanel.setPreferredSize(new Dimension(205, 61));
			lanPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			lanPanel.setLayout(new ProportionalLayout());
			lanPanel.add(getLanLabel(), new Constraints(40, 992, 303, 12, 1, 1, 1, 1));
			lanPanel.add(getLanButton(), new Constraints(401, 982, 942, 21, 1, 1, 1, 1));
		}
		return lanPanel;
	}

    /**
     * A new ActiveModulesDialog is created on every call and shown relative to nothing but its owner frame.
     */
    protected final void openLanDialog() {
		ActiveModulesDialog ld=new ActiveModulesDialog(owner);
		ld.setVisible(true);
	}
    
    protected final void openCancelWindow() {
		// Like the other page openers, a new ColorPanel is built on every call and handed to
		// owner.showPanel.
		ColorPanel cw=new ColorPanel(owner);
		owner.showPanel(cw);
	}

	protected final void openLanParameters() {
		// The module is checked again each time this runs, not only when the panel is built, so
		// the frame opens only while the LAN module is enabled.
		if (owner.isModuleEnabled(ModuleLabels.lanCode)) {
			// Replaces any frame previously stored in owner.connectionConfig with a new one.
			owner.connectionConfig = new ConnectionConfigFrame();
			owner.connectionConfig.setLocationRelativeTo(owner);
			owner.connectionConfig.setTitle("Gestione parametri forVet On LAN");
			owner.connectionConfig.setVisible(true);
		} else {
  			// When the module is missing, only an information message parented to owner is shown
  			// and connectionConfig is left as it was.
  			DogRegistrationForm.showMessage(owner, "Questa funzione non è attiva.\nInserire il codice di attivazione.", "Attenzione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	// Called by the button listeners; these features depend on the licensed version.
	static void openIsmaDialog(ConfigPanel panel, ActionEvent event) {
		// The return after showing the dialog means the information message below is reached only
		// when the version check fails.
		if (ForVetUtil.checkVersionEnabled("ISMA")) {
			// Both the dialog and its positioning use the static MainFrame.instance rather than
			// the owner of the panel passed in.
			ConfigDialog dialog = new ConfigDialog(MainFrame.instance);
			dialog.setLocationRelativeTo(MainFrame.instance);
			dialog.setVisible(true);
			return;
		}
		DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	}

	static void openGoogleSettings(ConfigPanel panel, ActionEvent event) {
		if (ForVetUtil.checkVersionEnabled("GOCO")) {
			// Here the dialog is parented to and centred on panel.owner, while the message below
			// still uses MainFrame.instance.
			GoogleSettingsDialog dialog = new GoogleSettingsDialog(panel.owner);
			dialog.setLocationRelativeTo(panel.owner);
			dialog.setVisible(true);
			return;
		}
		DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	}

	static void openGoogleAccess(ConfigPanel panel, ActionEvent event) {
		if (ForVetUtil.checkVersionEnabled("GOCO")) {
			// Uses the same GOCO check as openGoogleSettings, but builds and positions its dialog
			// against MainFrame.instance.
			GoogleServicesDialog dialog = new GoogleServicesDialog(MainFrame.instance);
			dialog.setLocationRelativeTo(MainFrame.instance);
			dialog.setVisible(true);
			return;
		}
		DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalità non è compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
	}
}
