/*
 * Builds a fixed-size dialog where a user ticks permission flags for one Doctor, and writes those
 * flags back through a Permissions object. The constructor first builds the whole widget tree
 * through lazy getters. It then loads Permissions from the main frame's database and ticks each
 * mapped box whose flag reads "T". The Save and Close button hands its clicks to a
 * DialogActionForwarder built with this dialog, and save() turns each mapped box into a "T" or "F"
 * flag, calls update() and disposes the dialog. The permissions field is the state shared by
 * loading and saving: if loading fails it stays null, and both steps then skip all flag work.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Permissions;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;

/**
 * Gestione Permessi di un dottore
 */
public final class PermissionsDialog extends JDialog {

    /**
     * Owner of the dialog, used as the centering anchor, as the parent for error dialogs, and as
     * the source of the database handed to Permissions.
     */
    private MainFrame mainFrame;

	/**
	 * Root panel with a null layout, so every child below is placed by absolute bounds. It is
	 * created once by getContentPanel().
	 */
	private JPanel contentPanel = null;

	/**
	 * Both buttons sit in the bottom strip of the 800x600 dialog, at y 532 with height 37, which
	 * ends at 569. That is just under the tabbed pane, which ends at 40 + 489 = 529.
	 */
	private StyledButton closeButton = null;
	private StyledButton saveCloseButton = null;

	/**
	 * The fixed caption on the left and the label that shows the doctor's toString() once the
	 * constructor has run.
	 */
	private JLabel doctorLabel = null;
	private JLabel doctorNameLabel = null;

	/**
	 * Holds a single tab, so all the permission boxes live on one panel.
	 */
	private JTabbedPane tabbedPane = null;

	private JPanel permissionsPanel = null;

	/**
	 * Each box below is created lazily by its own getter, and the fields stay null until
	 * getPermissionsPanel() calls those getters. The constructor and save() read these fields
	 * directly, so they depend on initialize() having run first.
	 */
	private StyledCheckBox sendSmsBox = null;
	private StyledCheckBox doctorsBox = null;

	private StyledCheckBox newQuoteBox = null;
	private StyledCheckBox editQuoteBox = null;
	private StyledCheckBox deleteQuoteBox = null;

	/**
	 * Section captions sit at x 4, 252 and 500, and the boxes under each caption are indented 12
	 * pixels to x 16, 264 and 512.
	 */
	private JLabel generalLabel = null;
	private JLabel quotesLabel = null;
	private JLabel invoicesLabel = null;
	private StyledCheckBox statisticsBox = null;
	private StyledCheckBox viewQuoteBox = null;
	private StyledCheckBox convertQuoteBox = null;
	private StyledCheckBox viewInvoiceBox = null;
	private StyledCheckBox editInvoiceBox = null;
	private StyledCheckBox viewProformaBox = null;
	private StyledCheckBox viewProformaCopyBox = null;
	private StyledCheckBox convertProformaBox = null;
	private JLabel formsLabel = null;
	private StyledCheckBox prescriptionBox = null;
	private StyledCheckBox letterBox = null;
	private StyledCheckBox certificatesBox = null;
	private StyledCheckBox privacyBox = null;
	private StyledCheckBox dogRegisterBox = null;
	private StyledCheckBox form12Box = null;
	private JLabel appointmentsLabel = null;
	private StyledCheckBox allAppointmentsBox = null;
	private StyledCheckBox editAppointmentsBox = null;
	private StyledCheckBox insertAppointmentsBox = null;
	private JLabel configLabel = null;
	private StyledCheckBox animalTablesBox = null;
	private StyledCheckBox priceListEditBox = null;
	private StyledCheckBox priceListPrintBox = null;
	private StyledCheckBox vaccineTableBox = null;
	private StyledCheckBox parametersBox = null;
	private StyledCheckBox searchFieldsBox = null;
	private StyledCheckBox remoteNumberingBox = null;
	private StyledCheckBox installModuleBox = null;
	private JLabel clientsLabel = null;
	private StyledCheckBox editClientsBox = null;
	private StyledCheckBox editAnimalsBox = null;
	private StyledCheckBox newVisitBox = null;
	private StyledCheckBox editVisitBox = null;
	private StyledCheckBox deleteVisitBox = null;
	private StyledCheckBox freeVisitBox = null;
	private StyledCheckBox newVaccinationBox = null;
	private StyledCheckBox editVaccinationBox = null;
	private StyledCheckBox deleteVaccinationBox = null;
	private StyledCheckBox performVaccinationBox = null;
	private StyledCheckBox newInvoiceBox = null;
	private StyledCheckBox newProformaBox = null;
	private StyledCheckBox certificatesArchiveBox = null;

	/**
	 * The doctor whose permissions are being edited. It is passed to Permissions when the flags
	 * are loaded and shown in the header label.
	 */
	private Doctor doctor;
	/**
	 * Loaded once in the constructor. It stays null when the database read throws, and every load
	 * and save step checks it before use.
	 */
	private Permissions permissions;

	/**
	 * Costruttore
	 * @param mainFrame Riferimento alla finestra madre
	 * @param d Riferiemnto al dottore di cui impostare i permessi
	 */
	public PermissionsDialog(final MainFrame mainFrame, final Doctor d) {
		// Passing mainFrame to super makes it the dialog's owner, so the dialog is tied to that
		// window.
		super(mainFrame);
		this.mainFrame = mainFrame;
		this.doctor = d;
		// Must run before the lines below, because doctorNameLabel and every checkbox are only
		// created during initialize(). Calling setText or setSelected earlier would hit null
		// fields.
		initialize();
		doctorNameLabel.setText(this.doctor.toString());
		try {
			// Reads the stored flags for this doctor. If it throws, permissions keeps its null
			// value and the boxes all stay unticked.
			permissions = new Permissions(this.doctor, this.mainFrame.database);
		} catch (SQLException ex) {
			// The failure is only reported here; construction goes on, so the dialog still opens,
			// but with no flags loaded.
			ForVetUtil.showException(this.mainFrame, ex.getMessage(), ex.getStackTrace());
		}
		//Defining the state of checkboxes
		if (permissions != null) {
			if (permissions.getSendSms().equals("T")) {
				sendSmsBox.setSelected(true);
			}
			if (permissions.getManageDoctors().equals("T")) {
				doctorsBox.setSelected(true);
			}
			if (permissions.getNewQuote().equals("T")) {
				newQuoteBox.setSelected(true);
			}
			if (permissions.getEditQuote().equals("T")) {
				editQuoteBox.setSelected(true);
			}
			if (permissions.getDeleteQuote().equals("T")) {
				deleteQuoteBox.setSelected(true);
			}
			if (permissions.getViewQuote().equals("T")) {
				viewQuoteBox.setSelected(true);
			}
			if (permissions.getConvertQuotes().equals("T")) {
				convertQuoteBox.setSelected(true);
			}
			if (permissions.getViewInvoice().equals("T")) {
				viewInvoiceBox.setSelected(true);
			}
			if (permissions.getEditInvoice().equals("T")) {
				editInvoiceBox.setSelected(true);
			}
		}
		// Runs whether or not the permissions were loaded, so the log entry marks only that the
		// dialog was built.
		ForVetUtil.writeAuditLog("Creazione Dialog: dlgGestionePermessi");
	}

	/**
	 * Sets size and content before setLocationRelativeTo, so centering over the main frame uses
	 * the final 800x600 size.
	 */
	private void initialize() {
		this.setSize(800, 600);
		this.setBackground(ForVetUtil.panelBackground);
		// Resizing is turned off because every child uses fixed pixel bounds under null layouts,
		// and nothing would reflow if the window grew.
		this.setResizable(false);
		this.setTitle("Gestione Permessi");
		this.setContentPane(getContentPanel());
		this.setLocationRelativeTo(this.mainFrame);
	}

	/**
	 * Lazy builder: the first call creates the labels, the buttons and the tabbed pane, and later
	 * calls return the same panel.
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {

			// The name label starts just after the caption: the caption spans x 4 to 69, and the
			// name label begins at x 68 and is 721 pixels wide.
			doctorNameLabel = new JLabel();
			doctorNameLabel.setBounds(new Rectangle(68, 4, 721, 29));
			doctorNameLabel.setText("Dottore");
			doctorNameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			doctorLabel = new JLabel();
			doctorLabel.setBounds(new Rectangle(4, 4, 65, 29));
			doctorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			doctorLabel.setText("Dottore");

			contentPanel = new JPanel();
			// A null layout means the bounds set on each child are used as given.
			contentPanel.setLayout(null);
			contentPanel.add(getCloseButton(), null);
			contentPanel.add(getSaveCloseButton(), null);
			contentPanel.add(doctorLabel, null);
			contentPanel.add(doctorNameLabel, null);
			contentPanel.add(getTabbedPane(), null);
		}
		return contentPanel;
	}

	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(536, 532, 125, 37));
			closeButton.setText("Chiudi");
		}
		return closeButton;
	}

	/**
	 * The pane spans x 4 to 789 and y 40 to 529, which fills the dialog width below the doctor
	 * header.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			tabbedPane.setBounds(new Rectangle(4, 40, 785, 489));
			tabbedPane.setFont(new Font("Tahoma", Font.BOLD, 12));
			tabbedPane.addTab("Scheda 1", null, getPermissionsPanel(), null);
		}
		return tabbedPane;
	}

	/**
	 * Builds the three-column grid of captions and boxes. Each box getter is called exactly once
	 * here, and that call creates the instance which the constructor and save() later read through
	 * the fields.
	 */
	private JPanel getPermissionsPanel() {
		if (permissionsPanel == null) {

		    // Right column caption at x 500. The boxes under it start at y 20 and step down 24
		    // pixels each.
		    clientsLabel = new JLabel();
		    clientsLabel.setBounds(new Rectangle(500, 4, 225, 17));
		    clientsLabel.setText("Gestione Clienti:");
		    clientsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    // The configuration section starts at y 256 in the middle column, below the last
		    // appointments box, which sits at y 232.
		    configLabel = new JLabel();
		    configLabel.setBounds(new Rectangle(252, 256, 249, 17));
		    configLabel.setText("Configurazione Programma:");
		    configLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    appointmentsLabel = new JLabel();
		    appointmentsLabel.setBounds(new Rectangle(252, 168, 181, 17));
		    appointmentsLabel.setText("Gestione Appuntamenti:");
		    appointmentsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    formsLabel = new JLabel();
		    formsLabel.setBounds(new Rectangle(252, 4, 129, 17));
		    formsLabel.setText("Modulistica:");
		    formsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    // Invoice caption at y 264, under the last quote box at y 240 with its height of 23.
		    invoicesLabel = new JLabel();
		    invoicesLabel.setBounds(new Rectangle(4, 264, 141, 17));
		    invoicesLabel.setText("Gestione Fatture:");
		    invoicesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    quotesLabel = new JLabel();
		    quotesLabel.setBounds(new Rectangle(4, 124, 113, 17));
		    quotesLabel.setText("Preventivi:");
		    quotesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

		    generalLabel = new JLabel();
		    generalLabel.setBounds(new Rectangle(4, 4, 113, 17));
		    generalLabel.setText("Generali:");
		    generalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));

			// The panel also uses a null layout, so the order of add calls only sets the z-order,
			// not the placement.
			permissionsPanel = new JPanel();
			permissionsPanel.setLayout(null);
			permissionsPanel.add(getSendSmsBox(), null);
			permissionsPanel.add(getDoctorsBox(), null);
			permissionsPanel.add(getNewQuoteBox(), null);
			permissionsPanel.add(getEditQuoteBox(), null);
			permissionsPanel.add(getDeleteQuoteBox(), null);
			permissionsPanel.add(generalLabel, null);
			permissionsPanel.add(quotesLabel, null);
			permissionsPanel.add(invoicesLabel, null);
			permissionsPanel.add(getStatisticsBox(), null);
			permissionsPanel.add(getViewQuoteBox(), null);
			permissionsPanel.add(getConvertQuoteBox(), null);
			permissionsPanel.add(getViewInvoiceBox(), null);
			permissionsPanel.add(getEditInvoiceBox(), null);
			permissionsPanel.add(getViewProformaBox(), null);
			permissionsPanel.add(getViewProformaCopyBox(), null);
			permissionsPanel.add(getConvertProformaBox(), null);
			permissionsPanel.add(formsLabel, null);
			permissionsPanel.add(getPrescriptionBox(), null);
			permissionsPanel.add(getLetterBox(), null);
			permissionsPanel.add(getCertificatesBox(), null);
			permissionsPanel.add(getPrivacyBox(), null);
			permissionsPanel.add(getDogRegisterBox(), null);
			permissionsPanel.add(getForm12Box(), null);
			permissionsPanel.add(appointmentsLabel, null);
			permissionsPanel.add(getAllAppointmentsBox(), null);
			permissionsPanel.add(getEditAppointmentsBox(), null);
			permissionsPanel.add(getInsertAppointmentsBox(), null);
			permissionsPanel.add(configLabel, null);
			permissionsPanel.add(getAnimalTablesBox(), null);
			permissionsPanel.add(getPriceListEditBox(), null);
			permissionsPanel.add(getPriceListPrintBox(), null);
			permissionsPanel.add(getVaccineTableBox(), null);
			permissionsPanel.add(getParametersBox(), null);
			permissionsPanel.add(getSearchFieldsBox(), null);
			permissionsPanel.add(getRemoteNumberingBox(), null);
			permissionsPanel.add(getInstallModuleBox(), null);
			permissionsPanel.add(clientsLabel, null);
			permissionsPanel.add(getEditClientsBox(), null);
			permissionsPanel.add(getEditAnimalsBox(), null);
			permissionsPanel.add(getNewVisitBox(), null);
			permissionsPanel.add(getEditVisitBox(), null);
			permissionsPanel.add(getDeleteVisitBox(), null);
			permissionsPanel.add(getFreeVisitBox(), null);
			permissionsPanel.add(getNewVaccinationBox(), null);
			permissionsPanel.add(getEditVaccinationBox(), null);
			permissionsPanel.add(getDeleteVaccinationBox(), null);
			permissionsPanel.add(getPerformVaccinationBox(), null);
			permissionsPanel.add(getNewInvoiceBox(), null);
			permissionsPanel.add(getNewProformaBox(), null);
			permissionsPanel.add(getCertificatesArchiveBox(), null);
		}
		return permissionsPanel;
	}

	/**
	 * First box under the "Generali" caption at y 4. It starts at y 24, and the next box follows
	 * at y 48, one 24-pixel row below.
	 */
	private StyledCheckBox getSendSmsBox() {
		if (sendSmsBox == null) {
			sendSmsBox = new StyledCheckBox();
			sendSmsBox.setBounds(new Rectangle(16, 24, 233, 25));
			sendSmsBox.setText("Invia SMS");
		}
		return sendSmsBox;
	}

	private StyledCheckBox getDoctorsBox() {
		if (doctorsBox == null) {
			doctorsBox = new StyledCheckBox();
			doctorsBox.setBounds(new Rectangle(16, 48, 233, 23));
			doctorsBox.setText("Gestione Dottori");
		}
		return doctorsBox;
	}

	/**
	 * Quote boxes run from y 144, which is 20 pixels under the quotes caption at y 124, down to y
	 * 240 in steps of 24.
	 */
	private StyledCheckBox getNewQuoteBox() {
		if (newQuoteBox == null) {
			newQuoteBox = new StyledCheckBox();
			newQuoteBox.setBounds(new Rectangle(16, 144, 233, 23));
			newQuoteBox.setText("Inserisci un nuovo Preventivo");
		}
		return newQuoteBox;
	}

	private StyledCheckBox getEditQuoteBox() {
		if (editQuoteBox == null) {
			editQuoteBox = new StyledCheckBox();
			editQuoteBox.setBounds(new Rectangle(16, 168, 233, 23));
			editQuoteBox.setText("Modifica un Preventivo");
		}
		return editQuoteBox;
	}

	private StyledCheckBox getDeleteQuoteBox() {
		if (deleteQuoteBox == null) {
			deleteQuoteBox = new StyledCheckBox();
			deleteQuoteBox.setBounds(new Rectangle(16, 192, 233, 23));
			deleteQuoteBox.setText("Elimina un Preventivo");
		}
		return deleteQuoteBox;
	}

	private StyledCheckBox getStatisticsBox() {
		if (statisticsBox == null) {
			statisticsBox = new StyledCheckBox();
			statisticsBox.setBounds(new Rectangle(16, 72, 233, 23));
			statisticsBox.setText("Visualizza le Statistiche");
		}
		return statisticsBox;
	}

	private StyledCheckBox getViewQuoteBox() {
		if (viewQuoteBox == null) {
			viewQuoteBox = new StyledCheckBox();
			viewQuoteBox.setBounds(new Rectangle(16, 216, 233, 23));
			viewQuoteBox.setText("Visualizza un Preventivo");
		}
		return viewQuoteBox;
	}

	private StyledCheckBox getConvertQuoteBox() {
		if (convertQuoteBox == null) {
			convertQuoteBox = new StyledCheckBox();
			convertQuoteBox.setBounds(new Rectangle(16, 240, 233, 23));
			convertQuoteBox.setText("Trasforma un Preventivo in Fattura");
		}
		return convertQuoteBox;
	}

	/**
	 * Invoice boxes start at y 284, 20 pixels under the invoices caption at y 264.
	 */
	private StyledCheckBox getViewInvoiceBox() {
		if (viewInvoiceBox == null) {
			viewInvoiceBox = new StyledCheckBox();
			viewInvoiceBox.setBounds(new Rectangle(16, 284, 233, 25));
			viewInvoiceBox.setText("Visualizza Fattura");
		}
		return viewInvoiceBox;
	}

	private StyledCheckBox getEditInvoiceBox() {
		if (editInvoiceBox == null) {
			editInvoiceBox = new StyledCheckBox();
			editInvoiceBox.setBounds(new Rectangle(16, 308, 233, 23));
			editInvoiceBox.setText("Modifica Fattura");
		}
		return editInvoiceBox;
	}

	private StyledCheckBox getViewProformaBox() {
		if (viewProformaBox == null) {
			viewProformaBox = new StyledCheckBox();
			viewProformaBox.setBounds(new Rectangle(16, 332, 233, 23));
			viewProformaBox.setText("Visualizza Fattura Proforma");
		}
		return viewProformaBox;
	}

	/**
	 * Sits one row below viewProformaBox, at y 356 against 332. It is laid out on its own,
	 * separate from the loaded and saved flags.
	 */
	private StyledCheckBox getViewProformaCopyBox() {
		if (viewProformaCopyBox == null) {
			viewProformaCopyBox = new StyledCheckBox();
			viewProformaCopyBox.setBounds(new Rectangle(16, 356, 233, 23));
			viewProformaCopyBox.setText("Visualizza Fattura Proforma");
		}
		return viewProformaCopyBox;
	}

	private StyledCheckBox getConvertProformaBox() {
		if (convertProformaBox == null) {
			convertProformaBox = new StyledCheckBox();
			convertProformaBox.setBounds(new Rectangle(16, 380, 233, 23));
			convertProformaBox.setText("Trasforma Fattura Proforma in Fattura");
		}
		return convertProformaBox;
	}

	/**
	 * The middle column starts at x 264, 12 pixels right of the forms caption at x 252. Its form
	 * boxes run from y 24 to y 144.
	 */
	private StyledCheckBox getPrescriptionBox() {
		if (prescriptionBox == null) {
			prescriptionBox = new StyledCheckBox();
			prescriptionBox.setBounds(new Rectangle(264, 24, 233, 23));
			prescriptionBox.setText("Scrivi Ricetta");
		}
		return prescriptionBox;
	}

	private StyledCheckBox getLetterBox() {
		if (letterBox == null) {
			letterBox = new StyledCheckBox();
			letterBox.setBounds(new Rectangle(264, 48, 233, 23));
			letterBox.setText("Scrivi Lettera");
		}
		return letterBox;
	}

	private StyledCheckBox getCertificatesBox() {
		if (certificatesBox == null) {
			certificatesBox = new StyledCheckBox();
			certificatesBox.setBounds(new Rectangle(264, 72, 233, 23));
			certificatesBox.setText("Compila Certificati");
		}
		return certificatesBox;
	}

	private StyledCheckBox getPrivacyBox() {
		if (privacyBox == null) {
			privacyBox = new StyledCheckBox();
			privacyBox.setBounds(new Rectangle(264, 96, 233, 23));
			privacyBox.setText("Trattamento dei dati Personali");
		}
		return privacyBox;
	}

	private StyledCheckBox getDogRegisterBox() {
		if (dogRegisterBox == null) {
			dogRegisterBox = new StyledCheckBox();
			dogRegisterBox.setBounds(new Rectangle(264, 120, 233, 23));
			dogRegisterBox.setText("Compila Denuncia Anagrafe Canina");
		}
		return dogRegisterBox;
	}

	private StyledCheckBox getForm12Box() {
		if (form12Box == null) {
			form12Box = new StyledCheckBox();
			form12Box.setBounds(new Rectangle(264, 144, 233, 23));
			form12Box.setText("Compila Modello n. 12");
		}
		return form12Box;
	}

	/**
	 * Appointment boxes start at y 184, 16 pixels under their caption at y 168, and end at y 232.
	 */
	private StyledCheckBox getAllAppointmentsBox() {
		if (allAppointmentsBox == null) {
			allAppointmentsBox = new StyledCheckBox();
			allAppointmentsBox.setBounds(new Rectangle(264, 184, 233, 23));
			allAppointmentsBox.setText("Vedi tutti gli appuntamenti");
		}
		return allAppointmentsBox;
	}

	private StyledCheckBox getEditAppointmentsBox() {
		if (editAppointmentsBox == null) {
			editAppointmentsBox = new StyledCheckBox();
			editAppointmentsBox.setBounds(new Rectangle(264, 208, 233, 23));
			editAppointmentsBox.setText("Modifica gli appuntamenti");
		}
		return editAppointmentsBox;
	}

	private StyledCheckBox getInsertAppointmentsBox() {
		if (insertAppointmentsBox == null) {
			insertAppointmentsBox = new StyledCheckBox();
			insertAppointmentsBox.setBounds(new Rectangle(264, 232, 233, 23));
			insertAppointmentsBox.setText("Inserisci appuntamenti");
		}
		return insertAppointmentsBox;
	}

	/**
	 * Configuration boxes run from y 272 to y 440. That last box ends at y 463, which still fits
	 * inside the tabbed pane's 489-pixel height.
	 */
	private StyledCheckBox getAnimalTablesBox() {
		if (animalTablesBox == null) {
			animalTablesBox = new StyledCheckBox();
			animalTablesBox.setBounds(new Rectangle(264, 272, 233, 23));
			animalTablesBox.setText("Gestione delle Tabelle Animali");
		}
		return animalTablesBox;
	}

	private StyledCheckBox getPriceListEditBox() {
		if (priceListEditBox == null) {
			priceListEditBox = new StyledCheckBox();
			priceListEditBox.setBounds(new Rectangle(264, 296, 233, 23));
			priceListEditBox.setText("Modifica del Listino");
		}
		return priceListEditBox;
	}

	private StyledCheckBox getPriceListPrintBox() {
		if (priceListPrintBox == null) {
			priceListPrintBox = new StyledCheckBox();
			priceListPrintBox.setBounds(new Rectangle(264, 320, 233, 23));
			priceListPrintBox.setText("Stampa del Listino");
		}
		return priceListPrintBox;
	}

	private StyledCheckBox getVaccineTableBox() {
		if (vaccineTableBox == null) {
			vaccineTableBox = new StyledCheckBox();
			vaccineTableBox.setBounds(new Rectangle(264, 344, 233, 23));
			vaccineTableBox.setText("Gestione Tabella Vaccini");
		}
		return vaccineTableBox;
	}

	private StyledCheckBox getParametersBox() {
		if (parametersBox == null) {
			parametersBox = new StyledCheckBox();
			parametersBox.setBounds(new Rectangle(264, 368, 233, 23));
			parametersBox.setText("Modifica dei Parametri del Programma");
		}
		return parametersBox;
	}

	private StyledCheckBox getSearchFieldsBox() {
		if (searchFieldsBox == null) {
			searchFieldsBox = new StyledCheckBox();
			searchFieldsBox.setBounds(new Rectangle(264, 392, 233, 23));
			searchFieldsBox.setText("Modifica dei Campi di Ricerca Cliente");
		}
		return searchFieldsBox;
	}

	private StyledCheckBox getRemoteNumberingBox() {
		if (remoteNumberingBox == null) {
			remoteNumberingBox = new StyledCheckBox();
			remoteNumberingBox.setBounds(new Rectangle(264, 416, 233, 23));
			remoteNumberingBox.setText("Gestione dei Numeratori Remoti");
		}
		return remoteNumberingBox;
	}

	private StyledCheckBox getInstallModuleBox() {
		if (installModuleBox == null) {
			installModuleBox = new StyledCheckBox();
			installModuleBox.setBounds(new Rectangle(264, 440, 233, 23));
			installModuleBox.setText("Installa modulo aggiuntivo");
		}
		return installModuleBox;
	}

	/**
	 * The right column starts at x 512, 12 pixels right of the clients caption at x 500.
	 */
	private StyledCheckBox getEditClientsBox() {
		if (editClientsBox == null) {
			editClientsBox = new StyledCheckBox();
			editClientsBox.setBounds(new Rectangle(512, 20, 233, 23));
			editClientsBox.setText("Modifica anagrafica Clienti");
		}
		return editClientsBox;
	}

	private StyledCheckBox getEditAnimalsBox() {
		if (editAnimalsBox == null) {
			editAnimalsBox = new StyledCheckBox();
			editAnimalsBox.setBounds(new Rectangle(512, 44, 233, 23));
			editAnimalsBox.setText("Modifica anagrafica Animali");
		}
		return editAnimalsBox;
	}

	private StyledCheckBox getNewVisitBox() {
		if (newVisitBox == null) {
			newVisitBox = new StyledCheckBox();
			newVisitBox.setBounds(new Rectangle(512, 68, 233, 23));
			newVisitBox.setText("Inserisci nuova Visita");
		}
		return newVisitBox;
	}

	private StyledCheckBox getEditVisitBox() {
		if (editVisitBox == null) {
			editVisitBox = new StyledCheckBox();
			editVisitBox.setBounds(new Rectangle(512, 92, 233, 23));
			editVisitBox.setText("Modifica una Visita");
		}
		return editVisitBox;
	}

	private StyledCheckBox getDeleteVisitBox() {
		if (deleteVisitBox == null) {
			deleteVisitBox = new StyledCheckBox();
			deleteVisitBox.setBounds(new Rectangle(512, 116, 233, 23));
			deleteVisitBox.setText("Elimina una Visita");
		}
		return deleteVisitBox;
	}

	/**
	 * Unlike the other visit boxes, this one is placed in the left column at (16, 96), directly
	 * below the statistics box at y 72.
	 */
	private StyledCheckBox getFreeVisitBox() {
		if (freeVisitBox == null) {
			freeVisitBox = new StyledCheckBox();
			freeVisitBox.setBounds(new Rectangle(16, 96, 233, 23));
			freeVisitBox.setText("Inserisci una visita Gratuita");
		}
		return freeVisitBox;
	}

	private StyledCheckBox getNewVaccinationBox() {
		if (newVaccinationBox == null) {
			newVaccinationBox = new StyledCheckBox();
			newVaccinationBox.setBounds(new Rectangle(512, 140, 233, 23));
			newVaccinationBox.setText("Programma una nuova Vaccinazione");
		}
		return newVaccinationBox;
	}

	private StyledCheckBox getEditVaccinationBox() {
		if (editVaccinationBox == null) {
			editVaccinationBox = new StyledCheckBox();
			// Wider than the usual 233 pixels so its longer text fits. At x 512 plus 249 it ends
			// at 761, inside the pane's 785-pixel width.
			editVaccinationBox.setBounds(new Rectangle(512, 164, 249, 23));
			editVaccinationBox.setText("Modifica una Vaccinazione programmata");
		}
		return editVaccinationBox;
	}

	private StyledCheckBox getDeleteVaccinationBox() {
		if (deleteVaccinationBox == null) {
			deleteVaccinationBox = new StyledCheckBox();
			deleteVaccinationBox.setBounds(new Rectangle(512, 188, 241, 23));
			deleteVaccinationBox.setText("Elimina una Vaccinazione programmata");
		}
		return deleteVaccinationBox;
	}

	private StyledCheckBox getPerformVaccinationBox() {
		if (performVaccinationBox == null) {
			performVaccinationBox = new StyledCheckBox();
			performVaccinationBox.setBounds(new Rectangle(512, 212, 249, 23));
			performVaccinationBox.setText("Effettua una Vaccinazione programmata");
		}
		return performVaccinationBox;
	}

	/**
	 * Placed in the left column at y 404 and 428, right after the proforma conversion box at y
	 * 380, so the invoice section continues down.
	 */
	private StyledCheckBox getNewInvoiceBox() {
		if (newInvoiceBox == null) {
			newInvoiceBox = new StyledCheckBox();
			newInvoiceBox.setBounds(new Rectangle(16, 404, 249, 23));
			newInvoiceBox.setText("Inserisci una nuova Fattura");
		}
		return newInvoiceBox;
	}

	private StyledCheckBox getNewProformaBox() {
		if (newProformaBox == null) {
			newProformaBox = new StyledCheckBox();
			newProformaBox.setBounds(new Rectangle(16, 428, 245, 23));
			newProformaBox.setText("Inserisci una nuova Fattura Proforma");
		}
		return newProformaBox;
	}

	/**
	 * Last box in the right column, one 24-pixel row below performVaccinationBox at y 212.
	 */
	private StyledCheckBox getCertificatesArchiveBox() {
		if (certificatesArchiveBox == null) {
			certificatesArchiveBox = new StyledCheckBox();
			certificatesArchiveBox.setBounds(new Rectangle(512, 236, 245, 23));
			certificatesArchiveBox.setText("Utilizza Archivio Certificati");
		}
		return certificatesArchiveBox;
	}

	/**
	 * The save button is placed to the right of the close button: 536 + 125 = 661, and it starts
	 * at 664.
	 */
	private StyledButton getSaveCloseButton() {
		if (saveCloseButton == null) {
			saveCloseButton = new StyledButton();
			saveCloseButton.setBounds(new Rectangle(664, 532, 125, 37));
			saveCloseButton.setText("Salva e Chiudi");
			// Clicks are handled by DialogActionForwarder, which receives this dialog as
			// its reference.
			saveCloseButton.addActionListener(new DialogActionForwarder(this));
		}
		return saveCloseButton;
	}

	/**
	 * Writes every mapped box back as a flag: a ticked box becomes "T" and an unticked box becomes
	 * "F". For example, an unticked sendSmsBox always stores "F", even if the loaded value was
	 * something other than "T" or "F".
	 */
	protected final void save() {
		// When the constructor failed to load permissions, this whole block is skipped: nothing is
		// written and the dialog is not disposed.
		if (permissions != null) {
			if(sendSmsBox.isSelected()) {
				permissions.setSendSms("T");
			} else {
				permissions.setSendSms("F");
			}
			if(doctorsBox.isSelected()) {
				permissions.setManageDoctors("T");
			} else {
				permissions.setManageDoctors("F");
			}
			if(newQuoteBox.isSelected()) {
				permissions.setNewQuote("T");
			} else {
				permissions.setNewQuote("F");
			}
			if(editQuoteBox.isSelected()) {
				permissions.setEditQuote("T");
			} else {
				permissions.setEditQuote("F");
			}
			if(deleteQuoteBox.isSelected()) {
				permissions.setDeleteQuote("T");
			} else {
				permissions.setDeleteQuote("F");
			}
			if(viewQuoteBox.isSelected()) {
				permissions.setViewQuote("T");
			} else {
				permissions.setViewQuote("F");
			}
			if(convertQuoteBox.isSelected()) {
				permissions.setConvertQuotes("T");
			} else {
				permissions.setConvertQuotes("F");
			}
			if(viewInvoiceBox.isSelected()) {
				permissions.setViewInvoice("T");
			} else {
				permissions.setViewInvoice("F");
			}
			if(editInvoiceBox.isSelected()) {
				permissions.setEditInvoice("T");
			} else {
				permissions.setEditInvoice("F");
			}

			// The setters only change the in-memory object, and update() is the single step that
			// stores all the flags together.
			try {
				permissions.update();
			} catch (SQLException ex) {
				// A failed update is shown to the user, but the dialog is still disposed just
				// after, so the unsaved choices are discarded.
				ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
			}
			// Releases the dialog's native resources after the save attempt, whether or not the
			// update succeeded.
			this.dispose();
		}
	}

}
