package sax.prg.forvet.ui;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Frame for a visit's analysis data. The reflex panel reads its starting grades from formData, so
 * formData must be set before getLimbPanel() is first called.
 */
public final class AnalysisFrame extends JFrame {
   Visit visit;
   private JLabel hematocritLabel = null;
   private JLabel bilirubinLabel = null;
   private JLabel calciumLabel = null;
   private JLabel glucoseBloodLabel = null;
   private JLabel colorLabel = null;
   private UpperCaseTextField colorField = null;
   private UpperCaseTextField appearanceField = null;
   private UpperCaseTextField notesField = null;
   private JPanel contentPanel3 = null;
   private JLabel appearanceLabel = null;
   private JLabel cholesterolValueLabel = null;
   private JLabel cholesterolLabel = null;
   private JLabel hemoglobinLabel = null;
   private JLabel hemoglobinValueLabel = null;
   private JLabel amylaseLabel = null;
   private JLabel cpkLabel = null;
   private JLabel calciumValueLabel = null;
   private JLabel referenceLabel = null;
   private JLabel unitLabel = null;
   private JLabel notesLabel = null;
   private JPanel limbPanel;
   private StyledButton saveButton;
   SelectCombo rightPanniculusCombo;
   SelectCombo rightVulvoUretraleCombo;
   SelectCombo rightPerinealCombo;
   SelectCombo rightPosteriorFlexorCombo;
   SelectCombo rightTibialCombo;
   SelectCombo rightPatellarCombo;
   SelectCombo rightAnteriorFlexorCombo;
   SelectCombo rightRadialCombo;
   SelectCombo leftPanniculusCombo;
   SelectCombo leftVulvoUretraleCombo;
   SelectCombo leftPerinealCombo;
   SelectCombo leftTibialCombo;
   SelectCombo leftPosteriorFlexorCombo;
   SelectCombo leftPatellarCombo;
   SelectCombo leftAnteriorFlexorCombo;
   SelectCombo leftRadialCombo;
   private JLabel panniculusLabel;
   private JLabel vulvoUretraleLabel;
   private JLabel otherRegionLabel;
   private JLabel perinealLabel;
   private JLabel posteriorFlexorLabel;
   private JLabel posteriorLimbsLabel;
   private JLabel patellarLabel;
   private JLabel tibialLabel;
   private JLabel anteriorFlexorLabel;
   private JLabel radialLabel;
   private JLabel anteriorLimbsLabel;
   private JLabel rightLabel;
   private JLabel leftLabel;
   SelectCombo selectCombo;
   NeurologicalExam formData;

	// Builds the reflex panel once: a grade combo on each side for every reflex row,
	// preset from the exam data or to the third entry when no value is stored.
	private JPanel getLimbPanel() {
			// Every child is created and added only inside this block. A second call cannot add
			// the components again, and Swing would otherwise move them rather than duplicate
			// them.
			if (limbPanel == null) {
				limbPanel = new JPanel();
				ProportionalLayout layout = new ProportionalLayout();
				limbPanel.setLayout(layout);
			// The two side headers share one font and size, so the "Sinistra" and "Destra" columns
			// line up over their combos.
			if (leftLabel == null) {
				leftLabel = new JLabel();
				leftLabel
						.setText("Sinistra");
				leftLabel.setHorizontalAlignment(SwingConstants.CENTER);
				leftLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				leftLabel.setPreferredSize(new Dimension(79, 21));
			}
			if (rightLabel == null) {
				rightLabel = new JLabel();
				rightLabel
						.setText("Destra");
				rightLabel.setHorizontalAlignment(SwingConstants.CENTER);
				rightLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
				rightLabel.setPreferredSize(new Dimension(79, 21));
			}
			// Section headers are left-aligned while reflex row labels are centred. This keeps the
			// groups visually apart in the same label column.
			if (anteriorLimbsLabel == null) {
				anteriorLimbsLabel = new JLabel();
				anteriorLimbsLabel
						.setText("ARTI ANTERIORI");
				anteriorLimbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
				anteriorLimbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				anteriorLimbsLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				anteriorLimbsLabel.setPreferredSize(new Dimension(327, 18));
			}
			// Each row label gets a white background, but a JLabel paints its background only when
			// it is opaque. Whether this colour shows depends on the look and feel.
			if (radialLabel == null) {
				radialLabel = new JLabel();
				radialLabel
						.setText("Estensione radiale del carpo");
				radialLabel.setHorizontalAlignment(SwingConstants.CENTER);
				radialLabel.setBackground(new Color(255, 255, 255));
				radialLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				radialLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				radialLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (anteriorFlexorLabel == null) {
				anteriorFlexorLabel = new JLabel();
				anteriorFlexorLabel
						.setText("Flessore");
				anteriorFlexorLabel.setHorizontalAlignment(SwingConstants.CENTER);
				anteriorFlexorLabel.setBackground(new Color(255, 255, 255));
				anteriorFlexorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				anteriorFlexorLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				anteriorFlexorLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (tibialLabel == null) {
				tibialLabel = new JLabel();
				tibialLabel
						.setText("Tibiale craniale");
				tibialLabel.setHorizontalAlignment(SwingConstants.CENTER);
				tibialLabel.setBackground(new Color(255, 255, 255));
				tibialLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				tibialLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				tibialLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (patellarLabel == null) {
				patellarLabel = new JLabel();
				patellarLabel
						.setText("Patellare");
				patellarLabel.setHorizontalAlignment(SwingConstants.CENTER);
				patellarLabel.setBackground(new Color(255, 255, 255));
				patellarLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				patellarLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				patellarLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (posteriorLimbsLabel == null) {
				posteriorLimbsLabel = new JLabel();
				posteriorLimbsLabel
						.setText("ARTI POSTERIORI");
				posteriorLimbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
				posteriorLimbsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				posteriorLimbsLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				posteriorLimbsLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (posteriorFlexorLabel == null) {
				posteriorFlexorLabel = new JLabel();
				posteriorFlexorLabel
						.setText("Flessore");
				posteriorFlexorLabel.setHorizontalAlignment(SwingConstants.CENTER);
				posteriorFlexorLabel.setBackground(new Color(255, 255, 255));
				posteriorFlexorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				posteriorFlexorLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				posteriorFlexorLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (perinealLabel == null) {
				perinealLabel = new JLabel();
				perinealLabel
						.setText("Perineale");
				perinealLabel.setHorizontalAlignment(SwingConstants.CENTER);
				perinealLabel.setBackground(new Color(255, 255, 255));
				perinealLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				perinealLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				perinealLabel.setPreferredSize(new Dimension(327, 18));
			}
			// This section header groups the rows that do not belong to one limb pair.
			if (otherRegionLabel == null) {
				otherRegionLabel = new JLabel();
				otherRegionLabel
						.setText("ALTRI");
				otherRegionLabel.setHorizontalAlignment(SwingConstants.LEFT);
				otherRegionLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				otherRegionLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				otherRegionLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (vulvoUretraleLabel == null) {
				vulvoUretraleLabel = new JLabel();
				vulvoUretraleLabel
						.setText("Vulvo-uretrale");
				vulvoUretraleLabel.setHorizontalAlignment(SwingConstants.CENTER);
				vulvoUretraleLabel.setBackground(new Color(255, 255, 255));
				vulvoUretraleLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				vulvoUretraleLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				vulvoUretraleLabel.setPreferredSize(new Dimension(327, 18));
			}
			if (panniculusLabel == null) {
				panniculusLabel = new JLabel();
				panniculusLabel
						.setText("Pannicolare");
				panniculusLabel.setHorizontalAlignment(SwingConstants.CENTER);
				panniculusLabel.setBackground(new Color(255, 255, 255));
				panniculusLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
				panniculusLabel.setBorder(new SoftBevelBorder(
						SoftBevelBorder.LOWERED, null, null, null, null));
				panniculusLabel.setPreferredSize(new Dimension(327, 18));
			}
			// Each combo gets its own DefaultComboBoxModel built over the same intensityLabels
			// array. A shared model would also share the selection, so changing one side would
			// change every combo.
			if (leftRadialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftRadialCombo = new SelectCombo();
				leftRadialCombo.setModel(jComboBoxModel);
				// The left column reads the S-numbered getters and the right column the D-numbered
				// ones. Each pair uses the same number for the same reflex, with 32 through 39
				// running radial, anterior flexor, patellar, tibial, posterior flexor, perineal,
				// vulvo-urethral and panniculus. The creation order below is not always that
				// order, so match rows by number, not by position.
				if (formData.getComboS32() != null)
					leftRadialCombo.setSelectedItem(formData.getComboS32());
				else
					leftRadialCombo.setSelectedIndex(2);
				leftRadialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftAnteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftAnteriorFlexorCombo = new SelectCombo();
				leftAnteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboS33() != null)
					leftAnteriorFlexorCombo.setSelectedItem(formData.getComboS33());
				else
					leftAnteriorFlexorCombo.setSelectedIndex(2);
				leftAnteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPatellarCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftPatellarCombo = new SelectCombo();
				leftPatellarCombo.setModel(jComboBoxModel);
				if (formData.getComboS34() != null)
					leftPatellarCombo.setSelectedItem(formData.getComboS34());
				else
					leftPatellarCombo.setSelectedIndex(2);
				leftPatellarCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPosteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftPosteriorFlexorCombo = new SelectCombo();
				leftPosteriorFlexorCombo.setModel(jComboBoxModel);
				// Posterior flexor uses 36 and tibial uses 35, even though tibial is built after
				// this one.
				if (formData.getComboS36() != null)
					leftPosteriorFlexorCombo.setSelectedItem(formData.getComboS36());
				else
					leftPosteriorFlexorCombo.setSelectedIndex(2);
				leftPosteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftTibialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftTibialCombo = new SelectCombo();
				leftTibialCombo.setModel(jComboBoxModel);
				// Tibial is 35 on both sides. Keep it paired with getComboD35 below.
				if (formData.getComboS35() != null)
					leftTibialCombo.setSelectedItem(formData.getComboS35());
				else
					leftTibialCombo.setSelectedIndex(2);
				leftTibialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPerinealCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftPerinealCombo = new SelectCombo();
				leftPerinealCombo.setModel(jComboBoxModel);
				if (formData.getComboS37() != null)
					leftPerinealCombo.setSelectedItem(formData.getComboS37());
				else
					leftPerinealCombo.setSelectedIndex(2);
				leftPerinealCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftVulvoUretraleCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftVulvoUretraleCombo = new SelectCombo();
				leftVulvoUretraleCombo.setModel(jComboBoxModel);
				if (formData.getComboS38() != null)
					leftVulvoUretraleCombo.setSelectedItem(formData.getComboS38());
				else
					leftVulvoUretraleCombo.setSelectedIndex(2);
				leftVulvoUretraleCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (leftPanniculusCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				leftPanniculusCombo = new SelectCombo();
				leftPanniculusCombo.setModel(jComboBoxModel);
				if (formData.getComboS39() != null)
					leftPanniculusCombo.setSelectedItem(formData.getComboS39());
				else
					leftPanniculusCombo.setSelectedIndex(2);
				leftPanniculusCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightRadialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightRadialCombo = new SelectCombo();
				rightRadialCombo.setModel(jComboBoxModel);
				// The right column mirrors the left: same model source, same index-2 preset, same
				// preferred size. Only the getter letter changes.
				if (formData.getComboD32() != null)
					rightRadialCombo.setSelectedItem(formData.getComboD32());
				else
					rightRadialCombo.setSelectedIndex(2);
				rightRadialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightAnteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightAnteriorFlexorCombo = new SelectCombo();
				rightAnteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboD33() != null)
					rightAnteriorFlexorCombo.setSelectedItem(formData.getComboD33());
				else
					rightAnteriorFlexorCombo.setSelectedIndex(2);
				rightAnteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPatellarCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightPatellarCombo = new SelectCombo();
				rightPatellarCombo.setModel(jComboBoxModel);
				if (formData.getComboD34() != null)
					rightPatellarCombo.setSelectedItem(formData.getComboD34());
				else
					rightPatellarCombo.setSelectedIndex(2);
				rightPatellarCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightTibialCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightTibialCombo = new SelectCombo();
				rightTibialCombo.setModel(jComboBoxModel);
				if (formData.getComboD35() != null)
					rightTibialCombo.setSelectedItem(formData.getComboD35());
				else
					rightTibialCombo.setSelectedIndex(2);
				rightTibialCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPosteriorFlexorCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightPosteriorFlexorCombo = new SelectCombo();
				rightPosteriorFlexorCombo.setModel(jComboBoxModel);
				if (formData.getComboD36() != null)
					rightPosteriorFlexorCombo.setSelectedItem(formData.getComboD36());
				else
					rightPosteriorFlexorCombo.setSelectedIndex(2);
				rightPosteriorFlexorCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPerinealCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightPerinealCombo = new SelectCombo();
				rightPerinealCombo.setModel(jComboBoxModel);
				if (formData.getComboD37() != null)
					rightPerinealCombo.setSelectedItem(formData.getComboD37());
				else
					rightPerinealCombo.setSelectedIndex(2);
				rightPerinealCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightVulvoUretraleCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightVulvoUretraleCombo = new SelectCombo();
				rightVulvoUretraleCombo.setModel(jComboBoxModel);
				if (formData.getComboD38() != null)
					rightVulvoUretraleCombo.setSelectedItem(formData.getComboD38());
				else
					rightVulvoUretraleCombo.setSelectedIndex(2);
				rightVulvoUretraleCombo.setPreferredSize(new Dimension(115, 18));
			}
			if (rightPanniculusCombo == null) {
				DefaultComboBoxModel jComboBoxModel = new DefaultComboBoxModel(
						ForVetUtil.intensityLabels);
				rightPanniculusCombo = new SelectCombo();
				rightPanniculusCombo.setModel(jComboBoxModel);
				if (formData.getComboD39() != null)
					rightPanniculusCombo.setSelectedItem(formData.getComboD39());
				else
					rightPanniculusCombo.setSelectedIndex(2);
				rightPanniculusCombo.setPreferredSize(new Dimension(115, 18));
			}
			// The save button is built with the reflex combos because its listener receives this
			// frame. The combos must exist before the listener reads them on a click, and they do
			// once this method has run.
			if (saveButton == null) {
				saveButton = new StyledButton();
				saveButton
						.setText("Salva e Visualizza");
				saveButton.setPreferredSize(new Dimension(573, 31));
				// The listener is added only when the button is first created. A later call cannot
				// register it twice, so one click saves once.
				saveButton
						.addActionListener(new SaveAndViewListener(this));
			}
				// The header labels take their place from their Constraints, not from the order of
				// add calls. Row placement for a label and both of its combos must use the same
				// row values to stay on one line.
				limbPanel.add(leftLabel, new Constraints(14, 158, 60, 21, 1, 1, 1, 1));
				limbPanel.add(rightLabel, new Constraints(14, 962, 60, 825, 1, 1, 1, 1));
				limbPanel.add(anteriorLimbsLabel, new Constraints(60, 784, 100, 217, 1, 1, 1, 1));
				limbPanel
						.add(radialLabel, new Constraints(100, 784, 139, 217, 1, 1, 1, 1));
				limbPanel.add(anteriorFlexorLabel, new Constraints(139, 784, 179, 217, 1, 1, 1, 1));
				limbPanel
						.add(tibialLabel, new Constraints(258, 784, 298, 217, 1, 1, 1, 1));
				// Patellar is added after tibial but placed in the row above it. The row order on
				// screen follows the Constraints values.
				limbPanel.add(patellarLabel, new Constraints(219, 784, 258, 217, 1, 1, 1, 1));
				limbPanel.add(posteriorLimbsLabel, new Constraints(179, 784, 219, 217, 1, 1, 1, 1));
				limbPanel.add(posteriorFlexorLabel, new Constraints(298, 784, 338, 217, 1, 1, 1, 1));
				limbPanel.add(perinealLabel, new Constraints(377, 784, 417, 217, 1, 1, 1, 1));
				limbPanel.add(otherRegionLabel, new Constraints(338, 784, 377, 217, 1, 1, 1, 1));
				limbPanel.add(vulvoUretraleLabel, new Constraints(417, 784, 457, 217, 1, 1, 1, 1));
				limbPanel.add(panniculusLabel, new Constraints(457, 784, 496, 217, 1, 1, 1, 1));
				// Left combos share one column start and right combos another, per row, matching
				// the label rows above. If a row's values change, change its label and both combos
				// together.
				limbPanel.add(leftRadialCombo, new Constraints(100, 205, 139, 6, 1, 1, 1, 1));
				limbPanel.add(leftAnteriorFlexorCombo, new Constraints(139, 205, 179, 6, 1, 1, 1, 1));
				limbPanel.add(leftPatellarCombo, new Constraints(219, 208, 258, 9, 1, 1, 1, 1));
				limbPanel.add(leftPosteriorFlexorCombo, new Constraints(298, 208, 338, 9, 1, 1, 1, 1));
				limbPanel.add(leftTibialCombo, new Constraints(258, 208, 298, 9, 1, 1, 1, 1));
				limbPanel.add(leftPerinealCombo, new Constraints(377, 208, 417, 9, 1, 1, 1, 1));
				limbPanel.add(leftVulvoUretraleCombo, new Constraints(417, 208, 457, 9, 1, 1, 1, 1));
				limbPanel.add(leftPanniculusCombo, new Constraints(457, 208, 496, 9, 1, 1, 1, 1));
				limbPanel.add(rightRadialCombo, new Constraints(100, 995, 139, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightAnteriorFlexorCombo, new Constraints(139, 995, 179, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPatellarCombo, new Constraints(219, 995, 258, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightTibialCombo, new Constraints(258, 995, 298, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPosteriorFlexorCombo, new Constraints(298, 995, 338, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPerinealCombo, new Constraints(377, 995, 417, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightVulvoUretraleCombo, new Constraints(417, 995, 457, 796, 1, 1, 1, 1));
				limbPanel
						.add(rightPanniculusCombo, new Constraints(457, 995, 496, 796, 1, 1, 1, 1));
				// The button is added last and spans its own area below the reflex rows.
				limbPanel.add(saveButton, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
			}
			// Returns the cached panel on every call, including calls made before the frame
			// becomes visible.
			return limbPanel;
		}
	}
