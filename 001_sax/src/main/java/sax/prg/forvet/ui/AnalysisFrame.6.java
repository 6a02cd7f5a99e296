package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;
import sax.prg.forvet.widgets.SelectCombo;

public final class AnalysisFrame extends JFrame{

	sax.prg.forvet.model.Visit v;

	private JLabel headerLabel = null;
	private JPanel headerPanel = null;
	private JPanel mainPanel = null;
	private JLabel labelS24 = null;
	private JLabel labelS25 = null;
	private JLabel labelS26 = null;
	private JLabel labelS27 = null;
	private JLabel labelS28 = null;
	private JLabel labelS29 = null;
	private JLabel labelS30 = null;
	private JLabel labelS31 = null;
	private JLabel captionLabel = null;
	private JLabel labelD22 = null;
	private JLabel labelD23 = null;
	private JLabel labelD24 = null;
	private JLabel labelD25 = null;
	private JLabel labelD26 = null;
	private JLabel labelD27 = null;
	private JLabel labelD28 = null;
	private JPanel footerPanel = null;
	private JLabel topLabel = null;
	private JLabel middleLabel = null;
	private JLabel bottomLabel = null;
	private JLabel footerLabel = null;

	private JPanel contentPanel;
	private sax.prg.forvet.widgets.StyledButton cesaExButton;

	SelectCombo comboD23;
	SelectCombo comboD26;
	SelectCombo comboD28;
	SelectCombo comboD25;
	SelectCombo comboD27;
	SelectCombo comboD24;
	SelectCombo comboD29;
	SelectCombo comboD30;
	SelectCombo comboD31;
	SelectCombo comboD22;
	SelectCombo comboS31;
	SelectCombo comboS30;
	SelectCombo comboS29;
	SelectCombo comboS24;
	SelectCombo comboS27;
	SelectCombo comboS25;
	SelectCombo comboS22;
	SelectCombo comboS28;
	SelectCombo comboS26;
	SelectCombo comboS23;

	private JLabel tonicNeckLabel;
	private JLabel visualPlacingLabel;
	private JLabel tactilePlacingLabel;
	private JLabel placingLabel;
	private JLabel neckExtensionLabel;
	private JLabel wheelbarrowVisionLabel;
	private JLabel wheelbarrowLabel;
	private JLabel extensorThrustLabel;
	private JLabel rightingLabel;
	private JLabel proprioceptiveRearLabel;
	private JLabel proprioceptiveLabel;
	private JLabel hoppingRearLabel;
	private JLabel hoppingFrontLabel;
	private JLabel hoppingLabel;
	private JLabel leftLabel;
	private JLabel rightLabel;

	sax.prg.forvet.model.ExamValues f;

	/**
	 * Builds the grid of test rows: the labels sit in the middle column,
	 * the left ("Sinistra") and right ("Destra") combos hold the grade of each test.
	 * A combo without a stored value starts at index 2.
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() {
		// The panel is built only once. Later calls return the same panel without reading the
		// stored values again, so a reused frame keeps the grades the user already picked.
		if (contentPanel == null) {
			contentPanel = new JPanel();
			// Every child is added with its own Constraints. The position comes from those
			// numbers, not from the order in which children are added.
			com.pelvarex.layout.ProportionalLayout b1 = new com.pelvarex.layout.ProportionalLayout();
			contentPanel.setLayout(b1);

			// Each component is created only if its field is still null. A component set earlier
			// is reused, and only the add call runs.
			if (rightLabel == null) {
				rightLabel = new JLabel();
				rightLabel.setText("Destra");
				// 0 is SwingConstants.CENTER, and font style 1 is Font.BOLD, for both column
				// headings.
				rightLabel.setHorizontalAlignment(0);
				rightLabel.setFont(new Font("Tahoma", 1, 12));
				rightLabel.setPreferredSize(new Dimension(79, 21));
			}
			contentPanel.add(rightLabel, new com.pelvarex.layout.Constraints(14,962,60,825,1,1,1,1));

			if (leftLabel == null) {
				leftLabel = new JLabel();
				leftLabel.setText("Sinistra");
				leftLabel.setHorizontalAlignment(0);
				leftLabel.setFont(new Font("Tahoma", 1, 12));
				leftLabel.setPreferredSize(new Dimension(79, 21));
			}
			// Its second and fourth numbers (158, 21) differ from those of rightLabel (962, 825).
			// That is what places the two headings on opposite sides.
			contentPanel.add(leftLabel, new com.pelvarex.layout.Constraints(14,158,60,21,1,1,1,1));

			// Group headings (uppercase text, alignment 2 = SwingConstants.LEFT) have no combos on
			// their row. Only the centered sub-rows below them are graded.
			if (hoppingLabel == null) {
				hoppingLabel = new JLabel();
				hoppingLabel.setText("SALTELLAMENTO");
				hoppingLabel.setHorizontalAlignment(2);
				hoppingLabel.setFont(new Font("Tahoma", 0, 12));
				// 1 is BevelBorder.LOWERED. Every row label uses the same sunken border.
				hoppingLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				hoppingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// The first and third numbers form a row band, here 60 to 100. Each later row starts
			// where the previous one ends: 100 to 139, 139 to 179, and so on up to 615. A combo
			// lands on the row whose label has the same pair.
			contentPanel.add(hoppingLabel, new com.pelvarex.layout.Constraints(60,785,100,215,1,1,1,1));

			if (hoppingFrontLabel == null) {
				hoppingFrontLabel = new JLabel();
				hoppingFrontLabel.setText("Anteriore");
				hoppingFrontLabel.setHorizontalAlignment(0);
				hoppingFrontLabel.setFont(new Font("Tahoma", 0, 12));
				hoppingFrontLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				hoppingFrontLabel.setBackground(new Color(255, 255, 255));
				hoppingFrontLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (100, 139) is shared with comboS22 and comboD22.
			contentPanel.add(hoppingFrontLabel, new com.pelvarex.layout.Constraints(100,785,139,215,1,1,1,1));

			if (hoppingRearLabel == null) {
				hoppingRearLabel = new JLabel();
				hoppingRearLabel.setText("Posteriore");
				hoppingRearLabel.setHorizontalAlignment(0);
				hoppingRearLabel.setFont(new Font("Tahoma", 0, 12));
				hoppingRearLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				hoppingRearLabel.setBackground(new Color(255, 255, 255));
				hoppingRearLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (139, 179) is shared with comboS23 and comboD23.
			contentPanel.add(hoppingRearLabel, new com.pelvarex.layout.Constraints(139,785,179,215,1,1,1,1));

			if (proprioceptiveLabel == null) {
				proprioceptiveLabel = new JLabel();
				proprioceptiveLabel.setText("POSIZIONAMENTO PROPRIOCETTIVO");
				proprioceptiveLabel.setHorizontalAlignment(2);
				proprioceptiveLabel.setFont(new Font("Tahoma", 0, 12));
				proprioceptiveLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				proprioceptiveLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(proprioceptiveLabel, new com.pelvarex.layout.Constraints(179,785,219,215,1,1,1,1));

			if (proprioceptiveRearLabel == null) {
				proprioceptiveRearLabel = new JLabel();
				proprioceptiveRearLabel.setText("Posteriore");
				proprioceptiveRearLabel.setHorizontalAlignment(0);
				proprioceptiveRearLabel.setFont(new Font("Tahoma", 0, 12));
				proprioceptiveRearLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				proprioceptiveRearLabel.setBackground(new Color(255, 255, 255));
				proprioceptiveRearLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (219, 258) is shared with comboS24 and comboD24.
			contentPanel.add(proprioceptiveRearLabel, new com.pelvarex.layout.Constraints(219,785,258,215,1,1,1,1));

			if (rightingLabel == null) {
				rightingLabel = new JLabel();
				rightingLabel.setText("Raddrizzamento");
				rightingLabel.setHorizontalAlignment(0);
				rightingLabel.setFont(new Font("Tahoma", 0, 12));
				rightingLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				rightingLabel.setBackground(new Color(255, 255, 255));
				rightingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (258, 298) is shared with comboS25 and comboD25.
			contentPanel.add(rightingLabel, new com.pelvarex.layout.Constraints(258,785,298,215,1,1,1,1));

			if (extensorThrustLabel == null) {
				extensorThrustLabel = new JLabel();
				extensorThrustLabel.setText("Spinta posturale estensioria");
				extensorThrustLabel.setHorizontalAlignment(0);
				extensorThrustLabel.setFont(new Font("Tahoma", 0, 12));
				extensorThrustLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				extensorThrustLabel.setBackground(new Color(255, 255, 255));
				extensorThrustLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (298, 338) is shared with comboS26 and comboD26.
			contentPanel.add(extensorThrustLabel, new com.pelvarex.layout.Constraints(298,785,338,215,1,1,1,1));

			if (wheelbarrowLabel == null) {
				wheelbarrowLabel = new JLabel();
				wheelbarrowLabel.setText("CARRIOLA");
				wheelbarrowLabel.setHorizontalAlignment(2);
				wheelbarrowLabel.setFont(new Font("Tahoma", 0, 12));
				wheelbarrowLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				wheelbarrowLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(wheelbarrowLabel, new com.pelvarex.layout.Constraints(338,785,377,215,1,1,1,1));

			if (wheelbarrowVisionLabel == null) {
				wheelbarrowVisionLabel = new JLabel();
				wheelbarrowVisionLabel.setText("Visione");
				wheelbarrowVisionLabel.setHorizontalAlignment(0);
				wheelbarrowVisionLabel.setFont(new Font("Tahoma", 0, 12));
				wheelbarrowVisionLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				wheelbarrowVisionLabel.setBackground(new Color(255, 255, 255));
				wheelbarrowVisionLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (377, 417) is shared with comboS27 and comboD27.
			contentPanel.add(wheelbarrowVisionLabel, new com.pelvarex.layout.Constraints(377,785,417,215,1,1,1,1));

			if (neckExtensionLabel == null) {
				neckExtensionLabel = new JLabel();
				neckExtensionLabel.setText("Estensione del collo");
				neckExtensionLabel.setHorizontalAlignment(0);
				neckExtensionLabel.setFont(new Font("Tahoma", 0, 12));
				neckExtensionLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				neckExtensionLabel.setBackground(new Color(255, 255, 255));
				neckExtensionLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (417, 457) is shared with comboS28 and comboD28.
			contentPanel.add(neckExtensionLabel, new com.pelvarex.layout.Constraints(417,785,457,215,1,1,1,1));

			if (placingLabel == null) {
				placingLabel = new JLabel();
				placingLabel.setText("POSIZIONAMENTO");
				placingLabel.setHorizontalAlignment(2);
				placingLabel.setFont(new Font("Tahoma", 0, 12));
				placingLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				placingLabel.setPreferredSize(new Dimension(329, 18));
			}
			contentPanel.add(placingLabel, new com.pelvarex.layout.Constraints(457,785,496,215,1,1,1,1));

			if (tactilePlacingLabel == null) {
				tactilePlacingLabel = new JLabel();
				tactilePlacingLabel.setText("Tattile");
				tactilePlacingLabel.setHorizontalAlignment(0);
				tactilePlacingLabel.setFont(new Font("Tahoma", 0, 12));
				tactilePlacingLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				tactilePlacingLabel.setBackground(new Color(255, 255, 255));
				tactilePlacingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (496, 536) is shared with comboS29 and comboD29.
			contentPanel.add(tactilePlacingLabel, new com.pelvarex.layout.Constraints(496,785,536,215,1,1,1,1));

			if (visualPlacingLabel == null) {
				visualPlacingLabel = new JLabel();
				visualPlacingLabel.setText("Visiva");
				visualPlacingLabel.setHorizontalAlignment(0);
				visualPlacingLabel.setFont(new Font("Tahoma", 0, 12));
				visualPlacingLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				visualPlacingLabel.setBackground(new Color(255, 255, 255));
				visualPlacingLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (536, 575) is shared with comboS30 and comboD30.
			contentPanel.add(visualPlacingLabel, new com.pelvarex.layout.Constraints(536,785,575,215,1,1,1,1));

			if (tonicNeckLabel == null) {
				tonicNeckLabel = new JLabel();
				tonicNeckLabel.setText("Reazione cervicale");
				tonicNeckLabel.setHorizontalAlignment(0);
				tonicNeckLabel.setFont(new Font("Tahoma", 0, 12));
				tonicNeckLabel.setBorder(new SoftBevelBorder(1, null, null, null, null));
				tonicNeckLabel.setBackground(new Color(255, 255, 255));
				tonicNeckLabel.setPreferredSize(new Dimension(329, 18));
			}
			// This row (575, 615) is shared with comboS31 and comboD31. It is the last graded row.
			contentPanel.add(tonicNeckLabel, new com.pelvarex.layout.Constraints(575,785,615,215,1,1,1,1));

			// Combos are created out of row order. Where each one appears depends only on its
			// Constraints, so the order of these blocks can change freely. Moving a combo to
			// another row means changing both its first and third numbers to the pair of the
			// target label.
			if (comboS23 == null) {
				// Every combo gets its own DefaultComboBoxModel over the same grades array. If one
				// model were shared, picking a grade in one combo would change the selection in
				// all of them.
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS23 = new SelectCombo();
				comboS23.setModel(cbm);
				// This reads f, so f must be set before the panel is first built, or the call
				// throws NullPointerException. With no stored value, index 2 is selected, which
				// needs grades to hold at least three entries. Otherwise setSelectedIndex throws
				// IllegalArgumentException.
				if (f.getComboS23() != null) comboS23.setSelectedItem(f.getComboS23()); else comboS23.setSelectedIndex(2);
				comboS23.setPreferredSize(new Dimension(115,18));
			}
			// Left-hand combos all use 205 and 6 as their second and fourth numbers. This keeps
			// them in one column.
			contentPanel.add(comboS23, new com.pelvarex.layout.Constraints(139,205,179,6,1,1,1,1));

			if (comboS26 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS26 = new SelectCombo();
				comboS26.setModel(cbm);
				if (f.getComboS26() != null) comboS26.setSelectedItem(f.getComboS26()); else comboS26.setSelectedIndex(2);
				comboS26.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS26, new com.pelvarex.layout.Constraints(298,205,338,6,1,1,1,1));

			if (comboS28 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS28 = new SelectCombo();
				comboS28.setModel(cbm);
				if (f.getComboS28() != null) comboS28.setSelectedItem(f.getComboS28()); else comboS28.setSelectedIndex(2);
				comboS28.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS28, new com.pelvarex.layout.Constraints(417,205,457,6,1,1,1,1));

			if (comboS22 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS22 = new SelectCombo();
				comboS22.setModel(cbm);
				if (f.getComboS22() != null) comboS22.setSelectedItem(f.getComboS22()); else comboS22.setSelectedIndex(2);
				comboS22.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS22, new com.pelvarex.layout.Constraints(100,205,139,6,1,1,1,1));

			if (comboS25 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS25 = new SelectCombo();
				comboS25.setModel(cbm);
				if (f.getComboS25() != null) comboS25.setSelectedItem(f.getComboS25()); else comboS25.setSelectedIndex(2);
				comboS25.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS25, new com.pelvarex.layout.Constraints(258,205,298,6,1,1,1,1));

			if (comboS27 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS27 = new SelectCombo();
				comboS27.setModel(cbm);
				if (f.getComboS27() != null) comboS27.setSelectedItem(f.getComboS27()); else comboS27.setSelectedIndex(2);
				comboS27.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS27, new com.pelvarex.layout.Constraints(377,205,417,6,1,1,1,1));

			if (comboS24 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS24 = new SelectCombo();
				comboS24.setModel(cbm);
				if (f.getComboS24() != null) comboS24.setSelectedItem(f.getComboS24()); else comboS24.setSelectedIndex(2);
				comboS24.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS24, new com.pelvarex.layout.Constraints(219,205,258,6,1,1,1,1));

			if (comboS29 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS29 = new SelectCombo();
				comboS29.setModel(cbm);
				if (f.getComboS29() != null) comboS29.setSelectedItem(f.getComboS29()); else comboS29.setSelectedIndex(2);
				comboS29.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS29, new com.pelvarex.layout.Constraints(496,205,536,6,1,1,1,1));

			if (comboS30 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS30 = new SelectCombo();
				comboS30.setModel(cbm);
				if (f.getComboS30() != null) comboS30.setSelectedItem(f.getComboS30()); else comboS30.setSelectedIndex(2);
				comboS30.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS30, new com.pelvarex.layout.Constraints(536,205,575,6,1,1,1,1));

			if (comboS31 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboS31 = new SelectCombo();
				comboS31.setModel(cbm);
				if (f.getComboS31() != null) comboS31.setSelectedItem(f.getComboS31()); else comboS31.setSelectedIndex(2);
				comboS31.setPreferredSize(new Dimension(115,18));
			}
			contentPanel.add(comboS31, new com.pelvarex.layout.Constraints(575,205,615,6,1,1,1,1));

			// Right-hand combos use 997 and 796, and their preferred width is 116 instead of 115.
			// Apart from that, they follow the same pattern as the left-hand combos.
			if (comboD22 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD22 = new SelectCombo();
				comboD22.setModel(cbm);
				// The stored value for each combo is read through its own getter. A new test row
				// needs a matching getter on ExamValues, with the same null-means-default rule.
				if (f.getComboD22() != null) comboD22.setSelectedItem(f.getComboD22()); else comboD22.setSelectedIndex(2);
				comboD22.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD22, new com.pelvarex.layout.Constraints(100,997,139,796,1,1,1,1));

			if (comboD31 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD31 = new SelectCombo();
				comboD31.setModel(cbm);
				if (f.getComboD31() != null) comboD31.setSelectedItem(f.getComboD31()); else comboD31.setSelectedIndex(2);
				comboD31.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD31, new com.pelvarex.layout.Constraints(575,997,615,796,1,1,1,1));

			if (comboD30 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD30 = new SelectCombo();
				comboD30.setModel(cbm);
				if (f.getComboD30() != null) comboD30.setSelectedItem(f.getComboD30()); else comboD30.setSelectedIndex(2);
				comboD30.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD30, new com.pelvarex.layout.Constraints(536,997,575,796,1,1,1,1));

			if (comboD29 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD29 = new SelectCombo();
				comboD29.setModel(cbm);
				if (f.getComboD29() != null) comboD29.setSelectedItem(f.getComboD29()); else comboD29.setSelectedIndex(2);
				comboD29.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD29, new com.pelvarex.layout.Constraints(496,997,536,796,1,1,1,1));

			if (comboD24 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD24 = new SelectCombo();
				comboD24.setModel(cbm);
				if (f.getComboD24() != null) comboD24.setSelectedItem(f.getComboD24()); else comboD24.setSelectedIndex(2);
				comboD24.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD24, new com.pelvarex.layout.Constraints(219,997,258,796,1,1,1,1));

			if (comboD27 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD27 = new SelectCombo();
				comboD27.setModel(cbm);
				if (f.getComboD27() != null) comboD27.setSelectedItem(f.getComboD27()); else comboD27.setSelectedIndex(2);
				comboD27.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD27, new com.pelvarex.layout.Constraints(377,997,417,796,1,1,1,1));

			if (comboD25 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD25 = new SelectCombo();
				comboD25.setModel(cbm);
				if (f.getComboD25() != null) comboD25.setSelectedItem(f.getComboD25()); else comboD25.setSelectedIndex(2);
				comboD25.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD25, new com.pelvarex.layout.Constraints(258,997,298,796,1,1,1,1));

			if (comboD28 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD28 = new SelectCombo();
				comboD28.setModel(cbm);
				if (f.getComboD28() != null) comboD28.setSelectedItem(f.getComboD28()); else comboD28.setSelectedIndex(2);
				comboD28.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD28, new com.pelvarex.layout.Constraints(417,997,457,796,1,1,1,1));

			if (comboD26 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD26 = new SelectCombo();
				comboD26.setModel(cbm);
				if (f.getComboD26() != null) comboD26.setSelectedItem(f.getComboD26()); else comboD26.setSelectedIndex(2);
				comboD26.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD26, new com.pelvarex.layout.Constraints(298,997,338,796,1,1,1,1));

			if (comboD23 == null) {
				DefaultComboBoxModel cbm = new DefaultComboBoxModel(sax.prg.forvet.UTIL.Choices.grades);
				comboD23 = new SelectCombo();
				comboD23.setModel(cbm);
				if (f.getComboD23() != null) comboD23.setSelectedItem(f.getComboD23()); else comboD23.setSelectedIndex(2);
				comboD23.setPreferredSize(new Dimension(116,18));
			}
			contentPanel.add(comboD23, new com.pelvarex.layout.Constraints(139,997,179,796,1,1,1,1));

			// This is the only button on the panel. Its Constraints (924 to 992) place it below
			// the last test row.
			if (cesaExButton == null) {
				cesaExButton = new sax.prg.forvet.widgets.StyledButton();
				cesaExButton.setText("Salva e Visualizza");
				cesaExButton.setPreferredSize(new Dimension(573, 31));
				// The listener is given this frame, so it can read the combo fields when the
				// button is pressed. For that reason, the combos stay package-visible and must be
				// built before the first click.
				cesaExButton.addActionListener(new SaveAndViewListener(this));
			}
			contentPanel.add(cesaExButton, new com.pelvarex.layout.Constraints(924,999,992,6,1,1,1,1));
		}

		// This never returns null. The first call builds and fills the panel, and later calls
		// return that same instance.
		return contentPanel;
	}

}
