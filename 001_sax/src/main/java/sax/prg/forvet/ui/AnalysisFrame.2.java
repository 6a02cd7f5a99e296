package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.BloodTest;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.UrineAnalysis;
import sax.prg.forvet.model.VisitRecord;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class AnalysisFrame extends JFrame {

	private JPanel contentPanel = null;
	private JScrollPane genericScrollPane = null;
	private UpperCaseTextArea genericNotesArea = null;
	private StyledButton saveGenericButton = null;
	private StyledButton closeButton = null;

	MainFrame mainFrame;

	VisitRecord visit;

	private Analysis analysis;

	private JTabbedPane tabbedPane2 = null;

	private JPanel genericPanel = null;

	private JPanel urinePanel = null;
	private StyledButton saveUrineButton = null;

	private JLabel specieLabel = null;
	private SelectCombo speciesCombo = null;
	private JLabel colorLabel = null;
	private JLabel aspettoLabel = null;
	private JLabel pesoSpecificoLabel = null;
	private JLabel phLabel = null;
	private JLabel glucosioLabel = null;
	private JLabel chetoniLabel = null;
	private JLabel bilirubinaLabel = null;
	private JLabel proteineLabel = null;
	private JLabel eritrocitiLabel = null;
	private JLabel leucocitiLabel = null;
	private JLabel nitritiLabel = null;
	private JLabel urobilinogenoLabel = null;

	private JLabel normalValuesLabel = null;
	private JPanel normalValuesPanel = null;

	private JPanel leftUrinePanel = null;
	private JLabel urobilinogenoNormalLabel = null;
	private JLabel nitritiNormalLabel = null;
	private JLabel leucocitiNormalLabel = null;
	private JLabel eritrocitiNormalLabel = null;
	private JLabel proteineNormalLabel = null;
	private JLabel bilirubinaNormalLabel = null;
	private JLabel chetoniNormalLabel = null;
	private JLabel glucosioNormalLabel = null;
	private JLabel phNormalLabel = null;
	private JLabel pesoSpecificoNormalLabel = null;
	private JLabel aspettoNormalLabel = null;
	private JLabel coloreNormalLabel = null;

	private UpperCaseTextField colorField = null;
	private UpperCaseTextField appearanceField = null;
	private UpperCaseTextField pesoSpecificoField = null;

	private JPanel contentPanel3 = null;
	private JLabel noteLabel = null;
	private JScrollPane notesScroll = null;
	private UpperCaseTextArea notesArea = null;

	private UpperCaseTextField phField = null;
	private UpperCaseTextField glucosioField = null;
	private UpperCaseTextField chetoniField = null;
	private UpperCaseTextField bilirubinaField = null;
	private UpperCaseTextField proteineField = null;
	private UpperCaseTextField eritrocitiField = null;
	private UpperCaseTextField leucocitiField = null;
	private UpperCaseTextField nitritesField = null;
	private UpperCaseTextField urobilinogenoField = null;

	private UrineAnalysis urineAnalysis;
	private JPanel bloodPanel = null;
	private JLabel profiloGeriatricoLabel = null;
	private JLabel t4Label = null;
	private JLabel reniLabel = null;
	private JLabel ureaLabel = null;
	private JLabel creatinineLabel = null;
	private JLabel sodiumLabel = null;
	private JLabel potassiumLabel = null;
	private JLabel phosphatesLabel = null;
	private JLabel totalBilirubinLabel = null;
	private JLabel liverLabel = null;
	private JLabel altLabel = null;
	private JLabel alkalinePhosphataseLabel = null;
	private JLabel ggtLabel = null;
	private JLabel totalProteinsLabel = null;
	private JPanel geriatricProfilePanel = null;
	private JLabel albuminLabel = null;
	private JLabel globulinLabel = null;

	private JLabel pancreasLabel = null;
	private JLabel bloodGlucoseLabel = null;
	private JLabel amylaseLabel = null;
	private JLabel lipaseLabel = null;
	private JLabel cholesterolLabel = null;
	private JLabel fructosamineLabel = null;
	private JLabel musclesLabel = null;
	private JLabel cpkLabel = null;
	private JLabel ldhLabel = null;

	private UpperCaseTextField t4Field = null;
	private UpperCaseTextField ureaField = null;
	private UpperCaseTextField creatinineField = null;
	private UpperCaseTextField sodiumField = null;
	private UpperCaseTextField potassiumField = null;
	private UpperCaseTextField phosphatesField = null;
	private UpperCaseTextField totalBilirubinField = null;
	private UpperCaseTextField altField = null;
	private UpperCaseTextField alkalinePhosphataseField = null;
	private UpperCaseTextField ggtField = null;
	private JLabel astLabel = null;
	private JLabel gldhLabel = null;

	private StyledButton saveBloodButton = null;
	private BloodTest analysisData;
	private StyledButton saveButton;
	private StyledButton notesSaveButton;
	private StyledButton sensorySaveButton;
	private StyledButton saveButton2;
	private StyledButton saveButton3;
	private StyledButton saveButtonCranial;

	SelectCombo extraCombo;
	private JPanel rootPanel;
	boolean confirmed;
	NeurologicalExam formData;


	/**
	 * Opens the analysis window for one visit. The four result models are loaded here, before any
	 * widget exists, because the lazy getters read from them while the window is built.
	 */
	public AnalysisFrame(MainFrame owner, VisitRecord visit, boolean confirm) {
		// The title is built from the visit first and passed to initialize, where it replaces the
		// generic "Analisi / Esami" title.
		String title = "Visita del " + ForVetUtil.toItalianDate(visit.getVisitDate()) + " - " + visit.getAnimal() + " - " + "cliente: " + visit.getAnimal().getOwnerName();
		this.mainFrame = owner;
		this.visit = visit;
		this.confirmed = confirm;
		// If any load throws, the error is shown and construction goes on. That model and every
		// model after it in this block stay null.
		try {
			analysis = new Analysis(owner.database, visit);
			urineAnalysis = new UrineAnalysis(owner.database, visit);
			analysisData = new BloodTest(owner.database, visit);
			formData = new NeurologicalExam(owner.database, visit);
		} catch (SQLException e) {
			ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
		}
		// Must run after the models are loaded. The getters copy their stored values into the
		// fields only on first creation.
		initialize(title);
	}

	/**
	 * Builds the whole window, then adjusts it for read-only mode and the animal's species.
	 */
	private void initialize(String title) {
		setBackground(ForVetUtil.backgroundColor);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/icons/LogoForVet_48x48.png")));
		setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Building the content pane creates every tab and save button through the lazy getters.
		// The read-only block below depends on those buttons already existing.
		this.setContentPane(getContentPanel());
		this.setTitle("Analisi / Esami");
		// The size is set before setLocationRelativeTo, so the window is centred using its final
		// size. Content uses absolute bounds inside this 595 x 576 frame.
		this.setSize(595, 576);
		ForVetUtil
				.logInfo("Creazione Frame: frmGestisciAnalisi");
		// This second setTitle overrides the one above, so the visit title is the one shown.
		setTitle(title);
		setLocationRelativeTo(mainFrame);
		setAlwaysOnTop(true);

		// read-only mode: the save buttons only show the report
		if (!confirmed) {
			// Only the label changes here. Each button keeps the listener it was given at
			// creation.
			saveGenericButton.setText("Visualizza");
			saveBloodButton.setText("Visualizza");
			saveUrineButton.setText("Visualizza");
			if (mainFrame.hasModule(ModuleLabels.esameCode)) {
				saveButton.setText("Visualizza");
				saveButtonCranial.setText("Visualizza");
				saveButton3.setText("Visualizza");
				saveButton2.setText("Visualizza");
				sensorySaveButton.setText("Visualizza");
				notesSaveButton.setText("Visualizza");
			}
			else if (mainFrame.isLicensed()) {
				saveButton.setText("Visualizza");
				saveButtonCranial.setText("Visualizza");
				saveButton3.setText("Visualizza");
				saveButton2.setText("Visualizza");
				sensorySaveButton.setText("Visualizza");
				notesSaveButton.setText("Visualizza");
			}
		}
		// The animal's species overrides the species restored from the saved urine analysis at
		// creation. A species other than CANE or GATTO keeps the stored value. The return only
		// skips the GATTO check, which cannot match once CANE has.
		if (visit.getAnimal().getSpecies().equals("CANE")) {
			// The combo already has its listener attached, so a change of selection here also
			// reaches SpeciesSelectionListener.
			speciesCombo.setSelectedItem("CANE");
			return;
		}
		if (visit.getAnimal().getSpecies().equals("GATTO")) {
			speciesCombo.setSelectedItem("GATTO");
		}
	}

	/*
	 * This method initializes contentPanel
	 */
	private JPanel getContentPanel() {
		// Absolute layout: the tab pane sits at y 4 with height 510, ending at 514, where the
		// close button starts. The button is 32 high, so everything ends at 546, inside the
		// 576-high frame.
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.add(getCloseButton(), null);
			contentPanel.add(getTabbedPane2(), null);
		}
		return contentPanel;
	}

	/*
	 * This method initializes closeButton
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setBounds(7, 514, 135, 32);
			closeButton.setText("Chiudi");
			// The listener receives this frame so it can dispose of it.
			closeButton.addActionListener(new CloseDialogListener2(this));
		}
		return closeButton;
	}

	/*
	 * This method initializes tabbedPane2
	 */
	private JTabbedPane getTabbedPane2() {
		// The first three tabs are always present. The neurological tab needs either the exam
		// module or a licence.
		if (tabbedPane2 == null) {
			tabbedPane2 = new JTabbedPane();
			tabbedPane2.setBounds(4, 4, 587, 510);
			tabbedPane2.addTab("Generica", null, getGenericPanel(), null);
			tabbedPane2.addTab("Urine", null, getUrinePanel(), null);
			tabbedPane2.addTab("Sangue", null, getBloodPanel(), null);
			if (mainFrame.hasModule(ModuleLabels.esameCode)) {
				tabbedPane2.addTab("Neurologico", null, getNeurologicalPanel(), null);
			}
			else {
				if (mainFrame.isLicensed()) {
					tabbedPane2.addTab("Neurologico", null, getNeurologicalPanel(), null);
				}
			}
		}
		return tabbedPane2;
	}

	/*
	 * This method initializes genericPanel
	 */
	private JPanel getGenericPanel() {
		// Text area above, full-width save button below at y 451. The same button position is used
		// on the urine tab.
		if (genericPanel == null) {
			genericPanel = new JPanel();
			genericPanel.setLayout(null);
			genericPanel.add(getGenericScrollPane(), null);
			genericPanel.add(getSaveGenericButton(), null);
		}
		return genericPanel;
	}

	/*
	 * This method initializes genericScrollPane
	 */
	private JScrollPane getGenericScrollPane() {
		if (genericScrollPane == null) {
			genericScrollPane = new JScrollPane();
			genericScrollPane.setBounds(4, 4, 573, 445);
			// The notes are trimmed before display. If the Analysis load failed, the area starts
			// empty instead of reading from a null model.
			if (genericNotesArea == null) {
				genericNotesArea = new UpperCaseTextArea();
				if (analysis != null) {
					genericNotesArea.setText(analysis.getNote().trim());
				}
			}
			genericScrollPane.setViewportView(genericNotesArea);
		}
		return genericScrollPane;
	}

	/*
	 * This method initializes urinePanel
	 */
	private JPanel getUrinePanel() {
		// All row labels are created here, before the sub-panels are built, because
		// getLeftUrinePanel and getNormalValuesPanel add these already-made label fields. Building
		// a sub-panel first would add null components.
		if (urinePanel == null) {
			normalValuesLabel = new JLabel();
			normalValuesLabel.setText("Valori Normali");
			normalValuesLabel.setHorizontalAlignment(SwingConstants.CENTER);
			// The "Valori Normali" header is created here but is placed in normalValuesPanel.
			normalValuesLabel.setBounds(4, 4, 177, 24);
			normalValuesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			urobilinogenoLabel = new JLabel();
			// Each row uses the same y in three places: this label, the input field in
			// leftUrinePanel (one pixel lower), and the normal-value label. For example, colour is
			// at 28/29/28. Moving a row means changing all three.
			urobilinogenoLabel.setText("Uribolirugeno:");
			urobilinogenoLabel.setBounds(4, 244, 93, 24);
			urobilinogenoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nitritiLabel = new JLabel();
			nitritiLabel.setText("Nitriti:");
			nitritiLabel.setBounds(4, 148, 93, 24);
			nitritiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			leucocitiLabel = new JLabel();
			leucocitiLabel.setText("Leucociti/HPF:");
			leucocitiLabel.setBounds(4, 124, 93, 24);
			leucocitiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			eritrocitiLabel = new JLabel();
			eritrocitiLabel.setText("Eritrociti/HPF:");
			eritrocitiLabel.setBounds(4, 292, 93, 24);
			eritrocitiLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			proteineLabel = new JLabel();
			proteineLabel.setText("Proteine:");
			proteineLabel.setBounds(4, 172, 93, 24);
			proteineLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			bilirubinaLabel = new JLabel();
			bilirubinaLabel.setText("Bilirubina:");
			bilirubinaLabel.setBounds(4, 268, 93, 24);
			bilirubinaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			chetoniLabel = new JLabel();
			chetoniLabel.setText("Chetoni:");
			chetoniLabel.setBounds(4, 220, 93, 24);
			chetoniLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			glucosioLabel = new JLabel();
			glucosioLabel.setText("Glucosio:");
			glucosioLabel.setBounds(4, 196, 93, 24);
			glucosioLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			phLabel = new JLabel();
			phLabel.setText("PH:");
			phLabel.setBounds(4, 100, 93, 24);
			phLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			pesoSpecificoLabel = new JLabel();
			pesoSpecificoLabel.setText("Peso sp.:");
			pesoSpecificoLabel.setBounds(4, 76, 93, 24);
			pesoSpecificoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			aspettoLabel = new JLabel();
			aspettoLabel.setText("Aspetto:");
			aspettoLabel.setBounds(4, 52, 93, 24);
			aspettoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			colorLabel = new JLabel();
			colorLabel.setText("Colore:");
			colorLabel.setBounds(4, 28, 93, 24);
			colorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			specieLabel = new JLabel();
			specieLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			specieLabel.setBounds(4, 4, 93, 24);
			specieLabel.setText("Specie:");
			// Panels are added after all labels exist: the left inputs (0-377 wide), the
			// normal-value column starting at x 383, and the notes box below starting at y 320.
			urinePanel = new JPanel();
			urinePanel.setLayout(null);
			urinePanel.add(getSaveUrineButton(), null);
			urinePanel.add(getNormalValuesPanel(), null);
			urinePanel.add(getLeftUrinePanel(), null);
			urinePanel.add(getContentPanel3(), null);
		}
		return urinePanel;
	}

	/*
	 * This method initializes normalValuesPanel
	 */
	private JPanel getNormalValuesPanel() {
		// This right-hand column shows the fixed reference text for each urine row. It holds no
		// data and is never updated.
		if (normalValuesPanel == null) {
			coloreNormalLabel = new JLabel();
			coloreNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			coloreNormalLabel.setText("Giallo");
			coloreNormalLabel.setBounds(4, 28, 189, 24);
			coloreNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			aspettoNormalLabel = new JLabel();
			aspettoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			aspettoNormalLabel.setText("Trasparente");
			aspettoNormalLabel.setBounds(4, 52, 189, 24);
			aspettoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			pesoSpecificoNormalLabel = new JLabel();
			pesoSpecificoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			// The "<>" text is shown literally for rows that have no fixed range in this column.
			pesoSpecificoNormalLabel.setText("<>");
			pesoSpecificoNormalLabel.setBounds(4, 76, 189, 24);
			pesoSpecificoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			phNormalLabel = new JLabel();
			phNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			phNormalLabel.setText("4.5 - 8.5");
			phNormalLabel.setBounds(4, 100, 189, 24);
			phNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			glucosioNormalLabel = new JLabel();
			glucosioNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			glucosioNormalLabel.setText("Negativo");
			glucosioNormalLabel.setBounds(4, 196, 189, 24);
			glucosioNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			chetoniNormalLabel = new JLabel();
			chetoniNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			chetoniNormalLabel.setText("Negativo");
			chetoniNormalLabel.setBounds(4, 220, 189, 24);
			chetoniNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			bilirubinaNormalLabel = new JLabel();
			bilirubinaNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			bilirubinaNormalLabel.setText("<>");
			bilirubinaNormalLabel.setBounds(4, 268, 189, 24);
			bilirubinaNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			proteineNormalLabel = new JLabel();
			proteineNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			proteineNormalLabel.setText("<>");
			proteineNormalLabel.setBounds(4, 172, 189, 24);
			proteineNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			eritrocitiNormalLabel = new JLabel();
			eritrocitiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			eritrocitiNormalLabel.setText("0 - 5");
			eritrocitiNormalLabel.setBounds(4, 292, 189, 24);
			eritrocitiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			leucocitiNormalLabel = new JLabel();
			leucocitiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			leucocitiNormalLabel.setText("0 - 5");
			leucocitiNormalLabel.setBounds(4, 124, 189, 24);
			leucocitiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			nitritiNormalLabel = new JLabel();
			nitritiNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			nitritiNormalLabel.setText("Assenti");
			nitritiNormalLabel.setBounds(4, 148, 189, 24);
			nitritiNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			urobilinogenoNormalLabel = new JLabel();
			urobilinogenoNormalLabel.setText("<>");
			urobilinogenoNormalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			urobilinogenoNormalLabel.setBounds(4, 244, 189, 24);
			urobilinogenoNormalLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			normalValuesPanel = new JPanel();
			normalValuesPanel.setLayout(null);
			// Its height of 317 matches leftUrinePanel, so both columns end at y 321, just above
			// the notes box at y 320.
			normalValuesPanel.setBounds(383, 4, 193, 317);
			normalValuesPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			normalValuesPanel.add(normalValuesLabel, null);
			normalValuesPanel.add(coloreNormalLabel, null);
			normalValuesPanel.add(aspettoNormalLabel, null);
			normalValuesPanel.add(pesoSpecificoNormalLabel, null);
			normalValuesPanel.add(phNormalLabel, null);
			normalValuesPanel.add(nitritiNormalLabel, null);
			normalValuesPanel.add(leucocitiNormalLabel, null);
			normalValuesPanel.add(proteineNormalLabel, null);
			normalValuesPanel.add(glucosioNormalLabel, null);
			normalValuesPanel.add(chetoniNormalLabel, null);
			normalValuesPanel.add(urobilinogenoNormalLabel, null);
			normalValuesPanel.add(bilirubinaNormalLabel, null);
			normalValuesPanel.add(eritrocitiNormalLabel, null);
		}
		return normalValuesPanel;
	}

	/*
	 * This method initializes leftUrinePanel
	 */
	private JPanel getLeftUrinePanel() {
		// Input column for the urine values. Each field is filled once from urineAnalysis when it
		// is created. A failed load leaves urineAnalysis null, and the first getter call on it
		// would then throw.
		if (leftUrinePanel == null) {
			leftUrinePanel = new JPanel();
			leftUrinePanel.setLayout(null);
			leftUrinePanel.setBounds(3, 4, 377, 317);
			leftUrinePanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			leftUrinePanel.add(specieLabel, null);
			if (speciesCombo == null) {
				speciesCombo = new SelectCombo();
				speciesCombo.addItem("CANE");
				speciesCombo.addItem("GATTO");
				// The listener is attached before the stored species is selected. Restoring the
				// saved value therefore triggers the listener on creation as well.
				speciesCombo.addActionListener(new SpeciesSelectionListener(this));
				// If the stored species is not one of the two items, the combo keeps its first
				// item.
				speciesCombo.setSelectedItem(urineAnalysis.getSpecies());
				speciesCombo.setBounds(100, 5, 273, 24);
			}
			leftUrinePanel.add(speciesCombo, null);
			leftUrinePanel.add(colorLabel, null);
			if (colorField == null) {
				colorField = new UpperCaseTextField();
				colorField.setText(urineAnalysis.getColor());
				colorField.setBounds(100, 29, 273, 24);
			}
			leftUrinePanel.add(colorField, null);
			leftUrinePanel.add(aspettoLabel, null);
			if (appearanceField == null) {
				appearanceField = new UpperCaseTextField();
				appearanceField.setText(urineAnalysis.getAppearance());
				appearanceField.setBounds(100, 53, 273, 24);
			}
			leftUrinePanel.add(appearanceField, null);
			leftUrinePanel.add(pesoSpecificoLabel, null);
			if (pesoSpecificoField == null) {
				pesoSpecificoField = new UpperCaseTextField();
				pesoSpecificoField.setText(urineAnalysis.getSpecificGravity());
				pesoSpecificoField.setBounds(100, 77, 273, 24);
			}
			leftUrinePanel.add(pesoSpecificoField, null);
			leftUrinePanel.add(phLabel, null);
			if (phField == null) {
				phField = new UpperCaseTextField();
				phField.setText(urineAnalysis.getPh());
				phField.setBounds(100, 101, 273, 24);
			}
			leftUrinePanel.add(phField, null);
			leftUrinePanel.add(leucocitiLabel, null);
			if (leucocitiField == null) {
				leucocitiField = new UpperCaseTextField();
				leucocitiField.setText(urineAnalysis.getLeukocytes());
				// From this row down the fields are 23 high instead of 24, still starting one
				// pixel below their label.
				leucocitiField.setBounds(100, 125, 273, 23);
			}
			leftUrinePanel.add(leucocitiField, null);
			leftUrinePanel.add(nitritiLabel, null);
			if (nitritesField == null) {
				nitritesField = new UpperCaseTextField();
				nitritesField.setText(urineAnalysis.getNitrites());
				nitritesField.setBounds(100, 149, 273, 23);
			}
			leftUrinePanel.add(nitritesField, null);
			leftUrinePanel.add(proteineLabel, null);
			if (proteineField == null) {
				proteineField = new UpperCaseTextField();
				proteineField.setText(urineAnalysis.getProteins());
				proteineField.setBounds(100, 173, 273, 23);
			}
			leftUrinePanel.add(proteineField, null);
			leftUrinePanel.add(glucosioLabel, null);
			if (glucosioField == null) {
				glucosioField = new UpperCaseTextField();
				glucosioField.setText(urineAnalysis.getGlucose());
				glucosioField.setBounds(100, 197, 273, 23);
			}
			leftUrinePanel.add(glucosioField, null);
			leftUrinePanel.add(chetoniLabel, null);
			if (chetoniField == null) {
				chetoniField = new UpperCaseTextField();
				chetoniField.setText(urineAnalysis.getKetones());
				chetoniField.setBounds(100, 221, 273, 23);
			}
			leftUrinePanel.add(chetoniField, null);
			leftUrinePanel.add(urobilinogenoLabel, null);
			if (urobilinogenoField == null) {
				urobilinogenoField = new UpperCaseTextField();
				urobilinogenoField.setText(urineAnalysis.getUrobilinogen());
				urobilinogenoField.setBounds(100, 245, 273, 23);
			}
			leftUrinePanel.add(urobilinogenoField, null);
			leftUrinePanel.add(bilirubinaLabel, null);
			if (bilirubinaField == null) {
				bilirubinaField = new UpperCaseTextField();
				bilirubinaField.setText(urineAnalysis.getBilirubin());
				bilirubinaField.setBounds(100, 269, 273, 23);
			}
			leftUrinePanel.add(bilirubinaField, null);
			leftUrinePanel.add(eritrocitiLabel, null);
			if (eritrocitiField == null) {
				eritrocitiField = new UpperCaseTextField();
				eritrocitiField.setText(urineAnalysis.getErythrocytes());
				eritrocitiField.setBounds(100, 293, 273, 23);
			}
			leftUrinePanel.add(eritrocitiField, null);
		}
		return leftUrinePanel;
	}

	/*
	 * This method initializes contentPanel3
	 */
	private JPanel getContentPanel3() {
		// The notes box spans the full width under both urine columns. It ends at y 448, just
		// above the save button at y 451.
		if (contentPanel3 == null) {
			noteLabel = new JLabel();
			noteLabel.setBounds(new Rectangle(4, 4, 93, 21));
			noteLabel.setText("Note:");
			noteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			contentPanel3 = new JPanel();
			contentPanel3.setLayout(null);
			contentPanel3.setBounds(3, 320, 573, 128);
			contentPanel3.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			contentPanel3.add(noteLabel, null);
			contentPanel3.add(getNotesScroll(), null);
		}
		return contentPanel3;
	}

	/*
	 * This method initializes notesScroll
	 */
	private JScrollPane getNotesScroll() {
		if (notesScroll == null) {
			notesScroll = new JScrollPane();
			notesScroll.setBounds(100, 4, 467, 121);
			if (notesArea == null) {
				notesArea = new UpperCaseTextArea();
				// These notes come from the urine model. They are separate from the generic tab's
				// notes, which come from Analysis.
				notesArea.setText(urineAnalysis.getNotes());
			}
			notesScroll.setViewportView(notesArea);
		}
		return notesScroll;
	}

	/*
	 * This method initializes bloodPanel
	 */
	private JPanel getBloodPanel() {
		// Row labels are created here, before getGeriatricProfilePanel adds them. The labels set
		// up in getGeriatricProfilePanel itself are built there first for the same reason.
		if (bloodPanel == null) {
			totalProteinsLabel = new JLabel();
			totalProteinsLabel.setText("Proteine Totali");
			// Labels on this tab are 20 high and spaced 20 apart. Bold labels (Reni, Fegato, ...)
			// are section headers with no field beside them.
			totalProteinsLabel.setBounds(4, 304, 117, 20);
			totalProteinsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			ggtLabel = new JLabel();
			ggtLabel.setText("GGT");
			ggtLabel.setBounds(4, 244, 117, 20);
			ggtLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			alkalinePhosphataseLabel = new JLabel();
			alkalinePhosphataseLabel.setText("Fosfatasi Alcalina");
			alkalinePhosphataseLabel.setBounds(4, 224, 117, 20);
			alkalinePhosphataseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			altLabel = new JLabel();
			altLabel.setText("ALT (GPT)");
			altLabel.setBounds(4, 204, 117, 20);
			altLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			liverLabel = new JLabel();
			liverLabel.setText("Fegato:");
			// This header is 17 high, unlike the other 20-high labels.
			liverLabel.setBounds(new Rectangle(4, 164, 181, 17));
			liverLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			totalBilirubinLabel = new JLabel();
			totalBilirubinLabel.setText("Bilirubina Totale");
			totalBilirubinLabel.setBounds(4, 184, 117, 20);
			totalBilirubinLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			phosphatesLabel = new JLabel();
			phosphatesLabel.setText("Fosfati");
			phosphatesLabel.setBounds(4, 144, 117, 20);
			phosphatesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			potassiumLabel = new JLabel();
			potassiumLabel.setText("Potassio");
			potassiumLabel.setBounds(4, 124, 117, 20);
			potassiumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			sodiumLabel = new JLabel();
			sodiumLabel.setText("Sodio");
			sodiumLabel.setBounds(4, 104, 117, 20);
			sodiumLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			creatinineLabel = new JLabel();
			creatinineLabel.setText("Creatinina");
			creatinineLabel.setBounds(4, 84, 117, 20);
			creatinineLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			ureaLabel = new JLabel();
			ureaLabel.setText("Urea - N");
			ureaLabel.setBounds(4, 64, 117, 20);
			ureaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			reniLabel = new JLabel();
			reniLabel.setText("Reni:");
			reniLabel.setBounds(4, 44, 181, 20);
			reniLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			t4Label = new JLabel();
			t4Label.setText("T4 (T4 Totale)");
			t4Label.setBounds(4, 24, 117, 20);
			t4Label.setFont(new Font("Tahoma", Font.PLAIN, 12));
			profiloGeriatricoLabel = new JLabel();
			profiloGeriatricoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			profiloGeriatricoLabel.setBounds(4, 4, 181, 20);
			profiloGeriatricoLabel.setText("Profilo Geriatrico:");
			bloodPanel = new JPanel();
			bloodPanel.setLayout(null);
			bloodPanel.add(getGeriatricProfilePanel(), null);
			// The blood-count and results panels are built by getters defined elsewhere in this
			// class. They share the tab with the geriatric column at x 4-193.
			bloodPanel.add(getBloodCountPanel(), null);
			bloodPanel.add(getResultsPanel(), null);
			bloodPanel.add(getSaveBloodButton());
		}
		return bloodPanel;
	}

	/*
	 * This method initializes geriatricProfilePanel
	 */
	private JPanel getGeriatricProfilePanel() {
		// Left column of the blood tab. Fields sit at x 120, on the same y as their label. Each
		// field is filled once from the BloodTest model when it is created.
		if (geriatricProfilePanel == null) {
			gldhLabel = new JLabel();
			gldhLabel.setBounds(4, 284, 117, 20);
			gldhLabel.setText("GLDH");
			gldhLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			astLabel = new JLabel();
			astLabel.setBounds(4, 264, 117, 20);
			astLabel.setText("AST (GOT)");
			astLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// These pancreas and muscle labels are built here but added by another panel, not this
			// one.
			ldhLabel = new JLabel();
			ldhLabel.setText("LDH");
			ldhLabel.setBounds(4, 164, 117, 20);
			ldhLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			cpkLabel = new JLabel();
			cpkLabel.setText("Creatinchinasi (CPK)");
			cpkLabel.setBounds(4, 144, 117, 20);
			cpkLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			musclesLabel = new JLabel();
			musclesLabel.setText("Muscoli:");
			musclesLabel.setBounds(4, 124, 181, 20);
			musclesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			fructosamineLabel = new JLabel();
			fructosamineLabel.setText("Fruttosamine");
			fructosamineLabel.setBounds(4, 104, 117, 20);
			fructosamineLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			cholesterolLabel = new JLabel();
			cholesterolLabel.setText("Colesterolo");
			cholesterolLabel.setBounds(4, 84, 117, 20);
			cholesterolLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lipaseLabel = new JLabel();
			lipaseLabel.setText("Lipasi");
			lipaseLabel.setBounds(4, 64, 117, 20);
			lipaseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			amylaseLabel = new JLabel();
			amylaseLabel.setText("a-Amilasi");
			amylaseLabel.setBounds(4, 44, 117, 20);
			amylaseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			bloodGlucoseLabel = new JLabel();
			bloodGlucoseLabel.setText("Glucosio");
			bloodGlucoseLabel.setBounds(4, 24, 117, 20);
			bloodGlucoseLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			pancreasLabel = new JLabel();
			pancreasLabel.setText("Pancreas:");
			pancreasLabel.setBounds(4, 4, 181, 20);
			pancreasLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			globulinLabel = new JLabel();
			globulinLabel.setBounds(4, 344, 117, 20);
			globulinLabel.setText("Globuline");
			globulinLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			albuminLabel = new JLabel();
			albuminLabel.setBounds(4, 324, 117, 20);
			albuminLabel.setText("Albumina");
			albuminLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			geriatricProfilePanel = new JPanel();
			geriatricProfilePanel.setLayout(null);
			// Its height of 445 matches the 445 used for the generic text area.
			geriatricProfilePanel.setBounds(4, 4, 189, 445);
			geriatricProfilePanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			geriatricProfilePanel.add(profiloGeriatricoLabel, null);
			geriatricProfilePanel.add(t4Label, null);
			geriatricProfilePanel.add(reniLabel, null);
			geriatricProfilePanel.add(ureaLabel, null);
			geriatricProfilePanel.add(creatinineLabel, null);
			geriatricProfilePanel.add(sodiumLabel, null);
			geriatricProfilePanel.add(potassiumLabel, null);
			geriatricProfilePanel.add(phosphatesLabel, null);
			geriatricProfilePanel.add(liverLabel, null);
			geriatricProfilePanel.add(totalBilirubinLabel, null);
			geriatricProfilePanel.add(altLabel, null);
			geriatricProfilePanel.add(alkalinePhosphataseLabel, null);
			geriatricProfilePanel.add(ggtLabel, null);
			geriatricProfilePanel.add(totalProteinsLabel, null);
			geriatricProfilePanel.add(albuminLabel, null);
			geriatricProfilePanel.add(globulinLabel, null);
			if (t4Field == null) {
				t4Field = new UpperCaseTextField();
				t4Field.setBounds(120, 24, 65, 20);
				// The tooltip shows the dog and cat reference ranges. It is display only; the
				// entered value is not checked against it.
				t4Field.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 1.5 - 4.5 ug/dl<br><u>Gatto:</u> 0.8 - 3.9 ug/dl</html> ");
				// Values use a 10-point font so they fit the 65-pixel-wide fields.
				t4Field.setFont(new Font("Tahoma", Font.PLAIN, 10));
				t4Field.setText(analysisData.getT4());
			}
			geriatricProfilePanel.add(t4Field, null);
			if (ureaField == null) {
				ureaField = new UpperCaseTextField();
				ureaField.setBounds(120, 64, 65, 20);
				ureaField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 10 - 25 mg/dl<br><u>Gatto:</u> 10 - 33 mg/dl</html> ");
				ureaField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				ureaField.setText(analysisData.getUreaN());
			}
			geriatricProfilePanel.add(ureaField, null);
			if (creatinineField == null) {
				creatinineField = new UpperCaseTextField();
				creatinineField.setBounds(120, 84, 65, 20);
				creatinineField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 1.4 mg/dl<br><u>Gatto:</u> inferiore a 2.0 mg/dl</html> ");
				creatinineField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				creatinineField.setText(analysisData.getCreatinine());
			}
			geriatricProfilePanel.add(creatinineField, null);
			if (sodiumField == null) {
				sodiumField = new UpperCaseTextField();
				sodiumField.setBounds(120, 104, 65, 20);
				sodiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 140 - 155 mmol/l<br><u>Gatto:</u> 146 - 165 mmol/l</html> ");
				sodiumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				sodiumField.setText(analysisData.getSodium());
			}
			geriatricProfilePanel.add(sodiumField, null);
			if (potassiumField == null) {
				potassiumField = new UpperCaseTextField();
				potassiumField.setBounds(120, 124, 65, 20);
				potassiumField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 3.6 - 5.8 mmol/l<br><u>Gatto:</u> 3.0 - 5.0 mmol/l</html> ");
				potassiumField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				potassiumField.setText(analysisData.getPotassium());
			}
			geriatricProfilePanel.add(potassiumField, null);
			if (phosphatesField == null) {
				phosphatesField = new UpperCaseTextField();
				phosphatesField.setBounds(120, 144, 65, 20);
				phosphatesField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 0.7 - 1.6 mmol/l<br><u>Gatto:</u> 0.8 - 1.9 mmol/l</html> ");
				phosphatesField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				phosphatesField.setText(analysisData.getPhosphates());
			}
			geriatricProfilePanel.add(phosphatesField, null);
			if (totalBilirubinField == null) {
				totalBilirubinField = new UpperCaseTextField();
				totalBilirubinField.setBounds(120, 184, 65, 20);
				totalBilirubinField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 0.3 mg/dl<br><u>Gatto:</u> inferiore a 0.3 mg/dl</html> ");
				totalBilirubinField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				totalBilirubinField.setText(analysisData.getTotalBilirubin());
			}
			geriatricProfilePanel.add(totalBilirubinField, null);
			if (altField == null) {
				altField = new UpperCaseTextField();
				altField.setBounds(120, 204, 65, 20);
				altField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> 5 - 125 U/l<br><u>Gatto:</u> inferiore a 175 U/l</html> ");
				altField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				altField.setText(analysisData.getAltGpt());
			}
			geriatricProfilePanel.add(altField, null);
			if (alkalinePhosphataseField == null) {
				alkalinePhosphataseField = new UpperCaseTextField();
				alkalinePhosphataseField.setBounds(120, 224, 65, 20);
				alkalinePhosphataseField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 81 U/l<br><u>Gatto:</u> inferiore a 175 U/l</html> ");
				alkalinePhosphataseField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				alkalinePhosphataseField.setText(analysisData.getAlkalinePhosphatase());
			}
			geriatricProfilePanel.add(alkalinePhosphataseField, null);
			if (ggtField == null) {
				ggtField = new UpperCaseTextField();
				ggtField.setBounds(120, 244, 65, 20);
				ggtField.setToolTipText("<html><b>Intervalli di riferimento</b><br><u>Cane:</u> inferiore a 6 U/l<br><u>Gatto:</u> inferiore a 5 U/l</html> ");
				ggtField.setFont(new Font("Tahoma", Font.PLAIN, 10));
				ggtField.setText(analysisData.getGgt());
			}
			geriatricProfilePanel.add(ggtField, null);
			// These fields, and the AST and GLDH fields, are created by their own getters rather
			// than inline like the ones above.
			geriatricProfilePanel.add(getTotalProteinsField(), null);
			geriatricProfilePanel.add(getAlbuminField(), null);
			geriatricProfilePanel.add(getGlobulinField(), null);
			geriatricProfilePanel.add(astLabel, null);
			geriatricProfilePanel.add(gldhLabel, null);
			geriatricProfilePanel.add(getAstField(), null);
			geriatricProfilePanel.add(getGldhField(), null);
		}
		return geriatricProfilePanel;
	}

	/*
	 * This method initializes saveGenericButton
	 */
	private StyledButton getSaveGenericButton() {
		// In read-only mode initialize relabels this button "Visualizza", but the
		// ConfirmDialogListener attached here stays the same.
		if (saveGenericButton == null) {
			saveGenericButton = new StyledButton();
			saveGenericButton.setText("Salva e Visualizza");
			saveGenericButton.setBounds(3, 451, 573, 31);
			saveGenericButton.addActionListener(new ConfirmDialogListener(AnalysisFrame.this));
		}
		return saveGenericButton;
	}

	/*
	 * This method initializes saveUrineButton
	 */
	private StyledButton getSaveUrineButton() {
		// Same position as the generic save button. The listener is meant to save the urine values
		// and refresh the view.
		if (saveUrineButton == null) {
			saveUrineButton = new StyledButton();
			saveUrineButton.setBounds(3, 451, 573, 31);
			saveUrineButton.setText("Salva e Visualizza");
			saveUrineButton.addActionListener(new DialogSaveAndRefreshListener(AnalysisFrame.this));
		}
		return saveUrineButton;
	}

	/*
	 * This method initializes saveBloodButton
	 */
	private StyledButton getSaveBloodButton() {
		// Placed at x 5, y 449, two pixels higher and one pixel further right than the save
		// buttons on the other tabs. BloodTestSaveListener gets this frame to read the blood
		// fields.
		if (saveBloodButton == null) {
			saveBloodButton = new StyledButton();
			saveBloodButton.setBounds(5, 449, 573, 31);
			saveBloodButton.setText("Salva e Visualizza");
			saveBloodButton.addActionListener(new BloodTestSaveListener(AnalysisFrame.this));
		}
		return saveBloodButton;
	}

}
