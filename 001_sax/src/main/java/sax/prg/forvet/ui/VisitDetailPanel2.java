/*
 * Shows one stored visit in a Swing panel and lets the user edit and save its clinical findings.
 * The constructor stores the frame, the visit and a read-only flag, then initialize builds the
 * layout through lazy getters. Some getters query frame.database: the owner getter loads the
 * animal and its owner, and the doctor getter loads the doctor. The other getters copy values out
 * of the visit. saveVisit copies twenty combos, three text areas, the reason and the free-visit
 * flag back into the visit and calls update, while deleteVisit, goBack and createInvoice hand
 * control back to the frame by showing another panel.
 */
package sax.prg.forvet.ui;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Questo pannello contiene tutti i dati relativi ad una singola visita.
 */
public final class VisitDetailPanel2 extends JPanel {


    /**
     * The getters called from initialize read frame and visit, so the three assignments below must
     * come before initialize. A null frame fails in getOwnerField at its first database call. A
     * null visit also fails there, because that getter reads the animal code without checking
     * visit, unlike most other getters.
     */
    public VisitDetailPanel2(MainFrame frame, Visit visita, boolean readOnly) {

        super();

        // Memorizzo i riferimenti
        this.frame = frame;
        this.visit = visita;
        this.readOnly = readOnly;

        // Builds every child component. It must run before the checkbox lines below, because
        // freeVisitCheckBox stays null until getFreeVisitCheckBox runs inside initialize.
        initialize();
	   
        // Se la visita è in sola lettura, disabilito il checkbox che indica la
        // visita gratuita!
        if (this.readOnly) {
    	    // getFreeVisitCheckBox always creates the box disabled, so this constructor is the
    	    // only place that makes it clickable. The delete button reads the same readOnly flag
    	    // in getDeleteButton. The combos, text areas and save button do not read it.
    	    this.freeVisitCheckBox.setEnabled(false);
        } else {
    	    this.freeVisitCheckBox.setEnabled(true);
        } // Fine del blocco if-else
                    	
    } // Fine del costruttore

    /**
     * The labels declared from here on are created in initialize or getClinicalExamPanel and only
     * show fixed text. Their values are never read back when saving.
     */
    private javax.swing.JLabel titleLabel = null;

    private javax.swing.JLabel genericDataLabel = null;

    private javax.swing.JLabel clientLabel = null;

    private javax.swing.JLabel animalLabel = null;

    private javax.swing.JLabel visitDateLabel = null;

    /**
     * Shows the owner's toString text and nothing else. Its getter also sets the animal field as a
     * side effect, which getAnimalField then reads.
     */
    private UpperCaseTextField ownerField = null;

    private UpperCaseTextField animalField = null;

    /**
     * Shows the visit date parsed from the visit's stored string, or today's date when there is no
     * visit. saveVisit does not read it back.
     */
    private DateButton dateButton = null;

    private javax.swing.JLabel doctorLabel = null;

    private UpperCaseTextField doctorField = null;

    private javax.swing.JLabel generalExamLabel = null;

    /**
     * Built once by getClinicalExamPanel. It holds the twenty label and combo rows, the notes
     * panel and the save, delete and back buttons, so a single add call in initialize places all
     * of them.
     */
    private javax.swing.JPanel clinicalExamPanel = null;

    private javax.swing.JLabel skeletalLabel = null;

    /**
     * Each combo field from here on is created lazily by its getter. When a visit exists, the
     * getter seeds the combo with one item, the stored value. saveVisit reads the selected item of
     * each combo and writes it into the matching visit setter.
     */
    private SelectCombo skeletalCombo = null;

    private javax.swing.JLabel constitutionLabel = null;

    private SelectCombo constitutionCombo = null;

    private javax.swing.JLabel nutritionLabel = null;

    private javax.swing.JLabel sensoryLabel = null;

    private javax.swing.JLabel skinLabel = null;

    private javax.swing.JLabel nasalLabel = null;

    private javax.swing.JLabel mucosaLabel = null;

    private javax.swing.JLabel respirationLabel = null;

    private javax.swing.JLabel temperatureLabel = null;

    private javax.swing.JLabel defecationLabel = null;

    private javax.swing.JLabel appetiteLabel = null;

    private javax.swing.JLabel muscleToneLabel = null;

    private javax.swing.JLabel bodyMarkingLabel = null;

    private javax.swing.JLabel hydrationLabel = null;

    private javax.swing.JLabel bowelLabel = null;

    private javax.swing.JLabel lymphNodesLabel = null;

    private javax.swing.JLabel locomotionLabel = null;

    private javax.swing.JLabel pulseLabel = null;

    private javax.swing.JLabel urinationLabel = null;

    private javax.swing.JLabel thirstLabel = null;

    private SelectCombo nutritionCombo = null;

    private SelectCombo sensoryCombo = null;

    private SelectCombo skinCombo = null;

    private SelectCombo nasalCombo = null;

    private SelectCombo mucosaCombo = null;

    private SelectCombo respirationCombo = null;

    private SelectCombo temperatureCombo = null;

    private SelectCombo defecationCombo = null;

    private SelectCombo appetiteCombo = null;

    private SelectCombo muscleToneCombo = null;

    private SelectCombo bodyMarkingCombo = null;

    private SelectCombo hydrationCombo = null;

    private SelectCombo dischargeCombo = null;

    private SelectCombo lymphNodesCombo = null;

    private SelectCombo gaitCombo = null;

    private SelectCombo pulseCombo = null;

    private SelectCombo urinationCombo = null;

    private SelectCombo thirstCombo = null;

    /**
     * The visit being shown and edited. Getters read from it when components are first built, and
     * saveVisit writes the edited values back into this same object before calling update. It is
     * package-private rather than private.
     */
    Visit visit;

    /**
     * Gives access to the database connection, the parameters and encoder used to build Person and
     * Doctor objects, the settings, the demo flag, and showPanel, which swaps the panel being
     * displayed.
     */
    MainFrame frame;

    /** Rappresenta l'animale cui si riferisce questa visita */
    private Animal animal;

    /** Rappresenta il dottore cui si riferisce questa visita */
    private Doctor doctor;

    /** Di solito è invisibile */
    private StyledButton billingButton = null;

    /**
     * Set once in the constructor. It decides whether the free-visit checkbox and the delete
     * button can be clicked.
     */
    private boolean readOnly;

    /**
     * Opens the analyses linked to this visit through a GeanActionListener built with this panel.
     * It sits in the top area next to the title.
     */
    private StyledButton analysisButton = null;

    private javax.swing.JLabel invoiceNumberLabel = null;

    /**
     * Supplies the manual invoice number that createInvoice parses. The field starts hidden and
     * empty.
     */
    private UpperCaseTextField invoiceNumberField = null;

    /**
     * Runs saveVisit through a SaveVisitListener. It stays enabled whatever the readOnly flag
     * says.
     */
    private StyledButton saveButton = null;

    /**
     * Holds the hidden billing button, the disabled invoice label and the hidden invoice number
     * field. It is added along the bottom edge of this panel.
     */
    private javax.swing.JPanel billingPanel = null;

    /**
     * Disabled when readOnly is true. Otherwise a click goes through DeleteVisitListener, which is
     * built with this panel.
     */
    private StyledButton deleteButton = null;

    /**
     * This method initializes this panel
     * 
     */
    private void initialize() {

	// Label del motivo della visita
	this.reasonLabel = new JLabel();
	// reasonLabel is declared further down with an "= null" initializer. Field initializers run
	// before the constructor body, so this assignment made during initialize is not overwritten.
	this.reasonLabel.setText("Motivo:");
	this.reasonLabel.setFont(new java.awt.Font("Tahoma",
		java.awt.Font.BOLD, 12));

	// Label del numero della fattura...
	this.invoiceNumberLabel = new JLabel();
	// The invoice label is disabled here, and billingPanel adds it as it is. Like the hidden
	// invoice field, it cannot be used until other code changes its state.
	this.invoiceNumberLabel
		.setHorizontalAlignment(javax.swing.JLabel.LEADING);
	this.invoiceNumberLabel.setText("Fattura numero:");
	this.invoiceNumberLabel.setFont(new java.awt.Font("Tahoma",
		java.awt.Font.BOLD, 12));
	this.invoiceNumberLabel.setEnabled(false);
	this.invoiceNumberLabel.setPreferredSize(new java.awt.Dimension(117,
		19));

	this.doctorLabel = new JLabel();
	this.doctorLabel.setText(" Dottore:");
	this.doctorLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
		12));

	this.generalExamLabel = new JLabel();
	this.generalExamLabel.setText("Esame Obiettivo Generale:");
	this.generalExamLabel
		.setHorizontalAlignment(javax.swing.JLabel.CENTER);
	this.generalExamLabel.setFont(new java.awt.Font("Tahoma",
		java.awt.Font.BOLD, 12));

	this.visitDateLabel = new JLabel();
	this.visitDateLabel.setText("Data Visita:");
	this.visitDateLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
		12));
	this.animalLabel = new JLabel();
	this.animalLabel.setText("Animale:");
	this.animalLabel.setFont(new java.awt.Font("Tahoma",
		java.awt.Font.BOLD, 12));
	this.clientLabel = new JLabel();
	this.clientLabel.setText("Cliente:");
	this.clientLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
		12));
	this.genericDataLabel = new JLabel();
	this.genericDataLabel.setText("Dati generici Visita:");
	this.genericDataLabel.setFont(new java.awt.Font("Tahoma",
		java.awt.Font.BOLD, 12));
	this.titleLabel = new JLabel();
	this.titleLabel.setText("");
	// The icon is loaded from the classpath. getResource returns null when the image is not
	// packaged, so the jar must contain this path for the title label to be built.
	this.titleLabel.setIcon(new ImageIcon(this.getClass().getResource(
		"/icons/labels/visita.jpg")));
	this.titleLabel.setFont(new java.awt.Font("Segoe Print", java.awt.Font.BOLD,
		36));
	// The size given here is only a starting value. ProportionalLayout, set two lines below,
	// places every child added afterwards using the Constraints passed with it.
	this.setSize(650, 608);
	this.setBackground(ForVetUtil.panelBackground);
	this.setLayout(new ProportionalLayout());
	add(this.titleLabel, new Constraints(7, 500, 81, 6, 1, 1, 1, 1));
	this.titleLabel.setPreferredSize(new java.awt.Dimension(321, 45));
	add(this.genericDataLabel, new Constraints(79, 266, 111, 6, 1, 1, 1, 1));
	this.genericDataLabel.setPreferredSize(new java.awt.Dimension(169, 19));
	add(this.clientLabel, new Constraints(112, 125, 153, 6, 1, 1, 1, 1));
	this.clientLabel.setPreferredSize(new java.awt.Dimension(77, 25));
	add(this.animalLabel, new Constraints(157, 125, 198, 5, 1, 1, 1, 1));
	this.animalLabel.setPreferredSize(new java.awt.Dimension(78, 25));
	add(this.visitDateLabel, new Constraints(201, 125, 242, 5, 1, 1, 1, 1));
	this.visitDateLabel.setPreferredSize(new java.awt.Dimension(78, 25));
	// The order of the next two lines matters. getOwnerField queries the database and sets
	// this.animal, and getAnimalField reads this.animal. If the animal field were added first, it
	// would stay blank even when the animal row exists.
	add(this.getOwnerField(), new Constraints(112, 642, 157, 122, 1, 1, 1, 1));
	add(this.getAnimalField(), new Constraints(157, 968, 201, 122, 1, 1, 1, 1));
	add(this.getDateButton(), new Constraints(201, 322, 245, 122, 1, 1, 1, 1));
	// This one call builds all twenty clinical rows, the notes, diagnosis and therapy areas, and
	// the save, delete and back buttons through the nested lazy getters.
	add(this.getClinicalExamPanel(),
		new Constraints(319, 991, 1000, 5, 1, 1, 1, 1));
	add(this.generalExamLabel, new Constraints(288, 485, 324, 5, 1, 1, 1, 1));
	this.generalExamLabel.setPreferredSize(new java.awt.Dimension(312, 22));
	add(this.doctorLabel, new Constraints(201, 431, 242, 322, 1, 1, 1, 1));
	this.doctorLabel.setPreferredSize(new java.awt.Dimension(71, 25));
	// getDoctorField runs a database lookup and sets this.doctor. An SQLException shows an error
	// dialog, and the panel is still built with the field left empty.
	add(this.getDoctorField(), new Constraints(201, 968, 245, 431, 1, 1, 1, 1));
	// getBillingPanel relies on invoiceNumberLabel, which was created earlier in this method.
	// Moving this line above that creation would add a null component to the billing panel.
	add(this.getBillingPanel(), new Constraints(982, 102, 1000, 30, 1, 1, 1, 1));
	add(this.reasonLabel, new Constraints(244, 125, 287, 5, 1, 1, 1, 1));
	this.reasonLabel.setPreferredSize(new java.awt.Dimension(78, 26));
	add(this.getReasonField(), new Constraints(244, 968, 288, 122, 1, 1, 1, 1));
	// getFreeVisitCheckBox sets the selected state from the visit. Whether the box can be clicked
	// is decided afterwards in the constructor.
	add(this.getFreeVisitCheckBox(), new Constraints(112, 966, 147, 714, 1, 1, 1, 1));
	add(this.getAnalysisButton(), new Constraints(27, 968, 81, 640, 1, 1, 1, 1));
	// An audit entry is written every time this panel is built, including each reopening of the
	// same visit.
	ForVetUtil.writeAuditLog("Creazione Pannello: pnlVediVisita");
    }

    /**
     * This method initializes ownerField
     * 
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getOwnerField() {
        // A single call runs two lookups: the animal row comes from the visit's animal code, and
        // the person row comes from the animal's owner code. Later calls return the cached field
        // without querying again.
        if (ownerField == null) {
            ownerField = new UpperCaseTextField();
            ownerField.setEnabled(true);
            // Enabled but not editable, so the text stays readable and can be selected without
            // looking greyed out, but the user cannot type into it. The same pattern is used for
            // the animal and doctor fields.
            ownerField.setEditable(false);
            ownerField.setPreferredSize(new java.awt.Dimension(338, 27));
            // Completo il campo con i dati del proprietario...
            try {	
                // Ottengo l'animale da cui ricavo il codice di chi possieda l'animale
                PreparedStatement pstmt = frame.database
                        .prepareStatement("select * from anagraanimale where cod_animale=?");
                // The visit is used here without a null check, so this getter requires a non-null
                // visit. Most other getters skip their data when visit is null.
                pstmt.setInt(1, this.visit.getAnimalCode());
                ResultSet rs = pstmt.executeQuery();
                // Only the first matching animal row is used. With no row, this.animal stays null,
                // and both the owner and animal fields stay empty.
                if (rs.next()) {
                    // Leggo l'animale...
                    this.animal = new Animal(this.frame.database, rs);
                    if (this.animal != null) {
                        // The owner code stored on the animal links it to a row in the person
                        // table. The second query below looks up that row.
                        int codiceProprietario = this.animal.getOwnerCode();
                        // Ottengo il propietaro dell'animale...
                        PreparedStatement ownerStmt = this.frame.database
                                .prepareStatement("select * from anagrapersona where cod_persona=?");
                        ownerStmt.setInt(1, codiceProprietario);
                        ResultSet ownerRs = ownerStmt.executeQuery();
                        // When no person has this code, the owner field stays blank and no error
                        // is shown.
                        if (ownerRs.next()) {
                            // Compilo i campi...
                            Person p = new Person(this.frame.parameters,
                                    this.frame.encoder, ownerRs);
                            // Person is built from the row together with the frame's parameters
                            // and encoder, and its toString text is what the user sees.
                            this.ownerField.setText(p.toString());
                        } // Fine del blocco if
                        // The owner statement and result set are closed before the animal ones,
                        // which finish closing once this branch returns.
                        ownerRs.close();
                        ownerStmt.close();
                    } // Fine del blocco if
                } // Fine del blocco if
                rs.close();
                pstmt.close();
            } catch (SQLException sqlEx) {
                // Visualizzo l'errore...
                ForVetUtil.showException(this.frame, sqlEx.getMessage(),
                        sqlEx.getStackTrace());
            } // Fine del blocco try-catch
        } // Fine del blocco if
        // After the first call this returns the cached field, so the queries above run at most
        // once per panel.
        return ownerField;
    } // Fine del metodo

    /**
     * Replaces this panel with a freshly created view, using the current client and the value 2. Both deleteVisit() and the back button end here.
     */
    protected final void goBack() {
        // Nothing is saved first. Values edited here but not stored through saveVisit are lost
        // when the new view replaces this panel.
        this.frame.showPanel(
        	this.frame.createView(
        	this.frame.getCurrentPerson(), 2));
    }

    /**
     * This method initializes doctorField
     * 
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getDoctorField() {
        // Same read-only display pattern as the owner field. The text comes from a Doctor loaded
        // by code rather than from a query written in this class.
        if (doctorField == null) {
            doctorField = new UpperCaseTextField();
            doctorField.setEditable(false);
            doctorField.setEnabled(true);
            doctorField.setPreferredSize(new java.awt.Dimension(349, 27));
            if (this.visit != null) {
                // The doctor code stored on the visit is the only key used to load the doctor.
                // Unlike getOwnerField, this getter skips the lookup when visit is null.
                int codiceDottore = this.visit.getDoctorCode();
                try {
                    // The Doctor constructor itself reads the database and can throw SQLException.
                    // If it does, this.doctor keeps its previous value and the field has no text.
                    this.doctor = new Doctor(this.frame.encoder,
                            this.frame.parameters, this.frame.database,
                            codiceDottore);
                    doctorField.setText(this.doctor.toString());
                } catch (SQLException sqlEx) {
                    ForVetUtil.showException(this.frame, sqlEx.getMessage(),
                            sqlEx.getStackTrace());
                } // Fine del blocco try-catch
            } // Fine del blocco if
        } // Fine del blocco if
        return doctorField;
    } // Fine del metodo

    /**
     * This method initializes animalField
     * 
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getAnimalField() {
        // This getter has no database access of its own. It depends on getOwnerField having
        // already set this.animal.
        if (animalField == null) {
            animalField = new UpperCaseTextField();
            animalField.setEnabled(true);
            animalField.setEditable(false);
            animalField.setPreferredSize(new java.awt.Dimension(550, 27));
            // this.animal is null when the animal query found no row or threw. In either case the
            // field is left empty.
            if (this.animal != null) {
                animalField.setText(this.animal.toString());
            } // Fine del blocco if
        } // Fine del blocco if
        return animalField;
    } // Fine del metodo

    /**
     * This method initializes dateButton
     * 
     * @return DateButton
     */
    private DateButton getDateButton() {
        // The date button is created with a false argument to DateButton, and its meaning belongs
        // to that widget.
        if (dateButton == null) {
            dateButton = new DateButton(false);
            dateButton.setPreferredSize(new java.awt.Dimension(130, 27));
            // Today's date is set first as a fallback. It stays only when visit is null, because
            // otherwise the parsed visit date below replaces it.
            Date today = new Date(System.currentTimeMillis());
            dateButton.setDate(today);
            if (this.visit != null) {
            	// The visit date is passed through ForVetUtil.parseIsoDate before it is handed to the
            	// button.
            	Date realDate = ForVetUtil.parseIsoDate(this.visit.getVisitDate());
                System.out.println(realDate);
            	dateButton.setDate(realDate);
            }
        } // Fine del blocco if
        return dateButton;
    } // Fine del metodo

    /**
     * This method initializes billingButton
     * 
     * @return StyledButton
     */
    private StyledButton getBillingButton() {
	// The billing button is created hidden and tiny. Its click goes to a ClearListener built with
	// this panel, so it does nothing visible until other code shows it.
	if (billingButton == null) {
	    billingButton = new StyledButton();
	    billingButton.setText("Fatturazione");
	    billingButton.setVisible(false); // Di default non vedo il
	    // pulsante
	    billingButton.setPreferredSize(new java.awt.Dimension(10, 10));
	    billingButton.addActionListener(new ClearListener(this));
	} // Fine del blocco if
	return billingButton;
    }

    /**
     * The notes panel holds three label and scroll pairs: notes, diagnosis and therapy. The text
     * areas inside them are read back by saveVisit.
     */
    private javax.swing.JPanel notesPanel = null;

    private javax.swing.JLabel diagnosisLabel = null;

    private javax.swing.JScrollPane diagnosisScroll = null;

    private UpperCaseTextArea diagnosisArea = null;

    private StyledButton backButton = null;

    private javax.swing.JLabel therapyLabel = null;

    private javax.swing.JScrollPane therapyScroll = null;

    private UpperCaseTextArea therapyArea = null;

    private javax.swing.JLabel notesLabel = null;

    private javax.swing.JScrollPane notesScroll = null;

    private UpperCaseTextArea notesArea = null;

    private javax.swing.JLabel reasonLabel = null;

    private UpperCaseTextField reasonField = null;

    /**
     * Created disabled by its getter and enabled only in the constructor when readOnly is false.
     * Its selected state maps to "T" or "F" in saveVisit.
     */
    private javax.swing.JCheckBox freeVisitCheckBox = null;

    /**
     * Unlike the owner, animal and doctor fields, the reason field is left editable. saveVisit
     * copies its text back into the visit.
     */
    private UpperCaseTextField getReasonField() {
	if (this.reasonField == null) {
	    this.reasonField = new UpperCaseTextField();
	    this.reasonField.setPreferredSize(new java.awt.Dimension(550, 27));
	    if (this.visit != null) {
		// Only the reason stored on the visit is shown. With a null visit the field starts empty.
		this.reasonField.setText(this.visit.getReason());
	    } // Fine del blocco if
	} // Fine del blocco if
	return this.reasonField;
    }

    /**
     * A second scroll pane that sits between notesScroll and notesArea. The notes text area is
     * therefore wrapped in two scroll panes.
     */
    private javax.swing.JScrollPane notesInnerScroll = null;

    /**
     * This method initializes clinicalExamPanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getClinicalExamPanel() {
        // The twenty labels and combos are created together, so a second call returns the same
        // panel. The label for each row is built here and not in a getter of its own.
        if (clinicalExamPanel == null) {
            thirstLabel = new JLabel();
            thirstLabel.setText("Sete");
            thirstLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            urinationLabel = new JLabel();
            urinationLabel.setText("Minzione");
            urinationLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            pulseLabel = new JLabel();
            pulseLabel.setText("Polso");
            pulseLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            locomotionLabel = new JLabel();
            locomotionLabel.setText("Deambulazione");
            locomotionLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            lymphNodesLabel = new JLabel();
            lymphNodesLabel.setText("Linfonodi Esplorabili");
            lymphNodesLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            bowelLabel = new JLabel();
            bowelLabel.setText("Scoli");
            bowelLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            hydrationLabel = new JLabel();
            hydrationLabel.setText("Stato Idratazione");
            hydrationLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            bodyMarkingLabel = new JLabel();
            bodyMarkingLabel.setText("Segni e atteg. part.");
            bodyMarkingLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            muscleToneLabel = new JLabel();
            muscleToneLabel.setText("Tonicit\u00e0 Muscolare");
            muscleToneLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            appetiteLabel = new JLabel();
            appetiteLabel.setText("Appetito");
            appetiteLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            defecationLabel = new JLabel();
            defecationLabel.setText("Defecazione");
            defecationLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            temperatureLabel = new JLabel();
            temperatureLabel.setText("Temperatura");
            temperatureLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            respirationLabel = new JLabel();
            respirationLabel.setText("Respiro");
            respirationLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            mucosaLabel = new JLabel();
            mucosaLabel.setText("Mucose Apparenti");
            mucosaLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            nasalLabel = new JLabel();
            nasalLabel.setText("Emissioni Oro-nasali");
            nasalLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            skinLabel = new JLabel();
            skinLabel.setText("Cute e annessi");
            skinLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            sensoryLabel = new JLabel();
            sensoryLabel.setText("Stato del sensorio");
            sensoryLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            nutritionLabel = new JLabel();
            nutritionLabel.setText("Stato di nutrizione");
            nutritionLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            constitutionLabel = new JLabel();
            constitutionLabel.setText("Costituzione");
            constitutionLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            skeletalLabel = new JLabel();
            skeletalLabel.setText("Sviluppo Scheletrico");
            skeletalLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            // The panel uses its own ProportionalLayout, so the Constraints values below refer to
            // this panel and not to the outer one.
            clinicalExamPanel = new JPanel();
            clinicalExamPanel.setLayout(new ProportionalLayout());
            clinicalExamPanel.setBorder(BorderFactory
                .createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            clinicalExamPanel.setPreferredSize(new java.awt.Dimension(641, 414));
            // In every row, the label uses second and fourth Constraints values of 238 and 7, and
            // its combo uses 494 and 243. The first and third values are shared by the pair, for
            // example 13 and 66 for this skeletal row.
            clinicalExamPanel
                .add(skeletalLabel, new Constraints(13, 238, 66, 7, 1, 1, 1, 1));
            skeletalLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel.add(this.getSkeletalCombo(),
                new Constraints(13, 494, 66, 243, 1, 1, 1, 1));
            // The constitution row is added second, but its first value is 507. That places it
            // between the appetite row at 458 and the muscle tone row at 557, so the add order
            // does not match the row order.
            clinicalExamPanel
                .add(constitutionLabel,
                    new Constraints(507, 238, 560, 7, 1, 1, 1, 1));
            constitutionLabel
                .setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(this.getConstitutionCombo(),
                    new Constraints(507, 494, 560, 243, 1, 1, 1, 1));
            // Going down, each row's first value grows by about 49 or 50 (63, 112, 162, 211 and so
            // on), and each third value is that start plus about 52.
            clinicalExamPanel
                .add(nutritionLabel, new Constraints(63, 238, 115, 7, 1, 1, 1, 1));
            nutritionLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(sensoryLabel, new Constraints(112, 238, 165, 7, 1, 1, 1, 1));
            sensoryLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(skinLabel, new Constraints(162, 238, 214, 7, 1, 1, 1, 1));
            skinLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(nasalLabel, new Constraints(211, 238, 263, 7, 1, 1, 1, 1));
            nasalLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(mucosaLabel, new Constraints(260, 238, 313, 7, 1, 1, 1, 1));
            mucosaLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
                .add(respirationLabel,
                    new Constraints(310, 238, 362, 7, 1, 1, 1, 1));
            respirationLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		    clinicalExamPanel
            .add(temperatureLabel, new Constraints(359, 238, 412, 7, 1, 1, 1, 1));
            temperatureLabel.setPreferredSize(new java.awt.Dimension(145, 17));
			clinicalExamPanel
            .add(defecationLabel,
                new Constraints(408, 238, 461, 7, 1, 1, 1, 1));
            defecationLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		    clinicalExamPanel
            .add(appetiteLabel, new Constraints(458, 238, 510, 7, 1, 1, 1, 1));
            appetiteLabel.setPreferredSize(new java.awt.Dimension(145, 17));
			clinicalExamPanel
            .add(muscleToneLabel,
                new Constraints(557, 238, 609, 7, 1, 1, 1, 1));
            muscleToneLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		    clinicalExamPanel
            .add(bodyMarkingLabel,
                new Constraints(606, 238, 658, 7, 1, 1, 1, 1));
            bodyMarkingLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		clinicalExamPanel
            .add(hydrationLabel, new Constraints(655, 238, 708, 7, 1, 1, 1, 1));
            hydrationLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		clinicalExamPanel
            .add(bowelLabel, new Constraints(705, 238, 757, 7, 1, 1, 1, 1));
            bowelLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		clinicalExamPanel
            .add(lymphNodesLabel,
                new Constraints(754, 238, 807, 7, 1, 1, 1, 1));
            lymphNodesLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		clinicalExamPanel
            .add(locomotionLabel,
                new Constraints(804, 238, 856, 7, 1, 1, 1, 1));
		    locomotionLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            clinicalExamPanel
            .add(pulseLabel, new Constraints(853, 238, 905, 7, 1, 1, 1, 1));
		    pulseLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		    clinicalExamPanel
            .add(urinationLabel,
                new Constraints(902, 238, 955, 7, 1, 1, 1, 1));
            urinationLabel.setPreferredSize(new java.awt.Dimension(145, 17));
		    clinicalExamPanel
            .add(thirstLabel, new Constraints(952, 238, 1004, 7, 1, 1, 1, 1));
            thirstLabel.setPreferredSize(new java.awt.Dimension(145, 17));
            // The combos are added in a separate pass after all the labels. Each one reuses its
            // label's first and third values, so a row can be moved only by changing both
            // Constraints together.
            clinicalExamPanel
                .add(this.getNutritionCombo(),
                    new Constraints(63, 494, 115, 243, 1, 1, 1, 1));
            clinicalExamPanel
                .add(this.getSensoryCombo(),
                    new Constraints(112, 494, 165, 243, 1, 1, 1, 1));
            clinicalExamPanel
                .add(this.getSkinCombo(), new Constraints(162, 494, 214, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getNasalCombo(), new Constraints(211, 494, 263, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getMucosaCombo(), new Constraints(260, 494, 313, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getRespirationCombo(), new Constraints(310, 494, 362, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getTemperatureCombo(), new Constraints(359, 494, 412, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getDefecationCombo(), new Constraints(408, 494, 461, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getAppetiteCombo(), new Constraints(458, 494, 510, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getMuscleToneCombo(), new Constraints(557, 494, 609, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getBodyMarkingCombo(), new Constraints(606, 494, 658, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getHydrationCombo(), new Constraints(655, 494, 708, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getDischargeCombo(), new Constraints(705, 494, 757, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getLymphNodesCombo(), new Constraints(754, 494, 807, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getGaitCombo(), new Constraints(804, 494, 856, 243, 1, 1, 1, 1));
            clinicalExamPanel
            .add(this.getPulseCombo(), new Constraints(853, 494, 905, 243, 1, 1, 1, 1));
            clinicalExamPanel
                    .add(this.getUrinationCombo(),
                            new Constraints(902, 494, 955, 243, 1, 1, 1, 1));
            clinicalExamPanel
                    .add(this.getThirstCombo(), new Constraints(952, 494, 1004, 243, 1, 1, 1, 1));
            // The save, delete and back buttons sit on a shared band, with first value 890 and
            // third value 992 or 995. The back button is added last, after the notes panel.
            clinicalExamPanel
                    .add(this.getSaveButton(),
                            new Constraints(890, 820, 992, 684, 1, 1, 1, 1));
            clinicalExamPanel
                    .add(this.getDeleteButton(),
                            new Constraints(890, 992, 992, 857, 1, 1, 1, 1));
            // getNotesPanel builds the notes, diagnosis and therapy areas, each filled from the
            // visit.
            clinicalExamPanel
                    .add(this.getNotesPanel(),
                            new Constraints(13, 996, 881, 505, 1, 1, 1, 1));
            clinicalExamPanel
                    .add(this.getBackButton(),
                            new Constraints(890, 647, 995, 511, 1, 1, 1, 1));
        } // Fine del blocco if
        return clinicalExamPanel;
    } // Fine del metodo

    /**
     * This method initializes skeletalCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getSkeletalCombo() {
        // Seeded from getDevelopmentObservation, and saveVisit writes it back through
        // setDevelopmentObservation. This is the "Sviluppo Scheletrico" row.
        if (skeletalCombo == null) {
            skeletalCombo = new SelectCombo();
            skeletalCombo.setEnabled(true);
            // Editable, so the user can type a value that is not in the list. saveVisit takes
            // getSelectedItem().toString(), which includes typed text.
            skeletalCombo.setEditable(true);
            skeletalCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                // With a non-null visit the combo starts with exactly this one item. Without a
                // visit it stays empty.
                skeletalCombo.addItem(this.visit.getDevelopmentObservation());
            } // Fine del blocco if
        } // Fine del blocco if
        return skeletalCombo;
    } // Fine del metodo

    /**
     * This method initializes constitutionCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getConstitutionCombo() {
        // Holds the visit's constitution. It is shown in the "Costituzione" row, which is placed
        // lower than its position in the add order suggests.
        if (constitutionCombo == null) {
            constitutionCombo = new SelectCombo();
            constitutionCombo.setEnabled(true);
            constitutionCombo.setEditable(true);
            constitutionCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                constitutionCombo.addItem(this.visit.getConstitution());
            } // Fine del blocco if
        } // Fine del blocco if
        return constitutionCombo;
    } // Fine del metodo

    /**
     * This method initializes nutritionCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getNutritionCombo() {
        // Seeded from getNutritionalStatus and written back through setNutritionalStatus.
        if (nutritionCombo == null) {
            nutritionCombo = new SelectCombo();
            nutritionCombo.setEnabled(true);
            nutritionCombo.setEditable(true);
            nutritionCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                nutritionCombo.addItem(this.visit.getNutritionalStatus());
            } // Fine del blocco if
        } // Fine del blocco if
        return nutritionCombo;
    } // Fine del metodo

    /**
     * This method initializes sensoryCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getSensoryCombo() {
        // Seeded from getSensoryStatus and written back through setSensoryStatus.
        if (sensoryCombo == null) {
            sensoryCombo = new SelectCombo();
            sensoryCombo.setEnabled(true);
            sensoryCombo.setEditable(true);
            sensoryCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                sensoryCombo.addItem(this.visit.getSensoryStatus());
            } // Fine del blocco if
        } // Fine del blocco if
        return sensoryCombo;
    } // Fine del metodo

    /**
     * This method initializes skinCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getSkinCombo() {
        // Seeded from getSkinCondition for the "Cute e annessi" row.
        if (skinCombo == null) {
            skinCombo = new SelectCombo();
            skinCombo.setEnabled(true);
            skinCombo.setEditable(true);
            skinCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                skinCombo.addItem(this.visit.getSkinCondition());
            } // Fine del blocco if
        } // Fine del blocco if
        return skinCombo;
    } // Fine del metodo

    /**
     * This method initializes nasalCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getNasalCombo() {
        // Seeded from getNasalDischarge for the "Emissioni Oro-nasali" row. The separate
        // dischargeCombo serves the "Scoli" row.
        if (nasalCombo == null) {
            nasalCombo = new SelectCombo();
            nasalCombo.setEnabled(true);
            nasalCombo.setEditable(true);
            nasalCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                nasalCombo.addItem(this.visit.getNasalDischarge());
            } // Fine del blocco if
        } // Fine del blocco if
        return nasalCombo;
    } // Fine del metodo

    /**
     * This method initializes mucosaCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getMucosaCombo() {
        // Seeded from getVisibleMucosa for the "Mucose Apparenti" row.
        if (mucosaCombo == null) {
            mucosaCombo = new SelectCombo();
            mucosaCombo.setEnabled(true);
            mucosaCombo.setEditable(true);
            mucosaCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                mucosaCombo.addItem(this.visit.getVisibleMucosa());
            } // Fine del blocco if
        } // Fine del blocco if
        return mucosaCombo;
    } // Fine del metodo

    /**
     * This method initializes respirationCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getRespirationCombo() {
        // Seeded from getRespiratoryStatus for the "Respiro" row.
        if (respirationCombo == null) {
            respirationCombo = new SelectCombo();
            respirationCombo.setEnabled(true);
            respirationCombo.setEditable(true);
            respirationCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                respirationCombo.addItem(this.visit.getRespiratoryStatus());
            } // Fine del blocco if
        } // Fine del blocco if
        return respirationCombo;
    } // Fine del metodo

    /**
     * This method initializes temperatureCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getTemperatureCombo() {
        // The temperature is handled as an item and saved back through toString, so any text typed
        // here is stored without being checked as a number.
        if (temperatureCombo == null) {
            temperatureCombo = new SelectCombo();
            temperatureCombo.setEnabled(true);
            temperatureCombo.setEditable(true);
            temperatureCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                temperatureCombo.addItem(this.visit.getTemperature());
            } // Fine del blocco if
        } // Fine del blocco if
        return temperatureCombo;
    } // Fine del metodo

    /**
     * This method initializes defecationCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getDefecationCombo() {
        // Seeded from getDefecation and written back through setDefecation.
        if (defecationCombo == null) {
            defecationCombo = new SelectCombo();
            defecationCombo.setEnabled(true);
            defecationCombo.setEditable(true);
            defecationCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                defecationCombo.addItem(this.visit.getDefecation());
            } // Fine del blocco if
        } // Fine del blocco if
        return defecationCombo;
    } // Fine del metodo

    /**
     * This method initializes appetiteCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getAppetiteCombo() {
        // Seeded from getAppetite and written back through setAppetite.
        if (appetiteCombo == null) {
            appetiteCombo = new SelectCombo();
            appetiteCombo.setEnabled(true);
            appetiteCombo.setEditable(true);
            appetiteCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                appetiteCombo.addItem(this.visit.getAppetite());
            } // Fine del blocco if
        } // Fine del blocco if
        return appetiteCombo;
    } // Fine del metodo

    /**
     * This method initializes muscleToneCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getMuscleToneCombo() {
        // Seeded from getMuscularTone for the "Tonicità Muscolare" row.
        if (muscleToneCombo == null) {
            muscleToneCombo = new SelectCombo();
            muscleToneCombo.setEnabled(true);
            muscleToneCombo.setEditable(true);
            muscleToneCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                muscleToneCombo.addItem(this.visit.getMuscularTone());
            } // Fine del blocco if
        } // Fine del blocco if
        return muscleToneCombo;
    } // Fine del metodo

    /**
     * This method initializes bodyMarkingCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getBodyMarkingCombo() {
        // Despite its field name, this combo reads getBodyCondition and writes setBodyCondition.
        // It sits in the "Segni e atteg. part." row.
        if (bodyMarkingCombo == null) {
            bodyMarkingCombo = new SelectCombo();
            bodyMarkingCombo.setEnabled(true);
            bodyMarkingCombo.setEditable(true);
            bodyMarkingCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                bodyMarkingCombo.addItem(this.visit.getBodyCondition());
            } // Fine del blocco if
        } // Fine del blocco if
        return bodyMarkingCombo;
    } // Fine del metodo

    /**
     * This method initializes hydrationCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getHydrationCombo() {
        // Seeded from getHydration for the "Stato Idratazione" row.
        if (hydrationCombo == null) {
            hydrationCombo = new SelectCombo();
            hydrationCombo.setEnabled(true);
            hydrationCombo.setEditable(true);
            hydrationCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                hydrationCombo.addItem(this.visit.getHydration());
            } // Fine del blocco if
        } // Fine del blocco if
        return hydrationCombo;
    } // Fine del metodo

    /**
     * This method initializes dischargeCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getDischargeCombo() {
        // Seeded from getDischarge and placed in the "Scoli" row, whose label field is named
        // bowelLabel.
        if (dischargeCombo == null) {
            dischargeCombo = new SelectCombo();
            dischargeCombo.setEnabled(true);
            dischargeCombo.setEditable(true);
            dischargeCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                dischargeCombo.addItem(this.visit.getDischarge());
            } // Fine del blocco if
        } // Fine del blocco if
        return dischargeCombo;
    } // Fine del metodo

    /**
     * This method initializes lymphNodesCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getLymphNodesCombo() {
        // Seeded from getLymphNodes for the "Linfonodi Esplorabili" row.
        if (lymphNodesCombo == null) {
            lymphNodesCombo = new SelectCombo();
            lymphNodesCombo.setEnabled(true);
            lymphNodesCombo.setEditable(true);
            lymphNodesCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                lymphNodesCombo.addItem(this.visit.getLymphNodes());
            } // Fine del blocco if
        } // Fine del blocco if
        return lymphNodesCombo;
    } // Fine del metodo

    /**
     * This method initializes gaitCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getGaitCombo() {
        // Seeded from getGait and placed in the row labelled by locomotionLabel ("Deambulazione").
        if (gaitCombo == null) {
            gaitCombo = new SelectCombo();
            gaitCombo.setEnabled(true);
            gaitCombo.setEditable(true);
            gaitCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                gaitCombo.addItem(this.visit.getGait());
            } // Fine del blocco if
        } // Fine del blocco if
        return gaitCombo;
    } // Fine del metodo

    /**
     * This method initializes pulseCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getPulseCombo() {
        // Seeded from getPulse for the "Polso" row.
        if (pulseCombo == null) {
            pulseCombo = new SelectCombo();
            pulseCombo.setEnabled(true);
            pulseCombo.setEditable(true);
            pulseCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                pulseCombo.addItem(this.visit.getPulse());
            } // Fine del blocco if
        } // Fine del blocco if
        return pulseCombo;
    } // Fine del metodo

    /**
     * This method initializes urinationCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getUrinationCombo() {
        // Seeded from getUrination for the "Minzione" row.
        if (urinationCombo == null) {
            urinationCombo = new SelectCombo();
            urinationCombo.setEnabled(true);
            urinationCombo.setEditable(true);
            urinationCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                urinationCombo.addItem(this.visit.getUrination());
            } // Fine del blocco if
        } // Fine del blocco if
        return urinationCombo;
    } // Fine del metodo

    /**
     * This method initializes thirstCombo
     * 
     * @return SelectCombo
     */
    private SelectCombo getThirstCombo() {
        // Seeded from getThirst for the last row, "Sete", whose first value is 952.
        if (thirstCombo == null) {
            thirstCombo = new SelectCombo();
            thirstCombo.setEnabled(true);
            thirstCombo.setEditable(true);
            thirstCombo.setPreferredSize(new java.awt.Dimension(157, 17));
            if (this.visit != null) {
                thirstCombo.addItem(this.visit.getThirst());
            } // Fine del blocco if
        } // Fine del blocco if
        return thirstCombo;
    } // Fine del metodo

    /**
     * This method initializes backButton
     * 
     * @return StyledButton
     */
    private StyledButton getBackButton() {
        // Uses a GoBackListener built with this panel. goBack does not save, so pressing it
        // discards any edits that were not saved.
        if (backButton == null) {
            backButton = new StyledButton();
            backButton.setText("Indietro");	
            backButton.setPreferredSize(new java.awt.Dimension(85, 34));
            backButton.addActionListener(new GoBackListener(this));
        } // Fine del blocco if
        return backButton;
    } // Fine del metodo

    /**
     * This method initializes saveButton
     * 
     * @return StyledButton
     */
    private StyledButton getSaveButton() {
        // Saving is wired through SaveVisitListener. Nothing in this class disables the button in
        // read-only mode.
        if (saveButton == null) {
            saveButton = new StyledButton();
            saveButton.setText("Salva");
            saveButton.setPreferredSize(new java.awt.Dimension(85, 33));
            saveButton.addActionListener(new SaveVisitListener(this));
        } // Fine del blocco if
        return saveButton;
    } // Fine del metodo

    /**
     * saveVisit requires that every combo has a selected item. A null item makes toString throw
     * NullPointerException, which the SQLException catch does not handle, and the visit is then
     * left partly updated in memory. The date, owner, animal and doctor shown on the panel are not
     * copied into the visit.
     */
    protected final void saveVisit() {
	try {
	    // Riporto le informazioni...
	    this.visit.setDevelopmentObservation(this.skeletalCombo
		    .getSelectedItem().toString());
	    // The setters are called in a different order from the layout rows. The order has no
	    // effect, because nothing is written to the database until update runs at the end.
	    this.visit.setConstitution(this.constitutionCombo.getSelectedItem()
		    .toString());
	    this.visit.setNutritionalStatus(this.nutritionCombo.getSelectedItem()
		    .toString());
	    this.visit.setMuscularTone(this.muscleToneCombo.getSelectedItem()
		    .toString());
	    this.visit
		    .setSensoryStatus(this.sensoryCombo.getSelectedItem().toString());
	    this.visit.setBodyCondition(this.bodyMarkingCombo.getSelectedItem()
		    .toString());
	    this.visit
		    .setSkinCondition(this.skinCombo.getSelectedItem().toString());
	    this.visit.setHydration(this.hydrationCombo.getSelectedItem()
		    .toString());
	    this.visit.setNasalDischarge(this.nasalCombo.getSelectedItem().toString());
	    this.visit.setDischarge(this.dischargeCombo.getSelectedItem().toString());
	    this.visit.setVisibleMucosa(this.mucosaCombo.getSelectedItem().toString());
	    this.visit.setLymphNodes(this.lymphNodesCombo.getSelectedItem()
		    .toString());
	    this.visit.setRespiratoryStatus(this.respirationCombo
		    .getSelectedItem().toString());
	    this.visit.setGait(this.gaitCombo.getSelectedItem().toString());
	    this.visit.setTemperature(this.temperatureCombo.getSelectedItem()
		    .toString());
	    this.visit.setPulse(this.pulseCombo.getSelectedItem().toString());
	    this.visit.setDefecation(this.defecationCombo.getSelectedItem()
		    .toString());
	    this.visit
		    .setUrination(this.urinationCombo.getSelectedItem().toString());
	    this.visit.setAppetite(this.appetiteCombo.getSelectedItem()
		    .toString());
	    this.visit.setThirst(this.thirstCombo.getSelectedItem().toString());
	    // Notes come from notesArea, which sits inside two scroll panes. Its text is taken as
	    // typed.
	    this.visit.setNotes(this.notesArea.getText());
	    // Se la visita è gratuita, reimposto lo stato!
	    if (this.freeVisitCheckBox.isSelected()) {
		// "T" and "F" are the only values written here. The same "T" check is what selects the box
		// when the panel is built, so a save followed by a reopen shows the same state.
		this.visit.setFreeOfCharge("T");
	    } else {
		this.visit.setFreeOfCharge("F");
	    } // Fine del blocco if-else
	    // Reimposto le informazioni riguardanti la diagnosi e la terapia
	    this.visit.setDiagnosis(this.diagnosisArea.getText());
	    // Diagnosis and therapy are copied from their text areas just before the reason. update
	    // then stores all the fields in one call.
	    this.visit.setTherapy(this.therapyArea.getText());
	    // Imposo il motivo
	    this.visit.setReason(this.reasonField.getText());
	    // Salvo le modifiche
	    this.visit.update();
	    // The success message appears only when update returned without an SQLException.
	    DogRegistrationForm.showMessage(this.frame,
		    "Visita modificata con successo.", "Informazione",
		    JOptionPane.INFORMATION_MESSAGE);
	} catch (SQLException sqlEx) {
	    // On failure the in-memory visit already holds the edited values, but the error dialog is
	    // the only sign that the database was not updated.
	    ForVetUtil.showException(this.frame, sqlEx
		    .getMessage(), sqlEx.getStackTrace());
	} // Fine del blocco try-catch
    } // Fine del metodo

    /**
     * This method initializes analysisButton
     * 
     * @return StyledButton
     */
    private StyledButton getAnalysisButton() {
	// Sized 213 by 33 to fit the longer caption. The listener receives this panel so it can reach
	// the visit.
	if (analysisButton == null) {
	    analysisButton = new StyledButton();
	    analysisButton.setText("Vedi Analisi Collegate");
	    analysisButton.setPreferredSize(new java.awt.Dimension(213, 33));
	    // GeanActionListener is built with this panel. What it opens is decided by that class.
	    analysisButton.addActionListener(new GeanActionListener(this));
	} // Fine del blocco if
	return analysisButton;
    }

    /**
     * This method opens the invoice panel for this visit
     */
    protected final void createInvoice() {
	// Se il numero è impostato e compilato, allora ottengo il numero
	// di fattura manuale
	int invoiceNumber;
	// parseInt does not trim, so "12" gives 12, while " 12" or an empty field throws and shows the
	// error below. Because the field starts hidden and empty, it needs text from elsewhere before
	// this can pass.
	try {
	    // Imposto il numero manuale della fattura
	    invoiceNumber = Integer.parseInt(this.invoiceNumberField.getText());
	} catch (NumberFormatException ex) {
	    DogRegistrationForm
		    .showMessage(this.frame,
			    "Hai inserito un numero non valido di fattura.",
			    "Errore", JOptionPane.ERROR_MESSAGE);
	    // Focus goes back to the invoice field and the method returns, so no later check runs for
	    // an unparsable number.
	    this.invoiceNumberField.grabFocus();
	    return;
	} // Fine del blocco try-catch
	// Verifico che questo numero nell'anno solare non sia stato già
	// usato e sia ancora libero. Qualora non lo sia, visualizzo un errore!
	boolean numeroLibero = false;
	// numeroLibero starts false. If the lookup throws, the exception dialog is shown, the "already
	// used" message below follows, and the method returns without opening the invoice panel.
	try {	    
	    numeroLibero = ForVetUtil.isInvoiceNumberFree(this.frame.database,
		    invoiceNumber, this.frame.getSettings().getExercise()); // Anno solare
	} catch (SQLException ex) {
	    ForVetUtil.showException(this.frame, ex.getMessage(),
		    ex.getStackTrace());
	} // Fine del blocco try-catch
	// The number is checked against the exercise year taken from the frame settings. A number
	// already used in that year stops the flow here.
	if (!numeroLibero) {
	    // Visualizzo un errore
	    DogRegistrationForm
		    .showMessage(this.frame,
			    "Attenzione, il numero di fattra che vuoi usare,\n"
				    + "è già impegnato.", "Errore",
			    JOptionPane.ERROR_MESSAGE);
	    this.invoiceNumberField.grabFocus();
	    return;
	} // Fine del blocco if
	// Se sono nella versione demo, mi assicuro che non ho generato più di
	// 2 fatture il QUESTO ANNO!
        if (this.frame.isDemo()) {
            // Sono nella versione dimostrativa, allora limito a due fatture
            Vector v;
            // The demo limit counts the invoices already loaded for the same exercise year used in
            // the check above.
            try {
                v = ForVetUtil.loadInvoicesOfYear(this.frame.database, this.frame.getSettings().getExercise());
                // With 2 invoices already stored for the year, size is 2, which is at least 2, so
                // the method returns. With 1 it continues, and the invoice panel opens. If loading
                // throws, the error dialog is shown and the flow still continues to the panel.
                if (v.size() >= 2) {
                    DogRegistrationForm
                            .showMessage(
                                    this.frame,
                                    "Non puoi inserire più di 2 fatture\n"
                                            + "per anno nella versione dimostrativa!",
                                    "INFORMAZIONE",
                                    JOptionPane.INFORMATION_MESSAGE);
                    return;
                } // Fine del blocco if
            } catch (SQLException e) {
                ForVetUtil.showException(this.frame,
                        e
                                .getMessage(),
                        e
                                .getStackTrace());
            }
        } // Fine del blocco if
	// Passo al nuovo pannello
	VisitServicePanel fattur = new VisitServicePanel(this.frame,
		this.visit, null, invoiceNumber);
	// The VisitServicePanel receives this visit, null and the parsed number, and it replaces this
	// panel in the frame.
	this.frame.showPanel(fattur);
    }

    /**
     * This method initializes notesPanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getNotesPanel() {
        // The three labels are created inside this lazy block, so they exist only after the first
        // call, which comes from getClinicalExamPanel.
        if (notesPanel == null) {
            therapyLabel = new JLabel();
            therapyLabel.setHorizontalAlignment(javax.swing.JLabel.CENTER);
            therapyLabel.setText("Terapia");
            therapyLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            diagnosisLabel = new JLabel();
            diagnosisLabel.setHorizontalAlignment(javax.swing.JLabel.CENTER);
            diagnosisLabel.setText("Diagnosi");
            diagnosisLabel.setFont(new java.awt.Font("Tahoma",
                java.awt.Font.BOLD, 12));
            notesLabel = new JLabel();
            notesLabel.setHorizontalAlignment(javax.swing.JLabel.CENTER);
            notesLabel.setText("Note");
            notesLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD,
                12));
            notesPanel = new JPanel();
            notesPanel
                .setLayout(new ProportionalLayout());
            // The preferred size is a hint only. ProportionalLayout in the clinical panel sizes
            // this panel from its Constraints.
            notesPanel.setPreferredSize(new java.awt.Dimension(307, 281));
            // Each section is a label row followed by a scroll row. Their first values are 1, 44,
            // 329, 371, 656 and 699, with a small overlap between a label's third value and the
            // next row's first value.
            notesPanel
                .add(notesLabel, new Constraints(1, 982, 48, 14, 1, 1, 1, 1));
            notesLabel.setPreferredSize(new java.awt.Dimension(297, 13));
            notesPanel.add(this.getNotesScroll(),
                new Constraints(44, 995, 332, 14, 1, 1, 1, 1));
            notesPanel
                .add(diagnosisLabel, new Constraints(329, 995, 375, 14, 1, 1, 1, 1));
            diagnosisLabel.setPreferredSize(new java.awt.Dimension(301, 13));
            notesPanel.add(this.getDiagnosisScroll(),
                new Constraints(371, 995, 660, 14, 1, 1, 1, 1));
            notesPanel
                .add(therapyLabel, new Constraints(656, 995, 702, 14, 1, 1, 1, 1));
            therapyLabel.setPreferredSize(new java.awt.Dimension(301, 13));
            notesPanel.add(this.getTherapyScroll(),
                new Constraints(699, 995, 987, 14, 1, 1, 1, 1));
        } // Fine del blocco if
        return notesPanel;
    } // Fine del metodo

    /**
     * This method initializes diagnosisScroll
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getDiagnosisScroll() {
        if (diagnosisScroll == null) {
            // The diagnosis area is placed directly in this scroll pane. The notes area uses an
            // extra inner pane.
            diagnosisScroll = new JScrollPane();
            diagnosisScroll.setPreferredSize(new java.awt.Dimension(301, 81));
            diagnosisScroll.setViewportView(this.getDiagnosisArea());
        } // Fine del blocco if
        return diagnosisScroll;
    } // Fine del metodo

    /**
     * This method initializes diagnosisArea
     * 
     * @return UpperCaseTextArea
     */
    private UpperCaseTextArea getDiagnosisArea() {
        // The text area starts with the stored diagnosis, and saveVisit writes its current text
        // back through setDiagnosis.
        if (diagnosisArea == null) {
            diagnosisArea = new UpperCaseTextArea();
            if (this.visit != null) {
                diagnosisArea.setText(this.visit.getDiagnosis());
            } // Fine del blocco if
        } // Fine del blocco if
        return diagnosisArea;
    } // Fine del metodo

    /**
     * This method initializes therapyScroll
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getTherapyScroll() {
        if (therapyScroll == null) {
            therapyScroll = new JScrollPane();
            therapyScroll.setPreferredSize(new java.awt.Dimension(301, 81));
            therapyScroll.setViewportView(this.getTherapyArea());
        } // Fine del blocco if
        return therapyScroll;
    } // Fine del metodo

    /**
     * This method initializes therapyArea
     * 
     * @return UpperCaseTextArea
     */
    private UpperCaseTextArea getTherapyArea() {
        if (therapyArea == null) {
            therapyArea = new UpperCaseTextArea();
            if (this.visit != null) {
                therapyArea.setText(this.visit.getTherapy());
            } // Fine del blocco if
        } // Fine del blocco if
        return therapyArea;
    } // Fine del metodo

    /**
     * This method initializes notesScroll
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getNotesScroll() {
        if (notesScroll == null) {
            // The viewport holds notesInnerScroll and not notesArea, so the notes text area sits
            // two scroll panes deep.
            notesScroll = new JScrollPane();
            notesScroll.setPreferredSize(new java.awt.Dimension(301, 81));
            notesScroll.setViewportView(this.getNotesInnerScroll());
        } // Fine del blocco if
        return notesScroll;
    } // Fine del metodo

    /**
     * This method initializes notesInnerScroll
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getNotesInnerScroll() {
        if (notesInnerScroll == null) {
            notesInnerScroll = new JScrollPane();
            // The notes area is the view of this inner pane. The outer pane's preferred size of
            // 301 by 81 matches the diagnosis and therapy panes.
            notesInnerScroll.setViewportView(this.getNotesArea());
        } // Fine del blocco if
        return notesInnerScroll;
    } // Fine del metodo

    /**
     * This method initializes notesArea
     * 
     * @return UpperCaseTextArea
     */
    private UpperCaseTextArea getNotesArea() {
        if (notesArea == null) {
            // Filled from getNotes. saveVisit reads this same component through the notesArea
            // field.
            notesArea = new UpperCaseTextArea();
            if (this.visit != null) {
                notesArea.setText(this.visit.getNotes());
            } // Fine del blocco if
        } // Fine del blocco if
        return notesArea;
    } // Fine del metodo

    /**
     * The checkbox is created disabled here on purpose. The constructor enables it after
     * initialize only when the panel is not read-only.
     */
    private javax.swing.JCheckBox getFreeVisitCheckBox() {
	if (this.freeVisitCheckBox == null) {
	    this.freeVisitCheckBox = new javax.swing.JCheckBox();
	    this.freeVisitCheckBox.setText("VISITA GRATUITA");
	    this.freeVisitCheckBox.setFont(new java.awt.Font("Tahoma",
		    java.awt.Font.BOLD, 12));
	    // Disabled at creation. Leaving out the constructor's later call would keep the box locked
	    // even for editable visits.
	    this.freeVisitCheckBox.setEnabled(false);
	    if (this.visit != null) {
		// Only the exact string "T" selects the box, and any other value leaves it unselected.
		// getFreeOfCharge() must not return null here, because equals is called on it. The preferred
		// size is set only in the selected branch.
		if (this.visit.getFreeOfCharge().equals("T")) {
		    this.freeVisitCheckBox.setSelected(true);
		    this.freeVisitCheckBox.setPreferredSize(new java.awt.Dimension(164,
			    21));
		} else {
		    this.freeVisitCheckBox.setSelected(false);
		}
	    }
	}
	return this.freeVisitCheckBox;
    }

    /**
     * The delete button is built lazily with a DeleteVisitListener. It reads readOnly, which the
     * constructor sets before initialize reaches this getter.
     */
    private StyledButton getDeleteButton() {
	if (this.deleteButton == null) {
	    this.deleteButton = new StyledButton();
	    this.deleteButton.setText("Cancella");
	    this.deleteButton.setPreferredSize(new java.awt.Dimension(85, 33));
	    this.deleteButton.addActionListener(new DeleteVisitListener(this));
	    // Disattivo il pulsante se siamo in sola lettura!
	    if (this.readOnly) {
		// The button stays visible but cannot be clicked, so read-only panels still show the same
		// layout.
		this.deleteButton.setEnabled(false);
	    }
	}
	return this.deleteButton;
    }
    
    
    /**
     * deleteVisit only continues after a YES answer. Closing the dialog or answering NO returns
     * without any database call.
     */
    protected final void deleteVisit() {
	// Cancello la visita... ma solo se l'utente lo desidera!
	int risposta = DogRegistrationForm
		.askConfirm(
			this.frame,
			"Sei sicuro di voler cancellare questa visita?",
			"Domanda", JOptionPane.YES_NO_OPTION);
	// askConfirm is given YES_NO_OPTION, and only YES_OPTION leads to the database call.
	if (risposta == JOptionPane.YES_OPTION) {
	    try {
		// visit.deletePrescriptions() is the only database call on this path. After it returns,
		// the success message is shown and goBack replaces this panel.
		this.visit.deletePrescriptions();
		DogRegistrationForm
			.showMessage(this.frame,
				"Visita cancellata correttamente.",
				"Informazione",
				JOptionPane.INFORMATION_MESSAGE);
		// Torno indietro...
		this.goBack();
	    } catch (SQLException sqlEx) {
		// When the call throws, the panel stays in place with its current values, and only the
		// error dialog is shown.
		ForVetUtil.showException(this.frame, sqlEx
			.getMessage(), sqlEx.getStackTrace());
	    } // Fine del blocco try-catch
	} // Fine del blocco if
    } // Fine del metodo

    /**
     * This method initializes billingPanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getBillingPanel() {
        // Built once. It holds billingButton, invoiceNumberLabel and invoiceNumberField, and two
        // of these start hidden.
        if (billingPanel == null) {
            billingPanel = new JPanel();
            billingPanel
                .setLayout(new ProportionalLayout());
            billingPanel.setBorder(BorderFactory
                .createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            // The preferred size is only a hint. The outer layout places this panel with its own
            // Constraints values (982, 102, 1000, 30).
            billingPanel.setPreferredSize(new java.awt.Dimension(47, 11));
            // The billing button and the invoice field are added with the same Constraints values,
            // so they share one slot in this panel's layout.
            billingPanel
                .add(this.getBillingButton(),
                    new Constraints(-231, 0, 12, -15, 1, 1, 1, 1));
            billingPanel
                .add(invoiceNumberLabel,
                    new Constraints(304, 436, 768, 250, 1, 1, 1, 1));
            billingPanel
                .add(this.getInvoiceNumberField(),
                    new Constraints(-231, 0, 12, -15, 1, 1, 1, 1));
        } // Fine del blocco if
        return billingPanel;
    } // Fine del metodo

    /**
     * This method initializes invoiceNumberField
     * 
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getInvoiceNumberField() {
	// Created hidden, and createInvoice reads it through getText. The surrounding lazy pattern
	// means the same hidden field instance is used every time.
	if (this.invoiceNumberField == null) {
	    this.invoiceNumberField = new UpperCaseTextField();
	    // Hidden by default. An empty text here makes createInvoice stop at the number-format
	    // error.
	    this.invoiceNumberField.setVisible(false); // Di default
	    // invisibile
	    this.invoiceNumberField
		    .setPreferredSize(new java.awt.Dimension(10, 10));
	}
	return this.invoiceNumberField;
    }

} // Fine della classe
