/*
 * Shows one animal's clinical record: a header with animal data, owner data and a photo box above
 * a tab pane. The Visite tab is always present, while the analysis/exam, vaccination and document
 * tabs appear only when ForVetUtil.checkVersionEnabled allows their codes. The constructor builds
 * the panels through null-guarded builders. Then, if the animal has an owning person, it fills the
 * header and loads each list or table from connection.database in its own try block. Lists, tables
 * and buttons get listener objects that receive this frame. The protected and static methods copy
 * the selected item or row into non-editable fields, reports or a file opener.
 */
package sax.prg.forvet.ui;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableColumn;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.render.HighlightCellRenderer;
import sax.prg.forvet.report2.DocumentType;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.table.DocumentTableModel;
import sax.prg.forvet.table.VaccineTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Every widget is kept as a field so the builder methods, the fill and print methods and the
 * static helpers near the end can reach it after construction. Fields start as null, and each
 * builder creates its widget only while the field is still null, so a widget is made once and
 * later calls return the same instance. Some fields are package-private, such as the exam text
 * areas, the grade combos, criticalList, documentTable and showAllButton. The static helpers read
 * these directly through their frame argument.
 */
public final class NeuroExamFrame extends JFrame {
	
	/*************************************************************************/
	/** Dichiarazioni **/

	private JPanel analysisPanel = null;

	private JLabel animalTitleLabel = null;

	private JPanel animalPanel = null;

	private JLabel genericDetailLabel = null;

	private JLabel speciesLabel = null;

	private JLabel breedLabel = null;

	private JLabel headerLabel2 = null;

	private JLabel sterilizedLabel = null;

	private JPanel ownerPanel = null;

	private JLabel clientTitleLabel = null;

	private JLabel ownerNameLabel = null;

	private JLabel surnameLabel = null;

	private JTabbedPane mainTabs = null;

	private StyledButton closeButton = null;

	/**
	 * The MainFrame given to the constructor. It supplies the database handle for every load and
	 * the module and demo checks that decide whether the neurological tab exists. It also provides
	 * the settings used to build report paths, the current person for reports and document
	 * queries, and the parent component passed to the exception dialogs.
	 */
	MainFrame connection;

	/**
	 * May be null. The constructor then keeps the plain title, leaves every value label showing
	 * its "." placeholder and loads nothing.
	 */
	private Animal animal;  /** per cui si sta vedendo la cartella */

	private JLabel animalNameValue = null;

	private JLabel speciesValue = null;

	private JLabel breedValue = null;

	private JLabel sexValue = null;

	private JLabel sterilizedValue = null;

	private JLabel clientNameValue = null;

	private JLabel clientSurnameValue = null;

	/**
	 * Scroll pane shown as the Visite tab. It is the tab's only component and wraps visitsPanel,
	 * which grows by one visit panel per loaded visit.
	 */
	private JScrollPane strabismusScroll = null;

	/**
	 * GridBagLayout panel that receives one VisitDetailPanel per loaded visit. rowConstraints puts
	 * the n-th visit in grid row n, so visits appear in the order loadVisitsOfAnimal returns them.
	 */
	private JPanel visitsPanel = null;

	private JPanel detailsPanel = null;

	private JPanel analysisPanel2 = null;

	private JTabbedPane analysisTabs = null;

	private JPanel genericAnalysisPanel = null;

	private JPanel urinePanel = null;

	/**
	 * View button of the Analisi Generiche tab. It is placed at 536,328 with height 41, so its
	 * bottom edge at 369 lines up with the bottom of the analysis list (16 + 353 = 369).
	 */
	private StyledButton leftPane = null;

	private StyledButton visualizeUrineButton = null;

	/**
	 * List of visits that carry a generic analysis, filled by the constructor from
	 * loadVisitsWithAnalyses. printGenericAnalysis and updateGenericDetail cast its selected
	 * element to Visit, so every element it holds must be a Visit.
	 */
	private SelectableList genericList = null;

	private JScrollPane genericListScroll = null;
	
	private JLabel genericDateLabel = null;

	private JScrollPane genericScroll = null;

	/**
	 * Non-editable area that updateGenericDetail fills with the note of the selected visit's
	 * analysis.
	 */
	private UpperCaseTextArea genericText = null;

	private JScrollPane urineListScroll = null;

	/**
	 * List of visits with a urine test. fillUrineFields and printUrineAnalysis cast its selected
	 * element to Visit and read getUrineAnalysis from it.
	 */
	private SelectableList urineList = null;

	private JLabel headerLabel = null;

	private JPanel bloodPanel = null;

	private JLabel bloodSpeciesLabel = null;

	private JLabel bloodColorLabel = null;

	/**
	 * The urine value fields are all non-editable UpperCaseTextFields at font size 10. Within this
	 * class only fillUrineFields writes them, one getter per field; for example, getColore goes
	 * into this one on the Colore row at y 24.
	 */
	private UpperCaseTextField bloodColorField = null;

	private JLabel bloodAppearanceLabel = null;

	private UpperCaseTextField bloodAppearanceField = null;

	private JLabel bloodDensityLabel = null;

	private UpperCaseTextField bloodDensityField = null;

	private JLabel phLabel = null;

	private UpperCaseTextField phField = null;

	private JLabel leucocytesLabel = null;

	private UpperCaseTextField leucocytesField = null;

	private JLabel nitritesLabel = null;

	private UpperCaseTextField nitritesField = null;

	private JLabel proteinsLabel = null;

	private UpperCaseTextField proteinsField = null;

	private JLabel glucoseLabel = null;

	private UpperCaseTextField glucoseField = null;

	private JLabel ketonesLabel = null;

	private UpperCaseTextField ketonesField = null;

	private JLabel statusLabel = null;

	/**
	 * A text field, not a combo box. It sits on the Uribolirugeno row at y 204 of the urine values
	 * panel, and fillUrineFields writes getUrobilirogeno into it.
	 */
	private UpperCaseTextField sideCombo = null;

	private JLabel bilirubinLabel = null;

	private UpperCaseTextField bilirubinField = null;

	private JLabel erythrocytesLabel = null;

	/**
	 * Text field on the Eritrociti/HPF row at y 244, the last row of the urine values panel;
	 * fillUrineFields writes getEritrociti into it.
	 */
	private UpperCaseTextField examData = null;

	/**
	 * Panel of fixed normal ranges, shown beside the urine values at x 536. No code in this class
	 * changes its labels after construction.
	 */
	private JPanel mainPanel3 = null;

	private JLabel normalValuesLabel = null;

	private JLabel normalColorLabel = null;

	private JLabel normalAspectLabel = null;

	private JLabel normalDensityLabel = null;

	private JLabel normalPhLabel = null;

	private JLabel normalNitritesLabel = null;

	private JLabel normalLeucocytesLabel = null;

	private JLabel normalProteinsLabel = null;

	private JLabel normalGlucoseLabel = null;

	private JLabel normalKetonesLabel = null;

	private JLabel normalUrobilinogenLabel = null;

	private JLabel normalBilirubinLabel = null;

	private JLabel normalErythrocytesLabel = null;

	private JPanel notesPanel = null;
	
	private JLabel notesLabel = null;
	
	private JScrollPane notesScroll = null;
	
	private UpperCaseTextArea notesText = null;
	
	/**
	 * Top field of the urine values panel, on the Specie row at y 4; fillUrineFields writes
	 * getTipoAnalisi into it.
	 */
	private UpperCaseTextField bloodSpeciesField = null;
	
	private JPanel vaccinationsPanel = null;
	
	private JLabel vaccinationsLabel = null;

	private JScrollPane vaccinationsScroll = null;
	
	/**
	 * Vaccinations table. Column 5 of its model holds the Vaccination object itself, which
	 * editVaccination reads for the selected row.
	 */
	private JTable fileTable = null;
	
	/**
	 * Created only while the vaccinations tab is built, that is, when checkVersionEnabled("GEVA")
	 * is true. The constructor treats a non-null model as the signal to load both the vaccinations
	 * and the documents.
	 */
	private VaccineTableModel fileModel;
	
	/**
	 * True when the neurological-exam tab was added. The constructor sets it from the same test:
	 * the exam module is enabled or the program runs in demo mode. It decides whether the
	 * constructor loads criticalList; without the tab, criticalList is never created.
	 */
	private boolean modified;

	/**
	 * Panel of the Analisi Sangue tab, built once by getContentPanel with absolute positions.
	 */
	private JPanel contentPanel = null;

	private JLabel headerGeriatric = null;
	private JLabel labelT4 = null;
	private JLabel headerKidney = null;
	private JLabel labelUrea = null;
	private JLabel labelCreatinine = null;
	private JLabel labelSodium = null;
	private JLabel labelPotassium = null;
	private JLabel headerPancreas = null;
	private JLabel headerCytometry = null;
	private JLabel labelNote = null;
	private JLabel labelGlucose = null;
	private JLabel labelBasophils = null;
	private JLabel labelPhosphate = null;
	private JLabel headerLiver = null;
	private JLabel labelBilirubinTotal = null;
	private JLabel labelAlt = null;
	private JLabel labelAlkalinePhosphatase = null;
	private JLabel labelGgt = null;
	private JLabel labelAst = null;
	private JLabel labelGldh = null;
	private JLabel labelTotalProtein = null;
	private JLabel labelAlbumin = null;
	private JLabel labelGlobulin = null;
	private JLabel labelAlphaAmylase = null;
	private JLabel labelLipase = null;
	private JLabel labelCholesterol = null;
	private JLabel labelFructosamine = null;
	private JLabel headerMuscle = null;
	private JLabel labelCpk = null;
	private JLabel labelLdh = null;
	private JLabel labelCalcium = null;
	private JLabel labelCorrectedCalcium = null;
	private JLabel labelMagnesium = null;
	private JLabel labelTriglycerides = null;
	private JLabel headerFullBloodCount = null;
	private JLabel labelLeukocytes = null;
	private JLabel labelErythrocytes = null;
	private JLabel labelHemoglobin = null;
	private JLabel labelHematocrit = null;
	private JLabel labelMcv = null;
	private JLabel labelMch = null;
	private JLabel labelMchc = null;
	private JLabel labelPlatelets = null;
	private JLabel labelEosinophils = null;
	private JLabel labelBandNeutrophils = null;
	private JLabel labelSegmentedNeutrophils = null;
	private JLabel labelLymphocytes = null;
	private JLabel labelMonocytes = null;
	private JLabel labelAbsoluteBasophils = null;
	private JLabel labelAbsoluteEosinophils = null;
	private JLabel labelAbsoluteBandNeutrophils = null;
	private JLabel labelAbsoluteSegmentedNeutrophils = null;
	private JLabel labelAbsoluteLymphocytes = null;
	private JLabel labelAbsoluteMonocytes = null;
	private JLabel labelAtypicalCells = null;
	private JLabel labelAnisocytosis = null;
	private JLabel labelPolychromasia = null;
	private JLabel labelAnalysisDate = null;
	/**
	 * Value labels of the blood tab, numbered in the order fillBloodFields writes them. Labels 01
	 * to 15 sit at x 300, 16 to 34 at x 500 and 35 to 49 at x 696, each on the y of the caption it
	 * belongs to. For example, bloodLabel16 at 500,20 faces the Glucosio caption at 388,20 and
	 * receives getGlucose.
	 */
	private JLabel bloodLabel01 = null;
	private JLabel bloodLabel02 = null;
	private JLabel bloodLabel03 = null;
	private JLabel bloodLabel04 = null;
	private JLabel bloodLabel05 = null;
	private JLabel bloodLabel06 = null;
	private JLabel bloodLabel07 = null;
	private JLabel bloodLabel08 = null;
	private JLabel bloodLabel09 = null;
	private JLabel bloodLabel10 = null;
	private JLabel bloodLabel11 = null;
	private JLabel bloodLabel12 = null;
	private JLabel bloodLabel13 = null;
	private JLabel bloodLabel14 = null;
	private JLabel bloodLabel15 = null;
	private JLabel bloodLabel16 = null;
	private JLabel bloodLabel17 = null;
	private JLabel bloodLabel18 = null;
	private JLabel bloodLabel19 = null;
	private JLabel bloodLabel20 = null;
	private JLabel bloodLabel21 = null;
	private JLabel bloodLabel22 = null;
	private JLabel bloodLabel23 = null;
	private JLabel bloodLabel24 = null;
	private JLabel bloodLabel25 = null;
	private JLabel bloodLabel26 = null;
	private JLabel bloodLabel27 = null;
	private JLabel bloodLabel28 = null;
	private JLabel bloodLabel29 = null;
	private JLabel bloodLabel30 = null;
	private JLabel bloodLabel31 = null;
	private JLabel bloodLabel32 = null;
	private JLabel bloodLabel33 = null;
	private JLabel bloodLabel34 = null;
	private JLabel bloodLabel35 = null;
	private JLabel bloodLabel36 = null;
	private JLabel bloodLabel37 = null;
	private JLabel bloodLabel38 = null;
	private JLabel bloodLabel39 = null;
	private JLabel bloodLabel40 = null;
	private JLabel bloodLabel41 = null;
	private JLabel bloodLabel42 = null;
	private JLabel bloodLabel43 = null;
	private JLabel bloodLabel44 = null;
	private JLabel bloodLabel45 = null;
	private JLabel bloodLabel46 = null;
	private JLabel bloodLabel47 = null;
	private JLabel bloodLabel48 = null;
	private JLabel bloodLabel49 = null;
    /**
     * View button of the blood tab. getViewAnalysisButton creates it and gives its listener this
     * frame.
     */
    private sax.prg.forvet.widgets.StyledButton centerPane = null;
    private JScrollPane notesScrollPane = null;
    /**
     * Non-editable notes area of the blood tab, created by getNotesScrollPane; fillBloodFields
     * writes the blood test's note into it.
     */
    private sax.prg.forvet.widgets.UpperCaseTextArea bloodNotesArea = null;
    private JScrollPane listScrollPane = null;
    /**
     * List of visits with a blood test, created by getListScrollPane. The constructor fills it
     * from loadVisitsWithBloodTests and fillBloodFields reads its selection.
     */
    private sax.prg.forvet.widgets.SelectableList bloodList = null;
	/**
	 * View button of the Generale exam sub-tab. The same caption appears on six buttons, one per
	 * exam sub-tab, and each of them has its own listener class.
	 */
	private StyledButton viewNeuroButton;
	/**
	 * The exam text areas below are package-private and non-editable. showSelectedExam writes them
	 * from the selected exam, for example gaitArea from getGait and anamnesiArea from
	 * getAnamnesis.
	 */
	UpperCaseTextArea gaitArea;
	private JScrollPane gaitScroll;
	UpperCaseTextArea postureArea;
	private JScrollPane postureScroll;
	UpperCaseTextArea behaviourArea;
	private JScrollPane behaviourScroll;
	UpperCaseTextArea sensoriumArea;
	private JScrollPane sensoriumScroll;
	private JLabel gaitLabel;
	private JLabel postureLabel;
	private JLabel behaviourLabel;
	private JLabel sensoriumLabel;
	private JPanel observationPanel;
	UpperCaseTextArea anamnesiArea;
	private JScrollPane anamnesiScroll;
	private JLabel anamnesiLabel;
	private JPanel generalPanel;
	private StyledButton viewNeuroButtonNervi;
	private JLabel iiVistaLabel;
	/**
	 * Grade combos of the Nervi Cranici tab. Their numbers do not follow their rows:
	 * showSelectedExam fills one column top to bottom from getComboS1..S21 and the other from
	 * getComboD1..D21. So intensityCombo1 sits in the Palpazione muscolare row and shows
	 * getComboD18, while intensityCombo2 sits in the II Vista row and shows getComboD1.
	 */
	SelectCombo intensityCombo1;
	SelectCombo intensityCombo2;
	SelectCombo intensityCombo3;
	SelectCombo intensityCombo4;
	SelectCombo intensityCombo5;
	SelectCombo intensityCombo6;
	SelectCombo intensityCombo7;
	SelectCombo intensityCombo8;
	SelectCombo intensityCombo9;
	SelectCombo intensityCombo10;
	SelectCombo intensityCombo11;
	SelectCombo intensityCombo12;
	SelectCombo intensityCombo13;
	SelectCombo intensityCombo14;
	SelectCombo intensityCombo15;
	SelectCombo intensityCombo16;
	SelectCombo intensityCombo17;
	SelectCombo intensityCombo18;
	SelectCombo intensityCombo19;
	SelectCombo intensityCombo20;
	SelectCombo intensityCombo21;
	SelectCombo intensityCombo22;
	SelectCombo intensityCombo23;
	SelectCombo intensityCombo24;
	SelectCombo intensityCombo25;
	SelectCombo intensityCombo26;
	SelectCombo intensityCombo27;
	SelectCombo intensityCombo28;
	SelectCombo intensityCombo29;
	SelectCombo intensityCombo30;
	SelectCombo intensityCombo31;
	SelectCombo intensityCombo32;
	SelectCombo intensityCombo33;
	SelectCombo intensityCombo34;
	SelectCombo intensityCombo35;
	SelectCombo intensityCombo36;
	SelectCombo intensityCombo37;
	SelectCombo intensityCombo38;
	SelectCombo intensityCombo39;
	/**
	 * A grade combo, not a text field. It sits in the Batuffolo di cotone row of the Nervi Cranici
	 * tab and shows getComboS3.
	 */
	SelectCombo summaryField;
	SelectCombo intensityCombo40;
	private JLabel destraLabel2;
	private JLabel sinistraLabel2;
	/**
	 * Grade combo in the II Vista row of the Nervi Cranici tab, on the side that showSelectedExam
	 * fills from getComboS1.
	 */
	SelectCombo summaryField2;
	/**
	 * Nervi Cranici sub-tab, built inside getMainPanel together with its 21 row labels and 42
	 * combos.
	 */
	private JPanel cranialNervePanel;
	private JTabbedPane tabbedPane;
	/**
	 * Panel of the Esame Neurologico tab, holding the sub-tab pane, the date caption and the exam
	 * list.
	 */
	private JPanel mainPanel2;

        private JLabel  fundusLabel;

        private JLabel  ophthalmoscopyLabel;

        private JLabel  otoscopyLabel;

        private JLabel  musclePalpationLabel;

        private JLabel  tongueLabel;

        private JLabel  neckMusclesLabel;

        private JLabel  vagusSensoryLabel;

        private JLabel  swallowingLabel;

        private JLabel  palpebralReflexLabel;

        private JLabel  cornealReflexLabel;

        private JLabel  facialNerveLabel;

        private JLabel  trigeminalMasticationLabel;

        private JLabel  trigeminalSensoryLabel;

        private JLabel  nystagmusLabel;

        private JLabel  strabismusLabel;

        private JLabel  rightStimulationLabel;

        private JLabel  leftStimulationLabel;

        private JLabel  pupilLabel;

        private JLabel  cottonWoolLabel;

        private JLabel  threatReactionLabel;
    private UpperCaseTextArea madre = null;
    private StyledButton showExamButton;

    /**
     * Grade combos of the Reazioni Posturali tab, built in madre(). The ten from anteriorChoice to
     * cervicalChoice form the column that showSelectedExam fills from getComboD22..D31. Their rows
     * come from their constraints, not their names: cervicalChoice sits in the Anteriore row and
     * shows getComboD22.
     */
    SelectCombo anteriorChoice;
    SelectCombo posteriorChoice; 
    SelectCombo straighteningChoice;
    SelectCombo carriolaChoice; 
    SelectCombo visionChoice; 
    SelectCombo neckExtensionChoice; 
    SelectCombo positioningChoice; 
    SelectCombo tactileChoice; 
    SelectCombo visualChoice; 
    SelectCombo cervicalChoice;

    /**
     * The ten combos from rightChoice to visionTwoChoice form the posture tab's column filled from
     * getComboS22..S31. For example, visionTwoChoice sits in the Posteriore row and shows
     * getComboS23, and rightChoice sits in the Reazione cervicale row and shows getComboS31.
     */
    SelectCombo rightChoice; 
    SelectCombo leftChoice;
    SelectCombo jumpChoice;
	SelectCombo posturalThrustChoice;
	SelectCombo proprioceptionChoice;
	SelectCombo posteriorTwoChoice;
	SelectCombo anteriorTwoChoice;
	SelectCombo raddrizzamentoChoice;
	SelectCombo carriolaTwoChoice; 
	SelectCombo visionTwoChoice;

	private JLabel cervicalReactionLabel;
	/**
	 * Label whose text is "Visiva". It marks the 536 to 575 row of the posture tab, which holds
	 * leftChoice and tactileChoice.
	 */
	private JLabel deletedLabel;
	private JLabel tactileLabel;
	private JLabel positioningLabel;
	private JLabel neckExtensionLabel;
	private JLabel visionLabel;
	private JLabel carriolaLabel;
	private JLabel posturalThrustLabel;
	private JLabel straighteningLabel;
	private JLabel posteriorTwoLabel;
	private JLabel proprioceptionLabel;
	private JLabel posteriorLabel;
	private JLabel anteriorLabel;
	private JLabel jumpLabel;
	private JLabel leftLabel;
	private JLabel rightLabel;
	private JPanel contentPanel2;
	/**
	 * Buttons of the documents tab. updateDeleteRestoreButtons enables either restoreButton or
	 * deleteButton, depending on whether the selected document is marked deleted.
	 */
	private StyledButton restoreButton;
	private StyledButton showDeletedButton;
	private StyledButton deleteButton;
	private StyledButton addButton;
	private StyledButton viewButton;
	/**
	 * Type filter of the documents tab, holding DocumentType items. It starts with no selection,
	 * which filterDocumentsByType answers with a warning instead of a query.
	 */
	private SelectCombo filterCombo;
	private StyledButton applyFilterButton;
	/**
	 * Package-private because openNewDocumentDialog hands this button to InsertDocumentDialog.
	 */
	StyledButton showAllButton;
	/**
	 * Documents table. Column 4 of its model holds the Document2 object that the delete, view and
	 * restore actions read for the selected row.
	 */
	JTable documentTable;
	private JScrollPane documentScroll;
	private JLabel documentsLabel;
	private JPanel documentsPanel;
	/**
	 * List of visits that carry a neurological exam. It exists only together with the Esame
	 * Neurologico tab; showSelectedExam and printNeuroExam cast its selected element to Visit.
	 */
	SelectableList criticalList;
	private JScrollPane typeScroll;
	private JLabel analysisDateLabel;
	private StyledButton examButton;
	UpperCaseTextArea examTextArea;
	private JScrollPane examScroll;
	private JPanel examPanel;
	private StyledButton detailExamButton;
	UpperCaseTextArea analgesiaArea;
	private JScrollPane analgesiaScroll;
	UpperCaseTextArea ipoestesiaArea;
	private JScrollPane ipoestesiaScroll;
	UpperCaseTextArea deepArea;
	private JScrollPane deepScroll;
	UpperCaseTextArea superficialArea;
	private JScrollPane superficialScroll;
	private JLabel analgesyLabel;
	private JLabel ipoestesyLabel;
	private JLabel deepPainLabel;
	private JLabel superficialPainLabel;
	private JPanel painPanel;
	private JPanel detailPanel;
	/**
	 * Created in createDocumentsPanel only when the documents tab is built. loadDocuments returns
	 * at once while it is null.
	 */
	private DocumentTableModel documentModel;
    private JPanel firstExamPanel;
    private StyledButton firstExamButton;
    /**
     * The sixteen combos of the Riflessi Spinali tab. getSpinalReflexesPanel creates them in a
     * loop and then stores them here, so showSelectedExam can reach them by name.
     */
    SelectCombo firstExamCombo1;
    SelectCombo firstExamCombo2;
    SelectCombo firstExamCombo3;
    SelectCombo firstExamCombo4;
    SelectCombo firstExamCombo5;
    SelectCombo firstExamCombo6;
    SelectCombo firstExamCombo7;
    SelectCombo firstExamCombo8;
    SelectCombo firstExamCombo9;
    SelectCombo firstExamCombo10;
    SelectCombo firstExamCombo11;
    SelectCombo firstExamCombo12;
    SelectCombo firstExamCombo13;
    SelectCombo firstExamCombo14;
    SelectCombo firstExamCombo15;
    SelectCombo firstExamCombo16;
    /**
     * Labels of the Riflessi Spinali tab, kept only as fields. getSpinalReflexesPanel assigns them
     * from its label array in text order.
     */
    private JLabel firstExamLabel1;
    private JLabel firstExamLabel2;
    private JLabel firstExamLabel3;
    private JLabel firstExamLabel4;
    private JLabel firstExamLabel5;
    private JLabel firstExamLabel6;
    private JLabel firstExamLabel7;
    private JLabel firstExamLabel8;
    private JLabel firstExamLabel9;
    private JLabel firstExamLabel10;
    private JLabel firstExamLabel11;
    private JLabel firstExamLabel12;
    private JLabel firstExamLabel13;
 /** a seconda se ha il modulo esami specifici oppure è in licenza */

	
	/*************************************************************************/
	/** Costruttore **/

	public NeuroExamFrame(MainFrame parent, Animal animal){

		// Both references are stored before any panel is built, because the tab-building code
		// below calls connection.isModuleEnabled and connection.isDemo.
		connection = parent;
		this.animal = animal;
		// Resizing is off. The header, the tab pane and the close button all use absolute bounds
		// inside the 794 by 574 root panel, and they would not follow a larger window.
		this.setResizable(false);
		this.setBackground(ForVetUtil.panelBackground);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/icons/LogoForVet_48x48.png")));
		// Closing disposes only this window; the MainFrame that opened it stays open.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.getContentPane().setLayout(null);
		// Only the size matters here. setLocationRelativeTo at the end of the constructor centres
		// the window on the parent, after all the content exists.
		this.setBounds(new Rectangle(0, 0, 800, 600));

		// Every field is still null at this point, so this block and each nested null check run
		// once and create every widget of the window.
		if(analysisPanel == null){
			animalTitleLabel = new JLabel();
			animalTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			animalTitleLabel.setBounds(new Rectangle(4, 4, 273, 17));
			animalTitleLabel.setHorizontalAlignment(JLabel.CENTER);
			animalTitleLabel.setText("Dati Animale:");
			// The root panel uses absolute positions. Animal data runs from x 4 to 285, the photo
			// box from 288 to 509 and owner data from 512 to 793, all from y 4 to 97. The tab pane
			// spans y 100 to 529 and the close button y 532 to 569.
			analysisPanel = new JPanel();
			analysisPanel.setLayout(null);
			analysisPanel.setPreferredSize(new Dimension(794, 574));
			analysisPanel.setBounds(0, 0, 794, 574);

			/** pannello dati animale */
			if(animalPanel == null){
				// Value labels start as "." and are overwritten only when the animal and its
				// person are present. Each data row is 17 high and the rows start 16 apart (y 24,
				// 40, 56, 72). The last row holds both sex (value at x 80) and sterilized (caption
				// at x 156, value at x 232).
				sterilizedValue = new JLabel();
				sterilizedValue.setBounds(new Rectangle(232, 72, 45, 17));
				sterilizedValue.setText(".");
				sterilizedValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				sexValue = new JLabel();
				sexValue.setBounds(new Rectangle(80, 72, 77, 17));
				sexValue.setText(".");
				sexValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				breedValue = new JLabel();
				breedValue.setBounds(new Rectangle(80, 56, 197, 17));
				breedValue.setText(".");
				breedValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				speciesValue = new JLabel();
				speciesValue.setBounds(new Rectangle(80, 40, 197, 17));
				speciesValue.setText(".");
				speciesValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				animalNameValue = new JLabel();
				animalNameValue.setBounds(new Rectangle(80, 24, 197, 17));
				animalNameValue.setText(".");
				animalNameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				sterilizedLabel = new JLabel();
				sterilizedLabel.setBounds(new Rectangle(156, 72, 77, 17));
				sterilizedLabel.setText("Sterilizzato:");
				sterilizedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				headerLabel2 = new JLabel();
				headerLabel2.setBounds(new Rectangle(4, 72, 77, 17));
				headerLabel2.setText("Sesso:");
				headerLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
				breedLabel = new JLabel();
				breedLabel.setBounds(new Rectangle(4, 56, 77, 17));
				breedLabel.setText("Razza:");
				breedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				speciesLabel = new JLabel();
				speciesLabel.setBounds(new Rectangle(4, 40, 77, 17));
				speciesLabel.setText("Specie:");
				speciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				genericDetailLabel = new JLabel();
				genericDetailLabel.setBounds(new Rectangle(4, 24, 77, 17));
				genericDetailLabel.setText("Nome:");
				genericDetailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				animalPanel = new JPanel();
				animalPanel.setLayout(null);
				animalPanel.setBounds(new Rectangle(4, 4, 281, 93));
				animalPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
				animalPanel.add(animalTitleLabel, null);
				animalPanel.add(genericDetailLabel, null);
				animalPanel.add(speciesLabel, null);
				animalPanel.add(breedLabel, null);
				animalPanel.add(headerLabel2, null);
				animalPanel.add(sterilizedLabel, null);
				animalPanel.add(animalNameValue, null);
				animalPanel.add(speciesValue, null);
				animalPanel.add(breedValue, null);
				animalPanel.add(sexValue, null);
				animalPanel.add(sterilizedValue, null);
			}
			analysisPanel.add(animalPanel, null);

			/** pannello dati cliente */
			if(ownerPanel == null){
				// Same grid as the animal panel: captions at x 4 with width 77, values at x 80
				// with width 197, and name and surname rows at y 24 and 40.
				clientSurnameValue = new JLabel();
				clientSurnameValue.setBounds(new Rectangle(80, 40, 197, 17));
				clientSurnameValue.setText(".");
				clientSurnameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				clientNameValue = new JLabel();
				clientNameValue.setBounds(new Rectangle(80, 24, 197, 17));
				clientNameValue.setText(".");
				clientNameValue.setFont(new Font("Tahoma", Font.PLAIN, 12));
				surnameLabel = new JLabel();
				surnameLabel.setBounds(new Rectangle(4, 40, 77, 17));
				surnameLabel.setText("Cognome:");
				surnameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				ownerNameLabel = new JLabel();
				ownerNameLabel.setBounds(new Rectangle(4, 24, 77, 17));
				ownerNameLabel.setText("Nome:");
				ownerNameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				clientTitleLabel = new JLabel();
				clientTitleLabel.setBounds(new Rectangle(4, 4, 273, 17));
				clientTitleLabel.setHorizontalAlignment(JLabel.CENTER);
				clientTitleLabel.setText("Dati Cliente:");
				clientTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				ownerPanel = new JPanel();
				ownerPanel.setLayout(null);
				ownerPanel.setBounds(new Rectangle(512, 4, 281, 93));
				ownerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
				ownerPanel.add(clientTitleLabel, null);
				ownerPanel.add(ownerNameLabel, null);
				ownerPanel.add(surnameLabel, null);
				ownerPanel.add(clientNameValue, null);
				ownerPanel.add(clientSurnameValue, null);
			}
			analysisPanel.add(ownerPanel, null);

			/** schede della cartella */
			if(mainTabs == null){
				// The tab pane gets the Visite tab first. The other three tabs follow in a fixed
				// order, each only if its version code is enabled, so the index of a given tab
				// differs between setups.
				mainTabs = new JTabbedPane();
				mainTabs.setBounds(new Rectangle(4, 100, 789, 429));
				if(strabismusScroll == null){
					strabismusScroll = new JScrollPane();
					if(visitsPanel == null){
						visitsPanel = new JPanel();
						visitsPanel.setLayout(new GridBagLayout());
					}
					strabismusScroll.setViewportView(visitsPanel);
					strabismusScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				}
				mainTabs.addTab("Visite", null, strabismusScroll, null);

				/** scheda analisi ed esami */
				if(ForVetUtil.checkVersionEnabled("GEAN")){
					if(analysisPanel2 == null){
						// A single cell with fill BOTH and weights of 1.0 makes analysisTabs take
						// all of analysisPanel2, whatever size the outer tab pane gives it.
						GridBagConstraints constraints = new GridBagConstraints();
						constraints.fill = GridBagConstraints.BOTH;
						constraints.gridy = 0;
						constraints.weightx = 1.0;
						constraints.weighty = 1.0;
						constraints.gridx = 0;
						analysisPanel2 = new JPanel();
						analysisPanel2.setLayout(new GridBagLayout());
						if(analysisTabs == null){
							analysisTabs = new JTabbedPane();

							/** analisi generiche */
							if(genericAnalysisPanel == null){
								genericDateLabel = new JLabel();
								genericDateLabel.setBounds(new Rectangle(4, 4, 141, 13));
								genericDateLabel.setText("Data Analisi:");
								genericDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
								genericAnalysisPanel = new JPanel();
								genericAnalysisPanel.setLayout(null);
								// The generic tab uses absolute positions. The list covers x 4 to
								// 145 and y 16 to 369, the text pane x 148 to 777 and y 4 to 325,
								// and the button's bottom edge is at 328 + 41 = 369, level with
								// the list.
								if(leftPane == null){
									leftPane = new StyledButton();
									leftPane.setBounds(new Rectangle(536, 328, 241, 41));
									leftPane.setText("Visualizza Analisi Selezionata");
									leftPane.addActionListener(new GenericAnalysisPrintListener(this));
								}
								genericAnalysisPanel.add(leftPane, null);
								if(genericListScroll == null){
									genericListScroll = new JScrollPane();
									genericListScroll.setBounds(new Rectangle(4, 16, 141, 353));
									if(genericList == null){
										genericList = new SelectableList();
										// The list gets a mouse listener that receives this frame.
										// updateGenericDetail is the method in this class that
										// copies the selected analysis note into genericText.
										genericList.addMouseListener(new MenuClickListener(this));
									}
									genericListScroll.setViewportView(genericList);
								}
								genericAnalysisPanel.add(genericListScroll, null);
								genericAnalysisPanel.add(genericDateLabel, null);
								if(genericScroll == null){
									genericScroll = new JScrollPane();
									genericScroll.setBounds(new Rectangle(148, 4, 629, 321));
									if(genericText == null){
										genericText = new UpperCaseTextArea();
										genericText.setEditable(false);
									}
									genericScroll.setViewportView(genericText);
								}
								genericAnalysisPanel.add(genericScroll, null);
							}
							analysisTabs.addTab("Analisi Generiche", null, genericAnalysisPanel, null);

							/** analisi urine */
							if(urinePanel == null){
								// The urine tab repeats the generic tab's caption, list bounds and
								// button bounds. The values, normal-range and notes panels fill
								// the space to the right.
								headerLabel = new JLabel();
								headerLabel.setBounds(new Rectangle(4, 4, 141, 13));
								headerLabel.setText("Data Analisi:");
								headerLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
								urinePanel = new JPanel();
								urinePanel.setLayout(null);
								if(visualizeUrineButton == null){
									visualizeUrineButton = new StyledButton();
									visualizeUrineButton.setBounds(new Rectangle(536, 328, 241, 41));
									visualizeUrineButton.setText("Visualizza Analisi Selezionata");
									visualizeUrineButton.addActionListener(new ButtonActionListener(this));
								}
								urinePanel.add(visualizeUrineButton, null);
								if(urineListScroll == null){
									urineListScroll = new JScrollPane();
									urineListScroll.setBounds(new Rectangle(4, 16, 141, 353));
									if(urineList == null){
										urineList = new SelectableList();
										urineList.addMouseListener(new UrineFieldsClickListener(this));
									}
									urineListScroll.setViewportView(urineList);
								}
								urinePanel.add(urineListScroll, null);
								urinePanel.add(headerLabel, null);

								/** valori dell'esame */
								if(bloodPanel == null){
									// Thirteen rows, each 20 high and 20 apart, from y 4 to 244.
									// Captions sit at x 4 with width 93 and fields at x 100 with
									// width 281. A row's caption and field share its y; for
									// example, the PH row is phLabel and phField at y 84.
									erythrocytesLabel = new JLabel();
									erythrocytesLabel.setBounds(4, 244, 93, 20);
									erythrocytesLabel.setText("Eritrociti/HPF:");
									erythrocytesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bilirubinLabel = new JLabel();
									bilirubinLabel.setBounds(4, 224, 93, 20);
									bilirubinLabel.setText("Bilirubina:");
									bilirubinLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									statusLabel = new JLabel();
									statusLabel.setBounds(4, 204, 93, 20);
									statusLabel.setText("Uribolirugeno:");
									statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									ketonesLabel = new JLabel();
									ketonesLabel.setBounds(4, 184, 93, 20);
									ketonesLabel.setText("Chetoni:");
									ketonesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									glucoseLabel = new JLabel();
									glucoseLabel.setBounds(4, 164, 93, 20);
									glucoseLabel.setText("Glucosio:");
									glucoseLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									proteinsLabel = new JLabel();
									proteinsLabel.setBounds(4, 144, 93, 20);
									proteinsLabel.setText("Proteine:");
									proteinsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									nitritesLabel = new JLabel();
									nitritesLabel.setBounds(4, 124, 93, 20);
									nitritesLabel.setText("Nitriti:");
									nitritesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									leucocytesLabel = new JLabel();
									leucocytesLabel.setBounds(4, 104, 93, 20);
									leucocytesLabel.setText("Leucociti/HPF:");
									leucocytesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									phLabel = new JLabel();
									phLabel.setBounds(4, 84, 93, 20);
									phLabel.setText("PH:");
									phLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodDensityLabel = new JLabel();
									bloodDensityLabel.setBounds(4, 64, 93, 20);
									bloodDensityLabel.setText("Peso sp.:");
									bloodDensityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodAppearanceLabel = new JLabel();
									bloodAppearanceLabel.setBounds(4, 44, 93, 20);
									bloodAppearanceLabel.setText("Aspetto:");
									bloodAppearanceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodColorLabel = new JLabel();
									bloodColorLabel.setBounds(4, 24, 93, 20);
									bloodColorLabel.setText("Colore:");
									bloodColorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodSpeciesLabel = new JLabel();
									bloodSpeciesLabel.setBounds(4, 4, 93, 20);
									bloodSpeciesLabel.setText("Specie:");
									bloodSpeciesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									bloodPanel = new JPanel();
									bloodPanel.setLayout(null);
									// Values panel at 148,4, 385 by 265, just tall enough for the
									// last row, which ends at 244 + 20 = 264.
									bloodPanel.setBounds(new Rectangle(148, 4, 385, 265));
									bloodPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									bloodPanel.add(bloodSpeciesLabel, null);
									bloodPanel.add(bloodColorLabel, null);
									if(bloodColorField == null){
										bloodColorField = new UpperCaseTextField();
										bloodColorField.setBounds(100, 24, 281, 20);
										bloodColorField.setEditable(false);
										bloodColorField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodColorField, null);
									bloodPanel.add(bloodAppearanceLabel, null);
									if(bloodAppearanceField == null){
										bloodAppearanceField = new UpperCaseTextField();
										bloodAppearanceField.setBounds(100, 44, 281, 20);
										bloodAppearanceField.setEditable(false);
										bloodAppearanceField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodAppearanceField, null);
									bloodPanel.add(bloodDensityLabel, null);
									if(bloodDensityField == null){
										bloodDensityField = new UpperCaseTextField();
										bloodDensityField.setBounds(100, 64, 281, 20);
										bloodDensityField.setEditable(false);
										bloodDensityField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodDensityField, null);
									bloodPanel.add(phLabel, null);
									if(phField == null){
										phField = new UpperCaseTextField();
										phField.setBounds(100, 84, 281, 20);
										phField.setEditable(false);
										phField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(phField, null);
									bloodPanel.add(leucocytesLabel, null);
									if(leucocytesField == null){
										leucocytesField = new UpperCaseTextField();
										leucocytesField.setBounds(100, 104, 281, 20);
										leucocytesField.setEditable(false);
										leucocytesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(leucocytesField, null);
									bloodPanel.add(nitritesLabel, null);
									if(nitritesField == null){
										nitritesField = new UpperCaseTextField();
										nitritesField.setBounds(100, 124, 281, 20);
										nitritesField.setEditable(false);
										nitritesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(nitritesField, null);
									bloodPanel.add(proteinsLabel, null);
									if(proteinsField == null){
										proteinsField = new UpperCaseTextField();
										proteinsField.setBounds(100, 144, 281, 20);
										proteinsField.setEditable(false);
										proteinsField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(proteinsField, null);
									bloodPanel.add(glucoseLabel, null);
									if(glucoseField == null){
										glucoseField = new UpperCaseTextField();
										glucoseField.setBounds(100, 164, 281, 20);
										glucoseField.setEditable(false);
										glucoseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(glucoseField, null);
									bloodPanel.add(ketonesLabel, null);
									if(ketonesField == null){
										ketonesField = new UpperCaseTextField();
										ketonesField.setBounds(100, 184, 281, 20);
										ketonesField.setEditable(false);
										ketonesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(ketonesField, null);
									bloodPanel.add(statusLabel, null);
									if(sideCombo == null){
										sideCombo = new UpperCaseTextField();
										sideCombo.setBounds(100, 204, 281, 20);
										sideCombo.setEditable(false);
										sideCombo.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(sideCombo, null);
									bloodPanel.add(bilirubinLabel, null);
									if(bilirubinField == null){
										bilirubinField = new UpperCaseTextField();
										bilirubinField.setBounds(100, 224, 281, 20);
										bilirubinField.setEditable(false);
										bilirubinField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bilirubinField, null);
									bloodPanel.add(erythrocytesLabel, null);
									if(examData == null){
										examData = new UpperCaseTextField();
										examData.setBounds(100, 244, 281, 20);
										examData.setEditable(false);
										examData.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(examData, null);
									if(bloodSpeciesField == null){
										bloodSpeciesField = new UpperCaseTextField();
										bloodSpeciesField.setBounds(100, 4, 281, 20);
										bloodSpeciesField.setEditable(false);
										bloodSpeciesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
									}
									bloodPanel.add(bloodSpeciesField, null);
								}
								urinePanel.add(bloodPanel, null);

								/** valori normali */
								if(mainPanel3 == null){
									// Each normal range sits at the y of the matching value field,
									// so they read across: the "4.5 - 8.5" label at y 84 faces
									// phField. The labels are created bottom-up, but leucocytes (y
									// 104) is made before nitrites (y 124); only setBounds decides
									// where each appears.
									normalErythrocytesLabel = new JLabel();
									normalErythrocytesLabel.setBounds(4, 244, 233, 20);
									normalErythrocytesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalErythrocytesLabel.setText("0 - 5");
									normalErythrocytesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalBilirubinLabel = new JLabel();
									normalBilirubinLabel.setBounds(4, 224, 233, 20);
									normalBilirubinLabel.setHorizontalAlignment(JLabel.CENTER);
									normalBilirubinLabel.setText("<>");
									normalBilirubinLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalUrobilinogenLabel = new JLabel();
									normalUrobilinogenLabel.setBounds(4, 204, 233, 20);
									normalUrobilinogenLabel.setHorizontalAlignment(JLabel.CENTER);
									normalUrobilinogenLabel.setText("<>");
									normalUrobilinogenLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalKetonesLabel = new JLabel();
									normalKetonesLabel.setBounds(4, 184, 233, 20);
									normalKetonesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalKetonesLabel.setText("Negativo");
									normalKetonesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalGlucoseLabel = new JLabel();
									normalGlucoseLabel.setBounds(4, 164, 233, 20);
									normalGlucoseLabel.setHorizontalAlignment(JLabel.CENTER);
									normalGlucoseLabel.setText("Negativo");
									normalGlucoseLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalProteinsLabel = new JLabel();
									normalProteinsLabel.setBounds(4, 144, 233, 20);
									normalProteinsLabel.setHorizontalAlignment(JLabel.CENTER);
									normalProteinsLabel.setText("<>");
									normalProteinsLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalLeucocytesLabel = new JLabel();
									normalLeucocytesLabel.setBounds(4, 104, 233, 20);
									normalLeucocytesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalLeucocytesLabel.setText("0 - 5");
									normalLeucocytesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalNitritesLabel = new JLabel();
									normalNitritesLabel.setBounds(4, 124, 233, 20);
									normalNitritesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalNitritesLabel.setText("Assenti");
									normalNitritesLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalPhLabel = new JLabel();
									normalPhLabel.setBounds(4, 84, 233, 20);
									normalPhLabel.setHorizontalAlignment(JLabel.CENTER);
									normalPhLabel.setText("4.5 - 8.5");
									normalPhLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalDensityLabel = new JLabel();
									normalDensityLabel.setBounds(4, 64, 233, 20);
									normalDensityLabel.setHorizontalAlignment(JLabel.CENTER);
									normalDensityLabel.setText("<>");
									normalDensityLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalAspectLabel = new JLabel();
									normalAspectLabel.setBounds(4, 44, 233, 20);
									normalAspectLabel.setHorizontalAlignment(JLabel.CENTER);
									normalAspectLabel.setText("Trasparente");
									normalAspectLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalColorLabel = new JLabel();
									normalColorLabel.setBounds(4, 24, 233, 20);
									normalColorLabel.setHorizontalAlignment(JLabel.CENTER);
									normalColorLabel.setText("Giallo");
									normalColorLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
									normalValuesLabel = new JLabel();
									normalValuesLabel.setBounds(4, 4, 233, 20);
									normalValuesLabel.setHorizontalAlignment(JLabel.CENTER);
									normalValuesLabel.setText("Valori Normali");
									normalValuesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									mainPanel3 = new JPanel();
									mainPanel3.setLayout(null);
									mainPanel3.setBounds(new Rectangle(536, 4, 241, 265));
									mainPanel3.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									mainPanel3.add(normalValuesLabel, null);
									mainPanel3.add(normalColorLabel, null);
									mainPanel3.add(normalAspectLabel, null);
									mainPanel3.add(normalDensityLabel, null);
									mainPanel3.add(normalPhLabel, null);
									mainPanel3.add(normalNitritesLabel, null);
									mainPanel3.add(normalLeucocytesLabel, null);
									mainPanel3.add(normalProteinsLabel, null);
									mainPanel3.add(normalGlucoseLabel, null);
									mainPanel3.add(normalKetonesLabel, null);
									mainPanel3.add(normalUrobilinogenLabel, null);
									mainPanel3.add(normalBilirubinLabel, null);
									mainPanel3.add(normalErythrocytesLabel, null);
								}
								urinePanel.add(mainPanel3, null);

								/** note */
								if(notesPanel == null){
									// Notes panel under the values panel at 148,272 with height
									// 97, so it ends at 369 like the list and the view button.
									notesLabel = new JLabel();
									notesLabel.setBounds(new Rectangle(4, 4, 93, 21));
									notesLabel.setText("Note:");
									notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
									notesPanel = new JPanel();
									notesPanel.setLayout(null);
									notesPanel.setBounds(new Rectangle(148, 272, 385, 97));
									notesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
									notesPanel.add(notesLabel, null);
									if(notesScroll == null){
										notesScroll = new JScrollPane();
										notesScroll.setBounds(new Rectangle(100, 4, 281, 89));
										if(notesText == null){
											notesText = new UpperCaseTextArea();
											notesText.setEditable(false);
											notesText.setFont(new Font("Tahoma", Font.PLAIN, 10));
										}
										notesScroll.setViewportView(notesText);
									}
									notesPanel.add(notesScroll, null);
								}
								urinePanel.add(notesPanel, null);
							}
							analysisTabs.addTab("Analisi Urine", null, urinePanel, null);
							// getContentPanel builds the blood tab and also creates bloodList,
							// which must exist before the constructor calls setListData on it.
							analysisTabs.addTab("Analisi Sangue", null, getContentPanel(), null);
							// The neurological tab is added when the exam module is enabled, or
							// else in demo mode. The constructor sets modified from the same two
							// checks, so building this tab and loading criticalList go together.
							if(connection.isModuleEnabled(ModuleLabels.esameCode)){
								analysisTabs.addTab("Esame Neurologico", null, getMainPanel(), null);
							}else if(connection.isDemo()){
								analysisTabs.addTab("Esame Neurologico", null, getMainPanel(), null);
							}
						}
						// analysisTabs is the only child of analysisPanel2 and fills it through
						// the constraints above.
						analysisPanel2.add(analysisTabs, constraints);
					}
					mainTabs.addTab("Analisi / Esami", null, analysisPanel2, null);
				}

				/** scheda vaccinazioni */
				if(ForVetUtil.checkVersionEnabled("GEVA")){
					if(vaccinationsPanel == null){
						vaccinationsLabel = new JLabel();
						vaccinationsLabel.setBounds(new Rectangle(4, 4, 169, 17));
						vaccinationsLabel.setText("Vaccinazioni effettuate:");
						vaccinationsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
						vaccinationsPanel = new JPanel();
						vaccinationsPanel.setLayout(null);
						vaccinationsPanel.add(vaccinationsLabel, null);
						if(vaccinationsScroll == null){
							vaccinationsScroll = new JScrollPane();
							vaccinationsScroll.setBounds(new Rectangle(4, 24, 777, 373));
							if(fileTable == null){
								// The model starts with zero rows. The JTable takes its columns
								// from the model when created, and the constructor later fills the
								// rows with loadVaccines.
								fileModel = new VaccineTableModel();
								Object[][] rows = new Object[0][];
								fileModel.setData(rows);
								fileTable = new JTable(fileModel);
								fileTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
								// The table gets a mouse listener that receives this frame.
								// editVaccination is the method in this class that acts on the
								// selected row.
								fileTable.addMouseListener(new VaccinationClickListener(this));
							}
							vaccinationsScroll.setViewportView(fileTable);
						}
						vaccinationsPanel.add(vaccinationsScroll, null);
					}
					mainTabs.addTab("Vaccinazioni", null, vaccinationsPanel, null);
				}

				/** scheda documenti */
				if(ForVetUtil.checkVersionEnabled("GEDO")){
					// createDocumentsPanel also creates documentModel. With GEDO disabled that
					// model stays null, and loadDocuments returns without querying.
					mainTabs.addTab("Documenti", null, createDocumentsPanel(), null);
				}
			}
			analysisPanel.add(mainTabs, null);

			// Close button below the tab pane at y 532, three pixels under the tab pane's bottom
			// edge at 100 + 429 = 529.
			if(closeButton == null){
				closeButton = new StyledButton();
				closeButton.setBounds(new Rectangle(628, 532, 161, 37));
				closeButton.setText("Chiudi Cartella");
				closeButton.addActionListener(new NeuroExamCloseListener(this));
			}
			analysisPanel.add(closeButton, null);
			// The photo box is added last. It has to exist before the photo is fitted into it
			// further down.
			analysisPanel.add(getDetailsPanel(), null);
		}

		// The prepared root panel replaces the frame's default content pane.
		this.setContentPane(analysisPanel);
		this.setTitle("Cartella Clinica");

		// modified stays false unless the exam module is enabled or the program runs as a demo,
		// the same test that decided whether the neurological tab was added.
		modified = false;
		if(connection.isModuleEnabled(ModuleLabels.esameCode)){
			modified = true;
		}else if(connection.isDemo()){
			modified = true;
		}

		// With a null animal the window keeps the plain title, shows only placeholders and loads
		// nothing.
		if(this.animal != null){
			this.setTitle("Cartella Clinica di " + animal.toString());
			// The header values and every load run only when the animal has an owning person;
			// otherwise only the title changes.
			if(this.animal.getPerson() != null){
				this.animalNameValue.setText(this.animal.getName());
				this.speciesValue.setText(this.animal.getSpecies());
				this.breedValue.setText(this.animal.getBreed());
				this.sexValue.setText(this.animal.getSex());
				// Only the exact string "T" counts as sterilized: "T" shows SI, while "t", "F" or
				// an empty string show NO. getSterilized() must not return null, because equals is
				// called on its result.
				if(this.animal.getSterilized().equals("T")){
					this.sterilizedValue.setText("SI");
				}else{
					this.sterilizedValue.setText("NO");
				}
				this.clientNameValue.setText(this.animal.getPerson().getName());
				this.clientSurnameValue.setText(this.animal.getPerson().getSurname());
				// loadImage gets the stored photo reference and false. The resulting image is
				// fitted into the details panel that getDetailsPanel created earlier.
				ForVetUtil.fitImageToPanel(detailsPanel, ForVetUtil.loadImage(this.animal.getPhoto(), false));
				try{
					// The loaders return raw Vectors. Every element of this one is cast to Visit,
					// so the loader must return only visits.
					Vector myOb = ForVetUtil.loadVisitsOfAnimal(connection.database, this.animal);
					// count is the grid row of the next visit panel: the first visit goes to row
					// 0, the second to row 1, and so on.
					int count = 0;
					for(Iterator iter = myOb.iterator(); iter.hasNext();){
						Visit myVis = (Visit)iter.next();
						// Each visit gets its own VisitDetailPanel, filled with the main frame,
						// the visit and this frame.
						VisitDetailPanel myFrame = new VisitDetailPanel();
						myFrame.fillFields(connection, myVis, this);
						// Each VisitDetailPanel is stacked in the visits panel, which scrolls vertically
						// only.
						visitsPanel.add(myFrame, rowConstraints(count, 1));
						count ++;
					}
				}catch(SQLException sqlE){
					// A failure while loading or filling visits shows the error. Panels already
					// added stay in the tab, and the analysis loads below still run.
					ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
				}

				// Same GEAN test as when the tabs were built; genericList, urineList and bloodList
				// are null without it.
				if(ForVetUtil.checkVersionEnabled("GEAN")){
					try{
						// Each analysis list has its own try block, so a failure loading one kind
						// of test does not stop the others from loading.
						Vector analyses = ForVetUtil.loadVisitsWithAnalyses(connection.database, this.animal);
						this.genericList.setListData(analyses);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					try{
						Vector tests = ForVetUtil.loadVisitsWithUrineTests(connection.database, this.animal);
						this.urineList.setListData(tests);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					try{
						Vector tests = ForVetUtil.loadVisitsWithBloodTests(connection.database, this.animal);
						this.bloodList.setListData(tests);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}

					// criticalList exists only when the neurological tab does, which is what
					// modified records.
					if(modified){
						try{
							Vector exams = ForVetUtil.loadVisitsWithNeuroExams(connection.database, this.animal);
							// showSelectedExam and printNeuroExam read getNeurologicalExam from
							// whatever visit is selected in this list, so the visits this loader
							// returns need that exam set.
							this.criticalList.setListData(exams);
						}catch(SQLException sqlE){
							ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
						}
					}
				}

				// fileModel exists only with the vaccinations tab. Documents are loaded inside
				// this branch too, so with GEVA off they are not loaded at construction even when
				// the documents tab exists.
				if(this.fileModel != null){
					try{
						Vector vaccines = ForVetUtil.loadPerformedVaccinations(connection.database, this.animal);
						// loadVaccines receives the raw Vector. The rows it builds must keep the
						// Vaccination object in column 5, where editVaccination looks for it.
						this.fileModel.loadVaccines(vaccines);
						// updateUI refreshes and repaints the table after loadVaccines replaced
						// its data; autoResizeColumns then runs on the filled table.
						this.fileTable.updateUI();
						ForVetUtil.autoResizeColumns(this.fileTable);
					}catch(SQLException sqlE){
						ForVetUtil.showException(connection, sqlE.getMessage(), sqlE.getStackTrace());
					}
					// false is the same flag showVisibleDocuments passes, while
					// showDeletedDocuments passes true.
					loadDocuments(false);
				}
			}
		}

		// Centres the window on the parent once its size and content are final.
		this.setLocationRelativeTo(parent);
		// Writes one audit entry for each window created, after construction has finished.
		ForVetUtil.writeAuditLog("Creazione Frame: frmCartellaClinica");

	} /** fine costruttore */
	
	/**
	 * Builds the grid cell for one visit panel: column 1, row y, with internal padding of 750 by
	 * 250 added to the panel's minimum size. For example, the third visit (count 2) goes to gridx
	 * 1, gridy 2. No weights or fill are set, so each cell keeps its padded size and the column
	 * stays centred when the tab is wider.
	 */
	private static GridBagConstraints rowConstraints(int y, int gridWidth){
		
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridy = y;
		cons.ipadx = 750;
		cons.ipady = 250;
		cons.gridx = 1;
		return cons;

	}
	
	/**
	 * Creates the photo box on the first call, between the animal and owner panels at 288,4 with
	 * size 221 by 93; later calls return the same panel. It has a GridBagLayout, and
	 * ForVetUtil.fitImageToPanel receives it together with the loaded image.
	 */
	private JPanel getDetailsPanel(){
		
		if (detailsPanel == null){
			 detailsPanel = new JPanel();
			 detailsPanel.setLayout(new GridBagLayout());
	         detailsPanel.setBounds(new Rectangle(288, 4, 221, 93));
	         detailsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		}
		return detailsPanel;
	}

	//	Lazily builds the panel with the analysis captions and the value placeholders
	private JPanel getContentPanel() {
		// Three caption columns at x 188, 388 and 584, each with its values at x 300, 500 and 696;
		// the list of dated visits sits at x 4. Section headings such as Reni or Fegato take a row
		// of their own at x 168, 364 or 560, so the value labels skip that y.
		if (contentPanel == null) {
			bloodLabel49 = new JLabel();
			bloodLabel49.setBounds(new Rectangle(696, 244, 57, 17));
			bloodLabel49.setText(".");
			bloodLabel49.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel48 = new JLabel();
			bloodLabel48.setBounds(new Rectangle(696, 228, 57, 17));
			bloodLabel48.setText(".");
			bloodLabel48.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel47 = new JLabel();
			bloodLabel47.setBounds(new Rectangle(696, 212, 57, 17));
			bloodLabel47.setText(".");
			bloodLabel47.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel46 = new JLabel();
			bloodLabel46.setBounds(new Rectangle(696, 196, 57, 17));
			bloodLabel46.setText(".");
			bloodLabel46.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel45 = new JLabel();
			bloodLabel45.setBounds(new Rectangle(696, 180, 57, 17));
			bloodLabel45.setText(".");
			bloodLabel45.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel44 = new JLabel();
			bloodLabel44.setBounds(new Rectangle(696, 164, 57, 17));
			bloodLabel44.setText(".");
			bloodLabel44.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel43 = new JLabel();
			bloodLabel43.setBounds(new Rectangle(696, 148, 57, 17));
			bloodLabel43.setText(".");
			bloodLabel43.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel42 = new JLabel();
			bloodLabel42.setBounds(new Rectangle(696, 132, 57, 17));
			bloodLabel42.setText(".");
			bloodLabel42.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel41 = new JLabel();
			bloodLabel41.setBounds(new Rectangle(696, 116, 57, 17));
			bloodLabel41.setText(".");
			bloodLabel41.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel40 = new JLabel();
			bloodLabel40.setBounds(new Rectangle(696, 100, 57, 17));
			bloodLabel40.setText(".");
			bloodLabel40.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel39 = new JLabel();
			bloodLabel39.setBounds(new Rectangle(696, 84, 57, 17));
			bloodLabel39.setText(".");
			bloodLabel39.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel38 = new JLabel();
			bloodLabel38.setBounds(new Rectangle(696, 68, 57, 17));
			bloodLabel38.setText(".");
			bloodLabel38.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel37 = new JLabel();
			bloodLabel37.setBounds(new Rectangle(696, 52, 57, 17));
			bloodLabel37.setText(".");
			bloodLabel37.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel36 = new JLabel();
			bloodLabel36.setBounds(new Rectangle(696, 36, 57, 17));
			bloodLabel36.setText(".");
			bloodLabel36.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel35 = new JLabel();
			bloodLabel35.setBounds(new Rectangle(696, 20, 57, 17));
			bloodLabel35.setText(".");
			bloodLabel35.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel34 = new JLabel();
			bloodLabel34.setBounds(new Rectangle(500, 340, 57, 17));
			bloodLabel34.setText(".");
			bloodLabel34.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel33 = new JLabel();
			bloodLabel33.setBounds(new Rectangle(500, 324, 57, 17));
			bloodLabel33.setText(".");
			bloodLabel33.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel32 = new JLabel();
			bloodLabel32.setBounds(new Rectangle(500, 308, 57, 17));
			bloodLabel32.setText(".");
			bloodLabel32.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel31 = new JLabel();
			bloodLabel31.setBounds(new Rectangle(500, 292, 57, 17));
			bloodLabel31.setText(".");
			bloodLabel31.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel30 = new JLabel();
			bloodLabel30.setBounds(new Rectangle(500, 276, 57, 17));
			bloodLabel30.setText(".");
			bloodLabel30.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel29 = new JLabel();
			bloodLabel29.setBounds(new Rectangle(500, 260, 57, 17));
			bloodLabel29.setText(".");
			bloodLabel29.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel28 = new JLabel();
			bloodLabel28.setBounds(new Rectangle(500, 244, 57, 17));
			bloodLabel28.setText(".");
			bloodLabel28.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel27 = new JLabel();
			bloodLabel27.setBounds(new Rectangle(500, 228, 57, 17));
			bloodLabel27.setText(".");
			bloodLabel27.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel26 = new JLabel();
			bloodLabel26.setBounds(new Rectangle(500, 196, 57, 17));
			bloodLabel26.setText(".");
			bloodLabel26.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel25 = new JLabel();
			bloodLabel25.setBounds(new Rectangle(500, 180, 57, 17));
			bloodLabel25.setText(".");
			bloodLabel25.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel24 = new JLabel();
			bloodLabel24.setBounds(new Rectangle(500, 164, 57, 17));
			bloodLabel24.setText(".");
			bloodLabel24.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel23 = new JLabel();
			bloodLabel23.setBounds(new Rectangle(500, 148, 57, 17));
			bloodLabel23.setText(".");
			bloodLabel23.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel22 = new JLabel();
			bloodLabel22.setBounds(new Rectangle(500, 132, 57, 17));
			bloodLabel22.setText(".");
			bloodLabel22.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel21 = new JLabel();
			bloodLabel21.setBounds(new Rectangle(500, 116, 57, 17));
			bloodLabel21.setText(".");
			bloodLabel21.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel20 = new JLabel();
			bloodLabel20.setBounds(new Rectangle(500, 84, 57, 17));
			bloodLabel20.setText(".");
			bloodLabel20.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel19 = new JLabel();
			bloodLabel19.setBounds(new Rectangle(500, 68, 57, 17));
			bloodLabel19.setText(".");
			bloodLabel19.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel18 = new JLabel();
			bloodLabel18.setBounds(new Rectangle(500, 52, 57, 17));
			bloodLabel18.setText(".");
			bloodLabel18.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel17 = new JLabel();
			bloodLabel17.setBounds(new Rectangle(500, 36, 57, 17));
			bloodLabel17.setText(".");
			bloodLabel17.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel16 = new JLabel();
			bloodLabel16.setBounds(new Rectangle(500, 20, 57, 17));
			bloodLabel16.setText(".");
			bloodLabel16.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel15 = new JLabel();
			bloodLabel15.setBounds(new Rectangle(300, 276, 61, 17));
			bloodLabel15.setText(".");
			bloodLabel15.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel14 = new JLabel();
			bloodLabel14.setBounds(new Rectangle(300, 260, 61, 17));
			bloodLabel14.setText(".");
			bloodLabel14.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel13 = new JLabel();
			bloodLabel13.setBounds(new Rectangle(300, 244, 61, 17));
			bloodLabel13.setText(".");
			bloodLabel13.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel12 = new JLabel();
			bloodLabel12.setBounds(new Rectangle(300, 228, 61, 17));
			bloodLabel12.setText(".");
			bloodLabel12.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel11 = new JLabel();
			bloodLabel11.setBounds(new Rectangle(300, 212, 61, 17));
			bloodLabel11.setText(".");
			bloodLabel11.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel10 = new JLabel();
			bloodLabel10.setBounds(new Rectangle(300, 196, 61, 17));
			bloodLabel10.setText(".");
			bloodLabel10.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel09 = new JLabel();
			bloodLabel09.setBounds(new Rectangle(300, 180, 61, 17));
			bloodLabel09.setText(".");
			bloodLabel09.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel08 = new JLabel();
			bloodLabel08.setBounds(new Rectangle(300, 164, 61, 17));
			bloodLabel08.setText(".");
			bloodLabel08.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel07 = new JLabel();
			bloodLabel07.setBounds(new Rectangle(300, 148, 61, 17));
			bloodLabel07.setText(".");
			bloodLabel07.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel06 = new JLabel();
			bloodLabel06.setBounds(new Rectangle(300, 116, 61, 17));
			bloodLabel06.setText(".");
			bloodLabel06.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel05 = new JLabel();
			bloodLabel05.setBounds(new Rectangle(300, 100, 61, 17));
			bloodLabel05.setText(".");
			bloodLabel05.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel04 = new JLabel();
			bloodLabel04.setBounds(new Rectangle(300, 84, 61, 17));
			bloodLabel04.setText(".");
			bloodLabel04.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel03 = new JLabel();
			bloodLabel03.setBounds(new Rectangle(300, 68, 61, 17));
			bloodLabel03.setText(".");
			bloodLabel03.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel02 = new JLabel();
			bloodLabel02.setBounds(new Rectangle(300, 52, 61, 17));
			bloodLabel02.setText(".");
			bloodLabel02.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bloodLabel01 = new JLabel();
			bloodLabel01.setBounds(new Rectangle(300, 20, 61, 17));
			bloodLabel01.setText(".");
			bloodLabel01.setFont(new Font("Tahoma", Font.ITALIC, 12));
			// Caption above the visit list, in the same place as in the generic and urine tabs.
			labelAnalysisDate = new JLabel();
			labelAnalysisDate.setBounds(new Rectangle(4, 4, 141, 13));
			labelAnalysisDate.setText("Data Analisi:");
			labelAnalysisDate.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelPolychromasia = new JLabel();
			labelPolychromasia.setBounds(new Rectangle(584, 244, 109, 17));
			labelPolychromasia.setText("Policromasia");
			labelPolychromasia.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAnisocytosis = new JLabel();
			labelAnisocytosis.setBounds(new Rectangle(584, 228, 109, 17));
			labelAnisocytosis.setText("Anisocitosi");
			labelAnisocytosis.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAtypicalCells = new JLabel();
			labelAtypicalCells.setBounds(new Rectangle(584, 212, 109, 17));
			labelAtypicalCells.setText("Cellule atipiche");
			labelAtypicalCells
					.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAbsoluteMonocytes = new JLabel();
			labelAbsoluteMonocytes.setBounds(new Rectangle(584, 196, 109, 17));
			labelAbsoluteMonocytes.setText("Monociti (assoluto)");
			labelAbsoluteMonocytes
					.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAbsoluteLymphocytes = new JLabel();
			labelAbsoluteLymphocytes.setBounds(new Rectangle(584, 180, 109, 17));
			labelAbsoluteLymphocytes.setText("Linfociti (assoluto)");
			labelAbsoluteLymphocytes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAbsoluteSegmentedNeutrophils = new JLabel();
			labelAbsoluteSegmentedNeutrophils.setBounds(new Rectangle(584, 164,
					109, 17));
			labelAbsoluteSegmentedNeutrophils.setText("Neutrofili seg.(ass.)");
			labelAbsoluteSegmentedNeutrophils.setFont(new Font("Tahoma",
					Font.PLAIN, 12));
			labelAbsoluteBandNeutrophils = new JLabel();
			labelAbsoluteBandNeutrophils.setBounds(new Rectangle(584, 148,
					109, 17));
			labelAbsoluteBandNeutrophils.setText("Neutrofili bnd (ass.)");
			labelAbsoluteBandNeutrophils.setFont(new Font("Tahoma",
					Font.PLAIN, 12));
			labelAbsoluteEosinophils = new JLabel();
			labelAbsoluteEosinophils.setBounds(new Rectangle(584, 132, 109, 17));
			labelAbsoluteEosinophils.setText("Eosinofili (assoluto)");
			labelAbsoluteEosinophils
					.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAbsoluteBasophils = new JLabel();
			labelAbsoluteBasophils.setBounds(new Rectangle(584, 116, 109, 17));
			labelAbsoluteBasophils.setText("Basofili (assoluto)");
			labelAbsoluteBasophils
					.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelMonocytes = new JLabel();
			labelMonocytes.setBounds(new Rectangle(584, 100, 109, 17));
			labelMonocytes.setText("Monociti");
			labelMonocytes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelLymphocytes = new JLabel();
			labelLymphocytes.setBounds(new Rectangle(584, 84, 109, 17));
			labelLymphocytes.setText("Linfociti");
			labelLymphocytes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelSegmentedNeutrophils = new JLabel();
			labelSegmentedNeutrophils.setBounds(new Rectangle(584, 68, 109, 17));
			labelSegmentedNeutrophils.setText("Neutrofili segm.");
			labelSegmentedNeutrophils.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelBandNeutrophils = new JLabel();
			labelBandNeutrophils.setBounds(new Rectangle(584, 52, 109, 17));
			labelBandNeutrophils.setText("Neutrofili banda");
			labelBandNeutrophils.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelEosinophils = new JLabel();
			labelEosinophils.setBounds(new Rectangle(584, 36, 109, 17));
			labelEosinophils.setText("Eosinofili");
			labelEosinophils.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelPlatelets = new JLabel();
			labelPlatelets.setBounds(new Rectangle(388, 340, 109, 17));
			labelPlatelets.setText("Piastrine");
			labelPlatelets.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelMchc = new JLabel();
			labelMchc.setBounds(new Rectangle(388, 324, 109, 17));
			labelMchc.setText("MCHC");
			labelMchc.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelMch = new JLabel();
			labelMch.setBounds(new Rectangle(388, 308, 109, 17));
			labelMch.setText("MCH");
			labelMch.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelMcv = new JLabel();
			labelMcv.setBounds(new Rectangle(388, 292, 109, 17));
			labelMcv.setText("MCV");
			labelMcv.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelHematocrit = new JLabel();
			labelHematocrit.setBounds(new Rectangle(388, 276, 109, 17));
			labelHematocrit.setText("Ematocrito (Hct)");
			labelHematocrit.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelHemoglobin = new JLabel();
			labelHemoglobin.setBounds(new Rectangle(388, 260, 109, 17));
			labelHemoglobin.setText("Emoglobina");
			labelHemoglobin.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelErythrocytes = new JLabel();
			labelErythrocytes.setBounds(new Rectangle(388, 244, 109, 17));
			labelErythrocytes.setText("Eritrociti");
			labelErythrocytes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelLeukocytes = new JLabel();
			labelLeukocytes.setBounds(new Rectangle(388, 228, 109, 17));
			labelLeukocytes.setText("Leucociti");
			labelLeukocytes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// A section heading takes its own row, 24 pixels left of its captions (x 364 against
			// 388). Quadro Ematico Completo at y 212 is why bloodLabel26 sits at 196 and
			// bloodLabel27 at 228.
			headerFullBloodCount = new JLabel();
			headerFullBloodCount.setBounds(new Rectangle(364, 212, 197, 17));
			headerFullBloodCount.setText("Quadro Ematico Completo:");
			headerFullBloodCount.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelTriglycerides = new JLabel();
			labelTriglycerides.setBounds(new Rectangle(388, 196, 109, 17));
			labelTriglycerides.setText("Trigliceridi");
			labelTriglycerides.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelMagnesium = new JLabel();
			labelMagnesium.setBounds(new Rectangle(388, 180, 109, 17));
			labelMagnesium.setText("Magnesio");
			labelMagnesium.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelCorrectedCalcium = new JLabel();
			labelCorrectedCalcium.setBounds(new Rectangle(388, 164, 109, 17));
			labelCorrectedCalcium.setText("Calcio Corretto");
			labelCorrectedCalcium.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelCalcium = new JLabel();
			labelCalcium.setBounds(new Rectangle(388, 148, 109, 17));
			labelCalcium.setText("Calcio");
			labelCalcium.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelLdh = new JLabel();
			labelLdh.setBounds(new Rectangle(388, 132, 109, 17));
			labelLdh.setText("LDH");
			labelLdh.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelCpk = new JLabel();
			labelCpk.setBounds(new Rectangle(388, 116, 108, 17));
			labelCpk.setText("Creatinchinasi (CPK)");
			labelCpk.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// The Muscoli heading at y 100 is why the middle column's values jump from
			// bloodLabel20 at y 84 to bloodLabel21 at y 116.
			headerMuscle = new JLabel();
			headerMuscle.setBounds(new Rectangle(364, 100, 197, 17));
			headerMuscle.setText("Muscoli:");
			headerMuscle.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelFructosamine = new JLabel();
			labelFructosamine.setBounds(new Rectangle(388, 84, 109, 17));
			labelFructosamine.setText("Fruttosamine");
			labelFructosamine.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelCholesterol = new JLabel();
			labelCholesterol.setBounds(new Rectangle(388, 68, 109, 17));
			labelCholesterol.setText("Colesterolo");
			labelCholesterol.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelLipase = new JLabel();
			labelLipase.setBounds(new Rectangle(388, 52, 109, 17));
			labelLipase.setText("Lipasi");
			labelLipase.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAlphaAmylase = new JLabel();
			labelAlphaAmylase.setBounds(new Rectangle(388, 36, 109, 17));
			labelAlphaAmylase.setText("a-Amilasi");
			labelAlphaAmylase.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelGlobulin = new JLabel();
			labelGlobulin.setBounds(new Rectangle(188, 276, 109, 17));
			labelGlobulin.setText("Globuline");
			labelGlobulin.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAlbumin = new JLabel();
			labelAlbumin.setBounds(new Rectangle(188, 260, 109, 17));
			labelAlbumin.setText("Albumina");
			labelAlbumin.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelTotalProtein = new JLabel();
			labelTotalProtein.setBounds(new Rectangle(188, 244, 109, 17));
			labelTotalProtein.setText("Proteine Totali");
			labelTotalProtein.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelGldh = new JLabel();
			labelGldh.setBounds(new Rectangle(188, 228, 109, 17));
			labelGldh.setText("GLDH");
			labelGldh.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAst = new JLabel();
			labelAst.setBounds(new Rectangle(188, 212, 109, 17));
			labelAst.setText("AST (GOT)");
			labelAst.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelGgt = new JLabel();
			labelGgt.setBounds(new Rectangle(188, 196, 109, 17));
			labelGgt.setText("GGT");
			labelGgt.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAlkalinePhosphatase = new JLabel();
			labelAlkalinePhosphatase.setBounds(new Rectangle(188, 180, 109, 17));
			labelAlkalinePhosphatase.setText("Fosfatasi Alcalina");
			labelAlkalinePhosphatase.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelAlt = new JLabel();
			labelAlt.setBounds(new Rectangle(188, 164, 109, 17));
			labelAlt.setText("ALT (GPT)");
			labelAlt.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelBilirubinTotal = new JLabel();
			labelBilirubinTotal.setBounds(new Rectangle(188, 148, 109, 17));
			labelBilirubinTotal.setText("Bilirubina Totale");
			labelBilirubinTotal.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// The Fegato heading at y 132 is why the first column's values jump from bloodLabel06
			// at y 116 to bloodLabel07 at y 148.
			headerLiver = new JLabel();
			headerLiver.setBounds(new Rectangle(168, 132, 197, 17));
			headerLiver.setText("Fegato:");
			headerLiver.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelPhosphate = new JLabel();
			labelPhosphate.setBounds(new Rectangle(188, 116, 109, 17));
			labelPhosphate.setText("Fosfati");
			labelPhosphate.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelBasophils = new JLabel();
			labelBasophils.setBounds(new Rectangle(584, 20, 109, 17));
			labelBasophils.setText("Basofili");
			labelBasophils.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelGlucose = new JLabel();
			labelGlucose.setBounds(new Rectangle(388, 20, 109, 17));
			labelGlucose.setText("Glucosio");
			labelGlucose.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelNote = new JLabel();
			// labelNote sits at y 260, just under the third column, whose last caption ends at 244
			// + 17 = 261. The notes pane follows at y 280 and the view button at y 328.
			labelNote.setBounds(562, 260, 195, 17);
			labelNote.setText("Nota:");
			labelNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			headerCytometry = new JLabel();
			headerCytometry.setBounds(new Rectangle(560, 4, 197, 17));
			headerCytometry.setText("Emocitometria:");
			headerCytometry.setFont(new Font("Tahoma", Font.BOLD, 12));
			headerPancreas = new JLabel();
			headerPancreas.setBounds(new Rectangle(364, 4, 197, 17));
			headerPancreas.setText("Pancreas:");
			headerPancreas.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelPotassium = new JLabel();
			labelPotassium.setBounds(new Rectangle(188, 100, 109, 17));
			labelPotassium.setText("Potassio");
			labelPotassium.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelSodium = new JLabel();
			labelSodium.setBounds(new Rectangle(188, 84, 109, 17));
			labelSodium.setText("Sodio");
			labelSodium.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelCreatinine = new JLabel();
			labelCreatinine.setBounds(new Rectangle(188, 68, 109, 17));
			labelCreatinine.setText("Creatinina");
			labelCreatinine.setFont(new Font("Tahoma", Font.PLAIN, 12));
			labelUrea = new JLabel();
			labelUrea.setBounds(new Rectangle(188, 52, 109, 17));
			labelUrea.setText("Urea - N");
			labelUrea.setFont(new Font("Tahoma", Font.PLAIN, 12));
			headerKidney = new JLabel();
			headerKidney.setBounds(new Rectangle(168, 36, 197, 17));
			headerKidney.setText("Reni:");
			headerKidney.setFont(new Font("Tahoma", Font.BOLD, 12));
			labelT4 = new JLabel();
			labelT4.setBounds(new Rectangle(188, 20, 109, 17));
			labelT4.setText("T4 (T4 Totale)");
			labelT4.setFont(new Font("Tahoma", Font.PLAIN, 12));
			headerGeriatric = new JLabel();
			headerGeriatric.setBounds(new Rectangle(168, 4, 197, 17));
			headerGeriatric.setText("Profilo Geriatrico:");
			headerGeriatric.setFont(new Font("Tahoma", Font.BOLD, 12));
			// Null layout: every child was positioned with setBounds, so the add calls below only
			// make them children of the panel.
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			// The builder methods called here create centerPane, the notes area and bloodList on
			// first use.
			contentPanel.add(getViewAnalysisButton(), null);
			contentPanel.add(headerGeriatric, null);
			contentPanel.add(labelT4, null);
			contentPanel.add(headerKidney, null);
			contentPanel.add(labelUrea, null);
			contentPanel.add(labelCreatinine, null);
			contentPanel.add(labelSodium, null);
			contentPanel.add(labelPotassium, null);
			contentPanel.add(headerPancreas, null);
			contentPanel.add(headerCytometry, null);
			contentPanel.add(labelNote, null);
			contentPanel.add(getNotesScrollPane(), null);
			contentPanel.add(labelGlucose, null);
			contentPanel.add(labelBasophils, null);
			contentPanel.add(labelPhosphate, null);
			contentPanel.add(headerLiver, null);
			contentPanel.add(labelBilirubinTotal, null);
			contentPanel.add(labelAlt, null);
			contentPanel.add(labelAlkalinePhosphatase, null);
			contentPanel.add(labelGgt, null);
			contentPanel.add(labelAst, null);
			contentPanel.add(labelGldh, null);
			contentPanel.add(labelTotalProtein, null);
			contentPanel.add(labelAlbumin, null);
			contentPanel.add(labelGlobulin, null);
			contentPanel.add(labelAlphaAmylase, null);
			contentPanel.add(labelLipase, null);
			contentPanel.add(labelCholesterol, null);
			contentPanel.add(labelFructosamine, null);
			contentPanel.add(headerMuscle, null);
			contentPanel.add(labelCpk, null);
			contentPanel.add(labelLdh, null);
			contentPanel.add(labelCalcium, null);
			contentPanel.add(labelCorrectedCalcium, null);
			contentPanel.add(labelMagnesium, null);
			contentPanel.add(labelTriglycerides, null);
			contentPanel.add(headerFullBloodCount, null);
			contentPanel.add(labelLeukocytes, null);
			contentPanel.add(labelErythrocytes, null);
			contentPanel.add(labelHemoglobin, null);
			contentPanel.add(labelHematocrit, null);
			contentPanel.add(labelMcv, null);
			contentPanel.add(labelMch, null);
			contentPanel.add(labelMchc, null);
			contentPanel.add(labelPlatelets, null);
			contentPanel.add(labelEosinophils, null);
			contentPanel.add(labelBandNeutrophils, null);
			contentPanel.add(labelSegmentedNeutrophils, null);
			contentPanel.add(labelLymphocytes, null);
			contentPanel.add(labelMonocytes, null);
			contentPanel.add(labelAbsoluteBasophils, null);
			contentPanel.add(labelAbsoluteEosinophils, null);
			contentPanel.add(labelAbsoluteBandNeutrophils, null);
			contentPanel.add(labelAbsoluteSegmentedNeutrophils, null);
			contentPanel.add(labelAbsoluteLymphocytes, null);
			contentPanel.add(labelAbsoluteMonocytes, null);
			contentPanel.add(labelAtypicalCells, null);
			contentPanel.add(labelAnisocytosis, null);
			contentPanel.add(labelPolychromasia, null);
			// getListScrollPane creates bloodList, which both the constructor's setListData and
			// fillBloodFields need.
			contentPanel.add(getListScrollPane(), null);
			contentPanel.add(labelAnalysisDate, null);
			contentPanel.add(bloodLabel01, null);
			contentPanel.add(bloodLabel02, null);
			contentPanel.add(bloodLabel03, null);
			contentPanel.add(bloodLabel04, null);
			contentPanel.add(bloodLabel05, null);
			contentPanel.add(bloodLabel06, null);
			contentPanel.add(bloodLabel07, null);
			contentPanel.add(bloodLabel08, null);
			contentPanel.add(bloodLabel09, null);
			contentPanel.add(bloodLabel10, null);
			contentPanel.add(bloodLabel11, null);
			contentPanel.add(bloodLabel12, null);
			contentPanel.add(bloodLabel13, null);
			contentPanel.add(bloodLabel14, null);
			contentPanel.add(bloodLabel15, null);
			contentPanel.add(bloodLabel16, null);
			contentPanel.add(bloodLabel17, null);
			contentPanel.add(bloodLabel18, null);
			contentPanel.add(bloodLabel19, null);
			contentPanel.add(bloodLabel20, null);
			contentPanel.add(bloodLabel21, null);
			contentPanel.add(bloodLabel22, null);
			contentPanel.add(bloodLabel23, null);
			contentPanel.add(bloodLabel24, null);
			contentPanel.add(bloodLabel25, null);
			contentPanel.add(bloodLabel26, null);
			contentPanel.add(bloodLabel27, null);
			contentPanel.add(bloodLabel28, null);
			contentPanel.add(bloodLabel29, null);
			contentPanel.add(bloodLabel30, null);
			contentPanel.add(bloodLabel31, null);
			contentPanel.add(bloodLabel32, null);
			contentPanel.add(bloodLabel33, null);
			contentPanel.add(bloodLabel34, null);
			contentPanel.add(bloodLabel35, null);
			contentPanel.add(bloodLabel36, null);
			contentPanel.add(bloodLabel37, null);
			contentPanel.add(bloodLabel38, null);
			contentPanel.add(bloodLabel39, null);
			contentPanel.add(bloodLabel40, null);
			contentPanel.add(bloodLabel41, null);
			contentPanel.add(bloodLabel42, null);
			contentPanel.add(bloodLabel43, null);
			contentPanel.add(bloodLabel44, null);
			contentPanel.add(bloodLabel45, null);
			contentPanel.add(bloodLabel46, null);
			contentPanel.add(bloodLabel47, null);
			contentPanel.add(bloodLabel48, null);
			contentPanel.add(bloodLabel49, null);
		}
		return contentPanel;
	}

    /**
     * Does nothing without a selection. Otherwise it builds a VisitLetter for the selected visit,
     * with the analysis note as body and the title "Analisi Generiche", and exports it. The PDF
     * path joins the PDF folder, the letters folder and a millisecond-stamped name. With folder
     * "pdf", letters folder "lettere", separator "/" and a clock of 12345, it is
     * "pdf/lettere/analisi_generiche12345.pdf".
     */
    protected final void printGenericAnalysis()
    {
        if(genericList.getSelectedIndex() != -1)
        {
            // The list holds Visit objects, so the selected element is cast back to Visit;
            // getAnalysis then supplies the note passed to the letter.
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)genericList.getModel().getElementAt(genericList.getSelectedIndex());
            final sax.prg.forvet.report2.VisitLetter report;
            (report = new sax.prg.forvet.report2.VisitLetter(connection, new StringBuilder(String.valueOf(connection.getSettings().getPdfDir())).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append(connection.getSettings().getLettereDir()).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append("analisi_generiche").append(System.currentTimeMillis()).append(".pdf").toString(), "Analisi Generiche", visit.getAnalysis().getNote(), connection.getCurrentPerson(), visit)).export(connection, false);
        }
    }

    /**
     * Same selection rule and path scheme as printGenericAnalysis, with the prefix
     * "analisi_urine". The UrineReport receives the current person, the visit's animal, its urine
     * analysis and the visit, and export is called on it.
     */
    protected final void printUrineAnalysis()
    {
        if(urineList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)urineList.getModel().getElementAt(urineList.getSelectedIndex());
            final sax.prg.forvet.report2.UrineReport report;
            (report = new sax.prg.forvet.report2.UrineReport(connection, new StringBuilder(String.valueOf(connection.getSettings().getPdfDir())).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append(connection.getSettings().getLettereDir()).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append("analisi_urine").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentPerson(), visit.getAnimal(), visit.getUrineAnalysis(), visit)).export(connection, false);
        }
    }

    /**
     * Creates the blood tab's view button on the first call, at 561,328 and 216 wide, the same x
     * and width as the notes pane above it.
     */
    private sax.prg.forvet.widgets.StyledButton getViewAnalysisButton()
    {
        if(centerPane == null)
        {
            centerPane = new sax.prg.forvet.widgets.StyledButton();
            centerPane.setBounds(561, 328, 216, 41);
            centerPane.setText("Visualizza Analisi Selezionata");
            centerPane.addActionListener(new ClearMenuListener(this));
        }
        return centerPane;
    }

    /**
     * Same selection rule and path scheme as the other print methods, with the prefix
     * "analisi_sangue". getTreatments is the call fillBloodFields also uses to get the BloodTest,
     * and this report is written with generate rather than export.
     */
    protected final void printBloodAnalysis()
    {
        if(bloodList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)bloodList.getModel().getElementAt(bloodList.getSelectedIndex());
            final sax.prg.forvet.report2.BloodTestPdf report;
            (report = new sax.prg.forvet.report2.BloodTestPdf(connection, new StringBuilder(String.valueOf(connection.getSettings().getPdfDir())).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append(connection.getSettings().getLettereDir()).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append("analisi_sangue").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentPerson(), visit.getAnimal(), visit.getTreatments(), visit)).generate(connection, false);
        }
    }

    /**
     * Copies the selected visit's analysis note into genericText. Without a selection, or when the
     * visit has no analysis, the text area keeps what it showed before.
     */
    protected final void updateGenericDetail()
    {
        if(genericList.getSelectedIndex() != -1)
        {
            sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)genericList.getModel().getElementAt(genericList.getSelectedIndex());
            final sax.prg.forvet.model.Analysis analysis;
            if((analysis = visit.getAnalysis()) != null)
            {
                genericText.setText(analysis.getNote());
            }
        }
    }

    /**
     * Copies the selected visit's urine analysis into the thirteen value fields and the notes
     * area, one getter per field. Each field sits on the row of its caption, so getUrobilirogeno
     * goes to sideCombo on the y 204 row. The visit must carry a urine analysis, because its
     * getters are called without a null test.
     */
    protected final void fillUrineFields()
    {
        if(urineList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit;
            final sax.prg.forvet.model.AdminAction urine = (visit = (sax.prg.forvet.model.Visit)urineList.getModel().getElementAt(urineList.getSelectedIndex())).getUrineAnalysis();
            bloodSpeciesField.setText(urine.getTipoAnalisi());
            bloodColorField.setText(urine.getColore());
            bloodAppearanceField.setText(urine.getAspetto());
            bloodDensityField.setText(urine.getPesoSpecifico());
            phField.setText(urine.getPh());
            leucocytesField.setText(urine.getLeucociti());
            nitritesField.setText(urine.getNitriti());
            proteinsField.setText(urine.getProteine());
            glucoseField.setText(urine.getGlucosio());
            ketonesField.setText(urine.getChetoni());
            sideCombo.setText(urine.getUrobilirogeno());
            bilirubinField.setText(urine.getBilirubina());
            examData.setText(urine.getEritrociti());
            notesText.setText(urine.getNota());
        }
    }

    /**
     * Creates the blood tab's notes pane at 561,280 (216 by 45) and its non-editable area on the
     * first call.
     */
    private JScrollPane getNotesScrollPane()
    {
        if(notesScrollPane == null)
        {
            notesScrollPane = new JScrollPane();
            notesScrollPane.setBounds(561, 280, 216, 45);
            if(bloodNotesArea == null)
            {
                bloodNotesArea = new sax.prg.forvet.widgets.UpperCaseTextArea();
                bloodNotesArea.setEditable(false);
            }
            notesScrollPane.setViewportView(bloodNotesArea);
        }
        return notesScrollPane;
    }

    /**
     * Creates the blood tab's list pane at 4,16 (141 by 353) and bloodList on the first call. The
     * list gets a mouse listener that receives this frame.
     */
    private JScrollPane getListScrollPane()
    {
        if(listScrollPane == null)
        {
            listScrollPane = new JScrollPane();
            listScrollPane.setBounds(new Rectangle(4, 16, 141, 353));
            if(bloodList == null)
            {
                bloodList = new sax.prg.forvet.widgets.SelectableList();
                bloodList.addMouseListener(new BloodFieldsClickListener(this));
            }
            listScrollPane.setViewportView(bloodList);
        }
        return listScrollPane;
    }

    /**
     * Copies the selected visit's blood test into the 49 value labels and the notes area. Label
     * numbers follow the caption order column by column: bloodLabel01 faces T4 (T4 Totale) and
     * receives getT4Total, and bloodLabel34 faces Piastrine and receives getPlatelets. Nothing
     * changes when no visit is selected.
     */
    protected final void fillBloodFields()
    {
        if(bloodList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit;
            final sax.prg.forvet.model.BloodTest blood = (visit = (sax.prg.forvet.model.Visit)bloodList.getModel().getElementAt(bloodList.getSelectedIndex())).getTreatments();
            bloodLabel01.setText(blood.getT4Total());
            bloodLabel02.setText(blood.getUreaN());
            bloodLabel03.setText(blood.getCreatinine());
            bloodLabel04.setText(blood.getSodium());
            bloodLabel05.setText(blood.getPotassium());
            bloodLabel06.setText(blood.getPhosphate());
            bloodLabel07.setText(blood.getTotalBilirubin());
            bloodLabel08.setText(blood.getAltGpt());
            bloodLabel09.setText(blood.getAlkalinePhosphatase());
            bloodLabel10.setText(blood.getGgt());
            bloodLabel11.setText(blood.getAstGot());
            bloodLabel12.setText(blood.getGldh());
            bloodLabel13.setText(blood.getTotalProteins());
            bloodLabel14.setText(blood.getAlbumin());
            bloodLabel15.setText(blood.getGlobulin());
            bloodLabel16.setText(blood.getGlucose());
            bloodLabel17.setText(blood.getAmylase());
            bloodLabel18.setText(blood.getLipase());
            bloodLabel19.setText(blood.getCholesterol());
            bloodLabel20.setText(blood.getFructosamine());
            bloodLabel21.setText(blood.getCreatineKinase());
            bloodLabel22.setText(blood.getLdh());
            bloodLabel23.setText(blood.getCalcium());
            bloodLabel24.setText(blood.getCorrectedCalcium());
            bloodLabel25.setText(blood.getMagnesium());
            bloodLabel26.setText(blood.getTriglycerides());
            bloodLabel27.setText(blood.getLeukocytes());
            bloodLabel28.setText(blood.getErythrocytes());
            bloodLabel29.setText(blood.getHemoglobin());
            bloodLabel30.setText(blood.getHematocrit());
            bloodLabel31.setText(blood.getMcv());
            bloodLabel32.setText(blood.getMch());
            bloodLabel33.setText(blood.getMchc());
            bloodLabel34.setText(blood.getPlatelets());
            bloodLabel35.setText(blood.getBasophils());
            bloodLabel36.setText(blood.getEosinophils());
            bloodLabel37.setText(blood.getBandNeutrophils());
            bloodLabel38.setText(blood.getSegmentedNeutrophils());
            bloodLabel39.setText(blood.getLymphocytes());
            bloodLabel40.setText(blood.getMonocytes());
            bloodLabel41.setText(blood.getAbsoluteBasophils());
            bloodLabel42.setText(blood.getAbsoluteEosinophils());
            bloodLabel43.setText(blood.getAbsoluteBandNeutrophils());
            bloodLabel44.setText(blood.getAbsoluteSegmentedNeutrophils());
            bloodLabel45.setText(blood.getAbsoluteLymphocytes());
            bloodLabel46.setText(blood.getAbsoluteMonocytes());
            bloodLabel47.setText(blood.getAtypicalCells());
            bloodLabel48.setText(blood.getAnisocytosis());
            bloodLabel49.setText(blood.getPolychromasia());
            bloodNotesArea.setText(blood.getNote());
        }
    }

    /**
     * Opens VaccinationEditFrame for the selected row's Vaccination unless the selected column is
     * 0, in which case nothing happens. With no row selected it shows a warning dialog; 2 is the
     * value of JOptionPane.WARNING_MESSAGE.
     */
    protected final void editVaccination()
    {
        int row;
        if((row = fileTable.getSelectedRow()) != -1)
        {
            // column 5 of the table holds the vaccination record itself
            final sax.prg.forvet.model.Vaccination vaccination = (sax.prg.forvet.model.Vaccination)fileTable.getModel().getValueAt(row, 5);
            if(fileTable.getSelectedColumn() != 0)
            {
                final VaccinationEditFrame editFrame;
                (editFrame = new VaccinationEditFrame(connection, vaccination)).setVisible(true);
            }
        } else
        {
            sax.prg.forvet.report2.DogRegistrationForm.showMessage(connection, "Non hai selezionato la vaccinazione da modificare!", "Attenzione", 2);
        }
    }

    /**
     * Same selection rule and path scheme as the other print methods, with the prefix
     * "esame_neurologico". The NeurologicalExamPdf gets the visit's neurological exam and is
     * written with save.
     */
    protected final void printNeuroExam()
    {
        if(criticalList.getSelectedIndex() != -1)
        {
            final sax.prg.forvet.model.Visit visit = (sax.prg.forvet.model.Visit)criticalList.getModel().getElementAt(criticalList.getSelectedIndex());
            final sax.prg.forvet.report2.NeurologicalExamPdf report;
            (report = new sax.prg.forvet.report2.NeurologicalExamPdf(connection, new StringBuilder(String.valueOf(connection.getSettings().getPdfDir())).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append(connection.getSettings().getLettereDir()).append(sax.prg.forvet.UTIL.ForVetUtil.separator).append("esame_neurologico").append(System.currentTimeMillis()).append(".pdf").toString(), connection.getCurrentPerson(), visit.getAnimal(), visit.getNeurologicalExam(), visit)).save(connection, false);
        }
    }

	/**
	 * Builds the Esame Neurologico tab once. It holds a pane of six sub-tabs (Generale, Nervi
	 * Cranici, Reazioni Posturali, Riflessi Spinali, the pain tab from createDetailPanel and
	 * Terapia/Note), plus the date caption and the exam list. Each sub-tab carries a view button,
	 * and showSelectedExam fills the fields of all six sub-tabs from the exam selected in
	 * criticalList.
	 */
	private JPanel getMainPanel() {
		if (mainPanel2 == null) {
			mainPanel2 = new JPanel();
			ProportionalLayout mainPanel2Layout = new ProportionalLayout();
			mainPanel2.setLayout(mainPanel2Layout);
			if (tabbedPane == null) {
				tabbedPane = new JTabbedPane();
				tabbedPane.setPreferredSize(new Dimension(635, 373));
				if (generalPanel == null) {
					generalPanel = new JPanel();
					ProportionalLayout jPanel1Layout = new ProportionalLayout();
					generalPanel.setPreferredSize(new Dimension(567, 428));
					generalPanel.setLayout(jPanel1Layout);
					if (anamnesiLabel == null) {
						anamnesiLabel = new JLabel();
						anamnesiLabel.setText("Anamnesi:");
						anamnesiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
						anamnesiLabel.setPreferredSize(new Dimension(79, 21));
					}
					generalPanel.add(anamnesiLabel, new Constraints(27, 158, 73, 21, 1, 1, 1, 1));
					if (anamnesiScroll == null) {
						anamnesiScroll = new JScrollPane();
						anamnesiScroll.setPreferredSize(new Dimension(478, 178));
						// The scroll pane is disabled and the area inside is non-editable;
						// showSelectedExam sets its text from getAnamnesis.
						anamnesiScroll.setEnabled(false);
						if (anamnesiArea == null) {
							anamnesiArea = new UpperCaseTextArea();
							anamnesiArea.setBounds(0, 0, 25, 18);
							anamnesiArea.setEditable(false);
						}
						anamnesiScroll.setViewportView(anamnesiArea);
					}
					generalPanel.add(anamnesiScroll, new Constraints(40, 987, 432, 158, 1, 1, 1, 1));
					// Observation box with four captions and four non-editable panes for
					// sensorium, behaviour, posture and gait. Each caption and its pane share the
					// first constraint value (43, 280, 516 or 752); showSelectedExam fills the
					// panes.
					if (observationPanel == null) {
						observationPanel = new JPanel();
						ProportionalLayout observationPanelLayout = new ProportionalLayout();
						observationPanel.setPreferredSize(new Dimension(573, 216));
						observationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
						observationPanel.setLayout(observationPanelLayout);
						if (sensoriumLabel == null) {
							sensoriumLabel = new JLabel();
							sensoriumLabel.setText("Stato del Sensorio:");
							sensoriumLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
							sensoriumLabel.setPreferredSize(new Dimension(135, 21));
						}
						observationPanel.add(sensoriumLabel, new Constraints(43, 260, 141, 25, 1, 1, 1, 1));
						if (behaviourLabel == null) {
							behaviourLabel = new JLabel();
							behaviourLabel.setText("Comportamento:");
							behaviourLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
							behaviourLabel.setPreferredSize(new Dimension(135, 21));
						}
						observationPanel.add(behaviourLabel, new Constraints(280, 260, 377, 25, 1, 1, 1, 1));
						if (postureLabel == null) {
							postureLabel = new JLabel();
							postureLabel.setText("Postura:");
							postureLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
							postureLabel.setPreferredSize(new Dimension(135, 21));
						}
						observationPanel.add(postureLabel, new Constraints(516, 260, 613, 25, 1, 1, 1, 1));
						if (gaitLabel == null) {
							gaitLabel = new JLabel();
							gaitLabel.setText("Andatura:");
							gaitLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
							gaitLabel.setPreferredSize(new Dimension(135, 21));
						}
						observationPanel.add(gaitLabel, new Constraints(752, 260, 849, 25, 1, 1, 1, 1));
						if (sensoriumScroll == null) {
							sensoriumScroll = new JScrollPane();
							sensoriumScroll.setPreferredSize(new Dimension(399, 46));
							if (sensoriumArea == null) {
								sensoriumArea = new UpperCaseTextArea();
								sensoriumArea.setEditable(false);
							}
							sensoriumScroll.setViewportView(sensoriumArea);
						}
						observationPanel.add(sensoriumScroll, new Constraints(43, 988, 256, 292, 1, 1, 1, 1));
						if (behaviourScroll == null) {
							behaviourScroll = new JScrollPane();
							behaviourScroll.setPreferredSize(new Dimension(399, 46));
							if (behaviourArea == null) {
								behaviourArea = new UpperCaseTextArea();
								behaviourArea.setEditable(false);
							}
							behaviourScroll.setViewportView(behaviourArea);
						}
						observationPanel.add(behaviourScroll, new Constraints(280, 988, 493, 292, 1, 1, 1, 1));
						if (postureScroll == null) {
							postureScroll = new JScrollPane();
							postureScroll.setPreferredSize(new Dimension(399, 46));
							if (postureArea == null) {
								postureArea = new UpperCaseTextArea();
								postureArea.setEditable(false);
							}
							postureScroll.setViewportView(postureArea);
						}
						observationPanel.add(postureScroll, new Constraints(516, 988, 729, 292, 1, 1, 1, 1));
						if (gaitScroll == null) {
							gaitScroll = new JScrollPane();
							gaitScroll.setPreferredSize(new Dimension(399, 46));
							if (gaitArea == null) {
								gaitArea = new UpperCaseTextArea();
								gaitArea.setEditable(false);
							}
							gaitScroll.setViewportView(gaitArea);
						}
						observationPanel.add(gaitScroll, new Constraints(752, 988, 965, 292, 1, 1, 1, 1));
					}
					generalPanel.add(observationPanel, new Constraints(443, 999, 919, 6, 1, 1, 1, 1));
					if (viewNeuroButton == null) {
						viewNeuroButton = new StyledButton();
						viewNeuroButton.setText("Visualizza Esame Neurologico selezionato");
						viewNeuroButton.setPreferredSize(new Dimension(573, 31));
						// The listener classes differ per button even though the captions match.
						// This one is NeuroExamUpdateListener1, while the Nervi Cranici, posture
						// and spinal buttons use NeuroExamUpdateListener2, 3 and 4.
						viewNeuroButton.addActionListener(new NeuroExamUpdateListener1(this));
					}
					generalPanel.add(viewNeuroButton, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
				}
				tabbedPane.addTab("Generale", null, generalPanel, null);
				// Nervi Cranici sub-tab: 21 rows, each with a label from a getter and one grade
				// combo per side. All 42 combos are disabled, so a grade changes only when
				// showSelectedExam sets it.
				if (cranialNervePanel == null) {
					cranialNervePanel = new JPanel();
					ProportionalLayout panel44Layout = new ProportionalLayout();
					cranialNervePanel.setPreferredSize(new Dimension(567, 445));
					cranialNervePanel.setLayout(panel44Layout);
					// intensity selectors, each with its own model
					if (summaryField2 == null) {
						// A DefaultComboBoxModel built from an array selects its first item when
						// the array is not empty, so each combo shows the first grade until an
						// exam is displayed.
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						summaryField2 = new SelectCombo();
						summaryField2.setModel(model);
						summaryField2.setPreferredSize(new Dimension(115, 18));
						summaryField2.setFont(new Font("Tahoma", Font.PLAIN, 9));
						summaryField2.setEnabled(false);
					}
					// Combos added with 205 and 6 as second and fourth values form the side filled
					// from getComboS; those with 995 and 796 form the side filled from getComboD.
					// The first and third values match the row label, here the II Vista row from
					// 62 to 102.
					cranialNervePanel.add(summaryField2, new Constraints(62, 205, 102, 6, 1, 1, 1, 1));
					if (sinistraLabel2 == null) {
						sinistraLabel2 = new JLabel();
						sinistraLabel2.setText("Sinistra");
						sinistraLabel2.setHorizontalAlignment(SwingConstants.CENTER);
						sinistraLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
						sinistraLabel2.setPreferredSize(new Dimension(79, 21));
					}
					cranialNervePanel.add(sinistraLabel2, new Constraints(14, 158, 60, 21, 1, 1, 1, 1));
					if (destraLabel2 == null) {
						destraLabel2 = new JLabel();
						destraLabel2.setText("Destra");
						destraLabel2.setHorizontalAlignment(SwingConstants.CENTER);
						destraLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
						destraLabel2.setPreferredSize(new Dimension(79, 21));
					}
					cranialNervePanel.add(destraLabel2, new Constraints(14, 962, 60, 825, 1, 1, 1, 1));
					if (intensityCombo40 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo40 = new SelectCombo();
						intensityCombo40.setModel(model);
						intensityCombo40.setPreferredSize(new Dimension(115, 18));
						intensityCombo40.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo40.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo40, new Constraints(102, 205, 142, 6, 1, 1, 1, 1));
					if (summaryField == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						summaryField = new SelectCombo();
						summaryField.setModel(model);
						summaryField.setPreferredSize(new Dimension(115, 18));
						summaryField.setFont(new Font("Tahoma", Font.PLAIN, 9));
						summaryField.setEnabled(false);
					}
					cranialNervePanel.add(summaryField, new Constraints(142, 205, 181, 6, 1, 1, 1, 1));
					if (intensityCombo39 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo39 = new SelectCombo();
						intensityCombo39.setModel(model);
						intensityCombo39.setPreferredSize(new Dimension(115, 18));
						intensityCombo39.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo39.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo39, new Constraints(181, 205, 221, 6, 1, 1, 1, 1));
					if (intensityCombo38 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo38 = new SelectCombo();
						intensityCombo38.setModel(model);
						intensityCombo38.setPreferredSize(new Dimension(115, 18));
						intensityCombo38.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo38.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo38, new Constraints(221, 205, 261, 6, 1, 1, 1, 1));
					if (intensityCombo37 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo37 = new SelectCombo();
						intensityCombo37.setModel(model);
						intensityCombo37.setPreferredSize(new Dimension(115, 18));
						intensityCombo37.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo37.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo37, new Constraints(181, 995, 221, 796, 1, 1, 1, 1));
					if (intensityCombo36 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo36 = new SelectCombo();
						intensityCombo36.setModel(model);
						intensityCombo36.setPreferredSize(new Dimension(115, 18));
						intensityCombo36.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo36.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo36, new Constraints(221, 995, 261, 796, 1, 1, 1, 1));
					if (intensityCombo35 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo35 = new SelectCombo();
						intensityCombo35.setModel(model);
						intensityCombo35.setPreferredSize(new Dimension(115, 18));
						intensityCombo35.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo35.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo35, new Constraints(261, 995, 300, 796, 1, 1, 1, 1));
					if (intensityCombo34 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo34 = new SelectCombo();
						intensityCombo34.setModel(model);
						intensityCombo34.setPreferredSize(new Dimension(115, 18));
						intensityCombo34.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo34.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo34, new Constraints(419, 205, 459, 6, 1, 1, 1, 1));
					if (intensityCombo33 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo33 = new SelectCombo();
						intensityCombo33.setModel(model);
						intensityCombo33.setPreferredSize(new Dimension(115, 18));
						intensityCombo33.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo33.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo33, new Constraints(459, 205, 498, 6, 1, 1, 1, 1));
					if (intensityCombo32 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo32 = new SelectCombo();
						intensityCombo32.setModel(model);
						intensityCombo32.setPreferredSize(new Dimension(115, 18));
						intensityCombo32.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo32.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo32, new Constraints(498, 205, 538, 6, 1, 1, 1, 1));
					if (intensityCombo31 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo31 = new SelectCombo();
						intensityCombo31.setModel(model);
						intensityCombo31.setPreferredSize(new Dimension(115, 18));
						intensityCombo31.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo31.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo31, new Constraints(538, 205, 578, 6, 1, 1, 1, 1));
					if (intensityCombo30 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo30 = new SelectCombo();
						intensityCombo30.setModel(model);
						intensityCombo30.setPreferredSize(new Dimension(115, 18));
						intensityCombo30.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo30.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo30, new Constraints(578, 205, 617, 6, 1, 1, 1, 1));
					if (intensityCombo29 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo29 = new SelectCombo();
						intensityCombo29.setModel(model);
						intensityCombo29.setPreferredSize(new Dimension(115, 18));
						intensityCombo29.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo29.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo29, new Constraints(617, 205, 657, 6, 1, 1, 1, 1));
					if (intensityCombo28 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo28 = new SelectCombo();
						intensityCombo28.setModel(model);
						intensityCombo28.setPreferredSize(new Dimension(115, 18));
						intensityCombo28.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo28.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo28, new Constraints(657, 205, 697, 6, 1, 1, 1, 1));
					if (intensityCombo27 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo27 = new SelectCombo();
						intensityCombo27.setModel(model);
						intensityCombo27.setPreferredSize(new Dimension(115, 18));
						intensityCombo27.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo27.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo27, new Constraints(697, 205, 736, 6, 1, 1, 1, 1));
					if (intensityCombo26 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo26 = new SelectCombo();
						intensityCombo26.setModel(model);
						intensityCombo26.setPreferredSize(new Dimension(115, 18));
						intensityCombo26.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo26.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo26, new Constraints(300, 995, 340, 796, 1, 1, 1, 1));
					if (intensityCombo25 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo25 = new SelectCombo();
						intensityCombo25.setModel(model);
						intensityCombo25.setPreferredSize(new Dimension(115, 18));
						intensityCombo25.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo25.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo25, new Constraints(736, 205, 776, 6, 1, 1, 1, 1));
					if (intensityCombo24 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo24 = new SelectCombo();
						intensityCombo24.setModel(model);
						intensityCombo24.setPreferredSize(new Dimension(115, 18));
						intensityCombo24.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo24.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo24, new Constraints(776, 205, 816, 6, 1, 1, 1, 1));
					if (intensityCombo23 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo23 = new SelectCombo();
						intensityCombo23.setModel(model);
						intensityCombo23.setPreferredSize(new Dimension(115, 18));
						intensityCombo23.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo23.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo23, new Constraints(816, 205, 855, 6, 1, 1, 1, 1));
					if (intensityCombo22 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo22 = new SelectCombo();
						intensityCombo22.setModel(model);
						intensityCombo22.setPreferredSize(new Dimension(115, 18));
						intensityCombo22.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo22.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo22, new Constraints(855, 205, 895, 6, 1, 1, 1, 1));
					if (intensityCombo21 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo21 = new SelectCombo();
						intensityCombo21.setModel(model);
						intensityCombo21.setPreferredSize(new Dimension(115, 18));
						intensityCombo21.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo21.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo21, new Constraints(855, 995, 895, 796, 1, 1, 1, 1));
					if (intensityCombo20 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo20 = new SelectCombo();
						intensityCombo20.setModel(model);
						intensityCombo20.setPreferredSize(new Dimension(115, 18));
						intensityCombo20.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo20.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo20, new Constraints(776, 995, 816, 796, 1, 1, 1, 1));
					if (intensityCombo19 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo19 = new SelectCombo();
						intensityCombo19.setModel(model);
						intensityCombo19.setPreferredSize(new Dimension(115, 18));
						intensityCombo19.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo19.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo19, new Constraints(816, 995, 855, 796, 1, 1, 1, 1));
					if (intensityCombo18 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo18 = new SelectCombo();
						intensityCombo18.setModel(model);
						intensityCombo18.setPreferredSize(new Dimension(115, 18));
						intensityCombo18.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo18.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo18, new Constraints(697, 995, 736, 796, 1, 1, 1, 1));
					if (intensityCombo17 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo17 = new SelectCombo();
						intensityCombo17.setModel(model);
						intensityCombo17.setPreferredSize(new Dimension(115, 18));
						intensityCombo17.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo17.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo17, new Constraints(657, 995, 697, 796, 1, 1, 1, 1));
					if (intensityCombo16 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo16 = new SelectCombo();
						intensityCombo16.setModel(model);
						intensityCombo16.setPreferredSize(new Dimension(115, 18));
						intensityCombo16.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo16.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo16, new Constraints(617, 995, 657, 796, 1, 1, 1, 1));
					if (intensityCombo15 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo15 = new SelectCombo();
						intensityCombo15.setModel(model);
						intensityCombo15.setPreferredSize(new Dimension(115, 18));
						intensityCombo15.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo15.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo15, new Constraints(578, 995, 617, 796, 1, 1, 1, 1));
					if (intensityCombo14 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo14 = new SelectCombo();
						intensityCombo14.setModel(model);
						intensityCombo14.setPreferredSize(new Dimension(115, 18));
						intensityCombo14.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo14.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo14, new Constraints(538, 995, 578, 796, 1, 1, 1, 1));
					if (intensityCombo13 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo13 = new SelectCombo();
						intensityCombo13.setModel(model);
						intensityCombo13.setPreferredSize(new Dimension(115, 18));
						intensityCombo13.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo13.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo13, new Constraints(498, 995, 538, 796, 1, 1, 1, 1));
					if (intensityCombo12 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo12 = new SelectCombo();
						intensityCombo12.setModel(model);
						intensityCombo12.setPreferredSize(new Dimension(115, 18));
						intensityCombo12.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo12.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo12, new Constraints(459, 995, 498, 796, 1, 1, 1, 1));
					if (intensityCombo11 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo11 = new SelectCombo();
						intensityCombo11.setModel(model);
						intensityCombo11.setPreferredSize(new Dimension(115, 18));
						intensityCombo11.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo11.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo11, new Constraints(419, 995, 459, 796, 1, 1, 1, 1));
					if (intensityCombo10 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo10 = new SelectCombo();
						intensityCombo10.setModel(model);
						intensityCombo10.setPreferredSize(new Dimension(115, 18));
						intensityCombo10.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo10.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo10, new Constraints(379, 995, 419, 796, 1, 1, 1, 1));
					if (intensityCombo9 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo9 = new SelectCombo();
						intensityCombo9.setModel(model);
						intensityCombo9.setPreferredSize(new Dimension(115, 18));
						intensityCombo9.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo9.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo9, new Constraints(340, 995, 379, 796, 1, 1, 1, 1));
					if (intensityCombo8 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo8 = new SelectCombo();
						intensityCombo8.setModel(model);
						intensityCombo8.setPreferredSize(new Dimension(115, 18));
						intensityCombo8.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo8.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo8, new Constraints(379, 205, 419, 6, 1, 1, 1, 1));
					if (intensityCombo7 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo7 = new SelectCombo();
						intensityCombo7.setModel(model);
						intensityCombo7.setPreferredSize(new Dimension(115, 18));
						intensityCombo7.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo7.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo7, new Constraints(340, 205, 379, 6, 1, 1, 1, 1));
					if (intensityCombo6 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo6 = new SelectCombo();
						intensityCombo6.setModel(model);
						intensityCombo6.setPreferredSize(new Dimension(115, 18));
						intensityCombo6.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo6.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo6, new Constraints(300, 205, 340, 6, 1, 1, 1, 1));
					if (intensityCombo5 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo5 = new SelectCombo();
						intensityCombo5.setModel(model);
						intensityCombo5.setPreferredSize(new Dimension(115, 18));
						intensityCombo5.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo5.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo5, new Constraints(261, 205, 300, 6, 1, 1, 1, 1));
					if (intensityCombo4 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo4 = new SelectCombo();
						intensityCombo4.setModel(model);
						intensityCombo4.setPreferredSize(new Dimension(115, 18));
						intensityCombo4.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo4.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo4, new Constraints(142, 995, 181, 796, 1, 1, 1, 1));
					if (intensityCombo3 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo3 = new SelectCombo();
						intensityCombo3.setModel(model);
						intensityCombo3.setPreferredSize(new Dimension(115, 18));
						intensityCombo3.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo3.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo3, new Constraints(102, 995, 142, 796, 1, 1, 1, 1));
					if (intensityCombo2 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo2 = new SelectCombo();
						intensityCombo2.setModel(model);
						intensityCombo2.setPreferredSize(new Dimension(115, 18));
						intensityCombo2.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo2.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo2, new Constraints(62, 995, 102, 796, 1, 1, 1, 1));
					if (intensityCombo1 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.reflexGrades);
						intensityCombo1 = new SelectCombo();
						intensityCombo1.setModel(model);
						intensityCombo1.setPreferredSize(new Dimension(115, 18));
						intensityCombo1.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo1.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo1, new Constraints(736, 995, 776, 796, 1, 1, 1, 1));
					if (iiVistaLabel == null) {
						iiVistaLabel = new JLabel();
						iiVistaLabel.setText("II Vista");
						iiVistaLabel.setHorizontalAlignment(SwingConstants.CENTER);
						iiVistaLabel.setBackground(new Color(255, 255, 255));
						iiVistaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
						iiVistaLabel.setPreferredSize(new Dimension(329, 18));
						iiVistaLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
					}
					// Each row label is added with (start, 785, end, 215), and the two combos of
					// that row reuse the same start and end. For example, the II Vista row spans
					// 62 to 102 and holds summaryField2 and intensityCombo2. The getters below
					// create the other twenty labels.
					cranialNervePanel.add(iiVistaLabel, new Constraints(62, 785, 102, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getThreatReactionLabel(), new Constraints(102, 785, 142, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCottonWoolLabel(), new Constraints(142, 785, 181, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getPupilLabel(), new Constraints(181, 785, 221, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getLeftStimulationLabel(), new Constraints(221, 785, 261, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getRightStimulationLabel(), new Constraints(261, 785, 300, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getStrabismusLabel(), new Constraints(300, 785, 340, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getNystagmusLabel(), new Constraints(340, 785, 379, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTrigeminalSensoryLabel(), new Constraints(379, 785, 419, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTrigeminalMasticationLabel(), new Constraints(419, 785, 459, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getFacialNerveLabel(), new Constraints(459, 785, 498, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCornealReflexLabel(), new Constraints(498, 785, 538, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getPalpebralReflexLabel(), new Constraints(538, 785, 578, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getSwallowingLabel(), new Constraints(578, 785, 617, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getVagusSensoryLabel(), new Constraints(617, 785, 657, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getNeckMusclesLabel(), new Constraints(657, 785, 697, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTongueLabel(), new Constraints(697, 785, 736, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getMusclePalpationLabel(), new Constraints(736, 785, 776, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getOtoscopyLabel(), new Constraints(776, 785, 816, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getOphthalmoscopyLabel(), new Constraints(816, 785, 855, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getFundusLabel(), new Constraints(855, 785, 895, 215, 1, 1, 1, 1));
					if (viewNeuroButtonNervi == null) {
						viewNeuroButtonNervi = new StyledButton();
						viewNeuroButtonNervi.setText("Visualizza Esame Neurologico selezionato");
						viewNeuroButtonNervi.setPreferredSize(new Dimension(573, 31));
						viewNeuroButtonNervi.addActionListener(new NeuroExamUpdateListener2(this));
					}
					// All six view buttons are added with the same constraints (924, 999, 992, 6),
					// so the button sits in the same spot on every sub-tab.
					cranialNervePanel.add(viewNeuroButtonNervi, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
				}
				// The sub-tab order is fixed here. The builder methods for the last four sub-tabs
				// create their panels on first call.
				tabbedPane.addTab("Nervi Cranici", null, cranialNervePanel, null);
				tabbedPane.addTab("Reazioni Posturali", null, madre(), null);
				tabbedPane.addTab("Riflessi Spinali", null, getSpinalReflexesPanel(), null);
				tabbedPane.addTab("Sensibilit\u2021", null, createDetailPanel(), null);
				tabbedPane.addTab("Terapia/Note", null, createExamPanel(), null);
			}
			// The sub-tab pane, the "Data Analisi:" caption and the exam list are the three
			// children of this tab.
			mainPanel2.add(tabbedPane, new Constraints(1, 1000, 1001, 185, 1, 1, 1, 1));
			mainPanel2.add(createAnalysisDateLabel(), new Constraints(12, 186, 46, 5, 1, 1, 1, 1));
			mainPanel2.add(createTypeScroll(), new Constraints(46, 185, 1001, 4, 1, 1, 1, 1));
		}
		return mainPanel2;
	}

        /**
         * This method initializes fundusLabel
         *
         * @return javax.swing.JLabel
         */
        private JLabel getFundusLabel()
        {
                // Created once, like every row label: centred text, white background, a preferred
                // size of 329 by 18 and a lowered soft bevel. "Fondo Oculare" marks the 855 to 895
                // row, the last of the tab, which holds intensityCombo22 (getComboS21) and
                // intensityCombo21 (getComboD21).
                if ( fundusLabel == null )
                {
                        fundusLabel = new JLabel();
                        fundusLabel.setText( "Fondo Oculare" );
                        fundusLabel.setHorizontalAlignment( JLabel.CENTER );
                        fundusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        fundusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        fundusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        fundusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return fundusLabel;
        }

        /**
         * "Oftalmoscopia" marks the 816 to 855 row, which holds intensityCombo23 (getComboS20) and
         * intensityCombo19 (getComboD20).
         */
        private JLabel getOphthalmoscopyLabel()
        {
                if ( ophthalmoscopyLabel == null )
                {
                        ophthalmoscopyLabel = new JLabel();
                        ophthalmoscopyLabel.setText( "Oftalmoscopia" );
                        ophthalmoscopyLabel.setHorizontalAlignment( JLabel.CENTER );
                        ophthalmoscopyLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        ophthalmoscopyLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        ophthalmoscopyLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        ophthalmoscopyLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return ophthalmoscopyLabel;
        }

        /**
         * "Otoscopia" marks the 776 to 816 row, which holds intensityCombo24 (getComboS19) and
         * intensityCombo20 (getComboD19).
         */
        private JLabel getOtoscopyLabel()
        {
                if ( otoscopyLabel == null )
                {
                        otoscopyLabel = new JLabel();
                        otoscopyLabel.setText( "Otoscopia" );
                        otoscopyLabel.setHorizontalAlignment( JLabel.CENTER );
                        otoscopyLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        otoscopyLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        otoscopyLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        otoscopyLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return otoscopyLabel;
        }

        /**
         * "Palpazione muscolare" marks the 736 to 776 row, which holds intensityCombo25
         * (getComboS18) and intensityCombo1 (getComboD18).
         */
        private JLabel getMusclePalpationLabel()
        {
                if ( musclePalpationLabel == null )
                {
                        musclePalpationLabel = new JLabel();
                        musclePalpationLabel.setText( "Palpazione muscolare" );
                        musclePalpationLabel.setHorizontalAlignment( JLabel.CENTER );
                        musclePalpationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        musclePalpationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        musclePalpationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        musclePalpationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return musclePalpationLabel;
        }

        /**
         * "XII Lingua" marks the 697 to 736 row, which holds intensityCombo27 (getComboS17) and
         * intensityCombo18 (getComboD17).
         */
        private JLabel getTongueLabel()
        {
                if ( tongueLabel == null )
                {
                        tongueLabel = new JLabel();
                        tongueLabel.setText( "XII Lingua" );
                        tongueLabel.setHorizontalAlignment( JLabel.CENTER );
                        tongueLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        tongueLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        tongueLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        tongueLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return tongueLabel;
        }

        /**
         * "XI Muscoli del collo" marks the 657 to 697 row, which holds intensityCombo28
         * (getComboS16) and intensityCombo17 (getComboD16).
         */
        private JLabel getNeckMusclesLabel()
        {
                if ( neckMusclesLabel == null )
                {
                        neckMusclesLabel = new JLabel();
                        neckMusclesLabel.setText( "XI Muscoli del collo" );
                        neckMusclesLabel.setHorizontalAlignment( JLabel.CENTER );
                        neckMusclesLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        neckMusclesLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        neckMusclesLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        neckMusclesLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return neckMusclesLabel;
        }

        /**
         * This label marks the 617 to 657 row, which holds intensityCombo29 (getComboS15) and
         * intensityCombo16 (getComboD15).
         */
        private JLabel getVagusSensoryLabel()
        {
                if ( vagusSensoryLabel == null )
                {
                        vagusSensoryLabel = new JLabel();
                        vagusSensoryLabel.setText( "X Sensibilit\u2021" );
                        vagusSensoryLabel.setHorizontalAlignment( JLabel.CENTER );
                        vagusSensoryLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        vagusSensoryLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        vagusSensoryLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        vagusSensoryLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return vagusSensoryLabel;
        }

        /**
         * "IX, X Deglutizione" marks the 578 to 617 row, which holds intensityCombo30
         * (getComboS14) and intensityCombo15 (getComboD14).
         */
        private JLabel getSwallowingLabel()
        {
                if ( swallowingLabel == null )
                {
                        swallowingLabel = new JLabel();
                        swallowingLabel.setText( "IX, X Deglutizione" );
                        swallowingLabel.setHorizontalAlignment( JLabel.CENTER );
                        swallowingLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        swallowingLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        swallowingLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        swallowingLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return swallowingLabel;
        }

        /**
         * "V, VII Palpebrale" marks the 538 to 578 row, which holds intensityCombo31 (getComboS13)
         * and intensityCombo14 (getComboD13).
         */
        private JLabel getPalpebralReflexLabel()
        {
                if ( palpebralReflexLabel == null )
                {
                        palpebralReflexLabel = new JLabel();
                        palpebralReflexLabel.setText( "V, VII Palpebrale" );
                        palpebralReflexLabel.setHorizontalAlignment( JLabel.CENTER );
                        palpebralReflexLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        palpebralReflexLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        palpebralReflexLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        palpebralReflexLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return palpebralReflexLabel;
        }

        /**
         * "V, VII Corneale" marks the 498 to 538 row, which holds intensityCombo32 (getComboS12)
         * and intensityCombo13 (getComboD12).
         */
        private JLabel getCornealReflexLabel()
        {
                if ( cornealReflexLabel == null )
                {
                        cornealReflexLabel = new JLabel();
                        cornealReflexLabel.setText( "V, VII Corneale" );
                        cornealReflexLabel.setHorizontalAlignment( JLabel.CENTER );
                        cornealReflexLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        cornealReflexLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        cornealReflexLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        cornealReflexLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return cornealReflexLabel;
        }

        /**
         * "VII Facciale" marks the 459 to 498 row, which holds intensityCombo33 (getComboS11) and
         * intensityCombo12 (getComboD11).
         */
        private JLabel getFacialNerveLabel()
        {
                if ( facialNerveLabel == null )
                {
                        facialNerveLabel = new JLabel();
                        facialNerveLabel.setText( "VII Facciale" );
                        facialNerveLabel.setHorizontalAlignment( JLabel.CENTER );
                        facialNerveLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        facialNerveLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        facialNerveLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        facialNerveLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return facialNerveLabel;
        }

        /**
         * "V Masticazione" marks the 419 to 459 row, which holds intensityCombo34 (getComboS10)
         * and intensityCombo11 (getComboD10).
         */
        private JLabel getTrigeminalMasticationLabel()
        {
                if ( trigeminalMasticationLabel == null )
                {
                        trigeminalMasticationLabel = new JLabel();
                        trigeminalMasticationLabel.setText( "V Masticazione" );
                        trigeminalMasticationLabel.setHorizontalAlignment( JLabel.CENTER );
                        trigeminalMasticationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        trigeminalMasticationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        trigeminalMasticationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        trigeminalMasticationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return trigeminalMasticationLabel;
        }

        /**
         * This label marks the 379 to 419 row, which holds intensityCombo8 (getComboS9) and
         * intensityCombo10 (getComboD9).
         */
        private JLabel getTrigeminalSensoryLabel()
        {
                if ( trigeminalSensoryLabel == null )
                {
                        trigeminalSensoryLabel = new JLabel();
                        trigeminalSensoryLabel.setText( "V Sensibilit\u2021" );
                        trigeminalSensoryLabel.setHorizontalAlignment( JLabel.CENTER );
                        trigeminalSensoryLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        trigeminalSensoryLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        trigeminalSensoryLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        trigeminalSensoryLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return trigeminalSensoryLabel;
        }

        /**
         * "Nistagmo" marks the 340 to 379 row, which holds intensityCombo7 (getComboS8) and
         * intensityCombo9 (getComboD8).
         */
        private JLabel getNystagmusLabel()
        {
                if ( nystagmusLabel == null )
                {
                        nystagmusLabel = new JLabel();
                        nystagmusLabel.setText( "Nistagmo" );
                        nystagmusLabel.setHorizontalAlignment( JLabel.CENTER );
                        nystagmusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        nystagmusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        nystagmusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        nystagmusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return nystagmusLabel;
        }

        /**
         * "Strabismo" marks the 300 to 340 row, which holds intensityCombo6 (getComboS7) and
         * intensityCombo26 (getComboD7).
         */
        private JLabel getStrabismusLabel()
        {
                if ( strabismusLabel == null )
                {
                        strabismusLabel = new JLabel();
                        strabismusLabel.setText( "Strabismo" );
                        strabismusLabel.setHorizontalAlignment( JLabel.CENTER );
                        strabismusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        strabismusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        strabismusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        strabismusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return strabismusLabel;
        }

        /**
         * "Stimolazione a destra" marks the 261 to 300 row, which holds intensityCombo5
         * (getComboS6) and intensityCombo35 (getComboD6).
         */
        private JLabel getRightStimulationLabel()
        {
                if ( rightStimulationLabel == null )
                {
                        rightStimulationLabel = new JLabel();
                        rightStimulationLabel.setText( "Stimolazione a destra" );
                        rightStimulationLabel.setHorizontalAlignment( JLabel.CENTER );
                        rightStimulationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        rightStimulationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        rightStimulationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        rightStimulationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return rightStimulationLabel;
        }

        /**
         * "Stimolazione a sinistra" marks the 221 to 261 row, which holds intensityCombo38
         * (getComboS5) and intensityCombo36 (getComboD5).
         */
        private JLabel getLeftStimulationLabel()
        {
                if ( leftStimulationLabel == null )
                {
                        leftStimulationLabel = new JLabel();
                        leftStimulationLabel.setText( "Stimolazione a sinistra" );
                        leftStimulationLabel.setHorizontalAlignment( JLabel.CENTER );
                        leftStimulationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        leftStimulationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        leftStimulationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        leftStimulationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return leftStimulationLabel;
        }

        /**
         * "II + III pupille" marks the 181 to 221 row, which holds intensityCombo39 (getComboS4)
         * and intensityCombo37 (getComboD4).
         */
        private JLabel getPupilLabel()
        {
                if ( pupilLabel == null )
                {
                        pupilLabel = new JLabel();
                        pupilLabel.setText( "II + III pupille" );
                        pupilLabel.setHorizontalAlignment( JLabel.CENTER );
                        pupilLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        pupilLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        pupilLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        pupilLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return pupilLabel;
        }

        /**
         * "Batuffolo di cotone" marks the 142 to 181 row, which holds summaryField (getComboS3)
         * and intensityCombo4 (getComboD3).
         */
        private JLabel getCottonWoolLabel()
        {
                if ( cottonWoolLabel == null )
                {
                        cottonWoolLabel = new JLabel();
                        cottonWoolLabel.setText( "Batuffolo di cotone" );
                        cottonWoolLabel.setHorizontalAlignment( JLabel.CENTER );
                        cottonWoolLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        cottonWoolLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        cottonWoolLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        cottonWoolLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return cottonWoolLabel;
        }

        /**
         * "Reazione alla minaccia" marks the 102 to 142 row, which holds intensityCombo40
         * (getComboS2) and intensityCombo3 (getComboD2).
         */
        private JLabel getThreatReactionLabel()
        {
                if ( threatReactionLabel == null )
                {
                        threatReactionLabel = new JLabel();
                        threatReactionLabel.setText( "Reazione alla minaccia" );
                        threatReactionLabel.setHorizontalAlignment( JLabel.CENTER );
                        threatReactionLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        threatReactionLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        threatReactionLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        threatReactionLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return threatReactionLabel;
        }
    
    /**
     * Builds the Reazioni Posturali sub-tab once. It has fourteen row labels between 60 and 615.
     * Four of them are upper-case group headings (SALTELLAMENTO, POSIZIONAMENTO PROPRIOCETTIVO,
     * CARRIOLA, POSIZIONAMENTO), left-aligned and without combos. The other ten are centred, each
     * with one grade combo per side, and the view button follows. All twenty combos are disabled
     * and get their values from showSelectedExam.
     */
    private JPanel madre() {
        if (contentPanel2 == null) {
            contentPanel2 = new JPanel();
            // Every component below is added with a com.pelvarex.layout.Constraints object as its constraint, so this
            // panel must keep using com.pelvarex.layout.ProportionalLayout. Only the numbers in those constraints decide where
            // each item sits, not the order of the add calls.
            com.pelvarex.layout.ProportionalLayout proportionalLayout3 = new com.pelvarex.layout.ProportionalLayout();
            contentPanel2.setLayout(proportionalLayout3);
                {
                    // The side headings use the same constraints as the Destra and Sinistra labels
                    // on the Nervi Cranici and spinal tabs.
                    if (rightLabel == null) {
                        rightLabel = new JLabel();
                        rightLabel.setText("Destra");
                        rightLabel.setHorizontalAlignment(JLabel.CENTER);
                        rightLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
                        rightLabel.setPreferredSize(new Dimension(79, 21));
                    }
                         contentPanel2.add(rightLabel, new com.pelvarex.layout.Constraints(
							14, 962, 60, 825, 1, 1, 1, 1));
                }
                {
                    if (leftLabel == null) {
                        leftLabel = new JLabel();
                        leftLabel.setText("Sinistra");
                        leftLabel.setHorizontalAlignment(JLabel.CENTER);
                        leftLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
                        leftLabel.setPreferredSize(new Dimension(79, 21));
                    }
                         contentPanel2.add(leftLabel, new com.pelvarex.layout.Constraints(
							14, 158, 60, 21, 1, 1, 1, 1));
                }
                {
                    // Group heading for the 60 to 100 band. It is left-aligned, has no background
                    // colour set, and no combo shares its band.
                    if (jumpLabel == null) {
                        jumpLabel = new JLabel();
                        jumpLabel.setText("SALTELLAMENTO");
                        jumpLabel.setHorizontalAlignment(JLabel.LEFT);
                        jumpLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        jumpLabel.setPreferredSize(new Dimension(329, 18));
                        jumpLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(jumpLabel, new com.pelvarex.layout.Constraints(
							60, 785, 100, 215, 1, 1, 1, 1));
                }
                {
                    // The Anteriore row, 100 to 139, holds anteriorTwoChoice (getComboS22) and
                    // cervicalChoice (getComboD22).
                    if (anteriorLabel == null) {
                        anteriorLabel = new JLabel();
                        anteriorLabel.setText("Anteriore");
                        anteriorLabel.setHorizontalAlignment(JLabel.CENTER);
                        anteriorLabel.setBackground(new Color(255, 255, 255));
                        anteriorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        anteriorLabel.setPreferredSize(new Dimension(329, 18));
                        anteriorLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(anteriorLabel, new com.pelvarex.layout.Constraints(
							100, 785, 139, 215, 1, 1, 1, 1));
                }
                {
                    // The Posteriore row, 139 to 179, holds visionTwoChoice (getComboS23) and
                    // anteriorChoice (getComboD23).
                    if (posteriorLabel == null) {
                        posteriorLabel = new JLabel();
                        posteriorLabel.setText("Posteriore");
                        posteriorLabel.setHorizontalAlignment(JLabel.CENTER);
                        posteriorLabel.setBackground(new Color(255, 255, 255));
                        posteriorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        posteriorLabel.setPreferredSize(new Dimension(329, 18));
                        posteriorLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(posteriorLabel, new com.pelvarex.layout.Constraints(
							139, 785, 179, 215, 1, 1, 1, 1));
                }
                {
                    // Group heading for the 179 to 219 band; no combos are placed in it.
                    if (proprioceptionLabel == null) {
                        proprioceptionLabel = new JLabel();
                        proprioceptionLabel.setText("POSIZIONAMENTO PROPRIOCETTIVO");
                        proprioceptionLabel.setHorizontalAlignment(JLabel.LEFT);
                        proprioceptionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        proprioceptionLabel.setPreferredSize(new Dimension(329, 18));
                        proprioceptionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(proprioceptionLabel, new com.pelvarex.layout.Constraints(
							179, 785, 219, 215, 1, 1, 1, 1));
                }
                {
                    // The second Posteriore row, 219 to 258, holds posturalThrustChoice
                    // (getComboS24) and neckExtensionChoice (getComboD24).
                    if (posteriorTwoLabel == null) {
                        posteriorTwoLabel = new JLabel();
                        posteriorTwoLabel.setText("Posteriore");
                        posteriorTwoLabel.setHorizontalAlignment(JLabel.CENTER);
                        posteriorTwoLabel.setBackground(new Color(255, 255, 255));
                        posteriorTwoLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        posteriorTwoLabel.setPreferredSize(new Dimension(329, 18));
                        posteriorTwoLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(posteriorTwoLabel, new com.pelvarex.layout.Constraints(
							219, 785, 258, 215, 1, 1, 1, 1));
                }
                {
                    // The Raddrizzamento row, 258 to 298, holds posteriorTwoChoice (getComboS25)
                    // and carriolaChoice (getComboD25).
                    if (straighteningLabel == null) {
                        straighteningLabel = new JLabel();
                        straighteningLabel.setText("Raddrizzamento");
                        straighteningLabel.setHorizontalAlignment(JLabel.CENTER);
                        straighteningLabel.setBackground(new Color(255, 255, 255));
                        straighteningLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        straighteningLabel.setPreferredSize(new Dimension(329, 18));
                        straighteningLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(straighteningLabel, new com.pelvarex.layout.Constraints(
							258, 785, 298, 215, 1, 1, 1, 1));
                }
                {
                    // This row, 298 to 338, holds carriolaTwoChoice (getComboS26) and
                    // posteriorChoice (getComboD26).
                    if (posturalThrustLabel == null) {
                        posturalThrustLabel = new JLabel();
                        posturalThrustLabel.setText("Spinta posturale estensioria");
                        posturalThrustLabel.setHorizontalAlignment(JLabel.CENTER);
                        posturalThrustLabel.setBackground(new Color(255, 255, 255));
                        posturalThrustLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        posturalThrustLabel.setPreferredSize(new Dimension(329, 18));
                        posturalThrustLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(posturalThrustLabel,new com.pelvarex.layout.Constraints(
							298, 785, 338, 215, 1, 1, 1, 1));
                }
                {
                    // Group heading for the 338 to 377 band; no combos are placed in it.
                    if (carriolaLabel == null) {
                        carriolaLabel = new JLabel();
                        carriolaLabel.setText("CARRIOLA");
                        carriolaLabel.setHorizontalAlignment(JLabel.LEFT);
                        carriolaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        carriolaLabel.setPreferredSize(new Dimension(329, 18));
                        carriolaLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(carriolaLabel, new com.pelvarex.layout.Constraints(
							338, 785, 377, 215, 1, 1, 1, 1));
                }
                {
                    // The Visione row, 377 to 417, holds proprioceptionChoice (getComboS27) and
                    // visionChoice (getComboD27).
                    if (visionLabel == null) {
                        visionLabel = new JLabel();
                        visionLabel.setText("Visione");
                        visionLabel.setHorizontalAlignment(JLabel.CENTER);
                        visionLabel.setBackground(new Color(255, 255, 255));
                        visionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        visionLabel.setPreferredSize(new Dimension(329, 18));
                        visionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(visionLabel, new com.pelvarex.layout.Constraints(
							377, 785, 417, 215, 1, 1, 1, 1));
                }
                {
                    // The Estensione del collo row, 417 to 457, holds raddrizzamentoChoice
                    // (getComboS28) and straighteningChoice (getComboD28).
                    if (neckExtensionLabel == null) {
                        neckExtensionLabel = new JLabel();
                        neckExtensionLabel.setText("Estensione del collo");
                        neckExtensionLabel.setHorizontalAlignment(JLabel.CENTER);
                        neckExtensionLabel.setBackground(new Color(255, 255, 255));
                        neckExtensionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        neckExtensionLabel.setPreferredSize(new Dimension(329, 18));
                        neckExtensionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(neckExtensionLabel, new com.pelvarex.layout.Constraints(
							417, 785, 457, 215, 1, 1, 1, 1));
                }
                {
                    // Group heading for the 457 to 496 band; no combos are placed in it.
                    if (positioningLabel == null) {
                        positioningLabel = new JLabel();
                        positioningLabel.setText("POSIZIONAMENTO");
                        positioningLabel.setHorizontalAlignment(JLabel.LEFT);
                        positioningLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        positioningLabel.setPreferredSize(new Dimension(329, 18));
                        positioningLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(positioningLabel, new com.pelvarex.layout.Constraints(
							457, 785, 496, 215, 1, 1, 1, 1));
                }
                {
                    // The Tattile row, 496 to 536, holds jumpChoice (getComboS29) and
                    // positioningChoice (getComboD29).
                    if (tactileLabel == null) {
                        tactileLabel = new JLabel();
                        tactileLabel.setText("Tattile");
                        tactileLabel.setHorizontalAlignment(JLabel.CENTER);
                        tactileLabel.setBackground(new Color(255, 255, 255));
                        tactileLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        tactileLabel.setPreferredSize(new Dimension(329, 18));
                        tactileLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(tactileLabel, new com.pelvarex.layout.Constraints(
							496, 785, 536, 215, 1, 1, 1, 1));
                }
                {
                    // The Visiva row, 536 to 575, holds leftChoice (getComboS30) and tactileChoice
                    // (getComboD30).
                    if (deletedLabel == null) {
                        deletedLabel = new JLabel();
                        deletedLabel.setText("Visiva");
                        deletedLabel.setHorizontalAlignment(JLabel.CENTER);
                        deletedLabel.setBackground(new Color(255, 255, 255));
                        deletedLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        deletedLabel.setPreferredSize(new Dimension(329, 18));
                        deletedLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(deletedLabel, new com.pelvarex.layout.Constraints(
							536, 785, 575, 215, 1, 1, 1, 1));
                }
                {
                    // The Reazione cervicale row, 575 to 615 and the last of this tab, holds
                    // rightChoice (getComboS31) and visualChoice (getComboD31).
                    if (cervicalReactionLabel == null) {
                        cervicalReactionLabel = new JLabel();
                        cervicalReactionLabel.setText("Reazione cervicale");
                        cervicalReactionLabel.setHorizontalAlignment(JLabel.CENTER);
                        cervicalReactionLabel.setBackground(new Color(255, 255, 255));
                        cervicalReactionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        cervicalReactionLabel.setPreferredSize(new Dimension(329, 18));
                        cervicalReactionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(cervicalReactionLabel, new com.pelvarex.layout.Constraints(
							575, 785, 615, 215, 1, 1, 1, 1));
                }

                {
                    if (visionTwoChoice == null) {
                        // Each combo gets its own model built from ForVetUtil.reflexGrades. The
                        // selection is held in the model, so choosing a value in one combo never
                        // changes another. Sharing one model would link them.
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        // visionTwoChoice goes into the Posteriore row (139 to 179), on the side
                        // filled from getComboS23.
                        visionTwoChoice = new SelectCombo();
                        visionTwoChoice.setModel(model);
                        visionTwoChoice.setPreferredSize(new Dimension(115, 18));
                        visionTwoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        visionTwoChoice.setEnabled(false);
                    }
                        contentPanel2.add(visionTwoChoice, new com.pelvarex.layout.Constraints(
							139, 205, 179, 6, 1, 1, 1, 1));
                }

                {
                    if (carriolaTwoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        carriolaTwoChoice = new SelectCombo();
                        carriolaTwoChoice.setModel(model);
                        carriolaTwoChoice.setPreferredSize(new Dimension(115, 18));
                        carriolaTwoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        carriolaTwoChoice.setEnabled(false);
                    }
                        contentPanel2.add(carriolaTwoChoice, new com.pelvarex.layout.Constraints(
							298, 205, 338, 6, 1, 1, 1, 1));
                }
                {
                    if (raddrizzamentoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        raddrizzamentoChoice = new SelectCombo();
                        raddrizzamentoChoice.setModel(model);
                        raddrizzamentoChoice.setPreferredSize(new Dimension(115, 18));
                        raddrizzamentoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        raddrizzamentoChoice.setEnabled(false);
                    }
                        contentPanel2.add(raddrizzamentoChoice, new com.pelvarex.layout.Constraints(
							417, 205, 457, 6, 1, 1, 1, 1));
                }
                {
                    if (anteriorTwoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        anteriorTwoChoice = new SelectCombo();
                        anteriorTwoChoice.setModel(model);
                        anteriorTwoChoice.setPreferredSize(new Dimension(115, 18));
                        anteriorTwoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        anteriorTwoChoice.setEnabled(false);
                    }
                        contentPanel2.add(anteriorTwoChoice, new com.pelvarex.layout.Constraints(
							100, 205, 139, 6, 1, 1, 1, 1));
                }
                {
                    if (posteriorTwoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        posteriorTwoChoice = new SelectCombo();
                        posteriorTwoChoice.setModel(model);
                        posteriorTwoChoice.setPreferredSize(new Dimension(115, 18));
                        posteriorTwoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        posteriorTwoChoice.setEnabled(false);
                    }
                        contentPanel2.add(posteriorTwoChoice, new com.pelvarex.layout.Constraints(
							258, 205, 298, 6, 1, 1, 1, 1));
                }
                {
                    if (proprioceptionChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        proprioceptionChoice = new SelectCombo();
                        proprioceptionChoice.setModel(model);
                        proprioceptionChoice.setPreferredSize(new Dimension(115, 18));
                        proprioceptionChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        proprioceptionChoice.setEnabled(false);
                    }
                        contentPanel2.add(proprioceptionChoice, new com.pelvarex.layout.Constraints(
							377, 205, 417, 6, 1, 1, 1, 1));
                }
                {
                    if (posturalThrustChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        posturalThrustChoice = new SelectCombo();
                        posturalThrustChoice.setModel(model);
                        posturalThrustChoice.setPreferredSize(new Dimension(115, 18));
                        posturalThrustChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        posturalThrustChoice.setEnabled(false);
                    }
                        contentPanel2.add(posturalThrustChoice, new com.pelvarex.layout.Constraints(
							219, 205, 258, 6, 1, 1, 1, 1));
                }
                {
                    if (jumpChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        jumpChoice = new SelectCombo();
                        jumpChoice.setModel(model);
                        jumpChoice.setPreferredSize(new Dimension(115, 18));
                        jumpChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        jumpChoice.setEnabled(false);
                    }
                        contentPanel2.add(jumpChoice, new com.pelvarex.layout.Constraints(
							496, 205, 536, 6, 1, 1, 1, 1));
                }
                {
                    if (leftChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        leftChoice = new SelectCombo();
                        leftChoice.setModel(model);
                        leftChoice.setPreferredSize(new Dimension(115, 18));
                        leftChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        leftChoice.setEnabled(false);
                    }
                        contentPanel2.add(leftChoice, new com.pelvarex.layout.Constraints(
							536, 205, 575, 6, 1, 1, 1, 1));
                }
                {
                    if (rightChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        rightChoice = new SelectCombo();
                        rightChoice.setModel(model);
                        rightChoice.setPreferredSize(new Dimension(115, 18));
                        rightChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        rightChoice.setEnabled(false);
                    }
                        contentPanel2.add(rightChoice, new com.pelvarex.layout.Constraints(
							575, 205, 615, 6, 1, 1, 1, 1));
                }
                {
                    if (cervicalChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            cervicalChoice = new SelectCombo();
                            cervicalChoice.setModel(model);
                            // The getComboD-side combos of this tab are built 116 wide, one pixel
                            // wider than the getComboS-side ones at 115.
                            cervicalChoice.setPreferredSize(new Dimension(116, 18));
                            cervicalChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            cervicalChoice.setEnabled(false);
                    }
                            contentPanel2.add(cervicalChoice, new com.pelvarex.layout.Constraints(
							100, 997, 139, 796, 1, 1, 1, 1));
                }
                {
                    if (visualChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            visualChoice = new SelectCombo();
                            visualChoice.setModel(model);
                            visualChoice.setPreferredSize(new Dimension(116, 18));
                            visualChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            visualChoice.setEnabled(false);
                    }
                            contentPanel2.add(visualChoice, new com.pelvarex.layout.Constraints(
							575, 997, 615, 796, 1, 1, 1, 1));
                }
                {
                    if (tactileChoice == null) {
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                        tactileChoice = new SelectCombo();
                        tactileChoice.setModel(model);
                        tactileChoice.setPreferredSize(new Dimension(116, 18));
                        tactileChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        tactileChoice.setEnabled(false);
                    }
                        contentPanel2.add(tactileChoice, new com.pelvarex.layout.Constraints(
							536, 997, 575, 796, 1, 1, 1, 1));
                }
                {
                    if (positioningChoice == null) {
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            positioningChoice = new SelectCombo();
                            positioningChoice.setModel(model);
                            positioningChoice.setPreferredSize(new Dimension(116, 18));
                            positioningChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            positioningChoice.setEnabled(false);
                    }
                            contentPanel2.add(positioningChoice, new com.pelvarex.layout.Constraints(
							496, 997, 536, 796, 1, 1, 1, 1));
                }
                {
                    if (neckExtensionChoice == null) {
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            neckExtensionChoice = new SelectCombo();
                            neckExtensionChoice.setModel(model);
                            neckExtensionChoice.setPreferredSize(new Dimension(116, 18));
                            neckExtensionChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            neckExtensionChoice.setEnabled(false);
                    }
                            contentPanel2.add(neckExtensionChoice, new com.pelvarex.layout.Constraints(
							219, 997, 258, 796, 1, 1, 1, 1));
                }
                {
                    if (visionChoice == null) {
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            visionChoice = new SelectCombo();
                            visionChoice.setModel(model);
                            visionChoice.setPreferredSize(new Dimension(116, 18));
                            visionChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            visionChoice.setEnabled(false);
                    }
                            contentPanel2.add(visionChoice, new com.pelvarex.layout.Constraints(
							377, 997, 417, 796, 1, 1, 1, 1));
                }
                {
                    if (carriolaChoice == null) {
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            carriolaChoice = new SelectCombo();
                            carriolaChoice.setModel(model);
                            carriolaChoice.setPreferredSize(new Dimension(116, 18));
                            carriolaChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            carriolaChoice.setEnabled(false);
                    }
                            contentPanel2.add(carriolaChoice, new com.pelvarex.layout.Constraints(
							258, 997, 298, 796, 1, 1, 1, 1));
                }
                {
                    if (straighteningChoice == null) {
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            straighteningChoice = new SelectCombo();
                            straighteningChoice.setModel(model);
                            straighteningChoice.setPreferredSize(new Dimension(116, 18));
                            straighteningChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            straighteningChoice.setEnabled(false);
                    }
                            contentPanel2.add(straighteningChoice, new com.pelvarex.layout.Constraints(
							417, 997, 457, 796, 1, 1, 1, 1));
                }
                {
                    if (posteriorChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            posteriorChoice = new SelectCombo();
                            posteriorChoice.setModel(model);
                            posteriorChoice.setPreferredSize(new Dimension(116, 18));
                            posteriorChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            posteriorChoice.setEnabled(false);
                    }
                            contentPanel2.add(posteriorChoice, new com.pelvarex.layout.Constraints(
							298, 997, 338, 796, 1, 1, 1, 1));
                }
                {
                    if (anteriorChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.reflexGrades);
                            anteriorChoice = new SelectCombo();
                            anteriorChoice.setModel(model);
                            anteriorChoice.setPreferredSize(new Dimension(116, 18));
                            anteriorChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            anteriorChoice.setEnabled(false);
                    }
                            contentPanel2.add(anteriorChoice, new com.pelvarex.layout.Constraints(
							139, 997, 179, 796, 1, 1, 1, 1));
                }
                {
                    // View button of this sub-tab with listener NeuroExamUpdateListener3, added
                    // with the same constraints as the other five.
                    if (showExamButton == null) {
                        showExamButton = new StyledButton();
                        showExamButton.setText("Visualizza Esame Neurologico selezionato");
                        showExamButton.setPreferredSize(new Dimension(573,31));
                        showExamButton.addActionListener(new NeuroExamUpdateListener3(this));
                    }
                        
                        	contentPanel2.add(showExamButton, new com.pelvarex.layout.Constraints(
							924, 999, 992, 6, 1, 1, 1, 1));
                }
            }
        
        return contentPanel2;
    }
	/**
	 * Builds the "Riflessi Spinali" tab once, read-only like the sibling exam tabs: the limb rows
	 * sit in the middle column, the left ("Sinistra") combos firstExamCombo1..8 hold cmbS32..39 and
	 * the right ("Destra") combos firstExamCombo9..16 hold cmbD32..39, all disabled and filled by
	 * showSelectedExam. Rows and columns follow the same Constraints as the other exam tabs.
	 */
	private JPanel getSpinalReflexesPanel() {
		// Labels and combos are built in loops from arrays, then copied into the named fields that
		// showSelectedExam uses. Later calls return the same panel.
		if (firstExamPanel == null) {
			firstExamPanel = new JPanel();
			firstExamPanel.setLayout(new ProportionalLayout());
			// Column headings, then the group headings (upper case, left-aligned) and the reflex
			// rows (centred), each on its own row band.
			String[] texts = {"Sinistra", "Destra", "ARTI ANTERIORI", "Estensione radiale del carpo", "Flessore",
					"ARTI POSTERIORI", "Patellare", "Tibiale craniale", "Flessore", "ALTRI", "Perineale",
					"Vulvo-uretrale", "Pannicolare"};
			// The first two texts become the bold side headings; the rest become row labels with
			// the bevel border used on the other exam tabs.
			JLabel[] labels = new JLabel[texts.length];
			for (int i = 0; i < texts.length; i++) {
				labels[i] = new JLabel();
				labels[i].setText(texts[i]);
				if (i < 2) {
					labels[i].setHorizontalAlignment(JLabel.CENTER);
					labels[i].setFont(new Font("Tahoma", Font.BOLD, 12));
					labels[i].setPreferredSize(new Dimension(79, 21));
				} else {
					// A text that equals its own upper-case form counts as a group heading and is
					// left-aligned. "ALTRI" stays left, while "Flessore" is centred.
					labels[i].setHorizontalAlignment(texts[i].equals(texts[i].toUpperCase()) ? JLabel.LEFT : JLabel.CENTER);
					labels[i].setBackground(new Color(255, 255, 255));
					labels[i].setFont(new Font("Tahoma", Font.PLAIN, 12));
					labels[i].setPreferredSize(new Dimension(329, 18));
					labels[i].setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
				}
			}
			firstExamLabel1 = labels[0];
			firstExamLabel2 = labels[1];
			firstExamLabel3 = labels[2];
			firstExamLabel4 = labels[3];
			firstExamLabel5 = labels[4];
			firstExamLabel6 = labels[5];
			firstExamLabel7 = labels[6];
			firstExamLabel8 = labels[7];
			firstExamLabel9 = labels[8];
			firstExamLabel10 = labels[9];
			firstExamLabel11 = labels[10];
			firstExamLabel12 = labels[11];
			firstExamLabel13 = labels[12];
			firstExamPanel.add(firstExamLabel1, new Constraints(14, 158, 60, 21, 1, 1, 1, 1));
			firstExamPanel.add(firstExamLabel2, new Constraints(14, 962, 60, 825, 1, 1, 1, 1));
			// Row boundaries shared with the posture tab. Label i (from 2) spans bands[i-2] to
			// bands[i-1]: "ARTI ANTERIORI" gets 60 to 100, and "Pannicolare", the last, gets 457
			// to 496 through bands[11], the final entry.
			int[] bands = {60, 100, 139, 179, 219, 258, 298, 338, 377, 417, 457, 496};
			for (int i = 2; i < labels.length; i++) {
				firstExamPanel.add(labels[i], new Constraints(bands[i - 2], 785, bands[i - 1], 215, 1, 1, 1, 1));
			}
			// One grade combo on each side of every reflex row; each has its own model, so the
			// selections stay apart.
			SelectCombo[] combos = new SelectCombo[16];
			// Each combo gets its own model from reflexGrades, starts on the first grade and stays
			// disabled.
			for (int i = 0; i < combos.length; i++) {
				combos[i] = new SelectCombo();
				combos[i].setModel(new DefaultComboBoxModel(ForVetUtil.reflexGrades));
				combos[i].setPreferredSize(new Dimension(115, 18));
				combos[i].setFont(new Font("Tahoma", Font.PLAIN, 9));
				combos[i].setEnabled(false);
			}
			firstExamCombo1 = combos[0];
			firstExamCombo2 = combos[1];
			firstExamCombo3 = combos[2];
			firstExamCombo4 = combos[3];
			firstExamCombo5 = combos[4];
			firstExamCombo6 = combos[5];
			firstExamCombo7 = combos[6];
			firstExamCombo8 = combos[7];
			firstExamCombo9 = combos[8];
			firstExamCombo10 = combos[9];
			firstExamCombo11 = combos[10];
			firstExamCombo12 = combos[11];
			firstExamCombo13 = combos[12];
			firstExamCombo14 = combos[13];
			firstExamCombo15 = combos[14];
			firstExamCombo16 = combos[15];
			// Row bands of the eight reflex rows (the group headings have no combos).
			int[] rows = {1, 2, 4, 5, 6, 8, 9, 10};
			// Band r holds label texts[r + 2]. Bands 1 and 2 carry Estensione radiale del carpo
			// and Flessore, bands 4 to 6 Patellare, Tibiale craniale and Flessore, and bands 8 to
			// 10 Perineale, Vulvo-uretrale and Pannicolare. Combo i goes on the getComboS side and
			// combo i + 8 on the getComboD side of the same band, so firstExamCombo1 and
			// firstExamCombo9 share the first reflex row.
			for (int i = 0; i < rows.length; i++) {
				firstExamPanel.add(combos[i], new Constraints(bands[rows[i]], 205, bands[rows[i] + 1], 6, 1, 1, 1, 1));
				firstExamPanel.add(combos[i + 8], new Constraints(bands[rows[i]], 995, bands[rows[i] + 1], 796, 1, 1, 1, 1));
			}
			// The button has no null test of its own. It is still created once, because the whole
			// block is guarded by the firstExamPanel check.
			firstExamButton = new StyledButton();
			firstExamButton.setText("Visualizza Esame Neurologico selezionato");
			firstExamButton.setPreferredSize(new Dimension(573, 31));
			firstExamButton.addActionListener(new NeuroExamUpdateListener4(this));
			firstExamPanel.add(firstExamButton, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return firstExamPanel;
	}


	/**
	 * This method initializes detailPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createDetailPanel() {
		// Builds the fifth exam sub-tab once: a bordered box with four captions and four
		// non-editable areas, plus the view button. showSelectedExam fills the areas from
		// getSuperficialPain, getDeepPain, getHypothesis and getAnalgesiaZones. Each caption and
		// its pane share the first constraint value (45, 288, 531 or 774).
		if (this.detailPanel == null) {
			this.detailPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout1 = new com.pelvarex.layout.ProportionalLayout();
			this.detailPanel.setLayout(proportionalLayout1);
			if (this.painPanel == null) {
				this.painPanel = new JPanel();
				com.pelvarex.layout.ProportionalLayout proportionalLayout2 = new com.pelvarex.layout.ProportionalLayout();
				this.painPanel.setPreferredSize(new Dimension(616, 303));
				this.painPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
				this.painPanel.setLayout(proportionalLayout2);
				if (this.superficialPainLabel == null) {
					this.superficialPainLabel = new JLabel();
					this.superficialPainLabel.setText("Dolore superficiale");
					this.superficialPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.superficialPainLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.superficialPainLabel, new com.pelvarex.layout.Constraints(45, 227, 110, 15, 1, 1, 1, 1));
				if (this.deepPainLabel == null) {
					this.deepPainLabel = new JLabel();
					this.deepPainLabel.setText("Dolore profondo");
					this.deepPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.deepPainLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.deepPainLabel, new com.pelvarex.layout.Constraints(288, 227, 353, 15, 1, 1, 1, 1));
				if (this.ipoestesyLabel == null) {
					this.ipoestesyLabel = new JLabel();
					this.ipoestesyLabel.setText("Ipoestesia");
					this.ipoestesyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.ipoestesyLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.ipoestesyLabel, new com.pelvarex.layout.Constraints(531, 227, 596, 15, 1, 1, 1, 1));
				if (this.analgesyLabel == null) {
					this.analgesyLabel = new JLabel();
					this.analgesyLabel.setText("Zone di analgesia");
					this.analgesyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
					this.analgesyLabel.setPreferredSize(new Dimension(120, 21));
				}
				this.painPanel.add(this.analgesyLabel, new com.pelvarex.layout.Constraints(774, 227, 839, 15, 1, 1, 1, 1));
				if (this.superficialScroll == null) {
					this.superficialScroll = new JScrollPane();
					this.superficialScroll.setPreferredSize(new Dimension(422, 62));
					if (this.superficialArea == null) {
						this.superficialArea = new UpperCaseTextArea();
						this.superficialArea.setBounds(188, 30, 100, 15);
						this.superficialArea.setEditable(false);
					}
					this.superficialScroll.setViewportView(this.superficialArea);
				}
				this.painPanel.add(this.superficialScroll, new com.pelvarex.layout.Constraints(45, 993, 238, 245, 1, 1, 1, 1));
				if (this.deepScroll == null) {
					this.deepScroll = new JScrollPane();
					this.deepScroll.setPreferredSize(new Dimension(422, 62));
					if (this.deepArea == null) {
						this.deepArea = new UpperCaseTextArea();
						this.deepArea.setBounds(188, 30, 100, 15);
						this.deepArea.setEditable(false);
					}
					this.deepScroll.setViewportView(this.deepArea);
				}
				this.painPanel.add(this.deepScroll, new com.pelvarex.layout.Constraints(288, 993, 481, 245, 1, 1, 1, 1));
				if (this.ipoestesiaScroll == null) {
					this.ipoestesiaScroll = new JScrollPane();
					this.ipoestesiaScroll.setPreferredSize(new Dimension(422, 62));
					if (this.ipoestesiaArea == null) {
						this.ipoestesiaArea = new UpperCaseTextArea();
						this.ipoestesiaArea.setBounds(188, 30, 100, 15);
						this.ipoestesiaArea.setEditable(false);
					}
					this.ipoestesiaScroll.setViewportView(this.ipoestesiaArea);
				}
				this.painPanel.add(this.ipoestesiaScroll, new com.pelvarex.layout.Constraints(531, 993, 724, 245, 1, 1, 1, 1));
				if (this.analgesiaScroll == null) {
					this.analgesiaScroll = new JScrollPane();
					this.analgesiaScroll.setPreferredSize(new Dimension(422, 62));
					if (this.analgesiaArea == null) {
						this.analgesiaArea = new UpperCaseTextArea();
						this.analgesiaArea.setBounds(188, 30, 100, 15);
						this.analgesiaArea.setEditable(false);
					}
					this.analgesiaScroll.setViewportView(this.analgesiaArea);
				}
				this.painPanel.add(this.analgesiaScroll, new com.pelvarex.layout.Constraints(774, 993, 967, 245, 1, 1, 1, 1));
			}
			this.detailPanel.add(this.painPanel, new com.pelvarex.layout.Constraints(27, 999, 905, 21, 1, 1, 1, 1));
			if (this.detailExamButton == null) {
				this.detailExamButton = new StyledButton();
				this.detailExamButton.setText("Visualizza Esame Neurologico selezionato");
				this.detailExamButton.setPreferredSize(new Dimension(573, 31));
				// This view button uses NeuroExamSaveListener, unlike the NeuroExamUpdateListener
				// classes of the first four sub-tabs.
				this.detailExamButton.addActionListener(new NeuroExamSaveListener(this));
			}
			this.detailPanel.add(this.detailExamButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return this.detailPanel;
	}

	/**
	 * This method initializes examPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createExamPanel() {
		// Builds the Terapia/Note sub-tab once. It holds a scroll pane over the non-editable notes
		// area, which showSelectedExam fills from getNeurologicalNotes, and the view button.
		if (examPanel == null) {
			examPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout proportionalLayout11 = new com.pelvarex.layout.ProportionalLayout();
			examPanel.setLayout(proportionalLayout11);
			// Disabling a JPanel does not disable its children; the notes area stays read-only
			// through setEditable(false).
			examPanel.setEnabled(false);
			if (examScroll == null) {
				examScroll = new JScrollPane();
				examScroll.setPreferredSize(new Dimension(573, 404));
				if (examTextArea == null) {
					examTextArea = new UpperCaseTextArea();
					examTextArea.setBounds(55, 58, 100, 15);
					examTextArea.setEditable(false);
				}
				examScroll.setViewportView(examTextArea);
			}
			examPanel.add(examScroll, new com.pelvarex.layout.Constraints(27, 999, 917, 6, 1, 1, 1, 1));
			if (examButton == null) {
				examButton = new StyledButton();
				examButton.setText("Visualizza Esame Neurologico selezionato");
				examButton.setPreferredSize(new Dimension(573, 31));
				// The button here uses SaveExamListener, while the detail panel's button
				// with the same label uses NeuroExamSaveListener.
				examButton.addActionListener(new SaveExamListener(this));
			}
			examPanel.add(examButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return examPanel;
	}

	/**
	 * This method initializes analysisDateLabel
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel createAnalysisDateLabel() {
		// Caption shown above the exam list in the neurological tab; created once.
		if (analysisDateLabel == null) {
			analysisDateLabel = new JLabel();
			analysisDateLabel.setText("Data Analisi:");
			analysisDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			analysisDateLabel.setPreferredSize(new Dimension(141, 13));
		}
		return analysisDateLabel;
	}

	/**
	 * This method initializes typeScroll
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane createTypeScroll() {
		// Creates the exam list and its scroll pane once. The list gets a preferred size of 138 by
		// 353 and a mouse listener that receives this frame. The constructor later replaces its
		// data with the loaded exam visits when modified is true.
		if (typeScroll == null) {
			typeScroll = new JScrollPane();
			typeScroll.setPreferredSize(new Dimension(141, 356));
			if (criticalList == null) {
				DefaultComboBoxModel model = new DefaultComboBoxModel<>(new String[]{"Item One", "Item Two"});
				criticalList = new SelectableList();
				criticalList.setModel(model);
				criticalList.setPreferredSize(new Dimension(138, 353));
				criticalList.addMouseListener(new ClickForwardAdapter(this));
			}
			typeScroll.setViewportView(criticalList);
		}
		return typeScroll;
	}

	/**
	 * This method initializes documentsPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel createDocumentsPanel() {
		// Builds the documents tab once. The panel has a null layout, so the Constraints objects
		// passed to add have no effect and each component's setBounds decides its place. Filter
		// and apply sit on top, show-all and show-deleted below them, the table from y 74 to 326,
		// then add/view and delete/restore in two rows of two.
		if (documentsPanel == null) {
			documentsPanel = new JPanel();
			documentsPanel.setLayout(null);
			documentsPanel.setPreferredSize(new Dimension(784, 275));
			if (documentsLabel == null) {
				documentsLabel = new JLabel();
				documentsLabel.setText("Documenti presenti:");
				documentsLabel.setBounds(4, 4, 114, 16);
			}
			documentsPanel.add(documentsLabel);
			if (documentScroll == null) {
				documentScroll = new JScrollPane();
				documentScroll.setBounds(4, 74, 775, 252);
				if (documentTable == null) {
					// The model starts with zero rows and the JTable takes its columns from it.
					// applyCellRenderer needs the table to exist before it walks those columns.
					documentModel = new DocumentTableModel();
					Object[][] rows = new Object[0][];
					documentModel.setData(rows);
					documentTable = new JTable(documentModel);
					applyCellRenderer();
					// Single selection keeps the row-based actions working on one document at a
					// time.
					documentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					documentTable.addMouseListener(new ClickDispatchAdapter(this));
				}
				documentScroll.setViewportView(documentTable);
			}
			documentsPanel.add(documentScroll, new com.pelvarex.layout.Constraints(262, 993, 915, 13, 1, 1, 1, 1));
			if (showAllButton == null) {
				showAllButton = new StyledButton();
				showAllButton.setText("Mostra TUTTI i documenti");
				showAllButton.setBounds(4, 39, 370, 33);
				showAllButton.addActionListener(new ForwardActionListener(this));
			}
			documentsPanel.add(showAllButton, new com.pelvarex.layout.Constraints(182, 988, 242, 771, 1, 1, 1, 1));
			if (applyFilterButton == null) {
				applyFilterButton = new StyledButton();
				applyFilterButton.setText("Applica il filtro");
				applyFilterButton.setBounds(602, 4, 177, 33);
				applyFilterButton.addActionListener(new ApplyFilterListener(this));
			}
			documentsPanel.add(applyFilterButton, new com.pelvarex.layout.Constraints(182, 740, 242, 522, 1, 1, 1, 1));
			if (filterCombo == null) {
				filterCombo = new SelectCombo();
				// Types are added in this order: 1 to 7, then 0, then 8 to 10 and 12 to 17.
				// setSelectedIndex(-1) then clears the selection, so no type is preselected.
				filterCombo.addItem(new DocumentType(1));
				filterCombo.addItem(new DocumentType(2));
				filterCombo.addItem(new DocumentType(3));
				filterCombo.addItem(new DocumentType(4));
				filterCombo.addItem(new DocumentType(5));
				filterCombo.addItem(new DocumentType(6));
				filterCombo.addItem(new DocumentType(7));
				filterCombo.addItem(new DocumentType(0));
				filterCombo.addItem(new DocumentType(8));
				filterCombo.addItem(new DocumentType(9));
				filterCombo.addItem(new DocumentType(10));
				filterCombo.addItem(new DocumentType(12));
				filterCombo.addItem(new DocumentType(13));
				filterCombo.addItem(new DocumentType(14));
				filterCombo.addItem(new DocumentType(15));
				filterCombo.addItem(new DocumentType(16));
				filterCombo.addItem(new DocumentType(17));
				filterCombo.setSelectedIndex(-1);
				filterCombo.setBounds(4, 4, 592, 33);
			}
			documentsPanel.add(filterCombo, new com.pelvarex.layout.Constraints(182, 513, 242, 13, 1, 1, 1, 1));
			if (viewButton == null) {
				viewButton = new StyledButton();
				viewButton.setText("Visualizza Documento");
				viewButton.setBounds(409, 327, 370, 35);
				viewButton.addActionListener(new OpenSelectedListener(this));
			}
			documentsPanel.add(viewButton, new com.pelvarex.layout.Constraints(926, 993, 1000, 720, 1, 1, 1, 1));
			if (addButton == null) {
				addButton = new StyledButton();
				addButton.setText("Aggiungi nuovo Documento");
				addButton.setBounds(4, 327, 370, 35);
				addButton.addActionListener(new ManagerSaveListener(this));
			}
			documentsPanel.add(addButton, new com.pelvarex.layout.Constraints(926, 633, 1000, 362, 1, 1, 1, 1));
			if (deleteButton == null) {
				deleteButton = new StyledButton();
				deleteButton.setText("Elimina Documento");
				deleteButton.setBounds(4, 364, 370, 35);
				deleteButton.addActionListener(new DeleteDocumentListener(this));
			}
			documentsPanel.add(deleteButton, new com.pelvarex.layout.Constraints(926, 285, 1000, 13, 1, 1, 1, 1));
			if (showDeletedButton == null) {
				showDeletedButton = new StyledButton();
				showDeletedButton.setText("Mostra i documenti ELIMINATI");
				showDeletedButton.setBounds(409, 39, 370, 33);
				showDeletedButton.addActionListener(new ManagerDeleteListener(this));
			}
			documentsPanel.add(showDeletedButton, new com.pelvarex.layout.Constraints(182, 988, 242, 771, 1, 1, 1, 1));
			if (restoreButton == null) {
				restoreButton = new StyledButton();
				restoreButton.setText("Ripristina Documento eliminato");
				restoreButton.setBounds(409, 364, 370, 35);
				restoreButton.addActionListener(new AccessEventActionListener(this));
			}
			documentsPanel.add(restoreButton, new com.pelvarex.layout.Constraints(926, 993, 1000, 720, 1, 1, 1, 1));
		}
		return documentsPanel;
	}

	/**
	 * Enables restore for a deleted document and delete for a visible one, never both at once.
	 * Without a selected row both buttons keep their current state.
	 */
	protected final void updateDeleteRestoreButtons() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			// column 4 holds the document object itself
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			if (document.isDeleted()) {
				restoreButton.setEnabled(true);
				deleteButton.setEnabled(false);
			} else {
				restoreButton.setEnabled(false);
				deleteButton.setEnabled(true);
			}
		}
	}

	/**
	 * Loads the current person's documents of the selected type into the table. With no type
	 * selected it shows a warning instead and runs no query.
	 */
	protected final void filterDocumentsByType() {
		if (filterCombo.getSelectedIndex() != -1) {
			final DocumentType selectedItem = (DocumentType) filterCombo.getSelectedItem();
			try {
				// The result replaces the table's contents even when it is empty, so an empty
				// search clears the table before the message naming the type, through describe(),
				// appears.
				final Vector documents = ForVetUtil.loadDocumentsByType(connection.getCurrentPerson(), connection.database, selectedItem);
				documentModel.loadDocuments(documents);
				documentTable.updateUI();
				ForVetUtil.autoResizeColumns(documentTable);
				if (documents.size() == 0) {
					final StringBuilder message = new StringBuilder();
					message.append("Non esistono documenti salvati del tipo \"").append(selectedItem.describe()).append("\"");
					DogRegistrationForm.showMessage(this, message.toString(), "Informazione", JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (SQLException e) {
				ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il tipo di documento", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Reloads the documents table for the current person, passing visibili straight to
	 * ForVetUtil.loadDocuments. The constructor and showVisibleDocuments pass false, while
	 * showDeletedDocuments passes true. It returns at once when the documents tab was never built.
	 * Errors are shown with MainFrame.instance as parent, where the other loaders use connection.
	 */
	final void loadDocuments(final boolean visibili) {
		try {
			if (documentModel == null) {
				return;
			}
			final Vector documents = ForVetUtil.loadDocuments(connection.getCurrentPerson(), connection.database, visibili);
			documentModel.loadDocuments(documents);
			documentTable.updateUI();
			ForVetUtil.autoResizeColumns(documentTable);
		} catch (SQLException e) {
			ForVetUtil.showException(MainFrame.instance, e.getMessage(), e.getStackTrace());
		}
	}

	/**
	 * Deletes the selected document only after confirmation, by calling setDeleted(true); a
	 * database error from that call is shown. With no row selected it shows an information message
	 * instead.
	 */
	protected final void deleteSelectedDocument() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			final int choice = DogRegistrationForm.askConfirm(this, "Vuoi cancellare il documento selezionato?", "Domanda", JOptionPane.YES_NO_OPTION);
			// Any answer other than YES, including closing the dialog, leaves the document as it
			// was.
			if (choice == JOptionPane.YES_OPTION) {
				try {
					document.setDeleted(true);
				} catch (SQLException e) {
					ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
				}
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da eliminare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Opens a visible document directly through openFile with its stored path and its type's code.
	 * For a deleted document it first asks whether to restore it. With no row selected it shows an
	 * information message.
	 */
	protected final void viewSelectedDocument() {
		final int selectedRow = documentTable.getSelectedRow();
		if (selectedRow != -1) {
			final Document2 document = (Document2) documentTable.getModel().getValueAt(selectedRow, 4);
			if (document.isDeleted()) {
				// a deleted document can only be viewed after restoring it
				final int choice = DogRegistrationForm.askConfirm(this,
						"Il documento\u00e8\u00cb stato eliminato e non \u00e8 quindi possibile visualizzarlo.\nDesideri ripristinarlo?", "Domanda",
						JOptionPane.YES_NO_OPTION);
				// On YES the deleted flag is cleared and the file is opened. Any other answer
				// leaves the document deleted and unopened.
				if (choice == JOptionPane.YES_OPTION) {
					try {
						document.setDeleted(false);
					} catch (SQLException e) {
						ForVetUtil.showException(connection, e.getMessage(), e.getStackTrace());
					}
					ForVetUtil.openFile(connection, document.getPath(), document.getType().getCode());
				}
			} else {
				ForVetUtil.openFile(connection, document.getPath(), document.getType().getCode());
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato il documento da visualizzare", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Gives every column of documentTable one shared HighlightCellRenderer instance. maxRow holds
	 * the column count, so with 5 columns the loop covers indexes 0 to 4, and with none it sets
	 * nothing. It must run after the table exists, because it reads the table's column model.
	 */
	private void applyCellRenderer() {
		final int maxRow = documentTable.getColumnCount();
		final HighlightCellRenderer heightCellRenderer = new HighlightCellRenderer();
		TableColumn tableColumn = null;
		for (int i = 0; i <= maxRow - 1; i++) {
			tableColumn = documentTable.getColumnModel().getColumn(i);
			tableColumn.setCellRenderer(heightCellRenderer);
		}
	}

	// Fills the form with the exam selected in the list.
	static void showSelectedExam(final NeuroExamFrame frame, final MouseEvent event) {
		// criticalList is the list read here, and each of its elements must be a Visit or the cast
		// fails.
		if (frame.criticalList.getSelectedIndex() != -1) {
			// Copies the whole selected exam into the neurological sub-tabs: five text areas on
			// Generale, 42 combos on Nervi Cranici, 20 on Reazioni Posturali and 16 on Riflessi
			// Spinali, plus the five areas of the last two sub-tabs. Within each combo column the
			// S and D numbers run top to bottom, so getComboS1 is the II Vista row and getComboS39
			// the last spinal row.
			final Visit item = (Visit) frame.criticalList.getModel()
					.getElementAt(frame.criticalList.getSelectedIndex());
			// getNeurologicalExam must return an exam for the selected visit, because its getters
			// are read without null tests.
			final NeurologicalExam exam = item.getNeurologicalExam();
			frame.anamnesiArea.setText(exam.getAnamnesis());
			frame.sensoriumArea.setText(exam.getSensorium());
			frame.behaviourArea.setText(exam.getBehavior());
			frame.postureArea.setText(exam.getPosture());
			frame.gaitArea.setText(exam.getGait());
			// Nervi Cranici, getComboS side: S1 to S21 go top to bottom, so this first call fills
			// the II Vista row and the S21 call fills the Fondo Oculare row.
			frame.summaryField2.setSelectedItem(exam.getComboS1());
			frame.intensityCombo40.setSelectedItem(exam.getComboS2());
			frame.summaryField.setSelectedItem(exam.getComboS3());
			frame.intensityCombo39.setSelectedItem(exam.getComboS4());
			frame.intensityCombo38.setSelectedItem(exam.getComboS5());
			frame.intensityCombo5.setSelectedItem(exam.getComboS6());
			frame.intensityCombo6.setSelectedItem(exam.getComboS7());
			frame.intensityCombo7.setSelectedItem(exam.getComboS8());
			frame.intensityCombo8.setSelectedItem(exam.getComboS9());
			frame.intensityCombo34.setSelectedItem(exam.getComboS10());
			frame.intensityCombo33.setSelectedItem(exam.getComboS11());
			frame.intensityCombo32.setSelectedItem(exam.getComboS12());
			frame.intensityCombo31.setSelectedItem(exam.getComboS13());
			frame.intensityCombo30.setSelectedItem(exam.getComboS14());
			frame.intensityCombo29.setSelectedItem(exam.getComboS15());
			frame.intensityCombo28.setSelectedItem(exam.getComboS16());
			frame.intensityCombo27.setSelectedItem(exam.getComboS17());
			frame.intensityCombo25.setSelectedItem(exam.getComboS18());
			frame.intensityCombo24.setSelectedItem(exam.getComboS19());
			frame.intensityCombo23.setSelectedItem(exam.getComboS20());
			frame.intensityCombo22.setSelectedItem(exam.getComboS21());
			// Reazioni Posturali, getComboS side: S22 to S31 run from the Anteriore row to the
			// Reazione cervicale row.
			frame.anteriorTwoChoice.setSelectedItem(exam.getComboS22());
			frame.visionTwoChoice.setSelectedItem(exam.getComboS23());
			frame.posturalThrustChoice.setSelectedItem(exam.getComboS24());
			frame.posteriorTwoChoice.setSelectedItem(exam.getComboS25());
			frame.carriolaTwoChoice.setSelectedItem(exam.getComboS26());
			frame.proprioceptionChoice.setSelectedItem(exam.getComboS27());
			frame.raddrizzamentoChoice.setSelectedItem(exam.getComboS28());
			frame.jumpChoice.setSelectedItem(exam.getComboS29());
			frame.leftChoice.setSelectedItem(exam.getComboS30());
			frame.rightChoice.setSelectedItem(exam.getComboS31());
			// Riflessi Spinali, getComboS side: S32 to S39 go to firstExamCombo1 to 8.
			frame.firstExamCombo1.setSelectedItem(exam.getComboS32());
			frame.firstExamCombo2.setSelectedItem(exam.getComboS33());
			frame.firstExamCombo3.setSelectedItem(exam.getComboS34());
			frame.firstExamCombo4.setSelectedItem(exam.getComboS35());
			frame.firstExamCombo5.setSelectedItem(exam.getComboS36());
			frame.firstExamCombo6.setSelectedItem(exam.getComboS37());
			frame.firstExamCombo7.setSelectedItem(exam.getComboS38());
			frame.firstExamCombo8.setSelectedItem(exam.getComboS39());
			// Nervi Cranici, getComboD side: D1 to D21 run top to bottom, which is why the combo
			// numbers jump; intensityCombo1, for example, gets D18 in the Palpazione muscolare
			// row.
			frame.intensityCombo2.setSelectedItem(exam.getComboD1());
			frame.intensityCombo3.setSelectedItem(exam.getComboD2());
			frame.intensityCombo4.setSelectedItem(exam.getComboD3());
			frame.intensityCombo37.setSelectedItem(exam.getComboD4());
			frame.intensityCombo36.setSelectedItem(exam.getComboD5());
			frame.intensityCombo35.setSelectedItem(exam.getComboD6());
			frame.intensityCombo26.setSelectedItem(exam.getComboD7());
			frame.intensityCombo9.setSelectedItem(exam.getComboD8());
			frame.intensityCombo10.setSelectedItem(exam.getComboD9());
			frame.intensityCombo11.setSelectedItem(exam.getComboD10());
			frame.intensityCombo12.setSelectedItem(exam.getComboD11());
			frame.intensityCombo13.setSelectedItem(exam.getComboD12());
			frame.intensityCombo14.setSelectedItem(exam.getComboD13());
			frame.intensityCombo15.setSelectedItem(exam.getComboD14());
			frame.intensityCombo16.setSelectedItem(exam.getComboD15());
			frame.intensityCombo17.setSelectedItem(exam.getComboD16());
			frame.intensityCombo18.setSelectedItem(exam.getComboD17());
			frame.intensityCombo1.setSelectedItem(exam.getComboD18());
			frame.intensityCombo20.setSelectedItem(exam.getComboD19());
			frame.intensityCombo19.setSelectedItem(exam.getComboD20());
			frame.intensityCombo21.setSelectedItem(exam.getComboD21());
			// Reazioni Posturali, getComboD side: D22 to D31, from the Anteriore row to the
			// Reazione cervicale row.
			frame.cervicalChoice.setSelectedItem(exam.getComboD22());
			frame.anteriorChoice.setSelectedItem(exam.getComboD23());
			frame.neckExtensionChoice.setSelectedItem(exam.getComboD24());
			frame.carriolaChoice.setSelectedItem(exam.getComboD25());
			frame.posteriorChoice.setSelectedItem(exam.getComboD26());
			frame.visionChoice.setSelectedItem(exam.getComboD27());
			frame.straighteningChoice.setSelectedItem(exam.getComboD28());
			frame.positioningChoice.setSelectedItem(exam.getComboD29());
			frame.tactileChoice.setSelectedItem(exam.getComboD30());
			frame.visualChoice.setSelectedItem(exam.getComboD31());
			// Riflessi Spinali, getComboD side: D32 to D39 go to firstExamCombo9 to 16.
			frame.firstExamCombo9.setSelectedItem(exam.getComboD32());
			frame.firstExamCombo10.setSelectedItem(exam.getComboD33());
			frame.firstExamCombo11.setSelectedItem(exam.getComboD34());
			frame.firstExamCombo12.setSelectedItem(exam.getComboD35());
			frame.firstExamCombo13.setSelectedItem(exam.getComboD36());
			frame.firstExamCombo14.setSelectedItem(exam.getComboD37());
			frame.firstExamCombo15.setSelectedItem(exam.getComboD38());
			frame.firstExamCombo16.setSelectedItem(exam.getComboD39());
			// The four areas of the fifth sub-tab, then the notes of the Terapia/Note sub-tab.
			frame.superficialArea.setText(exam.getSuperficialPain());
			frame.deepArea.setText(exam.getDeepPain());
			frame.ipoestesiaArea.setText(exam.getHypothesis());
			frame.analgesiaArea.setText(exam.getAnalgesiaZones());
			frame.examTextArea.setText(exam.getNeurologicalNotes());
		}
	}

	/**
	 * Reloads the table with the flag false, the same call the constructor makes.
	 */
	static void showVisibleDocuments(final NeuroExamFrame frame, final ActionEvent event) {
		frame.loadDocuments(false);
	}

	/**
	 * The dialog is given the frame and its showAllButton, which it clicks to reload the table
	 * after adding a document. setVisible(true) may block until the dialog closes if the dialog
	 * is modal.
	 */
	static void openNewDocumentDialog(final NeuroExamFrame frame, final ActionEvent event) {
		final InsertDocumentDialog dialog = new InsertDocumentDialog(frame, frame.showAllButton);
		dialog.setVisible(true);
	}

	/**
	 * Reloads the table with the flag true; see loadDocuments.
	 */
	static void showDeletedDocuments(final NeuroExamFrame frame, final ActionEvent event) {
		frame.loadDocuments(true);
	}

	/**
	 * Clears the deleted flag of the selected document and then shows a success message; a
	 * database error is reported through showException. With no row selected nothing happens and
	 * no message appears.
	 */
	static void restoreSelectedDocument(final NeuroExamFrame frame, final ActionEvent event) {
		final int selectedRow = frame.documentTable.getSelectedRow();
		if (selectedRow != -1) {
			// Column 4 holds the Document2 object, as in the delete and view actions.
			final Document2 document = (Document2) frame.documentTable.getModel().getValueAt(selectedRow, 4);
			try {
				document.setDeleted(false);
			} catch (SQLException e) {
				ForVetUtil.showException(frame.connection, e.getMessage(), e.getStackTrace());
			}
			DogRegistrationForm.showMessage(frame, "Documento ripristinato con successo", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
