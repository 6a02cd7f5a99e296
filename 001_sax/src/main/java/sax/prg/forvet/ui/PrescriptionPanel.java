/*
 * Builds a Swing screen where a client is picked, that client's animals are listed, and up to two
 * prescriptions with administration instructions are typed for one animal. The initialize step
 * calls lazy getters while laying out components, so every child field is set before later code
 * reads it. loadAnimals fills the list from the database. printPrescription checks the form and
 * hands the text, animal and owner to createPrescription, which fills the report, writes a PDF
 * under the configured folders and stores it as a document of the owner. Whenever no client is
 * selected, the main frame's current client is used instead.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import net.sf.jasperreports.engine.JRException;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.widgets.ClientSearchPanel;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;

/**
 * Keeps direct references to every child component, so loadAnimals and printPrescription can read
 * the client search, the animal list and the four text areas. Those reads assume initialize has
 * already run, and the constructor makes sure it has.
 */
public final class PrescriptionPanel extends JPanel {

	private JLabel iconLabel = null;
	private ClientSearchPanel clientSearch = null;
	/**
	 * Never shown to the user. clientSearch is given it as its target, and the constructor clicks
	 * it from code to load the current client's animals.
	 */
	private StyledButton searchAnimalsButton = null;
	private JScrollPane animalScroll = null;
	/**
	 * Created hidden in getPreviewButton but still added to the layout with its own listener.
	 */
	private StyledButton previewButton;
	private SelectableList animalsList = null;
	private StyledButton backButton = null;
	/**
	 * The owning frame supplies the current client, the database connection and showPanel, and
	 * every message and exception dialog is attached to it.
	 */
	private MainFrame mainFrame;
	private JPanel prescription1Panel = null;
	private JPanel administration1Panel = null;
	private JPanel prescription2Panel = null;
	private JPanel administration2Panel = null;
	private StyledButton viewSaveButton = null;
	private JLabel prescription1Label = null;
	private JLabel administration1Label = null;
	private JLabel prescription2Label = null;
	private JLabel administration2Label = null;
	private JScrollPane prescription1Scroll = null;
	private UpperCaseTextArea prescription1Text = null;
	private JScrollPane administration1Scroll = null;
	private UpperCaseTextArea administration1Text = null;
	private JScrollPane prescription2Scroll = null;
	private UpperCaseTextArea prescription2Text = null;
	private JScrollPane administration2Scroll = null;
	private UpperCaseTextArea administration2Text = null;
	private JLabel animalsLabel = null;
	private JPanel animalsPanel = null;

	/**
	 * The frame is stored before initialize runs, because getClientSearch passes it to loadData
	 * and the preselection step reads the current client from it.
	 */
	public PrescriptionPanel(MainFrame mf) {
		super();
		mainFrame = mf;
		initialize();
		getClass();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Created directly here rather than through a getter, because getAnimalsPanel adds this
		// field as it is. It must therefore exist before getAnimalsPanel is called further down.
		animalsLabel = new JLabel();
		animalsLabel.setHorizontalAlignment(JLabel.LEFT);
		animalsLabel.setText("Animali Registrati");
		animalsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		animalsLabel.setPreferredSize(new Dimension(141, 21));
		iconLabel = new JLabel();
		iconLabel.setText("");
		// The image is looked up on the classpath with an absolute path, so it resolves from the
		// resource root and not from this class's package.
		iconLabel.setIcon(new ImageIcon(getClass().getResource(
				"/icons/labels/prescrizione_medico_chirurgica.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		// Each add below passes a Constraints object to this layout, and each getter builds its
		// component on first call.
		this.setLayout(new ProportionalLayout());
		this.add(getPreviewButton(), new Constraints(931, 613, 991, 388, 1, 1, 1, 1));
		this.add(iconLabel, new Constraints(8, 993, 126, 6, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(641, 65));
		this.add(getClientSearch(), new Constraints(139, 986, 468, 13, 1, 1, 1, 1));
		this.add(getSearchAnimalsButton(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
		this.add(getBackButton(), new Constraints(931, 236, 991, 13, 1, 1, 1, 1));
		this.add(getPrescription1Panel(), new Constraints(648, 494, 784, 13, 1, 1, 1, 1));
		this.add(getAdministration1Panel(), new Constraints(648, 986, 784, 505, 1, 1, 1, 1));
		this.add(getPrescription2Panel(), new Constraints(786, 494, 922, 13, 1, 1, 1, 1));
		this.add(getAdministration2Panel(), new Constraints(786, 986, 922, 505, 1, 1, 1, 1));
		this.add(getViewSaveButton(), new Constraints(931, 985, 991, 656, 1, 1, 1, 1));
		this.add(getAnimalsPanel(), new Constraints(473, 986, 642, 13, 1, 1, 1, 1));
		// Runs once per construction, so every new PrescriptionPanel writes another audit entry.
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlRicetta");

		// Both fields are non-null here only because getClientSearch and getSearchAnimalsButton
		// were already called by the adds above. Moving this line earlier would dereference null.
		clientSearch.setTarget(searchAnimalsButton, "Cerca gli animali di", true);
		// When a current client exists, it is preselected as the client and its animals are
		// loaded straight away. doClick fires the button's listener even though the button is
		// hidden.
		if (mainFrame.getCurrentPerson() != null) {
			// The button text repeats the prefix given to setTarget, followed by the client's
			// string form.
			searchAnimalsButton.setText("Cerca gli animali di "
					+ mainFrame.getCurrentPerson());
			clientSearch.setSelectedClient(mainFrame.getCurrentPerson());
			searchAnimalsButton.doClick();
		}
	}

	/**
	 * This method initializes clientSearch
	 * 
	 * @return sax.prg.forvet.widgets.ClientSearchPanel
	 */
	private ClientSearchPanel getClientSearch() {
		if (clientSearch == null) {
			clientSearch = new ClientSearchPanel();
			// Loads its data from the frame as soon as it is created, which is why mainFrame has
			// to be assigned before initialize.
			clientSearch.loadData(mainFrame);
			clientSearch.setPreferredSize(new Dimension(633, 181));
		}
		return clientSearch;
	}

	/**
	 * This method initializes searchAnimalsButton
	 * 
	 * @return StyledButton
	 */
	private StyledButton getSearchAnimalsButton() {
		if (searchAnimalsButton == null) {
			searchAnimalsButton = new StyledButton();
			searchAnimalsButton.setText("Cerca gli animali del cliente selezionato");
			searchAnimalsButton.setVisible(false);
			searchAnimalsButton.setPreferredSize(new Dimension(10, 10));
			searchAnimalsButton.addActionListener(new RunToolbarListener(this));
		}
		return searchAnimalsButton;
	}

	/**
	 * This method initializes animalsList
	 * 
	 * @return SelectableList
	 */
	private SelectableList getAnimalsList() {
		// A plain lazy getter. loadAnimals and printPrescription use the field directly and rely
		// on getAnimalScroll having created it during initialize.
		if (animalsList == null) {
			animalsList = new SelectableList();
		}
		return animalsList;
	}

	/**
	 * This method initializes backButton
	 * 
	 * @return StyledButton
	 */
	private StyledButton getBackButton() {
		if (backButton == null) {
			backButton = new StyledButton();
			backButton.setText("Indietro");
			backButton.setPreferredSize(new Dimension(145, 33));
			backButton.addActionListener(new RunActionListener(this));
		}
		return backButton;
	}

	/**
	 * This method initializes prescription1Panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPrescription1Panel() {
		// The label is built inside the same null check as the panel, so a later call returns the
		// existing panel and does not make a second label.
		if (prescription1Panel == null) {
			prescription1Label = new JLabel();
			prescription1Label.setFont(new Font("Dialog", Font.BOLD, 18));
			prescription1Label.setHorizontalAlignment(SwingConstants.CENTER);
			prescription1Label.setText("Prescrizione 1");
			prescription1Panel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			prescription1Panel.setLayout(layout);
			prescription1Panel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			prescription1Panel.setPreferredSize(new Dimension(313, 75));
			prescription1Panel.add(prescription1Label, new Constraints(
					60, 988, 366, 14, 1, 1, 1, 1));
			prescription1Label.setPreferredSize(new Dimension(305, 23));
			// getPrescription1Scroll in turn creates prescription1Text, so after this call the
			// text area that printPrescription reads is non-null.
			prescription1Panel.add(getPrescription1Scroll(), new Constraints(
					380, 988, 980, 14, 1, 1, 1, 1));
		}
		return prescription1Panel;
	}

	/**
	 * This method initializes administration1Panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getAdministration1Panel() {
		if (administration1Panel == null) {
			administration1Label = new JLabel();
			administration1Label.setHorizontalAlignment(SwingConstants.CENTER);
			administration1Label.setText("Somministra");
			administration1Label.setFont(new Font("Dialog", Font.BOLD, 18));
			administration1Panel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			administration1Panel.setLayout(layout);
			administration1Panel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			administration1Panel.setPreferredSize(new Dimension(313, 75));
			administration1Panel.add(administration1Label, new Constraints(
					60, 991, 380, 14, 1, 1, 1, 1));
			administration1Label.setPreferredSize(new Dimension(305, 24));
			// This call also creates administration1Text through getAdministration1Scroll.
			administration1Panel.add(getAdministration1Scroll(), new Constraints(
					380, 991, 980, 14, 1, 1, 1, 1));
		}
		return administration1Panel;
	}

	/**
	 * This method initializes prescription2Panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPrescription2Panel() {
		if (prescription2Panel == null) {
			prescription2Label = new JLabel();
			prescription2Label.setHorizontalAlignment(SwingConstants.CENTER);
			prescription2Label.setText("Prescrizione 2");
			prescription2Label.setFont(new Font("Dialog", Font.BOLD, 18));
			prescription2Panel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			prescription2Panel.setLayout(layout);
			prescription2Panel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			prescription2Panel.setPreferredSize(new Dimension(313, 75));
			prescription2Panel.add(prescription2Label, new Constraints(
					60, 988, 380, 14, 1, 1, 1, 1));
			prescription2Label.setPreferredSize(new Dimension(305, 24));
			// This call also creates prescription2Text through getPrescription2Scroll.
			prescription2Panel.add(getPrescription2Scroll(), new Constraints(
					380, 988, 980, 14, 1, 1, 1, 1));
		}
		return prescription2Panel;
	}

	/**
	 * This method initializes administration2Panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getAdministration2Panel() {
		if (administration2Panel == null) {
			administration2Label = new JLabel();
			administration2Label.setHorizontalAlignment(SwingConstants.CENTER);
			administration2Label.setText("Somministra");
			administration2Label.setFont(new Font("Dialog", Font.BOLD, 18));
			administration2Panel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			administration2Panel.setLayout(layout);
			administration2Panel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			administration2Panel.setPreferredSize(new Dimension(313, 75));
			administration2Panel.add(administration2Label, new Constraints(
					60, 991, 380, 14, 1, 1, 1, 1));
			administration2Label.setPreferredSize(new Dimension(305, 24));
			// This call also creates administration2Text through getAdministration2Scroll.
			administration2Panel.add(getAdministration2Scroll(), new Constraints(
					380, 991, 980, 14, 1, 1, 1, 1));
		}
		return administration2Panel;
	}

	/**
	 * This method initializes viewSaveButton
	 * 
	 * @return StyledButton
	 */
	private StyledButton getViewSaveButton() {
		if (viewSaveButton == null) {
			viewSaveButton = new StyledButton();
			viewSaveButton.setText("Visualizza e Salva Ricetta");
			viewSaveButton.setPreferredSize(new Dimension(214, 33));
			viewSaveButton.addActionListener(new ClearFlagListener(this));
		}
		return viewSaveButton;
	}

	/**
	 * This method initializes prescription1Scroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getPrescription1Scroll() {
		if (prescription1Scroll == null) {
			prescription1Scroll = new JScrollPane();
			prescription1Scroll.setPreferredSize(new Dimension(305, 45));
			// The text area is placed inside the scroll pane, so longer text scrolls within the
			// 305 by 45 preferred size.
			prescription1Scroll.setViewportView(getPrescription1Text());
		}
		return prescription1Scroll;
	}

	/**
	 * This method initializes administration1Scroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getAdministration1Scroll() {
		if (administration1Scroll == null) {
			administration1Scroll = new JScrollPane();
			administration1Scroll.setPreferredSize(new Dimension(305, 45));
			administration1Scroll.setViewportView(getAdministration1Text());
		}
		return administration1Scroll;
	}

	/**
	 * This method initializes prescription2Scroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getPrescription2Scroll() {
		if (prescription2Scroll == null) {
			prescription2Scroll = new JScrollPane();
			prescription2Scroll.setPreferredSize(new Dimension(305, 45));
			prescription2Scroll.setViewportView(getPrescription2Text());
		}
		return prescription2Scroll;
	}

	/**
	 * This method initializes administration2Scroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getAdministration2Scroll() {
		if (administration2Scroll == null) {
			administration2Scroll = new JScrollPane();
			administration2Scroll.setPreferredSize(new Dimension(305, 45));
			administration2Scroll.setViewportView(getAdministration2Text());
		}
		return administration2Scroll;
	}

	/**
	 * This method initializes animalsPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getAnimalsPanel() {
		if (animalsPanel == null) {
			animalsPanel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			animalsPanel.setLayout(layout);
			animalsPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));
			animalsPanel.setPreferredSize(new Dimension(633, 93));
			animalsPanel.add(animalsLabel, new Constraints(48, 230, 274, 7, 1, 1, 1, 1));
			animalsPanel.add(getAnimalScroll(), new Constraints(263, 996, 962, 7, 1, 1, 1, 1));
		}
		return animalsPanel;
	}

	/**
	 * This method initializes animalScroll
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getAnimalScroll() {
		if (animalScroll == null) {
			animalScroll = new JScrollPane();
			animalScroll.setPreferredSize(new Dimension(625, 65));
			animalScroll.setViewportView(getAnimalsList());
		}
		return animalScroll;
	}

	/**
	 * Fills the animal list for the selected client, or for the current client when no
	 * client is selected. If neither exists, the list is left unchanged. When both tax identifiers
	 * are blank, the list is also left unchanged, which prevents choosing an animal for a
	 * prescription that printPrescription would refuse.
	 */
	protected final void loadAnimals() {
		// A selected client takes priority over the frame's current client. Both branches run the
		// same identifier check and then the same query.
		if (clientSearch.getSelectedClient() != null) {
			Person owner = clientSearch.getSelectedClient();
			// Both values are trimmed, so whitespace alone counts as blank. For example, a VAT
			// number of three spaces and a fiscal code of two spaces both trim to length 0, and
			// the error dialog is shown.
			if (owner.getVatNumber().trim().length() == 0
					&& owner.getFiscalCode().trim().length() == 0) {
				DogRegistrationForm.showMessage(mainFrame,
						"Manca sia la Partita IVA che il Codice Fiscale!\n"
								+ "Non puoi emettere questa ricetta!", "ERRORE",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// The query result replaces the whole list content. On an SQLException the
				// previous list stays as it was and only the error dialog appears.
				Vector<Animal> animals = ForVetUtil.loadAnimals(owner, mainFrame.database);
				animalsList.setListData(animals);
			} catch (SQLException e) {
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
			}
		} else if (mainFrame.getCurrentPerson() != null) {
			if (mainFrame.getCurrentPerson().getVatNumber().trim().length() == 0
					&& mainFrame.getCurrentPerson().getFiscalCode().trim().length() == 0) {
				DogRegistrationForm.showMessage(mainFrame,
						"Manca sia la Partita IVA che il Codice Fiscale!\n"
								+ "Non puoi emettere questa ricetta!", "ERRORE",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// Same query as the branch above, using the current client as the owner.
				Vector<Animal> animals = ForVetUtil.loadAnimals(mainFrame.getCurrentPerson(),
						mainFrame.database);
				animalsList.setListData(animals);
			} catch (SQLException e) {
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
			}
		}
	}

	/**
	 * Replaces the current view with a new ModulisticaPanel each time this is called.
	 */
	protected final void openPrivacyPanel() {
		mainFrame.showPanel(new ModulisticaPanel(mainFrame));
	}

	/**
	 * This method initializes prescription1Text
	 * 
	 * @return UpperCaseTextArea
	 */
	private UpperCaseTextArea getPrescription1Text() {
		if (prescription1Text == null) {
			prescription1Text = new UpperCaseTextArea();
		}
		return prescription1Text;
	}

	/**
	 * This method initializes administration1Text
	 * 
	 * @return UpperCaseTextArea
	 */
	private UpperCaseTextArea getAdministration1Text() {
		if (administration1Text == null) {
			administration1Text = new UpperCaseTextArea();
		}
		return administration1Text;
	}

	/**
	 * This method initializes prescription2Text
	 * 
	 * @return UpperCaseTextArea
	 */
	private UpperCaseTextArea getPrescription2Text() {
		if (prescription2Text == null) {
			prescription2Text = new UpperCaseTextArea();
		}
		return prescription2Text;
	}

	/**
	 * This method initializes administration2Text
	 * 
	 * @return UpperCaseTextArea
	 */
	private UpperCaseTextArea getAdministration2Text() {
		if (administration2Text == null) {
			administration2Text = new UpperCaseTextArea();
		}
		return administration2Text;
	}

	/**
	 * Validates the form before a prescription is produced, then delegates to createPrescription.
	 * Each failed check shows a dialog and returns, so nothing is filled, written or saved. The
	 * checks run in a fixed order: client, animal, tax identifiers, empty form, orphan
	 * administration text. When no client is selected, the current client stands in as the
	 * client.
	 */
	protected final void printPrescription(boolean preview) {
		
		// Substitutes the current client for a missing client and writes it back into
		// clientSearch. The selection therefore stays changed after this call, even if a later
		// check fails.
		if (clientSearch.getSelectedClient() == null && mainFrame.getCurrentPerson() != null)
			clientSearch.setSelectedClient(mainFrame.getCurrentPerson());
		
		// This null case is reached only when neither a selected client nor a current client
		// exists.
		if (clientSearch.getSelectedClient() == null) {
			DogRegistrationForm.showMessage(mainFrame, "Non hai selezionato il cliente!",
					"Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Tested before the tax identifiers, so a user with no animal chosen sees this warning
		// first, even for a client whose identifiers are blank.
		if (animalsList.getSelectedValue() == null) {
			DogRegistrationForm.showMessage(mainFrame,
					"Non hai selezionato l'animale!", "Attenzione",
					JOptionPane.WARNING_MESSAGE);
			return;
		}

		Person owner = clientSearch.getSelectedClient();
		// The same rule loadAnimals applies, here tested on the client whose data will actually be
		// printed. That client may have just been filled in from the current client.
		if (owner.getVatNumber().trim().length() == 0
				&& owner.getFiscalCode().trim().length() == 0) {
			DogRegistrationForm.showMessage(mainFrame,
					"Manca sia la Partita IVA che il Codice Fiscale!\n"
							+ "Non puoi emettere questa ricetta!", "ERRORE",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The print is refused only if all four areas are blank after trimming. A single non-blank
		// area is enough to continue.
		if (prescription1Text.getText().trim().length() == 0
				&& prescription2Text.getText().trim().length() == 0
				&& administration1Text.getText().trim().length() == 0
				&& administration2Text.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(mainFrame,
					"Non puoi visualizzare una ricetta vuota.", "ERRORE",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Each administration text needs its own prescription. Administration 1 filled with
		// prescription 1 blank is refused, while prescription 1 filled with administration 1 blank
		// passes.
		if (administration1Text.getText().trim().length() > 0
				&& prescription1Text.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(
					mainFrame,
					"Attento! Hai inserito la somministrazione per la PRESCRIZIONE 1,\n"
							+ "ma non hai prescritto nessun farmaco!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The same pairing rule, applied to the second prescription and its administration.
		if (administration2Text.getText().trim().length() > 0
				&& prescription2Text.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(
					mainFrame,
					"Attento! Hai inserito la somministrazione per la PRESCRIZIONE 2,\n"
							+ "ma non hai prescritto nessun farmaco!", "Errore",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The cast relies on the list holding Animal objects, which is what loadAnimals puts
		// there.
		Animal animal = (Animal) animalsList.getSelectedValue();
		// The raw, untrimmed text is passed on, so leading and trailing spaces reach the report
		// unchanged.
		String PRESCRIZIONE_1 = prescription1Text.getText();
		String SOMMINISTRA_1 = administration1Text.getText();
		String PRESCRIZIONE_2 = prescription2Text.getText();
		String SOMMINISTRA_2 = administration2Text.getText();
		createPrescription(PRESCRIZIONE_1, SOMMINISTRA_1, PRESCRIZIONE_2,
				SOMMINISTRA_2, animal, owner, preview);
	}

	/**
	 * Fills the "Ricetta" report and exports it as a PDF; if the file was
	 * written, it is stored as a document of the owner.
	 */
	private static void createPrescription(String prescription1, String administration1,
			String prescription2, String administration2, Animal animal, Person owner,
			boolean preview) {
		// The keys are the parameter names handed to the Ricetta report, and every value put here
		// is a String.
		Map params = new HashMap<>();
		Date date = new Date(System.currentTimeMillis());
		// The month is written as a full name in the JVM default locale, with the day unpadded.
		SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy");
		// Joins the configured practice city and today's formatted date with a comma and a space.
		String cityDate = MainFrame.instance.getSettings().getCity() + ", "
				+ format.format(date);
		String species = animal.getSpecies();
		String name = animal.getName();
		String sex = animal.getSex();
		String bornOn = ForVetUtil.toItalianDate(animal.getBirthDate());
		// The surname comes first, separated from the first name by one space.
		String ownerName = owner.getSurname() + " " + owner.getName();
		// The VAT number is used when it is non-blank after trimming. Otherwise the fiscal code is
		// printed, and printPrescription has already checked that it is not blank too.
		String vatOrFiscalCode = owner.getVatNumber().trim().length() == 0 ? owner
				.getFiscalCode() : owner.getVatNumber();
		String address = owner.getAddress();
		// City and province are combined as, for example, "Roma (RM)".
		String city = owner.getCity() + " (" + owner.getProvince() + ")";
		params.put("PRESCRIZIONE_1", prescription1);
		params.put("PRESCRIZIONE_2", prescription2);
		params.put("SOMMINISTRA_1", administration1);
		params.put("SOMMINISTRA_2", administration2);
		params.put("CITTA_DATA", cityDate);
		params.put("SPECIE", species);
		params.put("NOME", name);
		params.put("SESSO", sex);
		params.put("NATO_IL", bornOn);
		params.put("PROPRIETARIO", ownerName);
		params.put("PIVA_CODFISC", vatOrFiscalCode);
		params.put("INDIRIZZO", address);
		params.put("CITTA", city);
		// The file name uses the current time in milliseconds, such as
		// "Ricetta_1700000000000.pdf", so repeated prints do not overwrite each other. The folder
		// <pdfDir>/<lettereDir> has to exist already.
		String path = MainFrame.instance.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ MainFrame.instance.getSettings().getLettereDir()
				+ ForVetUtil.separator + "Ricetta_" + System.currentTimeMillis()
				+ ".pdf";
		try {
			// The preview flag is passed to ReportPrinter unchanged. If this throws a JRException,
			// nothing below runs and no document is stored.
			ReportPrinter.printReport("Ricetta", path, params, preview);
			File file = new File(path);
			// When the export produced no file at that path, the method returns without touching
			// the database.
			if (!file.exists() || owner == null) {
				return;
			}
			int ownerId = owner.getPersonCode();
			// The record receives the frame's database, the owner's code, a constant 1, the PDF
			// path, the animal's code and an empty string. It is only persisted by the insert that
			// follows.
			Document2 document = new Document2(MainFrame.instance.database, ownerId, 1,
					path, animal.getAnimalCode(), "");
			document.insert();
		} catch (JRException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		} catch (SQLException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}
	}

	/**
	 * This method initializes previewButton
	 * 
	 * @return StyledButton
	 */
	private StyledButton getPreviewButton() {
		// Built only once. The button starts hidden, and nothing in this file makes it visible.
		if (previewButton == null) {
			previewButton = new StyledButton();
			previewButton.setText("Anteprima Ricetta");
			previewButton.setPreferredSize(new Dimension(146, 33));
			previewButton.setVisible(false);
			previewButton.addActionListener(new SetFlagListener(this));
		}
		return previewButton;
	}

}
