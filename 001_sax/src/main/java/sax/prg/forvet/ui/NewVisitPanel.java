/*
 * Builds a Swing form for recording one visit of a given animal and stores it through the Visit
 * model when asked. The constructor lays out a header of read-only fields filled from the main
 * frame and the animal, a date button that starts at the current time, a motive field and a
 * free-visit check box. Below them sits a bordered panel of editable examination combos, plus text
 * areas for notes, diagnosis and therapy. The date, close and save buttons each get a listener
 * object that is handed this panel, and the protected methods goBack, checkMotive, saveVisit and
 * returnToVisits act on the panel's widgets. saveVisit copies the combos, text areas, motive and
 * check box into a new Visit, inserts it and reports the outcome through dialogs.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Keeps every widget in a field so the protected methods can read them after construction;
 * mainFrame and animal are set once by the constructor and reused when saving.
 */
public final class NewVisitPanel extends JPanel {

	private JLabel	titleLabel	= null;
	private JLabel	genericDataLabel	= null;
	private JLabel	clientLabel	= null;
	private JLabel	animalLabel	= null;
	private JLabel	visitDateLabel	= null;
	private UpperCaseTextField	doctorField	= null;
	private UpperCaseTextField	userField	= null;
	private DateButton	visitDateButton	= null;
	/**
	 * Supplies the current person, session, database, date picker and patient tabs, and is the
	 * parent of the dialogs that saveVisit opens.
	 */
	private MainFrame mainFrame;
	/**
	 * Patient of the visit: its toString fills userField and it is passed to the Visit constructor
	 * in saveVisit.
	 */
	private Animal animal;
	private StyledButton	closeButton	= null;
	private JLabel	generalExamLabel	= null;
	private JLabel	doctorLabel	= null;
	private UpperCaseTextField	practiceField	= null;
	private StyledButton	saveButton	= null;
	private JPanel	fieldsPanel	= null;
	private JLabel	skeletalLabel	= null;
	private SelectCombo	skeletalCombo	= null;
	private JLabel	constitutionLabel	= null;
	private SelectCombo	constitutionCombo	= null;
	private JLabel	nutritionLabel	= null;
	private JLabel	sensoryLabel	= null;
	private JLabel	skinLabel	= null;
	private JLabel	nasalEmissionsLabel	= null;
	private JLabel	mucosesLabel	= null;
	private JLabel	breathingLabel	= null;
	private JLabel	temperatureLabel	= null;
	private JLabel	defecationLabel	= null;
	private JLabel	appetiteLabel	= null;
	private JLabel	muscleToneLabel	= null;
	private JLabel	postureLabel	= null;
	private JLabel	hydrationLabel	= null;
	private JLabel	dischargeLabel	= null;
	private JLabel	lymphLabel	= null;
	private JLabel	gaitLabel	= null;
	private JLabel	pulseLabel	= null;
	private JLabel	urinationLabel	= null;
	private JLabel	thirstLabel	= null;
	private SelectCombo	nutritionCombo	= null;
	private SelectCombo	sensoryCombo	= null;
	private SelectCombo	skinCombo	= null;
	private SelectCombo	nasalEmissionsCombo	= null;
	private SelectCombo	mucosesCombo	= null;
	private SelectCombo	breathingCombo	= null;
	private SelectCombo	temperatureCombo	= null;
	private SelectCombo	defecationCombo	= null;
	private SelectCombo	appetiteCombo	= null;
	private SelectCombo	muscleToneCombo	= null;
	private SelectCombo	postureCombo	= null;
	private SelectCombo	hydrationCombo	= null;
	private SelectCombo	dischargeCombo	= null;
	private SelectCombo	lymphCombo	= null;
	private SelectCombo	gaitCombo	= null;
	private SelectCombo	pulseCombo	= null;
	private SelectCombo	urinationCombo	= null;
	private SelectCombo	thirstCombo	= null;
	private JLabel	notesLabel	= null;
	private JScrollPane	notesScroll	= null;
	private UpperCaseTextArea	notesArea	= null;
	private JScrollPane	diagnosisScroll	= null;
	private JScrollPane	therapyScroll	= null;
	private UpperCaseTextArea	diagnosisArea	= null;
	private UpperCaseTextArea	therapyArea	= null;
	private JCheckBox	freeVisitBox	= null;
	private JLabel	motiveLabel	= null;
	private UpperCaseTextField	motiveField	= null;
	private JPanel	treatmentPanel	= null;
	private JLabel	diagnosisLabel	= null;
	private JLabel	therapyLabel	= null;
	/**
	 * Builds the whole form eagerly in one pass. mainFrame and animal must be non-null, and
	 * mainFrame must return a non-null current person and session, because toString is called on
	 * each of them at the end.
	 */
	public NewVisitPanel(MainFrame mainFrame, Animal animal) {
		super();
		this.mainFrame=mainFrame;
		this.animal=animal;
		motiveLabel	= new JLabel();
		motiveLabel.setText("Motivo:");
		motiveLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		
		doctorLabel = new JLabel();
		doctorLabel.setText(" Dottore:");
		doctorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		generalExamLabel = new JLabel();
		generalExamLabel.setText("Esame Obiettivo Generale:");
		generalExamLabel.setHorizontalAlignment(SwingConstants.CENTER);
		generalExamLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		visitDateLabel = new JLabel();
		visitDateLabel.setText("Data Visita:");
		visitDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		animalLabel = new JLabel();
		animalLabel.setText("Animale:");
		animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		clientLabel = new JLabel();
		clientLabel.setText("Cliente:");
		clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		genericDataLabel = new JLabel();
		genericDataLabel.setText("Dati generici Visita:");
		genericDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		titleLabel = new JLabel();
		titleLabel.setText("");
		// The icon resource must be on the classpath, since getResource returns null for a missing
		// one and ImageIcon throws NullPointerException on a null URL; the empty text leaves only
		// the image showing.
		titleLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/nuova_visita.jpg")));
		titleLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		
		setSize(650, 550);
		setBackground(ForVetUtil.panelBackground);
		// Every component on this panel and on the nested panels is added with an eight-value
		// Constraints object for ProportionalLayout, so any new component needs one too.
		setLayout(new ProportionalLayout());
		this.add(titleLabel, new Constraints(8, 810, 90, 6, 1, 1, 1, 1));
		titleLabel.setPreferredSize(new Dimension(522, 45));
		this.add(genericDataLabel, new Constraints(88, 266, 122, 6, 1, 1, 1, 1));
		genericDataLabel.setPreferredSize(new Dimension(169, 19));
		this.add(clientLabel, new Constraints(124, 125, 170, 6, 1, 1, 1, 1));
		clientLabel.setPreferredSize(new Dimension(77, 25));
		this.add(animalLabel, new Constraints(173, 125, 219, 5, 1, 1, 1, 1));
		animalLabel.setPreferredSize(new Dimension(78, 25));
		this.add(visitDateLabel, new Constraints(222, 125, 268, 5, 1, 1, 1, 1));
		visitDateLabel.setPreferredSize(new Dimension(78, 25));
		// The fields start as null, so when reached from the constructor this check and the
		// matching ones below always take the creating branch.
		if(doctorField == null) {
			doctorField = new UpperCaseTextField();
			// Enabled but not editable: the text keeps normal contrast while the user cannot type
			// into it, and it is filled at the end of the constructor.
			doctorField.setEnabled(true);
			doctorField.setEditable(false);
			doctorField.setPreferredSize(new Dimension(337, 25));
		}
		this.add(doctorField, new Constraints(124, 642, 170, 123, 1, 1, 1, 1));
		if(userField == null) {
			userField = new UpperCaseTextField();
			userField.setEnabled(true);
			userField.setEditable(false);
			userField.setPreferredSize(new Dimension(550, 27));
		}
		this.add(userField, new Constraints(170, 968, 219, 122, 1, 1, 1, 1));
		if(visitDateButton == null) {
			visitDateButton = new DateButton(false);
			visitDateButton.setPreferredSize(new Dimension(130, 25));
			// The listener is given this panel; goBack is the panel method that loads this
			// button's date into the main frame's date picker and shows it.
			visitDateButton.addActionListener(new GoBackListener(this));
			// Starts at the construction instant, and saveVisit reads it back through getIsoDate,
			// so a visit saved without changing the button gets this date.
			visitDateButton.setDate(new Date(System.currentTimeMillis()));
		}
		this.add(visitDateButton, new Constraints(219, 322, 264, 122, 1, 1, 1, 1));
		this.add(generalExamLabel, new Constraints(304, 485, 339, 5, 1, 1, 1, 1));
		generalExamLabel.setPreferredSize(new Dimension(312, 19));
		this.add(doctorLabel, new Constraints(219, 431, 264, 322, 1, 1, 1, 1));
		doctorLabel.setPreferredSize(new Dimension(71, 25));
		if(practiceField == null) {
			practiceField = new UpperCaseTextField();
			practiceField.setEditable(false);
			practiceField.setEnabled(true);
			practiceField.setPreferredSize(new Dimension(349, 25));
		}
		this.add(practiceField, new Constraints(219, 968, 264, 431, 1, 1, 1, 1));
		// Builds all examination labels and combos, the close and save buttons, and the nested
		// treatment panel inside this single block.
		if(fieldsPanel == null) {
			notesLabel = new JLabel();
			notesLabel.setText("Note");
			notesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			notesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			notesLabel.setPreferredSize(new Dimension(282, 13));
			thirstLabel = new JLabel();
			thirstLabel.setText("Sete");
			thirstLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			urinationLabel = new JLabel();
			urinationLabel.setText("Minzione");
			urinationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			pulseLabel = new JLabel();
			pulseLabel.setText("Polso");
			pulseLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			gaitLabel = new JLabel();
			gaitLabel.setText("Deambulazione");
			gaitLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			lymphLabel = new JLabel();
			lymphLabel.setText("Linfonodi Esplorabili");
			lymphLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			dischargeLabel = new JLabel();
			dischargeLabel.setText("Scoli");
			dischargeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			hydrationLabel = new JLabel();
			hydrationLabel.setText("Stato Idratazione");
			hydrationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			postureLabel = new JLabel();
			postureLabel.setText("Segni e atteg. part.");
			postureLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			muscleToneLabel = new JLabel();
			muscleToneLabel.setText("Tonicit\u2021 Muscolare");
			muscleToneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			appetiteLabel = new JLabel();
			appetiteLabel.setText("Appetito");
			appetiteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			defecationLabel = new JLabel();
			defecationLabel.setText("Defecazione");
			defecationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			temperatureLabel = new JLabel();
			temperatureLabel.setText("Temperatura");
			temperatureLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			breathingLabel = new JLabel();
			breathingLabel.setText("Respiro");
			breathingLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			mucosesLabel = new JLabel();
			mucosesLabel.setText("Mucose Apparenti");
			mucosesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nasalEmissionsLabel = new JLabel();
			nasalEmissionsLabel.setText("Emissioni Oro-nasali");
			nasalEmissionsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			skinLabel = new JLabel();
			skinLabel.setText("Cute e annessi");
			skinLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			sensoryLabel = new JLabel();
			sensoryLabel.setText("Stato del sensorio");
			sensoryLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nutritionLabel = new JLabel();
			nutritionLabel.setText("Stato di nutrizione");
			nutritionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			constitutionLabel = new JLabel();
			constitutionLabel.setText("Costituzione");
			constitutionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			skeletalLabel = new JLabel();
			skeletalLabel.setText("Sviluppo Scheletrico");
			skeletalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			// Only this panel gets the raised etched border, which frames the examination grid
			// apart from the header widgets.
			fieldsPanel = new JPanel();
			ProportionalLayout layout = new ProportionalLayout();
			fieldsPanel.setLayout(layout);
			fieldsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			fieldsPanel.setPreferredSize(new Dimension(641, 366));
			// Each label and combo in a row share their first and third values, while every label
			// uses 238 and 7 and every combo uses 494 and 243; reuse those pairs so a new row
			// lines up with the rest.
			fieldsPanel.add(skeletalLabel, new Constraints(13, 238, 66, 7, 1, 1, 1, 1));
			skeletalLabel.setPreferredSize(new Dimension(145, 17));
			if(skeletalCombo == null) {
				// The query asks for the distinct values already stored in one column of the
				// visita table, sorted; the combo also gets mainFrame and the text "Nella norma",
				// and setEditable(true) lets the user type a value of their own.
				skeletalCombo = new SelectCombo("select distinct ob_svilupposchel from visita order by ob_svilupposchel",mainFrame,"Nella norma");
				skeletalCombo.setEditable(true);
				skeletalCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(skeletalCombo, new Constraints(13, 494, 66, 243, 1, 1, 1, 1));
			// Placement comes from the Constraints and not from the order of the add calls, so
			// this row, although added second, sits between the appetite and muscle tone rows.
			fieldsPanel.add(constitutionLabel, new Constraints(506, 238, 558, 7, 1, 1, 1, 1));
			constitutionLabel.setPreferredSize(new Dimension(145, 17));
			if(constitutionCombo == null) {
				constitutionCombo = new SelectCombo("select distinct op_costituzione from visita order by op_costituzione",mainFrame,"Nella norma");
				constitutionCombo.setEditable(true);
				constitutionCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(constitutionCombo, new Constraints(506, 494, 558, 243, 1, 1, 1, 1));
			fieldsPanel.add(nutritionLabel, new Constraints(63, 238, 115, 7, 1, 1, 1, 1));
			nutritionLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(sensoryLabel, new Constraints(112, 238, 164, 7, 1, 1, 1, 1));
			sensoryLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(skinLabel, new Constraints(161, 238, 213, 7, 1, 1, 1, 1));
			skinLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(nasalEmissionsLabel, new Constraints(210, 238, 263, 7, 1, 1, 1, 1));
			nasalEmissionsLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(mucosesLabel, new Constraints(260, 238, 312, 7, 1, 1, 1, 1));
			mucosesLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(breathingLabel, new Constraints(309, 238, 361, 7, 1, 1, 1, 1));
			breathingLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(temperatureLabel, new Constraints(358, 238, 410, 7, 1, 1, 1, 1));
			temperatureLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(defecationLabel, new Constraints(407, 238, 460, 7, 1, 1, 1, 1));
			defecationLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(appetiteLabel, new Constraints(456, 238, 509, 7, 1, 1, 1, 1));
			appetiteLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(muscleToneLabel, new Constraints(555, 238, 607, 7, 1, 1, 1, 1));
			muscleToneLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(postureLabel, new Constraints(604, 238, 656, 7, 1, 1, 1, 1));
			postureLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(hydrationLabel, new Constraints(653, 238, 706, 7, 1, 1, 1, 1));
			hydrationLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(dischargeLabel, new Constraints(703, 238, 755, 7, 1, 1, 1, 1));
			dischargeLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(lymphLabel, new Constraints(752, 238, 804, 7, 1, 1, 1, 1));
			lymphLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(gaitLabel, new Constraints(801, 238, 853, 7, 1, 1, 1, 1));
			gaitLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(pulseLabel, new Constraints(850, 238, 903, 7, 1, 1, 1, 1));
			pulseLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(urinationLabel, new Constraints(900, 238, 952, 7, 1, 1, 1, 1));
			urinationLabel.setPreferredSize(new Dimension(145, 17));
			fieldsPanel.add(thirstLabel, new Constraints(949, 238, 1001, 7, 1, 1, 1, 1));
			thirstLabel.setPreferredSize(new Dimension(145, 17));
			// Each remaining combo repeats the skeletal pattern with a different visita column. A
			// new one must also be read in saveVisit, or its value never reaches the Visit.
			if(nutritionCombo == null) {
				nutritionCombo = new SelectCombo("select distinct ob_statonutrizio from visita order by ob_statonutrizio",mainFrame,"Nella norma");
				nutritionCombo.setEditable(true);
				nutritionCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(nutritionCombo, new Constraints(63, 494, 115, 243, 1, 1, 1, 1));
			if(sensoryCombo == null) {
				sensoryCombo = new SelectCombo("select distinct op_statosensorio from visita order by op_statosensorio",mainFrame,"Nella norma");
				sensoryCombo.setEditable(true);
				sensoryCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(sensoryCombo, new Constraints(112, 494, 164, 243, 1, 1, 1, 1));
			if(skinCombo == null) {
				skinCombo = new SelectCombo("select distinct op_cuteannessi from visita order by op_cuteannessi",mainFrame,"Nella norma");
				skinCombo.setEditable(true);
				skinCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(skinCombo, new Constraints(161, 494, 213, 243, 1, 1, 1, 1));
			if(nasalEmissionsCombo == null) {
				nasalEmissionsCombo = new SelectCombo("select distinct op_emissoronasali from visita order by op_emissoronasali",mainFrame,"Nella norma");
				nasalEmissionsCombo.setEditable(true);
				nasalEmissionsCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(nasalEmissionsCombo, new Constraints(210, 494, 263, 243, 1, 1, 1, 1));
			if(mucosesCombo == null) {
				mucosesCombo = new SelectCombo("select distinct op_mucoseapparenti from visita order by op_mucoseapparenti",mainFrame,"Nella norma");
				mucosesCombo.setEditable(true);
				mucosesCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(mucosesCombo, new Constraints(260, 494, 312, 243, 1, 1, 1, 1));
			if(breathingCombo == null) {
				breathingCombo = new SelectCombo("select distinct op_respiro from visita order by op_respiro",mainFrame,"Nella norma");
				breathingCombo.setEditable(true);
				breathingCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(breathingCombo, new Constraints(309, 494, 361, 243, 1, 1, 1, 1));
			if(temperatureCombo == null) {
				temperatureCombo = new SelectCombo("select distinct op_temperatura from visita order by op_temperatura",mainFrame,"Nella norma");
				temperatureCombo.setEditable(true);
				temperatureCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(temperatureCombo, new Constraints(358, 494, 410, 243, 1, 1, 1, 1));
			if(defecationCombo == null) {
				defecationCombo = new SelectCombo("select distinct op_defecazione from visita order by op_defecazione",mainFrame,"Nella norma");
				defecationCombo.setEditable(true);
				defecationCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(defecationCombo, new Constraints(407, 494, 460, 243, 1, 1, 1, 1));
			if(appetiteCombo == null) {
				appetiteCombo = new SelectCombo("select distinct op_appetito from visita order by op_appetito",mainFrame,"Nella norma");
				appetiteCombo.setEditable(true);
				appetiteCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(appetiteCombo, new Constraints(456, 494, 509, 243, 1, 1, 1, 1));
			if(muscleToneCombo == null) {
				muscleToneCombo = new SelectCombo("select distinct op_tonicitamuscolare from visita order by op_tonicitamuscolare",mainFrame,"Nella norma");
				muscleToneCombo.setEditable(true);
				muscleToneCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(muscleToneCombo, new Constraints(555, 494, 607, 243, 1, 1, 1, 1));
			if(postureCombo == null) {
				postureCombo = new SelectCombo("select distinct op_segniattpart from visita order by op_segniattpart",mainFrame,"Nella norma");
				postureCombo.setEditable(true);
				postureCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(postureCombo, new Constraints(604, 494, 656, 243, 1, 1, 1, 1));
			if(hydrationCombo == null) {
				hydrationCombo = new SelectCombo("select distinct op_statoidratazione from visita order by op_statoidratazione",mainFrame,"Nella norma");
				hydrationCombo.setEditable(true);
				hydrationCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(hydrationCombo, new Constraints(653, 494, 706, 243, 1, 1, 1, 1));
			if(dischargeCombo == null) {
				dischargeCombo = new SelectCombo("select distinct op_scoli from visita order by op_scoli",mainFrame,"Nella norma");
				dischargeCombo.setEditable(true);
				dischargeCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(dischargeCombo, new Constraints(703, 494, 755, 243, 1, 1, 1, 1));
			if(lymphCombo == null) {
				lymphCombo = new SelectCombo("select distinct op_linfonodiesplo from visita order by op_linfonodiesplo",mainFrame,"Nella norma");
				lymphCombo.setEditable(true);
				lymphCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(lymphCombo, new Constraints(752, 494, 804, 243, 1, 1, 1, 1));
			if(gaitCombo == null) {
				gaitCombo = new SelectCombo("select distinct op_deambulazione from visita order by op_deambulazione",mainFrame,"Nella norma");
				gaitCombo.setEditable(true);
				gaitCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(gaitCombo, new Constraints(801, 494, 853, 243, 1, 1, 1, 1));
			if(pulseCombo == null) {
				pulseCombo = new SelectCombo("select distinct op_polso from visita order by op_polso",mainFrame,"Nella norma");
				pulseCombo.setEditable(true);
				pulseCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(pulseCombo, new Constraints(850, 494, 903, 243, 1, 1, 1, 1));
			if(urinationCombo == null) {
				urinationCombo = new SelectCombo("select distinct op_minzione from visita order by op_minzione",mainFrame,"Nella norma");
				urinationCombo.setEditable(true);
				urinationCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(urinationCombo, new Constraints(900, 494, 952, 243, 1, 1, 1, 1));
			if(thirstCombo == null) {
				thirstCombo = new SelectCombo("select distinct op_sete from visita order by op_sete",mainFrame,"Nella norma");
				thirstCombo.setEditable(true);
				thirstCombo.setPreferredSize(new Dimension(157, 17));
			}
			fieldsPanel.add(thirstCombo, new Constraints(949, 494, 1001, 243, 1, 1, 1, 1));
			if(closeButton == null) {
				closeButton = new StyledButton();
				closeButton.setText("Chiudi");
				closeButton.setPreferredSize(new Dimension(145, 34));
				// CloseVisitListener, like the other listeners here, is given this panel rather
				// than individual widgets.
				closeButton.addActionListener(new CloseVisitListener(this));
			}
			fieldsPanel.add(closeButton, new Constraints(887, 743, 992, 511, 1, 1, 1, 1));
			if(saveButton == null) {
				saveButton = new StyledButton();
				saveButton.setText("Salva Visita");
				saveButton.setPreferredSize(new Dimension(145, 34));
				// saveVisit does not call checkMotive itself, so a blank motive is only caught if
				// checkMotive runs and returns true before saveVisit is called.
				saveButton.addActionListener(new ValidatedSaveListener(this));
			}
			fieldsPanel.add(saveButton, new Constraints(887, 992, 992, 761, 1, 1, 1, 1));
			// Stacks three title-and-scroll pairs for notes, diagnosis and therapy in a panel
			// without a border, nested inside fieldsPanel.
			if(treatmentPanel == null) {
				therapyLabel = new JLabel();
				therapyLabel.setHorizontalAlignment(SwingConstants.CENTER);
				therapyLabel.setText("Terapia");
				therapyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				diagnosisLabel = new JLabel();
				diagnosisLabel.setHorizontalAlignment(SwingConstants.CENTER);
				diagnosisLabel.setText("Diagnosi");
				diagnosisLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				treatmentPanel = new JPanel();
				ProportionalLayout proportionalLayout1 = new ProportionalLayout();
				treatmentPanel.setLayout(proportionalLayout1);
				treatmentPanel.setPreferredSize(new Dimension(307, 281));
				// notesLabel was created earlier in the fieldsPanel block; moving its creation
				// after this line would pass null to add, which throws NullPointerException.
				treatmentPanel.add(notesLabel, new Constraints(1, 933, 48, 14, 1, 1, 1, 1));
				if(notesScroll == null) {
					notesScroll = new JScrollPane();
					notesScroll.setPreferredSize(new Dimension(301, 81));
					// Each text area is wrapped in its own scroll pane, so longer text scrolls
					// inside the fixed 301 by 81 preferred size instead of growing the layout.
					if(notesArea == null) {
						notesArea = new UpperCaseTextArea();
					}
					notesScroll.setViewportView(notesArea);
				}
				treatmentPanel.add(notesScroll, new Constraints(44, 995, 332, 14, 1, 1, 1, 1));
				treatmentPanel.add(diagnosisLabel, new Constraints(329, 995, 375, 14, 1, 1, 1, 1));
				diagnosisLabel.setPreferredSize(new Dimension(301, 13));
				if(diagnosisScroll == null) {
					diagnosisScroll = new JScrollPane();
					diagnosisScroll.setPreferredSize(new Dimension(301, 81));
					if(diagnosisArea == null) {
						diagnosisArea = new UpperCaseTextArea();
					}
					diagnosisScroll.setViewportView(diagnosisArea);
				}
				treatmentPanel.add(diagnosisScroll, new Constraints(371, 995, 660, 14, 1, 1, 1, 1));
				treatmentPanel.add(therapyLabel, new Constraints(656, 995, 702, 14, 1, 1, 1, 1));
				therapyLabel.setPreferredSize(new Dimension(301, 13));
				if(therapyScroll == null) {
					therapyScroll = new JScrollPane();
					therapyScroll.setPreferredSize(new Dimension(301, 81));
					if(therapyArea == null) {
						therapyArea = new UpperCaseTextArea();
					}
					therapyScroll.setViewportView(therapyArea);
				}
				treatmentPanel.add(therapyScroll, new Constraints(699, 995, 987, 14, 1, 1, 1, 1));
			}
			// The treatment panel becomes a child of fieldsPanel, so it moves and scales with the
			// examination grid and not with the outer panel.
			fieldsPanel.add(treatmentPanel, new Constraints(13, 996, 878, 505, 1, 1, 1, 1));
		}
		// fieldsPanel is added only once its whole subtree is built, and the same object is reused
		// because it is never null here.
		this.add(fieldsPanel, new Constraints(335, 991, 1000, 5, 1, 1, 1, 1));
		if(freeVisitBox == null) {
			freeVisitBox = new JCheckBox();
			freeVisitBox.setFont(new Font("Tahoma", Font.BOLD, 12));
			freeVisitBox.setText("VISITA GRATUITA");
			// A new JCheckBox starts unselected, so saveVisit records a paid visit unless the user
			// ticks it.
			freeVisitBox.setPreferredSize(new Dimension(163, 21));
		}
		this.add(freeVisitBox, new Constraints(128, 988, 166, 737, 1, 1, 1, 1));
		this.add(motiveLabel, new Constraints(270, 125, 315, 5, 1, 1, 1, 1));
		motiveLabel.setPreferredSize(new Dimension(78, 25));
		if(motiveField == null) {
			motiveField = new UpperCaseTextField();
			// Unlike the header fields, this one keeps the default editable state, because
			// checkMotive and saveVisit read what the user types here.
			motiveField.setPreferredSize(new Dimension(552, 25));
		}
		this.add(motiveField, new Constraints(262, 971, 308, 122, 1, 1, 1, 1));
		// Runs after every header field exists. doctorField shows the current person, userField
		// the animal and practiceField the session, each through toString.
		doctorField.setText(mainFrame.getCurrentPerson().toString());
		userField.setText(animal.toString());
		practiceField.setText(mainFrame.getSession().toString());
		// One audit entry is written for each constructed panel.
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlNuovaVisita");
	}
	/**
	 * Does nothing when the main frame has no date picker. Otherwise it loads this panel's date
	 * button into the picker before showing it, so the picker opens on that button's current date.
	 */
	protected final void goBack() {
		if(mainFrame.datePicker != null) {
			mainFrame.datePicker.loadDate(visitDateButton);
			mainFrame.datePicker.setVisible(true);
		}
	}
	/**
	 * Builds a fresh VisitePanel on each call and inserts it as a "Visite" tab; this panel itself
	 * is not removed or changed here.
	 */
	protected final void returnToVisits() {
		mainFrame.getPatientTabs().insertTab("Visite", new sax.prg.forvet.ui.VisitePanel(mainFrame));
	}
	/**
	 * Trims only for the test, so whitespace counts as empty: "   " gives length 0, shows the
	 * warning and returns false, while " X " returns true. The stored motive is still the
	 * untrimmed text.
	 */
	protected final boolean checkMotive() {
		if(motiveField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this, "Attenzione, non hai specificato il motivo della visita!", "Attenzione", JOptionPane.WARNING_MESSAGE);
			// Focus moves to the motive field so the user can type the missing value right after
			// closing the warning.
			motiveField.grabFocus();
			return false;
		}
		return true;
	}
	/**
	 * Creates the Visit, copies the form into it, inserts it, then shows either the analysis
	 * question or a success message. Every failure is reported through showException and not
	 * rethrown.
	 */
	protected final void saveVisit() {
		Visit visit = null;
		try {
			// If the Visit constructor throws SQLException, the error is shown and visit stays
			// null, so nothing is copied or inserted.
			visit = new sax.prg.forvet.model.Visit(animal, mainFrame.getSession(),visitDateButton.getIsoDate(),mainFrame.database);
		}
		catch(SQLException ex) {
			ForVetUtil.showException(mainFrame,ex.getMessage(),ex.getStackTrace());
		}
		if(visit != null) {
			// toString is called directly on each selected item, so every examination combo needs
			// a non-null selection at this point.
			visit.setDevelopmentObservation(skeletalCombo.getSelectedItem().toString());
			visit.setConstitution(constitutionCombo.getSelectedItem().toString());
			visit.setNutritionalStatus(nutritionCombo.getSelectedItem().toString());
			visit.setMuscularTone(muscleToneCombo.getSelectedItem().toString());
			visit.setSensoryStatus(sensoryCombo.getSelectedItem().toString());
			visit.setBodyCondition(postureCombo.getSelectedItem().toString());
			visit.setSkinCondition(skinCombo.getSelectedItem().toString());
			visit.setHydration(hydrationCombo.getSelectedItem().toString());
			visit.setNasalDischarge(nasalEmissionsCombo.getSelectedItem().toString());
			visit.setDischarge(dischargeCombo.getSelectedItem().toString());
			visit.setVisibleMucosa(mucosesCombo.getSelectedItem().toString());
			visit.setLymphNodes(lymphCombo.getSelectedItem().toString());
			visit.setRespiratoryStatus(breathingCombo.getSelectedItem().toString());
			visit.setGait(gaitCombo.getSelectedItem().toString());
			visit.setTemperature(temperatureCombo.getSelectedItem().toString());
			visit.setPulse(pulseCombo.getSelectedItem().toString());
			visit.setDefecation(defecationCombo.getSelectedItem().toString());
			visit.setUrination(urinationCombo.getSelectedItem().toString());
			visit.setAppetite(appetiteCombo.getSelectedItem().toString());
			visit.setThirst(thirstCombo.getSelectedItem().toString());
			// The text areas and the motive are passed exactly as getText returns them, without
			// trimming or the blank check that checkMotive does.
			visit.setNotes(notesArea.getText());
			visit.setReason(motiveField.getText());
			visit.setDiagnosis(diagnosisArea.getText());
			visit.setTherapy(therapyArea.getText());
			
			// free-visit flag is stored as "T" / "F"
			if(freeVisitBox.isSelected()) {
				visit.setFreeOfCharge("T");
			}
			else {
				visit.setFreeOfCharge("F");
			}
			try {
				// If insert throws, the catch below shows the error and neither the analysis
				// question nor the success message appears.
				visit.insert();
				// The "GEAN" option changes the follow-up. When it is enabled, the user is asked
				// whether to enter analyses and the already-inserted visit is handed to
				// AnalysisFrame. Otherwise a plain success message is shown.
				if(ForVetUtil.checkVersionEnabled("GEAN")) {
					int opt;
					// The opening line of the question confirms success; answering No or closing
					// the dialog ends the method with no further message, and opt is used only for
					// this comparison.
					if((opt = DogRegistrationForm.askConfirm(mainFrame,"Visita Registrata con Successo!\nVuoi inserire analisi?","Domanda",JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
						// The newly inserted visit object is passed straight to AnalysisFrame, so
						// insert must succeed before this line runs.
						new AnalysisFrame(mainFrame,visit,true).setVisible(true);
					}
				}
				else {
					// Parented to mainFrame like the error dialogs, while checkMotive's warning is
					// parented to this panel.
					DogRegistrationForm.showMessage(mainFrame, "Visita Registrata con Successo!", "Domanda", JOptionPane.INFORMATION_MESSAGE);
				}				
			} 
			catch (SQLException ex) {
				ForVetUtil.showException(mainFrame,ex.getMessage(),ex.getStackTrace());
			}		
		}
	}
}
