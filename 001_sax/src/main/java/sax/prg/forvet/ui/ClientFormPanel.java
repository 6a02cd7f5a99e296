/*
 * A Swing form for entering a new client or editing an existing one, held as a Person. One
 * constructor leaves the form blank. The other copies a stored Person into the widgets, parsing
 * its ISO date strings into Dates. initComponents builds every widget through lazy getters and
 * places each with a ProportionalLayout Constraints. saveClient checks the fields in a fixed order
 * and builds a fresh Person, then inserts it or updates the stored record, may send it to Google
 * and updates the frame's current person. cancelClient and showConsentForm act on the loaded
 * person, so they need the edit constructor with a non-null client.
 */
package sax.prg.forvet.ui;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.ComboItem;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.ConsentPdf;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.VisitLetter;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * The person field is the state every action shares. It is null for a new client and selects
 * between insert and update in saveClient. It is also the record that cancelClient and
 * showConsentForm work on.
 */
public final class ClientFormPanel extends JPanel {
	private JLabel labelSurname = null;
	private JLabel labelAddress = null;
	private JLabel labelPostalCode = null;
	/**
	 * Fields with no access modifier are package-private, so any class in sax.prg.forvet.ui can
	 * reach them; the private fields are touched only inside this class.
	 */
	UpperCaseTextField fieldSurname = null;
	UpperCaseTextField fieldName = null;
	private JLabel labelCity = null;
	private JLabel labelProvince = null;
	UpperCaseTextField fieldPostalCode = null;
	UpperCaseTextField fieldCity = null;
	private JLabel labelBirthDate = null;
	private JLabel labelBirthPlace = null;
	UpperCaseTextField fieldBirthPlace = null;
	private JLabel labelSex = null;
	private JLabel labelTaxCode = null;
	private JLabel labelVatNumber = null;
	private JLabel labelProfession = null;
	SelectCombo comboSex = null;
	UpperCaseTextField fieldVatNumber = null;
	UpperCaseTextField fieldTaxCode = null;
	private UpperCaseTextField fieldProfession = null;
	private JLabel labelHomePhone = null;
	private JLabel labelOfficePhone = null;
	private JLabel labelMobile = null;
	private UpperCaseTextField fieldHomePhone = null;
	private UpperCaseTextField fieldOfficePhone = null;
	private UpperCaseTextField fieldMobile = null;
	private JLabel labelOtherPhone = null;
	private JLabel labelEmail = null;
	private JLabel labelSentBy = null;
	private UpperCaseTextField fieldOtherPhone = null;
	private StyledButton buttonBirthPlace;
	private StyledButton buttonProvince;
	SelectCombo comboBirthProvince;
	SelectCombo comboProvince;
	private UpperCaseTextField fieldEmail = null;
	/**
	 * Kept invisible, this field only carries the loaded person's sent-by value through to the
	 * Person built by saveClient.
	 */
	private UpperCaseTextField hiddenSentBy = null;
	private JLabel labelRegistrationDate = null;
	private JLabel labelNotes = null;
	private JLabel labelCard = null;
	private StyledButton buttonSave = null;
	private UpperCaseTextField fieldCard = null;
	private StyledButton buttonClose = null;
	private JScrollPane scrollNotes = null;
	private UpperCaseTextArea fieldNotes = null;
	private JLabel labelImage = null;
	/**
	 * Supplies province records, database, settings, session and date picker. It must be assigned
	 * before initComponents runs, because both province combos call mainFrame.getStoredRecords()
	 * when they are created.
	 */
	MainFrame mainFrame;
	DateButton birthDateButton = null;
	private DateButton registrationDateButton = null;
	/**
	 * Null while a new client is being entered. After a successful update, saveClient replaces it
	 * with the freshly saved copy.
	 */
	private Person person;
	private JLabel labelName = null;
	private UpperCaseTextField fieldAddress = null;
	private JLabel labelBirthProvince = null;
	private StyledButton buttonDelete = null;
	private StyledButton buttonConsent = null;
	private JButton buttonSendParams = null;
	private StyledButton buttonTaxCode = null;

	/**
	 * Builds an empty form for a new client; person stays null, so saveClient will take the insert
	 * branch.
	 */
	public ClientFormPanel(MainFrame mainFrame) {
		this.mainFrame = mainFrame;

		initComponents();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlNuovoCliente");

		// The delete button is hidden because no stored client exists yet, and cancelClient
		// dereferences person.
		this.buttonDelete.setVisible(false);
	}

	/**
	 * Builds the form and, when person is not null, copies each stored attribute into its widget.
	 * With a null person the form stays blank, and the delete button is left visible in both
	 * cases.
	 */
	public ClientFormPanel(MainFrame mainFrame, Person person) {
		this.mainFrame = mainFrame;
		// person is assigned before initComponents, but only the copying code below reads it.
		this.person = person;
		initComponents();

		ForVetUtil.writeAuditLog("Creazione Pannello: pnlNuovoCliente");

		if (this.person != null) {
			fieldSurname.setText(this.person.getSurname());
			fieldName.setText(this.person.getName());
			fieldCard.setText(person.getLoyalty());

			fieldAddress.setText(this.person.getAddress());
			fieldPostalCode.setText(this.person.getPostalCode());
			fieldCity.setText(this.person.getCity());
			// findProvince turns the stored province value into the matching item from mainFrame's
			// stored records, which is what the combo was built from.
			comboProvince.setSelectedItem(ForVetUtil.findProvince(
					mainFrame.getStoredRecords(), this.person.getProvince()));

			// ///////////////
			// GESTIONE DATE
			String date = this.person.getBirthDate();

			// The stored birth date must be a yyyy-MM-dd string: characters 0-3 give the year, 5-6
			// the month and 8 onward the day. For "1975-03-09" this yields 1975, 3 and 9. A null
			// or shorter string makes substring or parseInt throw, and construction fails.
			int year = Integer.parseInt(date.substring(0, 4));
			int month = Integer.parseInt(date.substring(5, 7));
			int day = Integer.parseInt(date.substring(8));

			// GregorianCalendar counts months from zero, so March (3) becomes 2; without this step
			// every loaded date would move one month later.
			month = month - 1;
			// The calendar is built in the default time zone with the time at midnight, so only
			// the calendar day carries over to the button.
			GregorianCalendar calendar = new GregorianCalendar(year, month, day);

			Date dt = calendar.getTime();
			birthDateButton.setDate(dt);
			// ///////////////

			fieldBirthPlace.setText(this.person.getBirthPlace());
			comboBirthProvince.setSelectedItem(ForVetUtil.findProvince(
					mainFrame.getStoredRecords(), this.person.getBirthProvince()));
			comboSex.setSelectedItem(this.person.getSex());
			// fieldTaxCode sits under the P. IVA label and receives the VAT number, while
			// fieldVatNumber receives the fiscal code. saveClient reads them back with the same
			// pairing, so loading and then saving keeps each value in place.
			fieldTaxCode.setText(this.person.getVatNumber());
			fieldVatNumber.setText(this.person.getFiscalCode());
			fieldProfession.setText(this.person.getProfession());
			fieldHomePhone.setText(this.person.getHomePhone());
			fieldOfficePhone.setText(this.person.getOfficePhone());
			fieldMobile.setText(this.person.getMobilePhone());
			fieldOtherPhone.setText(this.person.getOtherPhone());
			fieldEmail.setText(this.person.getEmail());
			// The hidden field receives sent-by here, which is the only way it gets a value in
			// this class.
			hiddenSentBy.setText(this.person.getSentBy());
			fieldNotes.setText(this.person.getPersonNotes());

			// The registration date is parsed in the same way as the birth date. Setting it here
			// replaces the current-time default that getButtonRegistrationDate gave the button.
			String r_date = this.person.getRegistrationDate();

			int r_year = Integer.parseInt(r_date.substring(0, 4));
			int r_month = Integer.parseInt(r_date.substring(5, 7));
			int r_day = Integer.parseInt(r_date.substring(8));

			r_month = r_month - 1;
			GregorianCalendar r_calendar = new GregorianCalendar(r_year,
					r_month, r_day);

			Date r_dt = r_calendar.getTime();
			registrationDateButton.setDate(r_dt);
		}
	}

	/**
	 * Builds and lays out the panel's components.
	 */
	private void initComponents() {

		// In java.awt.Font, style 1 is Font.BOLD and 0 is Font.PLAIN; labels use bold 12-point
		// Tahoma and the input widgets use plain.
		labelBirthProvince = new javax.swing.JLabel();
		labelBirthProvince.setHorizontalAlignment(SwingConstants.CENTER);
		labelBirthProvince.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelBirthProvince.setText("Prov");
		labelName = new JLabel();
		labelName.setForeground(java.awt.Color.black);
		labelName.setHorizontalAlignment(SwingConstants.CENTER);
		labelName.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelName.setText("Nome");
		labelImage = new JLabel();
		labelImage.setText("");
		// getResource returns null when the image is missing from the classpath, and the ImageIcon
		// URL constructor then throws, so /icons/labels/cliente.jpg must be packaged.
		labelImage.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/icons/labels/cliente.jpg")));
		labelImage.setFont(new java.awt.Font("Segoe Print", 1, 36));
		labelCard = new JLabel();
		labelCard.setText("Tessera");
		labelCard.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelCard.setHorizontalAlignment(SwingConstants.CENTER);
		labelNotes = new JLabel();
		labelNotes.setText("Note");
		labelNotes.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelRegistrationDate = new JLabel();
		labelRegistrationDate.setText("Data Reg.");
		labelRegistrationDate.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelSentBy = new JLabel();
		labelSentBy.setText("Inviato da:");
		labelSentBy.setVisible(false);
		labelEmail = new JLabel();
		labelEmail.setText("E-Mail");
		labelEmail.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelOtherPhone = new JLabel();
		labelOtherPhone.setText("Tel. Altro");
		labelOtherPhone.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelOtherPhone.setHorizontalAlignment(SwingConstants.CENTER);
		labelMobile = new JLabel();
		labelMobile.setText("Cellulare");
		labelMobile.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelOfficePhone = new JLabel();
		labelOfficePhone.setText("Tel. Uff.");
		labelOfficePhone.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelOfficePhone.setHorizontalAlignment(SwingConstants.CENTER);
		labelHomePhone = new JLabel();
		labelHomePhone.setText("Tel. Casa");
		labelHomePhone.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelProfession = new JLabel();
		labelProfession.setText("Prof");
		labelProfession.setHorizontalAlignment(SwingConstants.CENTER);
		labelProfession.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelVatNumber = new JLabel();
		labelVatNumber.setText("P. IVA");
		labelVatNumber.setHorizontalAlignment(SwingConstants.CENTER);
		labelVatNumber.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelTaxCode = new JLabel();
		labelTaxCode.setText("Cod. Fisc.");
		labelTaxCode.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelSex = new JLabel();
		labelSex.setText("Sesso");
		labelSex.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelBirthPlace = new JLabel();
		labelBirthPlace.setText("Luogo");
		labelBirthPlace.setHorizontalAlignment(SwingConstants.CENTER);
		labelBirthPlace.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelBirthDate = new JLabel();
		labelBirthDate.setText("Nato il");
		labelBirthDate.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelProvince = new JLabel();
		labelProvince.setText("Prov");
		labelProvince.setHorizontalAlignment(SwingConstants.CENTER);
		labelProvince.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelCity = new JLabel();
		labelCity.setText("Citt\u2021");
		labelCity.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelCity.setHorizontalAlignment(SwingConstants.CENTER);
		labelPostalCode = new JLabel();
		labelPostalCode.setText("Cap");
		labelPostalCode.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelAddress = new JLabel();
		labelAddress.setText("Indirizzo");
		labelAddress.setForeground(java.awt.Color.black);
		labelAddress.setFont(new java.awt.Font("Tahoma", 1, 12));
		labelSurname = new JLabel();
		labelSurname.setText("Cognome");
		labelSurname.setForeground(java.awt.Color.black);
		labelSurname.setFont(new java.awt.Font("Tahoma", 1, 12));
		this.setSize(650, 600);
		// The getters called in the add statements below create their widgets on first call. This
		// method is therefore where every getter-built field is first set, and reading one of them
		// before initComponents finds null.
		this.setLayout(new ProportionalLayout());
		this.setBackground(ForVetUtil.panelBackground);
		// The province combos are created here, which is why mainFrame must already be set.
		this.add(getButtonProvince(), new Constraints(249, 699, 290, 630, 1, 1,
				1, 1));
		this.add(getComboBirthProvince(), new Constraints(304, 982, 354, 788, 1,
				1, 1, 1));
		this.add(getComboProvince(), new Constraints(244, 982, 294, 788, 1, 1,
				1, 1));
		this.add(labelSurname, new Constraints(134, 99, 179, 5, 1, 1, 1, 1));
		labelSurname.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(labelAddress, new Constraints(190, 99, 235, 5, 1, 1, 1, 1));
		labelAddress.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(labelPostalCode, new Constraints(247, 99, 292, 5, 1, 1, 1, 1));
		labelPostalCode.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(getFieldSurname(), new Constraints(135, 488, 180, 105, 1, 1,
				1, 1));
		this.add(getFieldName(), new Constraints(134, 982, 179, 597, 1, 1, 1, 1));
		this.add(labelCity, new Constraints(247, 290, 292, 196, 1, 1, 1, 1));
		labelCity.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(labelProvince, new Constraints(242, 782, 287, 690, 1, 1, 1, 1));
		labelProvince.setPreferredSize(new java.awt.Dimension(60, 27));
		this.add(getFieldPostalCode(), new Constraints(247, 196, 292, 105, 1, 1,
				1, 1));
		this.add(getFieldCity(), new Constraints(247, 622, 292, 290, 1, 1, 1, 1));
		this.add(labelBirthDate, new Constraints(304, 100, 349, 5, 1, 1, 1, 1));
		labelBirthDate.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(labelBirthPlace, new Constraints(305, 385, 350, 290, 1, 1, 1, 1));
		labelBirthPlace.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(getFieldBirthPlace(), new Constraints(304, 622, 349, 382, 1,
				1, 1, 1));
		this.add(labelSex, new Constraints(360, 100, 405, 5, 1, 1, 1, 1));
		labelSex.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(labelTaxCode, new Constraints(417, 100, 462, 5, 1, 1, 1, 1));
		labelTaxCode.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(labelVatNumber, new Constraints(417, 585, 462, 493, 1, 1, 1, 1));
		labelVatNumber.setPreferredSize(new java.awt.Dimension(60, 27));
		this.add(labelProfession, new Constraints(362, 385, 407, 290, 1, 1, 1,
				1));
		labelProfession.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(getComboSex(), new Constraints(360, 290, 405, 105, 1, 1, 1, 1));
		this.add(getFieldVatNumber(), new Constraints(417, 377, 462, 105, 1, 1,
				1, 1));
		this.add(getFieldTaxCode(), new Constraints(417, 982, 462, 591, 1, 1,
				1, 1));
		this.add(getFieldProfession(), new Constraints(360, 685, 405, 382, 1, 1,
				1, 1));
		this.add(labelHomePhone, new Constraints(530, 100, 575, 5, 1, 1, 1, 1));
		labelHomePhone.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(labelOfficePhone, new Constraints(537, 606, 582, 513, 1, 1, 1,
				1));
		labelOfficePhone.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(labelMobile, new Constraints(587, 100, 632, 5, 1, 1, 1, 1));
		labelMobile.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(getFieldHomePhone(), new Constraints(530, 494, 575, 105, 1, 1,
				1, 1));
		this.add(getFieldOfficePhone(), new Constraints(537, 982, 582, 611, 1,
				1, 1, 1));
		this.add(getFieldMobile(), new Constraints(587, 494, 632, 105, 1, 1, 1,
				1));
		this.add(labelOtherPhone, new Constraints(594, 606, 639, 513, 1, 1, 1,
				1));
		labelOtherPhone.setPreferredSize(new java.awt.Dimension(61, 27));
		this.add(labelEmail, new Constraints(474, 100, 519, 5, 1, 1, 1, 1));
		labelEmail.setPreferredSize(new java.awt.Dimension(62, 27));
		// labelSentBy, hiddenSentBy and buttonSendParams share identical Constraints and are all
		// set invisible, so none of them is seen on the form.
		this.add(labelSentBy, new Constraints(-15, 0, 0, -14, 1, 1, 1, 1));
		labelSentBy.setPreferredSize(new java.awt.Dimension(10, 10));
		this.add(getFieldOtherPhone(), new Constraints(594, 982, 639, 611, 1,
				1, 1, 1));
		this.add(getFieldEmail(), new Constraints(474, 685, 519, 105, 1, 1, 1, 1));
		this
				.add(getHiddenSentBy(), new Constraints(-15, 0, 0, -14, 1, 1, 1,
						1));
		this.add(labelRegistrationDate, new Constraints(474, 796, 519, 691, 1,
				1, 1, 1));
		labelRegistrationDate.setPreferredSize(new java.awt.Dimension(68, 27));
		this.add(labelNotes, new Constraints(644, 100, 689, 5, 1, 1, 1, 1));
		labelNotes.setPreferredSize(new java.awt.Dimension(62, 27));
		this.add(labelCard, new Constraints(360, 782, 405, 690, 1, 1, 1, 1));
		labelCard.setPreferredSize(new java.awt.Dimension(60, 27));
		this.add(getButtonSave(), new Constraints(869, 982, 927, 742, 1, 1, 1,
				1));
		this.add(getFieldCard(), new Constraints(360, 982, 405, 788, 1, 1, 1, 1));
		this.add(getButtonClose(), new Constraints(869, 345, 927, 105, 1, 1, 1,
				1));
		// Only the scroll pane is added to the panel; the notes area reaches the panel through its
		// viewport.
		this.add(getScrollNotes(), new Constraints(644, 982, 862, 105, 1, 1, 1,
				1));
		this.add(labelImage, new Constraints(9, 714, 124, 0, 1, 1, 1, 1));
		labelImage.setPreferredSize(new java.awt.Dimension(464, 69));
		this.add(getButtonBirthDate(), new Constraints(304, 290, 349, 105, 1, 1,
				1, 1));
		this.add(getButtonRegistrationDate(), new Constraints(474, 983, 519, 797,
				1, 1, 1, 1));
		this.add(labelName, new Constraints(134, 593, 175, 499, 1, 1, 1, 1));
		labelName.setPreferredSize(new java.awt.Dimension(61, 25));
		this.add(labelBirthProvince, new Constraints(304, 782, 349, 690, 1, 1,
				1, 1));
		labelBirthProvince.setPreferredSize(new java.awt.Dimension(60, 27));
		this.add(getFieldAddress(), new Constraints(190, 982, 235, 105, 1, 1, 1,
				1));
		this.add(getButtonDelete(), new Constraints(870, 691, 925, 400, 1, 1, 1,
				1));
		this.add(getButtonConsent(), new Constraints(930, 983, 990, 106, 1, 1,
				1, 1));
		this.add(getButtonSendParams(), new Constraints(-15, 0, 0, -14, 1, 1, 1,
				1));
		this.add(getButtonTaxCode(), new Constraints(417, 488, 462, 382, 1, 1,
				1, 1));
		this.add(getButtonBirthPlace(), new Constraints(305, 699, 347, 630, 1,
				1, 1, 1));

		// The focus requests come after every component exists. fieldSurname is non-null here only
		// because getFieldSurname ran in the add calls above.
		this.grabFocus();
		fieldSurname.grabFocus();
		// The component listener is attached last, once the panel is fully built.
		this.addComponentListener(new NuovoClienteShownListener(this));
	}

	/**
	 * Despite its name this field sits under the "Cod. Fisc." label and holds the fiscal code, so it
	 * gets the fiscal-code focus listener; fieldTaxCode sits under "P. IVA" and holds the VAT number.
	 */
	private UpperCaseTextField getFieldVatNumber() {
		if (fieldVatNumber == null) {
			fieldVatNumber = new UpperCaseTextField();
			fieldVatNumber.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldVatNumber.setPreferredSize(new java.awt.Dimension(177, 27));
			fieldVatNumber.addFocusListener(new CodiceFiscaleFocusListener(
					ClientFormPanel.this));
		}

		return fieldVatNumber;
	}

	/**
	 * This field gets ErrorFocusListener, not the fiscal-code focus listener that fieldVatNumber
	 * uses.
	 */
	private UpperCaseTextField getFieldTaxCode() {
		if (fieldTaxCode == null) {
			fieldTaxCode = new UpperCaseTextField();
			fieldTaxCode.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldTaxCode.setPreferredSize(new java.awt.Dimension(254, 27));
			fieldTaxCode.addFocusListener(new ErrorFocusListener(
					ClientFormPanel.this));
		}

		return fieldTaxCode;
	}

	/**
	 * saveClient casts the selected item to ComboItem and stores its right-hand value, so this
	 * combo's items must be ComboItem instances.
	 */
	private SelectCombo getComboBirthProvince() {
		if (comboBirthProvince == null) {
			comboBirthProvince = new SelectCombo(mainFrame.getStoredRecords());
			comboBirthProvince
					.setPreferredSize(new java.awt.Dimension(126, 30));
		}

		return comboBirthProvince;
	}

	/**
	 * The listener receives the whole panel rather than single fields, so it can reach the
	 * package-private widgets.
	 */
	private StyledButton getButtonTaxCode() {
		if (buttonTaxCode == null) {
			buttonTaxCode = new StyledButton();
			buttonTaxCode.setToolTipText("Calcola il Codifce Fiscale del cliente");
			buttonTaxCode.setText("<|>");
			buttonTaxCode.setPreferredSize(new java.awt.Dimension(69, 27));
			buttonTaxCode.addActionListener(new FiscalCodeListener(
					ClientFormPanel.this));
		}

		return buttonTaxCode;
	}

	/**
	 * The birth-place and province buttons use different listener classes, and each is handed this
	 * panel.
	 */
	private StyledButton getButtonBirthPlace() {
		if (buttonBirthPlace == null) {
			buttonBirthPlace = new StyledButton();
			buttonBirthPlace.setText("...");
			buttonBirthPlace.setPreferredSize(new java.awt.Dimension(45, 25));
			buttonBirthPlace.addActionListener(new OpenFormListener(
					ClientFormPanel.this));
		}

		return buttonBirthPlace;
	}

	private StyledButton getButtonProvince() {
		if (buttonProvince == null) {
			buttonProvince = new StyledButton();
			buttonProvince.setText("...");
			buttonProvince.setPreferredSize(new java.awt.Dimension(45, 25));
			buttonProvince.addActionListener(new OpenFormWithFieldsListener(
					ClientFormPanel.this));
		}

		return buttonProvince;
	}

	/**
	 * Because ClientFormPanel is final, protected on saveClient, closePanel, cancelClient and
	 * showConsentForm only opens them to classes in the same package.
	 */
	private StyledButton getButtonSave() {
		if (buttonSave == null) {
			buttonSave = new StyledButton();
			buttonSave.setText("Salva Cliente");
			buttonSave.setFont(new java.awt.Font("Tahoma", 1, 12));
			buttonSave.setPreferredSize(new java.awt.Dimension(156, 35));
			buttonSave.addActionListener(new ReloadListener3(
					ClientFormPanel.this));
		}

		return buttonSave;
	}
	
	/**
	 * Notes longer than the visible area scroll inside this pane, since the text area is its
	 * viewport view.
	 */
	private JScrollPane getScrollNotes() {
		if (scrollNotes == null) {
			scrollNotes = new JScrollPane();
			scrollNotes.setPreferredSize(new java.awt.Dimension(570, 131));
			scrollNotes.setViewportView(getFieldNotes());
		}

		return scrollNotes;
	}

	private UpperCaseTextArea getFieldNotes() {
		if (fieldNotes == null) {
			fieldNotes = new UpperCaseTextArea();
			fieldNotes.setFont(new java.awt.Font("Tahoma", 0, 12));
		}

		return fieldNotes;
	}

	/**
	 * For a new client the button starts without a date, and saveClient refuses to save until
	 * isDateSet reports one.
	 */
	private DateButton getButtonBirthDate() {
		if (birthDateButton == null) {
			birthDateButton = new DateButton(true);
			birthDateButton.setText("...");
			birthDateButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			birthDateButton.setPreferredSize(new java.awt.Dimension(120, 27));
			birthDateButton.addActionListener(new BirthDateListener(
					ClientFormPanel.this));
		}

		return birthDateButton;
	}	

	/**
	 * Unlike the birth date, the registration date defaults to the moment the button is built. A
	 * new client is therefore saved with the current date unless the user changes it.
	 */
	private DateButton getButtonRegistrationDate() {
		if (registrationDateButton == null) {
			registrationDateButton = new DateButton(true);
			registrationDateButton.setText("...");
			registrationDateButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			registrationDateButton
					.setPreferredSize(new java.awt.Dimension(121, 27));
			registrationDateButton.setDate(new java.util.Date(System
					.currentTimeMillis()));
		}

		return registrationDateButton;
	}

	private UpperCaseTextField getFieldCard() {
		if (fieldCard == null) {
			fieldCard = new UpperCaseTextField();
			fieldCard.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldCard.setPreferredSize(new java.awt.Dimension(126, 27));
		}

		return fieldCard;
	}

	private UpperCaseTextField getFieldEmail() {
		if (fieldEmail == null) {
			fieldEmail = new UpperCaseTextField();
			fieldEmail.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldEmail.setPreferredSize(new java.awt.Dimension(377, 27));
		}

		return fieldEmail;
	}

	/**
	 * Never made visible here; its value comes only from the edit constructor.
	 */
	private UpperCaseTextField getHiddenSentBy() {
		if (hiddenSentBy == null) {
			hiddenSentBy = new UpperCaseTextField();
			hiddenSentBy.setVisible(false);
			hiddenSentBy.setPreferredSize(new java.awt.Dimension(10, 10));
		}

		return hiddenSentBy;
	}

	private UpperCaseTextField getFieldOtherPhone() {
		if (fieldOtherPhone == null) {
			fieldOtherPhone = new UpperCaseTextField();
			fieldOtherPhone.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldOtherPhone.setPreferredSize(new java.awt.Dimension(241, 27));
		}

		return fieldOtherPhone;
	}

	/**
	 * The tooltip format, for example 335123456, is advice only. saveClient stores whatever text
	 * is in the field.
	 */
	private UpperCaseTextField getFieldMobile() {
		if (fieldMobile == null) {
			fieldMobile = new UpperCaseTextField();
			fieldMobile
					.setToolTipText("<html><b>ATTENZIONE!</b><br>Inserire solo il prefisso e il numero senza zeri e prefisso internazionale.<br><u>Esempio:</u> 335123456</html>");
			fieldMobile.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldMobile.setPreferredSize(new java.awt.Dimension(253, 27));
		}

		return fieldMobile;
	}

	private UpperCaseTextField getFieldOfficePhone() {
		if (fieldOfficePhone == null) {
			fieldOfficePhone = new UpperCaseTextField();
			fieldOfficePhone.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldOfficePhone.setPreferredSize(new java.awt.Dimension(241, 27));
		}

		return fieldOfficePhone;
	}

	private UpperCaseTextField getFieldHomePhone() {
		if (fieldHomePhone == null) {
			fieldHomePhone = new UpperCaseTextField();
			fieldHomePhone.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldHomePhone.setPreferredSize(new java.awt.Dimension(253, 27));
		}

		return fieldHomePhone;
	}

	private UpperCaseTextField getFieldProfession() {
		if (fieldProfession == null) {
			fieldProfession = new UpperCaseTextField();
			fieldProfession.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldProfession.setPreferredSize(new java.awt.Dimension(197, 27));
		}

		return fieldProfession;
	}

	/**
	 * Holds plain Strings rather than ComboItems. saveClient stores toString() of the selection,
	 * so MASCHIO or FEMMINA goes into the record, and the edit constructor selects by that stored
	 * string.
	 */
	private SelectCombo getComboSex() {
		if (comboSex == null) {
			comboSex = new SelectCombo();
			comboSex.setFont(new java.awt.Font("Tahoma", 0, 12));
			comboSex.setPreferredSize(new java.awt.Dimension(120, 27));
			comboSex.addItem("MASCHIO");
			comboSex.addItem("FEMMINA");
		}

		return comboSex;
	}

	private UpperCaseTextField getFieldBirthPlace() {
		if (fieldBirthPlace == null) {
			fieldBirthPlace = new UpperCaseTextField();
			fieldBirthPlace.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldBirthPlace.setPreferredSize(new java.awt.Dimension(156, 27));
		}

		return fieldBirthPlace;
	}

	private UpperCaseTextField getFieldCity() {
		if (fieldCity == null) {
			fieldCity = new UpperCaseTextField();
			fieldCity.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldCity.setPreferredSize(new java.awt.Dimension(216, 27));
		}

		return fieldCity;
	}

	/**
	 * Same source records and the same ComboItem rule as comboBirthProvince.
	 */
	private SelectCombo getComboProvince() {
		if (comboProvince == null) {
			comboProvince = new SelectCombo(mainFrame.getStoredRecords());
			comboProvince.setPreferredSize(new java.awt.Dimension(126, 30));
		}

		return comboProvince;
	}

	private UpperCaseTextField getFieldPostalCode() {
		if (fieldPostalCode == null) {
			fieldPostalCode = new UpperCaseTextField();
			fieldPostalCode.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldPostalCode.setText("");
			fieldPostalCode.setPreferredSize(new java.awt.Dimension(59, 27));
		}

		return fieldPostalCode;
	}

	private UpperCaseTextField getFieldName() {
		if (fieldName == null) {
			fieldName = new UpperCaseTextField();
			fieldName.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldName.setText("");
			fieldName.setPreferredSize(new java.awt.Dimension(250, 27));
		}

		return fieldName;
	}

	private UpperCaseTextField getFieldAddress() {
		if (fieldAddress == null) {
			fieldAddress = new UpperCaseTextField();
			fieldAddress.setText("");

			fieldAddress.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldAddress.setPreferredSize(new java.awt.Dimension(570, 27));
		}

		return fieldAddress;
	}

	private UpperCaseTextField getFieldSurname() {
		if (fieldSurname == null) {
			fieldSurname = new UpperCaseTextField();
			fieldSurname.setBackground(java.awt.Color.white);
			fieldSurname.setFont(new java.awt.Font("Tahoma", 0, 12));
			fieldSurname.setText("");
			fieldSurname.setPreferredSize(new java.awt.Dimension(250, 27));
		}

		return fieldSurname;
	}

	// ///////////////////////
	// CODICE DEL PULSANTE //
	// ///////////////////////

	protected final void saveClient() {

		{
			// Each save builds a new Person from the widgets, created with the frame's parameters
			// and encoder. The loaded person is read only for its code and Google id.
			Person p = new Person(mainFrame.parameters, mainFrame.encoder);

			// Checks run in this order: surname, name, address, city, province, postal code, birth
			// place, birth date, birth province, at least one phone, registration date. The first
			// failure shows a warning, paints the widget red, focuses it and returns before any
			// database call, so a rejected form writes nothing.
			if (fieldSurname.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito il cognome!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.", "Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldSurname.setBackground(java.awt.Color.red);
				fieldSurname.grabFocus();

				return;
			}

			// Emptiness is tested on trimmed text, so a value of spaces only counts as missing,
			// but the untrimmed text is what gets stored.
			p.setSurname(fieldSurname.getText());

			if (fieldName.getText().trim().length() == 0) {
				DogRegistrationForm.showMessage(mainFrame,
						"Non hai inserito il nome!" + "\n"
								+ "Non posso salvare il nuovo cliente.",
						"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldName.setBackground(java.awt.Color.red);
				fieldName.grabFocus();

				return;
			}

			p.setName(fieldName.getText());

			if (fieldAddress.getText().trim().length() == 0) {
				DogRegistrationForm.showMessage(mainFrame,
						"Non hai inserito l'indirizzo!" + "\n"
								+ "Non posso salvare il nuovo cliente.",
						"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldAddress.setBackground(java.awt.Color.red);
				fieldAddress.grabFocus();

				return;
			}

			p.setAddress(fieldAddress.getText());

			if (fieldCity.getText().trim().length() == 0) {
				DogRegistrationForm.showMessage(mainFrame,
						"Non hai inserito la citta!" + "\n"
								+ "Non posso salvare il nuovo cliente.",
						"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldCity.setBackground(java.awt.Color.red);
				fieldCity.grabFocus();

				return;
			}

			p.setCity(fieldCity.getText());

			// The province is only checked for a missing selection. The chosen ComboItem's
			// right-hand value is what the record keeps.
			if (comboProvince.getSelectedItem() == null) {
				DogRegistrationForm.showMessage(mainFrame,
						"Non hai inserito la provincia!" + "\n"
								+ "Non posso salvare il nuovo cliente.",
						"Attenzione", JOptionPane.WARNING_MESSAGE);

				comboProvince.setBackground(java.awt.Color.red);
				comboProvince.grabFocus();

				return;
			}

			p.setProvince(((ComboItem) comboProvince.getSelectedItem()).getRight());

			if (fieldPostalCode.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito il C.A.P.!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldPostalCode.setBackground(java.awt.Color.red);
				fieldPostalCode.grabFocus();

				return;
			}

			p.setPostalCode(fieldPostalCode.getText());

			if (fieldBirthPlace.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito il Luogo di Nascita!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldBirthPlace.setBackground(java.awt.Color.red);
				fieldBirthPlace.grabFocus();

				return;
			}

			p.setBirthPlace(fieldBirthPlace.getText());

			// getIsoDate supplies the string that is stored, the same form the edit constructor
			// later splits with substring.
			if (birthDateButton.isDateSet()) {
				p.setBirthDate(birthDateButton.getIsoDate());
			} else {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito la Data di Nascita!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				birthDateButton.setBackground(java.awt.Color.red);
				birthDateButton.grabFocus();

				return;
			}

			if (fieldBirthPlace.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito il Luogo di Nascita!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldBirthPlace.setBackground(java.awt.Color.red);
				fieldBirthPlace.grabFocus();

				return;
			}

			p.setBirthPlace(fieldBirthPlace.getText());

			if (comboBirthProvince.getSelectedItem() == null) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito la provincia di Nascita!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				comboBirthProvince.setBackground(java.awt.Color.red);
				comboBirthProvince.grabFocus();

				return;
			}

			// Birth province follows the same ComboItem rule as the residence province.
			p.setBirthProvince(((ComboItem) comboBirthProvince
					.getSelectedItem()).getRight());
			// Fiscal code, VAT number and profession are optional and may be empty. The fiscal
			// code is read from fieldVatNumber and the VAT number from fieldTaxCode, matching the
			// constructor.
			p.setSex(comboSex.getSelectedItem().toString());
			p.setFiscalCode(fieldVatNumber.getText());
			p.setVatNumber(fieldTaxCode.getText());
			p.setProfession(fieldProfession.getText());

			// Only home, office and mobile count here, so other phone or e-mail alone does not
			// pass. With all three blank, all three turn red but focus is not moved.
			if (fieldHomePhone.getText().trim().length() == 0
					&& fieldOfficePhone.getText().trim().length() == 0
					&& fieldMobile.getText().trim().length() == 0) {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito un telefono!"
										+ "\n"
										+ "Scegli tra Tel. Casa, Tel. Ufficio e Tel. Cellulare!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				fieldHomePhone.setBackground(java.awt.Color.red);
				fieldOfficePhone.setBackground(java.awt.Color.red);
				fieldMobile.setBackground(java.awt.Color.red);

				return;
			}

			p.setHomePhone(fieldHomePhone.getText());
			p.setOfficePhone(fieldOfficePhone.getText());
			p.setMobilePhone(fieldMobile.getText());
			p.setOtherPhone(fieldOtherPhone.getText());
			p.setEmail(fieldEmail.getText());
			p.setSentBy(hiddenSentBy.getText());

			// A registration date that fails the check only stops the save here, after the phone
			// check, so earlier problems are reported first.
			if (registrationDateButton.isDateSet()) {
				p.setRegistrationDate(registrationDateButton.getIsoDate());
			} else {
				DogRegistrationForm
						.showMessage(
								mainFrame,
								"Non hai inserito la Data di Registrazione!"
										+ "\n"
										+ "Non posso salvare il nuovo cliente.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);

				registrationDateButton.setBackground(java.awt.Color.red);
				registrationDateButton.grabFocus();

				return;
			}

			// Every save writes an empty photo. Notes and loyalty card are optional.
			p.setPhoto("");
			p.setPersonNotes(fieldNotes.getText());
			p.setLoyalty(fieldCard.getText());

			// person picks the branch: null inserts a new record; otherwise the record with the
			// loaded person's code is updated.
			try {
				if (person == null) {
					// A new client has no Google contact yet, so its Google id starts empty.
					p.setGoogleId("");
					
					p.insert(mainFrame.database);
					
					// Google sync runs only when an export thread exists and is idle. While it
					// runs, the user is warned and this client is skipped. When no export thread
					// exists, nothing is sent and no warning appears.
					if(MainFrame.instance.exportThread != null) {
						if (MainFrame.instance.exportThread.isRunning()) {
							String msg = "E' in corso un'esportazione dei contatti." + 
							"\n" + "Le informazioni modificate per questo cliente," +
							"\n" + "non saranno esportate in Google.";
	
							DogRegistrationForm.showMessage(
									null, msg,
									"Attenzione", JOptionPane.WARNING_MESSAGE);
						} else
							VisitLetter.saveToGoogle(p);
					}
					
					// The frame's current person becomes the saved copy before the view is
					// switched.
					mainFrame.setCurrentPerson(p);

					DogRegistrationForm.showMessage(null,
							"Nuovo cliente inserito!", "Info",
							JOptionPane.INFORMATION_MESSAGE);

					mainFrame.showPanel(mainFrame.createView(p, 1));

					// Only answer 0 opens the consent document; any other answer leaves the new
					// view as it is.
					int answer = DogRegistrationForm
							.askConfirm(
									mainFrame,
									"Vuoi visualizzare il modulo per il consenso del trattamento dei dati personali?",
									"Domanda", JOptionPane.YES_NO_OPTION);

					if (answer == 0) {
						// The consent file path is <pdf dir>/<letters dir>/consenso.pdf, built
						// with the platform file separator.
						ConsentPdf consentPdf = new ConsentPdf(mainFrame, mainFrame.getSettings().getPdfDir()
								+ ForVetUtil.separator
								+ mainFrame.getSettings().getLettereDir()
								+ ForVetUtil.separator
								+ "consenso.pdf", p);
						consentPdf.generate(mainFrame);
					}

					return;
				} else {
					// Carrying over the person code and Google id makes the update target the same
					// stored record and the same contact.
					p.setPersonCode(person.getPersonCode());
					p.setGoogleId(person.getGoogleId());
					
					p.update(mainFrame.database);

					// The Google step follows the same rules as in the insert branch.
					if(MainFrame.instance.exportThread != null) {
						if (MainFrame.instance.exportThread.isRunning()) {
							String msg = "E' in corso un'esportazione dei contatti." + 
							"\n" + "Le informazioni modificate per questo cliente," +
							"\n" + "non saranno esportate in Google.";
	
							DogRegistrationForm.showMessage(
									null, msg,
									"Attenzione", JOptionPane.WARNING_MESSAGE);
						} else
							VisitLetter.saveToGoogle(p);
					}
										
					mainFrame.setCurrentPerson(p);
					
					// Keeping the saved copy means a second save on this panel updates again under
					// the same code.
					person = p;

					DogRegistrationForm.showMessage(null,
							"Cliente modificato con successo!", "Info",
							JOptionPane.INFORMATION_MESSAGE);

					return;
				}
			} catch (SQLException e) {
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());

				return;
			}
		}
	}

	/**
	 * Opens the shared date picker on the birth-date button. This does nothing when the picker
	 * has not been created.
	 */
	protected final void closePanel() {
		if (mainFrame.datePicker != null) {
			mainFrame.datePicker.loadDate(birthDateButton);
			
			mainFrame.datePicker.setVisible(true);
		}
	}

	/**
	 * Marks the loaded client as cancelled by updating the record rather than removing it. After a
	 * yes, a non-blank reason is required. The person then gets the current date, the reason and
	 * the session user's code. person must be non-null; the prompt also uses its string form.
	 */
	protected final void cancelClient() {
		int answer = DogRegistrationForm.askConfirm(mainFrame,
				"Sei sicuro di voler cancellare questo cliente?", "Domanda",
				JOptionPane.YES_NO_OPTION);

		// Only answer 0 continues; any other answer leaves the client untouched.
		if (answer == 0) {
			String reason = JOptionPane
					.showInputDialog("Indica il motivo della cancellazione di "
							+ person);

			// Cancel on the input dialog returns null. Turning it into an empty string sends it
			// down the same path as a blank reason: a warning and no update.
			if (reason == null) // Quando premo "Annulla"
			{
				reason = "";
			}

			if (reason.trim().length() > 0) {
				// The cancel date uses the same yyyy-MM-dd form that the stored dates follow.
				Date now = new Date(System.currentTimeMillis());
				SimpleDateFormat dateFormater = new SimpleDateFormat(
						"yyyy-MM-dd");

				// These fields are set on the in-memory person before update. If update throws,
				// they remain on person while the database keeps the earlier values.
				person.setCancelled(dateFormater.format(now));
				person.setCancelNote(reason);
				person.setCancelDoctorCode(mainFrame.getSession().getCode());
				person.setPersonCode(person.getPersonCode());

				try {
					person.update(mainFrame.database);

					DogRegistrationForm.showMessage(null,
							"Cliente annullato con successo!", "Info",
							JOptionPane.INFORMATION_MESSAGE);

					// After cancelling, the form is replaced by a new ClientPanel, so this client
					// is no longer shown.
					mainFrame.showPanel(new ClientPanel(mainFrame));

				} catch (SQLException e) {
					ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
				}
			} else {
				DogRegistrationForm.showMessage(mainFrame, "Devi indicare un motivo!",
						"Attenzione", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Uses the same consenso.pdf path as saveClient. With no loaded person, as for a new client,
	 * nothing happens.
	 */
	protected final void showConsentForm() {
		if(this.person != null) {
			ConsentPdf consentPdf = new ConsentPdf(
					mainFrame,
					mainFrame.getSettings().getPdfDir() + ForVetUtil.separator
							+ mainFrame.getSettings().getLettereDir()
							+ ForVetUtil.separator + "consenso.pdf", person);
			
			consentPdf.generate(mainFrame);
		}
	}

	/**
	 * The consent button is handed this panel through SaveActionListener2.
	 */
	private StyledButton getButtonConsent() {
		if (buttonConsent == null) {
			buttonConsent = new StyledButton();
			buttonConsent.setText("Visualizza il consenso per il trattamento dei dati personali");
			buttonConsent.setFont(new java.awt.Font("Tahoma", 1, 12));
			buttonConsent.setPreferredSize(new java.awt.Dimension(570, 36));
			buttonConsent.addActionListener(new SaveActionListener2(
					ClientFormPanel.this));
		}

		return buttonConsent;
	}

	/**
	 * This is the button the new-client constructor hides; it is handed this panel through
	 * RefreshActionListener3.
	 */
	private StyledButton getButtonDelete() {
		if (buttonDelete == null) {
			buttonDelete = new StyledButton();
			buttonDelete.setText("Cancella Cliente");
			buttonDelete.setFont(new java.awt.Font("Tahoma", 1, 12));
			buttonDelete.setPreferredSize(new java.awt.Dimension(189, 33));
			buttonDelete.addActionListener(new RefreshActionListener3(
					ClientFormPanel.this));
		}

		return buttonDelete;
	}

	/**
	 * A plain JButton, unlike the StyledButtons elsewhere. It is created invisible and shares the
	 * sent-by widgets' constraints, so it never appears.
	 */
	private JButton getButtonSendParams() {
		if (buttonSendParams == null) {
			buttonSendParams = new JButton();
			buttonSendParams.setText("Serializza e INVIA");
			buttonSendParams.setVisible(false);
			buttonSendParams
					.setPreferredSize(new java.awt.Dimension(10, 10));
			buttonSendParams.addActionListener(new NoOpListener2(
					ClientFormPanel.this));
		}

		return buttonSendParams;
	}
	
	/**
	 * Same font and preferred size as the save button; it is handed this panel through
	 * AddJournalistListener.
	 */
	private StyledButton getButtonClose() {
		if (buttonClose == null) {
			buttonClose = new StyledButton();
			buttonClose.setText("Chiudi");
			buttonClose.setFont(new java.awt.Font("Tahoma", 1, 12));
			buttonClose.setPreferredSize(new java.awt.Dimension(156, 35));
			buttonClose.addActionListener(new AddJournalistListener(
					ClientFormPanel.this));
		}

		return buttonClose;
	}

}
