package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Window that lays out a fixed grid of blood-analysis captions, each paired with a value label.
 * Every element is placed by absolute pixel bounds, not by a layout manager.
 */
public final class NeuroExamFrame extends JFrame{
	private StyledButton viewAnalysisButton = null;

    /**
	 * Main frame reference
	 */
	MainFrame connection;

	/**
	 * Currently selected animal
	 */
	private Animal selectedAnimal;

	/**
	 * Only declared here; getContentPanel never creates or adds it.
	 */
	private JLabel infoLabel = null;

	private JPanel contentPanel = null;

	SelectCombo selectCombo;

	/**
	 * The header and caption labels below are built once in getContentPanel. After that their text
	 * does not change.
	 */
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
	 * bloodLabel01..49 are value slots. They start as "." and hold the results. Each number is
	 * tied to one caption by sharing its y coordinate, not by any lookup. So renumbering a slot or
	 * moving a caption changes which value appears beside which name.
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

	//	Lazily builds the panel with the analysis captions and the value placeholders
	private JPanel getContentPanel() {
		// Lazy build. The first call creates every label and the panel. Later calls return the
		// same panel, so the fields below keep one instance each.
		if (contentPanel == null) {
			// Third value column at x=696, width 57. It sits just right of the captions at x=584,
			// width 109 (584+109=693). It runs from bloodLabel35 at y=20 down to bloodLabel49 at
			// y=244, one slot per cytometry caption from "Basofili" to "Policromasia".
			bloodLabel49 = new JLabel();
			// Rows are 16 px apart but each label is 17 px tall, so neighbouring rows overlap by 1
			// px. For example, y=228 plus 17 ends at 245, one pixel past the next row at 244. Keep
			// the step and height together when resizing.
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
			// Second value column at x=500, width 57. It sits just right of the captions at x=388,
			// width 109 (388+109=497). bloodLabel34 at y=340 lines up with "Piastrine".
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
			// There is a gap here: y jumps from 228 to 196, skipping y=212. That row holds the
			// "Quadro Ematico Completo" header, so bloodLabel27 is the first full-blood-count
			// value (Leucociti) and bloodLabel26 is the last one above it (Trigliceridi).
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
			// There is a gap here: y jumps from 116 to 84, skipping y=100. That row holds the
			// "Muscoli" header, so bloodLabel21 starts the muscle group (CPK, y=116) and
			// bloodLabel16..20 are the pancreas rows y=20..84.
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
			// First value column at x=300, width 61, wider than the other two value columns (57).
			// It sits just right of the captions at x=188, width 109 (188+109=297).
			// bloodLabel07..15 cover the liver rows y=148..276.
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
			// There is a gap here: y jumps from 148 to 116, skipping y=132. That row holds the
			// "Fegato" header, so bloodLabel06 is the last kidney-group value (Fosfati) and
			// bloodLabel07 is the first liver value.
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
			// There is a gap here: y jumps from 52 to 20, skipping y=36. That row holds the "Reni"
			// header, so bloodLabel01 is the T4 value and bloodLabel02 is the first kidney value
			// (Urea - N).
			bloodLabel01 = new JLabel();
			bloodLabel01.setBounds(new Rectangle(300, 20, 61, 17));
			bloodLabel01.setText(".");
			bloodLabel01.setFont(new Font("Tahoma", Font.ITALIC, 12));
			// This label is 13 px tall, unlike the 17 px rows. It sits in the left strip at x=4,
			// above the analysis list.
			labelAnalysisDate = new JLabel();
			labelAnalysisDate.setBounds(new Rectangle(4, 4, 141, 13));
			labelAnalysisDate.setText("Data Analisi:");
			labelAnalysisDate.setFont(new Font("Tahoma", Font.BOLD, 12));
			// Cytometry captions are at x=584, 24 px right of their header at x=560. The other
			// groups indent captions 20 px from their header (168 to 188, 364 to 388).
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
			// Bold is used only for headers and the date caption. Item captions are plain, and
			// values are italic.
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
			// This header shares y=212 with the "Cellule atipiche" caption row only because that
			// caption is in another column. A value slot placed at x=500, y=212 would land under
			// the header.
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
			// This caption is 108 px wide, one pixel narrower than its neighbours. Either way it
			// ends before the value column at x=500.
			labelCpk.setBounds(new Rectangle(388, 116, 108, 17));
			labelCpk.setText("Creatinchinasi (CPK)");
			labelCpk.setFont(new Font("Tahoma", Font.PLAIN, 12));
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
			// This uses the four-int setBounds overload rather than a Rectangle; the effect is the
			// same. It starts at y=260, 1 px inside the "Policromasia" row that ends at 261.
			labelNote.setBounds(562, 260, 195, 17);
			labelNote.setText("Nota:");
			labelNote.setFont(new Font("Tahoma", Font.BOLD, 12));
			headerCytometry = new JLabel();
			// The group headers are 197 px wide, so each spans its caption column and most of the
			// value column next to it. The headers start at x=168, 364 and 560.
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
			// A null layout means every child is shown only at the bounds set above. A component
			// added without bounds has zero size and stays invisible. Resizing the frame does not
			// move anything.
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			// These components come from their own lazy getters and are added once, alongside the
			// labels. Their bounds are set outside this method.
			contentPanel.add(getViewAnalysisButton(), null);
			// In Swing, children added earlier are painted above later ones where they overlap, so
			// this add order matters wherever bounds touch.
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
			contentPanel.add(getNoteScrollPane(), null);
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
			// Added before the value slots, so where it overlaps a slot it is painted over it.
			contentPanel.add(getAnalysisListScrollPane(), null);
			contentPanel.add(labelAnalysisDate, null);
			// All 49 value slots must be added for their values to show. Any slot left out here
			// stays off-screen even if its text is later set.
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
		// After the first call this returns the same panel, so any later change to these labels
		// shows in place without rebuilding.
		return contentPanel;
	}


}
