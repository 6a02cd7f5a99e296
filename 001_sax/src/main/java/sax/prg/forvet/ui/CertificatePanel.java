package sax.prg.forvet.ui;

import java.awt.Font;
import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.widgets.DateButton;

/**
 * This panel creates the certificates of the animals of the selected client.
 */
public final class CertificatePanel extends javax.swing.JPanel {

	private javax.swing.JLabel iconLabel = null;
	/**
	 * Client picker; its selected client is the owner that loadAnimals and every print method
	 * read. getClientPanel creates it and loads its data from the main frame.
	 */
	private sax.prg.forvet.widgets.ClientSearchPanel clientPanel = null;
	/**
	 * Never shown on screen; it exists so the client panel has a button to click, and its
	 * ConfirmVisitListener, given this panel, handles that click.
	 */
	private sax.prg.forvet.widgets.StyledButton searchButton = null;
	private javax.swing.JScrollPane listScroll = null;
	/**
	 * Holds the selected client's animals; the print methods cast its selected value to Animal, so
	 * whatever fills it must supply Animal objects.
	 */
	private sax.prg.forvet.widgets.SelectableList animalList = null;

	private sax.prg.forvet.widgets.StyledButton poisoningViewButton = null;
	private sax.prg.forvet.widgets.StyledButton backButton = null;
	private sax.prg.forvet.widgets.StyledButton rabiesViewButton = null;
	private sax.prg.forvet.widgets.StyledButton deathViewButton = null;
	private sax.prg.forvet.widgets.StyledButton constitutionViewButton = null;

	/**
	 * Parent frame from the constructor, used for messages, the current client, the database, the
	 * date picker and panel switching; the print methods read settings and the session through
	 * MainFrame.instance instead, so both must be set.
	 */
	private MainFrame mainFrame;

	/**
	 * The three date buttons are package-visible, unlike the other fields; each starts at the
	 * moment its getter runs, and the print methods read them with getIsoDate.
	 */
	sax.prg.forvet.widgets.DateButton poisoningDate = null;
	private javax.swing.JLabel poisoningLabel = null;
	/**
	 * Required batch number for the rabies certificate; printRabiesCertificate stops while its
	 * text trims to empty.
	 */
	private sax.prg.forvet.widgets.UpperCaseTextField rabiesLotField = null;
	/**
	 * Required cause of death for the death certificate, trimmed before it goes into the text.
	 */
	private sax.prg.forvet.widgets.UpperCaseTextField causeField = null;
	private sax.prg.forvet.widgets.StyledButton consentViewButton = null;
	private javax.swing.JTabbedPane tabbedPane = null;

	private javax.swing.JPanel consentPanel = null;

	private javax.swing.JPanel poisoningPanel = null;

	private javax.swing.JPanel rabiesPanel = null;

	private javax.swing.JPanel constitutionPanel = null;

	private javax.swing.JPanel deathPanel = null;

	private javax.swing.JLabel lotLabel = null;

	private javax.swing.JLabel causeLabel = null;

	private javax.swing.JLabel certificatesLabel = null;

	private sax.prg.forvet.widgets.StyledButton closeButton = null;

	private javax.swing.JLabel deathDateLabel = null;
	sax.prg.forvet.widgets.DateButton deathDate = null;

	private javax.swing.JLabel rabiesDateLabel = null;
	sax.prg.forvet.widgets.DateButton rabiesDate = null;

	private javax.swing.JLabel titleLabel = null;

	private javax.swing.JPanel listPanel = null;

	/**
	 * Creates the panel for the given main frame
	 */
	public CertificatePanel(MainFrame mainFrame) {
		super();
		// Must be assigned before initialize, because getClientPanel passes it to loadData and
		// initialize reads the current person from it.
		this.mainFrame = mainFrame;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// These labels are created before the getters below because getPoisoningPanel and
		// getListPanel add poisoningLabel and titleLabel by field, not through a getter; adding
		// them while still null would throw a NullPointerException inside Container.add.
		titleLabel = new javax.swing.JLabel();
		titleLabel.setText("Animali Registrati");
		titleLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
		titleLabel.setPreferredSize(new java.awt.Dimension(617, 21));
		certificatesLabel = new javax.swing.JLabel();
		certificatesLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
		certificatesLabel.setText("Certificati presenti:");
		poisoningLabel = new javax.swing.JLabel();
		poisoningLabel.setText("Data Avvelenamento:");
		poisoningLabel.setPreferredSize(new java.awt.Dimension(141, 29));
		iconLabel = new javax.swing.JLabel();
		iconLabel.setText("");
		iconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/icons/labels/certificati.jpg")));
		iconLabel.setFont(new java.awt.Font("Segoe Print", Font.BOLD, 36));

		this.setSize(645, 550);
		this.setBackground(sax.prg.forvet.UTIL.ForVetUtil.panelBackground);
		// Every child below is added with a Constraints object for this layout; since each getter
		// builds its component on first call, this sequence is where the whole component tree
		// comes into being.
		this.setLayout(new ProportionalLayout());
		this.add(this.iconLabel, new Constraints(8, 963, 126,
				6, 1, 1, 1, 1));
		this.iconLabel.setPreferredSize(new java.awt.Dimension(617, 65));
		// getClientPanel must run before setTarget further down, which uses the clientPanel field
		// directly.
		this.add(this.getClientPanel(), new Constraints(146, 994, 475,
				13, 1, 1, 1, 1));
		this.add(this.getSearchButton(), new Constraints(-17,
				0, 0, -14, 1, 1, 1, 1));
		this.add(this.getBackButton(), new Constraints(902, 1596,
				962, 1402, 1, 1, 1, 1));
		// getTabbedPane builds all five certificate tabs, which in turn create the lot and cause
		// fields and the three date buttons that the print methods read.
		this.add(this.getTabbedPane(), new Constraints(735, 994, 919,
				13, 1, 1, 1, 1));
		this.add(this.certificatesLabel, new Constraints(691, 994,
				730, 13, 1, 1, 1, 1));
		this.certificatesLabel
				.setPreferredSize(new java.awt.Dimension(633, 21));
		this.add(this.getCloseButton(), new Constraints(924, 206, 984,
				13, 1, 1, 1, 1));
		// getListPanel creates the scroll pane and animalList, so loadAnimals and the print
		// methods can only work once this add has run.
		this.add(this.getListPanel(), new Constraints(480, 994, 679,
				13, 1, 1, 1, 1));
		// Written once per construction, after all children exist.
		sax.prg.forvet.UTIL.ForVetUtil
				.writeAuditLog("Creazione Pannello: pnlCertificati");
		// Clicking the hidden search button is how a client selection reaches this panel's search
		// listener. The doClick below runs that same path at startup when a current client
		// exists.
		clientPanel.setTarget(searchButton, "Cerca gli animali di", true);
		// When a current client exists, it is preselected as the client so the animal list
		// is filled before the user picks anyone.
		if (mainFrame.getCurrentPerson() != null) {
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
			// doClick fires the action listeners even though the button is hidden; it runs only
			// after every component above has been built.
			searchButton.doClick();
		}

	}

	/**
	 * This method initializes consentViewButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getConsentViewButton() {
		// Built on first call only, so later calls return the same button and its
		// ResetFormListener is registered once.
		if (consentViewButton == null) {
			consentViewButton = new sax.prg.forvet.widgets.StyledButton();
			consentViewButton.setText("Visualizza il certificato");
			consentViewButton.setPreferredSize(new java.awt.Dimension(361, 29));
			consentViewButton.addActionListener(new ResetFormListener(this));
		}
		return consentViewButton;
	}

	/**
	 * This method initializes clientPanel
	 * 
	 * @return sax.prg.forvet.widgets.ClientSearchPanel
	 */
	private sax.prg.forvet.widgets.ClientSearchPanel getClientPanel() {
		if (clientPanel == null) {
			clientPanel = new sax.prg.forvet.widgets.ClientSearchPanel();
			// loadData receives the main frame, which is why the constructor assigns mainFrame
			// before calling initialize.
			clientPanel.loadData(mainFrame);
			clientPanel.setPreferredSize(new java.awt.Dimension(633, 181));
		}
		return clientPanel;
	}

	/**
	 * This method initializes searchButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getSearchButton() {
		if (searchButton == null) {
			searchButton = new sax.prg.forvet.widgets.StyledButton();
			searchButton.setText("Cerca gli animali del cliente selezionato");
			// Hidden and given a tiny size because it is only triggered in code, through doClick
			// and through the client panel that setTarget hands it to.
			searchButton.setVisible(false);
			searchButton.setPreferredSize(new java.awt.Dimension(10, 10));
			searchButton.addActionListener(new ConfirmVisitListener(this));
		}
		return searchButton;
	}

	/**
	 * This method initializes animalList
	 * 
	 * @return sax.prg.forvet.widgets.SelectableList
	 */
	private sax.prg.forvet.widgets.SelectableList getAnimalList() {
		if (animalList == null) {
			// Created empty; its contents are set by setListData in loadAnimals.
			animalList = new sax.prg.forvet.widgets.SelectableList();
		}
		return animalList;
	}

	/**
	 * This method initializes listScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getListScroll() {
		if (listScroll == null) {
			listScroll = new javax.swing.JScrollPane();
			listScroll.setPreferredSize(new java.awt.Dimension(625, 77));
			// The list is the viewport, so it scrolls when a client has more animals than fit in
			// the visible height.
			listScroll.setViewportView(getAnimalList());
		}
		return listScroll;
	}

	/**
	 * This method initializes backButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getBackButton() {
		if (backButton == null) {
			backButton = new sax.prg.forvet.widgets.StyledButton();
			backButton.setText("Indietro");
			backButton.setPreferredSize(new java.awt.Dimension(125, 33));
			backButton.addActionListener(new ShowHistoryListener(this));
		}
		return backButton;
	}

	/**
	 * This method loads animals into the animals list when is called
	 * 
	 * @return void
	 */
	protected final void loadAnimals() {
		// Without a selected client there is nothing to query, so the list keeps whatever it
		// showed before.
		if (clientPanel.getSelectedClient() == null)
			return;
		Vector animals = null;
		Person owner = clientPanel.getSelectedClient();
		try {
			{
				// The query runs against the main frame's database; if it throws SQLException,
				// setListData is skipped and the old list contents stay.
				animals = ForVetUtil.loadAnimals(owner, mainFrame.database);
			}
			animalList.setListData(animals);
		} catch (SQLException e) {
			// The failure is shown to the user with its message and stack trace, parented to the
			// main frame.
			ForVetUtil.showException(mainFrame, e.getMessage(), e
					.getStackTrace());
		}
	}

	/**
	 * This method prints the poisoing certificate
	 * 
	 * @return void
	 */
	protected final void printPoisoningCertificate() {
		// With no client selected, the current client is used as the client if there is one.
		// The null check that follows only fails when neither exists.
		if (clientPanel.getSelectedClient() == null
				&& mainFrame.getCurrentPerson() != null)
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
		if (clientPanel.getSelectedClient() == null) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Attento! Non hai selezionato il cliente!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		// The animal is checked after the client, so with neither selected only the client warning
		// appears.
		if (animalList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai selezionato l'animale!", "Attenzione",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		// Stays empty unless the user answers yes; NOTE is put into the parameters in every run
		// that gets that far, empty or not.
		String notes = "";

		// The question and input dialogs are parented to MainFrame.instance, while the warnings
		// above use the mainFrame field.
		int note = DogRegistrationForm
				.askConfirm(MainFrame.instance,
						"Vuoi inserire delle annotazioni nel certificato?",
						"Domanda", JOptionPane.YES_NO_OPTION);
		if (note == JOptionPane.YES_OPTION) {
			notes = DogRegistrationForm.askInput(MainFrame.instance,
					"Inserisci le annotazioni:", "");
		}

		Person owner = clientPanel.getSelectedClient();

		Animal animal = (Animal) animalList.getSelectedValue();

		// The ISO date from the poisoning button is kept raw here and converted by toItalianDate
		// only inside the text.
		String pDate = poisoningDate.getIsoDate();

		Map parameters = new HashMap();

		// One instant feeds both CITTA_DATA and DATA_OGGI so the two printed dates agree; the file
		// name reads the clock again, so its number can differ from this instant by a few
		// milliseconds.
		java.util.Date today = new java.util.Date(System.currentTimeMillis());

		// Day without padding, full month name in the JVM's default locale and a four-digit year;
		// miniformat gives a two-digit day and month separated by slashes.
		SimpleDateFormat italianFormat = new SimpleDateFormat("d MMMM yyyy");

		SimpleDateFormat miniformat = new SimpleDateFormat("dd/MM/yyyy");

		// Settings city, a comma and a space, then today's long date.
		String cityAndDate = MainFrame.instance.getSettings().getCity()
				+ ", " + italianFormat.format(today);

		// One string with newlines for spacing: species, name, sex, breed and colour of the
		// animal, owner surname then name with city and province, the poisoning date, then a
		// signature with the session's first name and surname. Values go in as returned, without
		// upper-casing.
		String content = "\n\nCertifico che\n\n" + "il " + animal.getSpecies()
				+ " di nome " + animal.getName() + " (" + animal.getSex()
				+ "), di razza " + animal.getBreed() + " di colore "
				+ animal.getColour() + ", di propriet\u2021 di " + owner.getSurname()
				+ " " + owner.getName() + " residente a " + owner.getCity()
				+ "(" + owner.getProvince() + ")" + ",\n\n"
				+ "ha manifestato i sintomi di avvelenamento in data "
				+ ForVetUtil.toItalianDate(pDate)
				+ ", e che a tutt'oggi \u00cb sottoposto a terapie intensive rianimative.\n\n\n\n\n"
				+ "Per l'Ambulatorio Veterinario\nDott. "
				+ MainFrame.instance.getSession().getFirstName() + " "
				+ MainFrame.instance.getSession().getSurname();

		// These four keys are the whole parameter set passed with the Denuncia_Avvelenamento
		// report.
		parameters.put("CITTA_DATA", cityAndDate);
		parameters.put("CONTENUTO", content);
		parameters.put("NOTE", notes);
		parameters.put("DATA_OGGI", miniformat.format(today));

		// The path is pdf folder / letters folder / prefix plus epoch milliseconds plus .pdf, for
		// example "pdf/lettere/DenunciaAvvelenamento1700000000000.pdf". Two reports only get the
		// same name if they are made in the same millisecond.
		String fileName = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "DenunciaAvvelenamento"
				+ System.currentTimeMillis() + ".pdf";

		try {
			// The report is written to fileName; the last argument is false for all five reports,
			// and the code below looks at that path for the result.
			ReportPrinter.printReport("Denuncia_Avvelenamento", fileName,
					parameters, false);

			// The file's existence is the only sign of success checked before the document is
			// recorded.
			File file = new File(fileName);

			// the generated certificate is recorded as a document of the owner
			if (file.exists() && owner != null) {
				int personCode = owner.getPersonCode();
				// Code 4 is passed for this certificate; the other print methods pass 3, 5, 6 and
				// 7, along with the owner code, the file path, the animal code and an empty
				// string.
				Document2 doc = new Document2(MainFrame.instance.database,
						personCode, 4, fileName, animal.getAnimalCode(), "");
				doc.insert();
			}
		} catch (JRException e) {
			// Report and database failures are only printed to standard error; the user sees no
			// message, and after a report failure no document row is inserted.
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
	}

	/**
	 * This method opens the modulistica panel
	 */
	protected final void openModulistica() {

		// A new ModulisticaPanel is built on every call and handed to the main frame to show.
		mainFrame.showPanel(new ModulisticaPanel(mainFrame));

	}

	/**
	 * This method prints the Rabies certificate
	 * 
	 * @return void
	 */
	protected final void printRabiesCertificate() {
		// Same fallback as the poisoning certificate: with no client chosen, the main frame's
		// current client becomes the selection.
		if (clientPanel.getSelectedClient() == null
				&& mainFrame.getCurrentPerson() != null)
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
		if (clientPanel.getSelectedClient() == null) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Attento! Non hai selezionato il cliente!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (animalList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai selezionato l'animale!", "Attenzione",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		Animal animal = (Animal) animalList.getSelectedValue();

		// Either identifier is enough: a chip of spaces with an empty tattoo trims to empty on
		// both sides and stops here, while an empty chip with tattoo AB12 passes.
		if (animal.getMicrochip().trim().length() == 0
				&& animal.getTattoo().trim().length() == 0) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Chip o Tatuaggio mancanti!\nNon puoi compilare questo certificato.",
							"ERRORE",
							JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The lot is checked after client, animal and identifier, so the user sees one warning at
		// a time in that order.
		if (rabiesLotField.getText().trim().length() == 0) {
			DogRegistrationForm
					.showMessage(mainFrame,
							"Attento! Non hai inserito il numero del lotto della vaccinazione!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		Person owner = clientPanel.getSelectedClient();

		// The vaccination date comes from rabiesDate, not from today; only CITTA_DATA and
		// DATA_OGGI use the current time.
		String exDate = ForVetUtil.toItalianDate(rabiesDate.getIsoDate());

		String lot = rabiesLotField.getText().trim();

		Map parameters = new HashMap();

		java.util.Date today = new java.util.Date(System.currentTimeMillis());

		SimpleDateFormat italianFormat = new SimpleDateFormat("d MMMM yyyy");

		SimpleDateFormat miniformat = new SimpleDateFormat("dd/MM/yyyy");

		String cityAndDate = MainFrame.instance.getSettings().getCity()
				+ ", " + italianFormat.format(today);

		// Owner block then animal block; owner and animal text fields are upper-cased, while
		// postal code, province, birth date, weight and microchip go in as returned. The tattoo is
		// not part of this text.
		String content = "Proprietario:" + "\n" + owner.getSurname().toUpperCase()
				+ " " + owner.getName().toUpperCase() + "\n"
				+ owner.getAddress().toUpperCase() + " "
				+ owner.getPostalCode() + " "
				+ owner.getCity().toUpperCase() + " (" + owner.getProvince()
				+ ")\n\n" + "Animale:\n" + "Specie:\t"
				+ animal.getSpecies().toUpperCase() + " - Razza: "
				+ animal.getBreed().toUpperCase() + " - Nome: "
				+ animal.getName().toUpperCase() + "\n" + "Sesso:\t"
				+ animal.getSex().toUpperCase() + " - nato/a il: "
				+ ForVetUtil.toItalianDate(animal.getBirthDate()) + "\n"
				+ "Colore:\t" + animal.getColour().toUpperCase() + "\n"
				+ "Taglia:\t" + animal.getSize().toUpperCase() + "\n"
				+ "Proporzioni:\t" + animal.getProportions().toUpperCase()
				+ "\n" + "Morfologia:\t"
				+ animal.getMorphology().toUpperCase() + "\n" + "Peso:\t"
				+ animal.getWeight() + " Kg.\n" + "Chip:\t"
				+ animal.getMicrochip() + "\n\n"

		+ "Si certifica di aver vaccinato il suddetto animale con vaccino Rabisin R, lotto n. "
				+ lot
				+ ", della ditta Merial, e che in data odierna si presenta in buone condizioni di salute.\n\n"
				+ "Data di esecuzione della vaccinazione: " + exDate
				+ "\n\n" + "\n"
				+ "Per l'Ambulatorio Veterinario\nDott. "
				+ MainFrame.instance.getSession().getFirstName() + " "
				+ MainFrame.instance.getSession().getSurname();

		// No NOTE key here; the rabies report receives only these three.
		parameters.put("CITTA_DATA", cityAndDate);
		parameters.put("CONTENUTO", content);
		parameters.put("DATA_OGGI", miniformat.format(today));

		// Same naming scheme as the poisoning certificate, with prefix CertificatoAntirabbica.
		String fileName = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "CertificatoAntirabbica"
				+ System.currentTimeMillis() + ".pdf";

		try {
			ReportPrinter.printReport("Certificato_Antirabbica", fileName,
					parameters, false);
			File file = new File(fileName);
			if (file.exists() && owner != null) {
				int ownerCode = owner.getPersonCode();
				// Code 5 for this certificate.
				Document2 doc = new Document2(MainFrame.instance.database,
						ownerCode, 5, fileName, animal.getAnimalCode(), "");
				doc.insert();
			}
		} catch (JRException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

	}

	/**
	 * This method prints the Death certificate
	 * 
	 * @return void
	 */
	protected final void printDeathCertificate() {
		if (clientPanel.getSelectedClient() == null
				&& mainFrame.getCurrentPerson() != null)
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
		if (clientPanel.getSelectedClient() == null) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Attento! Non hai selezionato il cliente!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (animalList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai selezionato l'animale!", "Attenzione",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		// Cause of death is mandatory; whitespace alone counts as missing because of the trim.
		if (causeField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai inserito la causa di decesso!",
					"Attenzione", javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		Person owner = clientPanel.getSelectedClient();

		Animal animal = (Animal) animalList.getSelectedValue();

		// The date comes from deathDate as chosen by the user; it defaults to the moment
		// getDeathDate ran.
		String dDate = ForVetUtil.toItalianDate(deathDate.getIsoDate());

		String cause = causeField.getText().trim();

		Map parameters = new HashMap();

		java.util.Date today = new java.util.Date(System.currentTimeMillis());

		SimpleDateFormat italianFormat = new SimpleDateFormat("d MMMM yyyy");

		SimpleDateFormat miniformat = new SimpleDateFormat("dd/MM/yyyy");

		String cityAndDate = MainFrame.instance.getSettings().getCity()
				+ ", " + italianFormat.format(today);

		// Same owner and animal blocks as the rabies certificate, followed by the date and the
		// trimmed cause of death.
		String content = "Proprietario:" + "\n" + owner.getSurname().toUpperCase()
				+ " " + owner.getName().toUpperCase() + "\n"
				+ owner.getAddress().toUpperCase() + " "
				+ owner.getPostalCode() + " "
				+ owner.getCity().toUpperCase() + " (" + owner.getProvince()
				+ ")\n\n" + "Animale:\n" + "Specie:\t"
				+ animal.getSpecies().toUpperCase() + " - Razza: "
				+ animal.getBreed().toUpperCase() + " - Nome: "
				+ animal.getName().toUpperCase() + "\n" + "Sesso:\t"
				+ animal.getSex().toUpperCase() + " - nato/a il: "
				+ ForVetUtil.toItalianDate(animal.getBirthDate()) + "\n"
				+ "Colore:\t" + animal.getColour().toUpperCase() + "\n"
				+ "Taglia:\t" + animal.getSize().toUpperCase() + "\n"
				+ "Proporzioni:\t" + animal.getProportions().toUpperCase()
				+ "\n" + "Morfologia:\t"
				+ animal.getMorphology().toUpperCase() + "\n" + "Peso:\t"
				+ animal.getWeight() + " Kg.\n" + "Chip:\t"
				+ animal.getMicrochip() + "\n\n"

		+ "Si certifica che il suddetto animale \u00cb deceduto in data " + dDate
				+ " per " + cause + "\n\n" + "\n"
				+ "Per l'Ambulatorio Veterinario\nDott. "
				+ MainFrame.instance.getSession().getFirstName() + " "
				+ MainFrame.instance.getSession().getSurname();

		parameters.put("CITTA_DATA", cityAndDate);
		parameters.put("CONTENUTO", content);
		parameters.put("DATA_OGGI", miniformat.format(today));

		String fileName = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "Decesso"
				+ System.currentTimeMillis() + ".pdf";

		try {
			// Report name Decesso; the file prefix below matches it.
			ReportPrinter.printReport("Decesso", fileName, parameters, false);

			File file = new File(fileName);

			if (file.exists() && owner != null) {
				int ownerCode = owner.getPersonCode();
				// Code 7 for this certificate.
				Document2 doc = new Document2(MainFrame.instance.database,
						ownerCode, 7, fileName, animal.getAnimalCode(), "");
				doc.insert();
			}

		} catch (JRException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

	}

	/**
	 * This method prints the constitution certificate
	 * 
	 * @return void
	 */
	protected final void printConstitutionCertificate() {
		if (clientPanel.getSelectedClient() == null
				&& mainFrame.getCurrentPerson() != null)
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
		if (clientPanel.getSelectedClient() == null) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Attento! Non hai selezionato il cliente!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (animalList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai selezionato l'animale!", "Attenzione",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		// No extra field is required for this certificate, so only client and animal are checked.
		Person owner = clientPanel.getSelectedClient();

		Animal animal = (Animal) animalList.getSelectedValue();

		Map parameters = new HashMap();

		java.util.Date today = new java.util.Date(System.currentTimeMillis());

		SimpleDateFormat italianFormat = new SimpleDateFormat("d MMMM yyyy");

		SimpleDateFormat miniformat = new SimpleDateFormat("dd/MM/yyyy");

		String cityAndDate = MainFrame.instance.getSettings().getCity()
				+ ", " + italianFormat.format(today);

		// Here the animal block comes first, and the owner appears inside the certifying sentence
		// with surname, name, city, province and address; all but the province are upper-cased.
		String content = "Animale:\nSpecie:\t"
				+ animal.getSpecies().toUpperCase() + " - Razza: "
				+ animal.getBreed().toUpperCase() + " - Nome: "
				+ animal.getName().toUpperCase() + "\n" + "Sesso:\t"
				+ animal.getSex().toUpperCase() + " - nato/a il: "
				+ ForVetUtil.toItalianDate(animal.getBirthDate()) + "\n"
				+ "Colore:\t" + animal.getColour().toUpperCase() + "\n"
				+ "Taglia:\t" + animal.getSize().toUpperCase() + "\n"
				+ "Proporzioni:\t" + animal.getProportions().toUpperCase()
				+ "\n" + "Morfologia:\t"
				+ animal.getMorphology().toUpperCase() + "\n" + "Peso:\t"
				+ animal.getWeight() + " Kg.\n" + "Chip:\t"
				+ animal.getMicrochip() + "\n\n"

		+ "Si certifica di aver visitato in data odierna il suddetto animale di propriet\u2021 di "
				+ owner.getSurname().toUpperCase()
				+ " "
				+ owner.getName().toUpperCase()
				+ " residente a "
				+ owner.getCity().toUpperCase()
				+ " ("
				+ owner.getProvince()
				+ ") "
				+ owner.getAddress().toUpperCase()
				+ " e che l'animale gode di buona salute.\n\n\n"
				+ "Per l'Ambulatorio Veterinario\nDott. "
				+ MainFrame.instance.getSession().getFirstName() + " "
				+ MainFrame.instance.getSession().getSurname();

		parameters.put("CITTA_DATA", cityAndDate);
		parameters.put("CONTENUTO", content);
		parameters.put("DATA_OGGI", miniformat.format(today));

		String fileName = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "SanaCostituzione"
				+ System.currentTimeMillis() + ".pdf";
		try {
			ReportPrinter.printReport("Sana_Costituzione", fileName,
					parameters, false);
			File file = new File(fileName);
			if (file.exists() && owner != null) {
				int ownerCode = owner.getPersonCode();
				// Code 6 for this certificate.
				Document2 doc = new Document2(MainFrame.instance.database,
						ownerCode, 6, fileName, animal.getAnimalCode(), "");
				doc.insert();
			}

		} catch (JRException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

	}

	/**
	 * Shows the date picker for the given button through the main frame's date picker. Nothing
	 * happens when that panel is null.
	 */
	final protected void showDate(DateButton dbutton) {
		if (mainFrame.datePicker != null) {
			// The button is handed to the picker before the picker is made visible.
			mainFrame.datePicker.loadDate(dbutton);
			mainFrame.datePicker.setVisible(true);
		}
	}

	/**
	 * This method prints the consent certificate
	 * 
	 * @return void
	 */
	protected final void printConsentCertificate() {
		if (clientPanel.getSelectedClient() == null
				&& mainFrame.getCurrentPerson() != null)
			clientPanel.setSelectedClient(mainFrame.getCurrentPerson());
		if (clientPanel.getSelectedClient() == null) {
			DogRegistrationForm
					.showMessage(
							mainFrame,
							"Attento! Non hai selezionato il cliente!",
							"Attenzione",
							javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (animalList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Attento! Non hai selezionato l'animale!", "Attenzione",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
		}

		Person owner = clientPanel.getSelectedClient();

		Animal animal = (Animal) animalList.getSelectedValue();

		Map parameters = new HashMap();

		java.util.Date today = new java.util.Date(System.currentTimeMillis());

		SimpleDateFormat italianFormat = new SimpleDateFormat("d MMMM yyyy");

		SimpleDateFormat miniformat = new SimpleDateFormat("dd/MM/yyyy");

		String cityAndDate = MainFrame.instance.getSettings().getCity()
				+ ", " + italianFormat.format(today);

		// Name then surname here, the reverse of the order used in the other certificates; owner
		// and animal values keep their original case.
		String ownerName = owner.getName() + " " + owner.getSurname();

		// Address, postal code, city and province in brackets, joined with single spaces.
		String ownerAddress = owner.getAddress() + " " + owner.getPostalCode()
				+ " " + owner.getCity() + " (" + owner.getProvince() + ")";

		String species = animal.getSpecies();

		String animalName = animal.getName();

		String chip = animal.getMicrochip();

		String tattoo = animal.getTattoo();

		String breed = animal.getBreed();

		String birthDate = ForVetUtil.toItalianDate(animal.getBirthDate());

		String sex = animal.getSex();

		// Unlike the other reports, this one gets each field as its own parameter instead of one
		// CONTENUTO text, and it includes the tattoo.
		parameters.put("CITTA_DATA", cityAndDate);
		parameters.put("NOME_COGNOME_CLIENTE", ownerName);
		parameters.put("INDIRIZZO_CLIENTE", ownerAddress);
		parameters.put("SPECIE", species);
		parameters.put("NOME_ANIMALE", animalName);
		parameters.put("CHIP", chip);
		parameters.put("TATUAGGIO", tattoo);
		parameters.put("RAZZA", breed);
		parameters.put("NATO_IL", birthDate);
		parameters.put("SESSO", sex);
		parameters.put("DATA_OGGI", miniformat.format(today));

		String fileName = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "ConsensoInformato"
				+ System.currentTimeMillis() + ".pdf";
		try {
			ReportPrinter.printReport("Certificato_ConsensoInformato",
					fileName, parameters, false);
			File file = new File(fileName);
			if (file.exists() && owner != null) {
				int ownerCode = owner.getPersonCode();
				// Code 3 for this certificate.
				Document2 doc = new Document2(MainFrame.instance.database,
						ownerCode, 3, fileName, animal.getAnimalCode(), "");
				doc.insert();
			}
		} catch (JRException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

	}

	/**
	 * This method initializes poisoningViewButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getPoisoningViewButton() {
		if (poisoningViewButton == null) {
			poisoningViewButton = new sax.prg.forvet.widgets.StyledButton();
			poisoningViewButton.setText("Visualizza il certificato");
			poisoningViewButton.setPreferredSize(new java.awt.Dimension(361,
					29));
			poisoningViewButton.addActionListener(new RefreshVisitListener(
					this));
		}
		return poisoningViewButton;
	}

	/**
	 * This method initializes poisoningDate
	 * 
	 * @return sax.prg.forvet.widgets.DateButton
	 */
	private sax.prg.forvet.widgets.DateButton getPoisoningDate() {
		if (poisoningDate == null) {
			// Starts at the moment the getter runs; its FirstDateActionListener receives this
			// panel.
			poisoningDate = new sax.prg.forvet.widgets.DateButton(true);
			poisoningDate.setDate(new java.util.Date(System.currentTimeMillis()));
			poisoningDate.setPreferredSize(new java.awt.Dimension(213, 29));
			poisoningDate.addActionListener(new FirstDateActionListener(this));
		}
		return poisoningDate;
	}

	/**
	 * This method initializes rabiesLotField
	 * 
	 * @return sax.prg.forvet.widgets.UpperCaseTextField
	 */
	private sax.prg.forvet.widgets.UpperCaseTextField getRabiesLotField() {
		if (rabiesLotField == null) {
			rabiesLotField = new sax.prg.forvet.widgets.UpperCaseTextField();
			rabiesLotField.setPreferredSize(new java.awt.Dimension(185, 29));
		}
		return rabiesLotField;
	}

	/**
	 * This method initializes causeField
	 * 
	 * @return sax.prg.forvet.widgets.UpperCaseTextField
	 */
	private sax.prg.forvet.widgets.UpperCaseTextField getCauseField() {
		if (causeField == null) {
			causeField = new sax.prg.forvet.widgets.UpperCaseTextField();
			causeField.setPreferredSize(new java.awt.Dimension(233, 29));
		}
		return causeField;
	}

	/**
	 * This method initializes tabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new javax.swing.JTabbedPane();
			// Tab order is consent, poisoning, rabies, constitution, death; each tab's content
			// panel is built by its own getter during this call.
			tabbedPane.setPreferredSize(new java.awt.Dimension(633, 101));
			tabbedPane
					.addTab("Consenso Informato", null, getConsentPanel(), null);
			tabbedPane.addTab("Avvelenamento", null, getPoisoningPanel(), null);
			tabbedPane.addTab("Antirabbica", null, getRabiesPanel(), null);
			tabbedPane.addTab("Certificato Costituzione", null,
					getConstitutionPanel(), null);
			tabbedPane.addTab("Decesso", null, getDeathPanel(), null);
		}
		return tabbedPane;
	}

	/**
	 * This method initializes consentPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getConsentPanel() {
		if (consentPanel == null) {
			consentPanel = new javax.swing.JPanel();
			consentPanel.setLayout(new ProportionalLayout());
			consentPanel.add(this.getConsentViewButton(), new Constraints(
					500, 793, 897, 218, 1, 1, 1, 1));
		}
		return consentPanel;
	}

	/**
	 * This method initializes poisoningPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPoisoningPanel() {
		if (poisoningPanel == null) {
			poisoningPanel = new javax.swing.JPanel();
			poisoningPanel.setLayout(new ProportionalLayout());
			// poisoningLabel is added by field, so initialize must create it before getTabbedPane
			// runs.
			poisoningPanel.add(poisoningLabel, new Constraints(
					61, 441, 458, 217, 1, 1, 1, 1));
			poisoningPanel.add(this.getPoisoningDate(), new Constraints(
					61, 792, 458, 453, 1, 1, 1, 1));
			poisoningPanel.add(this.getPoisoningViewButton(),
					new Constraints(500, 792, 897, 217,
							1, 1, 1, 1));
		}
		return poisoningPanel;
	}

	/**
	 * This method initializes rabiesPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getRabiesPanel() {
		if (rabiesPanel == null) {
			// The rabies labels are created here rather than in initialize, so they exist only
			// once this getter has run.
			lotLabel = new javax.swing.JLabel();
			lotLabel.setText("Lotto Vaccino:");
			rabiesDateLabel = new javax.swing.JLabel();
			rabiesDateLabel.setText("Data Effettuazione Vaccino:");
			rabiesPanel = new javax.swing.JPanel();
			rabiesPanel.setLayout(new ProportionalLayout());
			rabiesPanel.add(this.getRabiesViewButton(), new Constraints(
					500, 792, 897, 217, 1, 1, 1, 1));
			rabiesPanel.add(this.getRabiesLotField(), new Constraints(
					61, 460, 458, 166, 1, 1, 1, 1));
			rabiesPanel.add(lotLabel, new Constraints(61, 161,
					445, 7, 1, 1, 1, 1));
			lotLabel.setPreferredSize(new java.awt.Dimension(97, 28));
			rabiesPanel.add(rabiesDateLabel, new Constraints(61,
					734, 458, 465, 1, 1, 1, 1));
			rabiesDateLabel.setPreferredSize(new java.awt.Dimension(169, 29));
			rabiesPanel.add(this.getRabiesDate(), new Constraints(61, 989,
					458, 739, 1, 1, 1, 1));
		}
		return rabiesPanel;
	}

	/**
	 * This method initializes constitutionPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getConstitutionPanel() {
		if (constitutionPanel == null) {
			constitutionPanel = new javax.swing.JPanel();
			constitutionPanel.setLayout(new ProportionalLayout());
			constitutionPanel.add(this.getConstitutionViewButton(),
					new Constraints(500, 792, 897, 217,
							1, 1, 1, 1));
		}
		return constitutionPanel;
	}

	/**
	 * This method initializes deathPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getDeathPanel() {
		if (deathPanel == null) {
			// The death labels are likewise created only here, on the first call of this getter.
			causeLabel = new javax.swing.JLabel();
			causeLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
			causeLabel.setText("Causa Decesso:");
			deathDateLabel = new javax.swing.JLabel();
			deathDateLabel.setText("Data Decesso:");
			deathDateLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
			deathPanel = new javax.swing.JPanel();
			deathPanel.setLayout(new ProportionalLayout());
			deathPanel.add(this.getCauseField(), new Constraints(61,
					582, 458, 210, 1, 1, 1, 1));
			deathPanel.add(this.getDeathViewButton(), new Constraints(
					500, 792, 897, 217, 1, 1, 1, 1));
			deathPanel.add(causeLabel, new Constraints(61, 212,
					458, 7, 1, 1, 1, 1));
			causeLabel.setPreferredSize(new java.awt.Dimension(129, 29));
			deathPanel.add(deathDateLabel, new Constraints(61,
					734, 458, 586, 1, 1, 1, 1));
			deathDateLabel.setPreferredSize(new java.awt.Dimension(93, 29));
			deathPanel.add(this.getDeathDate(), new Constraints(61, 989,
					458, 739, 1, 1, 1, 1));
		}
		return deathPanel;
	}

	/**
	 * This method initializes rabiesViewButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getRabiesViewButton() {
		if (rabiesViewButton == null) {
			rabiesViewButton = new sax.prg.forvet.widgets.StyledButton();
			rabiesViewButton.setText("Visualizza il certificato");
			rabiesViewButton.setPreferredSize(new java.awt.Dimension(361, 29));
			rabiesViewButton.addActionListener(new SaveVisitListener(this));
		}
		return rabiesViewButton;
	}

	/**
	 * This method initializes deathViewButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getDeathViewButton() {
		if (deathViewButton == null) {
			deathViewButton = new sax.prg.forvet.widgets.StyledButton();
			deathViewButton.setText("Visualizza il certificato");
			deathViewButton.setPreferredSize(new java.awt.Dimension(361, 29));
			deathViewButton.addActionListener(new DeleteVisitListener(this));
		}
		return deathViewButton;
	}

	/**
	 * This method initializes constitutionViewButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getConstitutionViewButton() {
		if (constitutionViewButton == null) {
			constitutionViewButton = new sax.prg.forvet.widgets.StyledButton();
			constitutionViewButton.setText("Visualizza il certificato");
			constitutionViewButton.setPreferredSize(new java.awt.Dimension(
					361, 29));
			constitutionViewButton.addActionListener(new BillVisitListener(this));
		}
		return constitutionViewButton;
	}

	/**
	 * This method initializes closeButton
	 * 
	 * @return sax.prg.forvet.widgets.StyledButton
	 */
	private sax.prg.forvet.widgets.StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new sax.prg.forvet.widgets.StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new java.awt.Dimension(125, 33));
			closeButton.addActionListener(new ShowDetailsListener(this));
		}
		return closeButton;
	}

	/**
	 * This method initializes deathDate
	 * 
	 * @return sax.prg.forvet.widgets.DateButton
	 */
	private sax.prg.forvet.widgets.DateButton getDeathDate() {
		if (deathDate == null) {
			// Starts at the current time, like the other two date buttons.
			deathDate = new sax.prg.forvet.widgets.DateButton(true);
			deathDate.setPreferredSize(new java.awt.Dimension(157, 29));
			deathDate.setDate(new java.util.Date(System.currentTimeMillis()));
			deathDate.addActionListener(new SecondDateActionListener(this));
		}
		return deathDate;
	}

	/**
	 * This method initializes rabiesDate
	 * 
	 * @return sax.prg.forvet.widgets.DateButton
	 */
	private sax.prg.forvet.widgets.DateButton getRabiesDate() {
		if (rabiesDate == null) {
			rabiesDate = new sax.prg.forvet.widgets.DateButton(true);
			rabiesDate.setPreferredSize(new java.awt.Dimension(157, 29));
			rabiesDate.setDate(new java.util.Date(System.currentTimeMillis()));
			rabiesDate.addActionListener(new LanguageSelectListener(this));
		}
		return rabiesDate;
	}

	/**
	 * This method initializes listPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getListPanel() {
		if (listPanel == null) {
			listPanel = new javax.swing.JPanel();
			listPanel.setLayout(new ProportionalLayout());
			listPanel.setPreferredSize(new java.awt.Dimension(633, 109));
			// titleLabel is added by field and must already exist; initialize creates it before
			// calling this getter.
			listPanel.add(titleLabel, new Constraints(41, 981,
					233, 7, 1, 1, 1, 1));
			listPanel.add(this.getListScroll(), new Constraints(261,
					994, 967, 7, 1, 1, 1, 1));
		}
		return listPanel;
	}

}
