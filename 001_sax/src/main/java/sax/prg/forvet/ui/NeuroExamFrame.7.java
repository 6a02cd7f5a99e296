package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Frame for a neurological exam. Its panel lays out row labels with two columns of intensity
 * combos, one on each side, plus one button. Every combo starts disabled, so values can only be
 * chosen after other code enables them.
 */
public final class NeuroExamFrame extends JFrame {

    private JLabel headerLabel2 = null;
    private UpperCaseTextArea madre = null;
    private JLabel statusLabel = null;
    private UpperCaseTextField examData = null;
    private JLabel erythrocytesReference = null;
    private StyledButton actionButton;

    SelectCombo sideCombo;
    private JLabel artiAnterioriLabel;
    private StyledButton showExamButton;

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
     * Java keeps fields and methods apart, so this method can share the name madre with the
     * UpperCaseTextArea field. It builds contentPanel2 on the first call only. Later calls return
     * the same panel without adding anything again, so components are never added twice.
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
                    if (rightLabel == null) {
                        rightLabel = new JLabel();
                        rightLabel.setText("Destra");
                        rightLabel.setHorizontalAlignment(JLabel.CENTER);
                        rightLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
                        rightLabel.setPreferredSize(new Dimension(79, 21));
                    }
                         // rightLabel and leftLabel both share the 14/60 pair for their first and
                         // third values. They differ only in the second and fourth values.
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
                    // The row labels stack downward in a single strip. Each one's third value is
                    // the next one's first value, for example 60 to 100 here, then 100 to 139, and
                    // so on down to 615. When inserting a row, shift the values of every row below
                    // it.
                    if (jumpLabel == null) {
                        jumpLabel = new JLabel();
                        // Labels whose text is in upper case are left-aligned. Those in mixed case
                        // are centered, which sets apart the header rows from the sub-rows beneath
                        // them.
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
                    if (anteriorLabel == null) {
                        anteriorLabel = new JLabel();
                        anteriorLabel.setText("Anteriore");
                        anteriorLabel.setHorizontalAlignment(JLabel.CENTER);
                        // The white background is only painted if the label is opaque, and nothing
                        // here makes it opaque.
                        anteriorLabel.setBackground(new Color(255, 255, 255));
                        anteriorLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
                        anteriorLabel.setPreferredSize(new Dimension(329, 18));
                        anteriorLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
                    }
                         contentPanel2.add(anteriorLabel, new com.pelvarex.layout.Constraints(
							100, 785, 139, 215, 1, 1, 1, 1));
                }
                {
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
                    // deletedLabel still appears on the panel and shows the text "Visiva". Its
                    // field name does not match what it displays.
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
                        // Each combo gets its own model built from ForVetUtil.intensityLabels. The
                        // selection is held in the model, so choosing a value in one combo never
                        // changes another. Sharing one model would link them.
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
                        visionTwoChoice = new SelectCombo();
                        visionTwoChoice.setModel(model);
                        visionTwoChoice.setPreferredSize(new Dimension(115, 18));
                        visionTwoChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                        // Disabled when created. Any code that reads or sets these combos must
                        // enable them before the user can change them.
                        visionTwoChoice.setEnabled(false);
                    }
                        // Unlike the labels, this add sits outside the null check. It is reached
                        // once per build of contentPanel2.
                        contentPanel2.add(visionTwoChoice, new com.pelvarex.layout.Constraints(
							139, 205, 179, 6, 1, 1, 1, 1));
                }

                {
                    if (carriolaTwoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                    // raddrizzamentoChoice and straighteningChoice both use 417/457 for their
                    // first and third values. They sit in the same row, one in each column.
                    if (raddrizzamentoChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                    // cervicalChoice takes the 100/139 row here, while the cervical reaction label
                    // is at 575/615. Match on the numbers, not the names, when editing.
                    if (cervicalChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
                            cervicalChoice = new SelectCombo();
                            cervicalChoice.setModel(model);
                            cervicalChoice.setPreferredSize(new Dimension(116, 18));
                            cervicalChoice.setFont(new Font("Tahoma", Font.PLAIN, 9));
                            cervicalChoice.setEnabled(false);
                    }
                            contentPanel2.add(cervicalChoice, new com.pelvarex.layout.Constraints(
							100, 997, 139, 796, 1, 1, 1, 1));
                }
                {
                    if (visualChoice == null) {
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                         DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                	    DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                        DefaultComboBoxModel model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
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
                    // The button is added below every row, at first and third values 924/992. Its
                    // listener gets this frame so it can act on the frame's components.
                    if (showExamButton == null) {
                        showExamButton = new StyledButton();
                        showExamButton.setText("Visualizza Esame Neurologico selezionato");
                        showExamButton.setPreferredSize(new Dimension(573,31));
                        // The listener is attached only when the button is first created. A button
                        // set beforehand keeps whatever listeners it already has.
                        showExamButton.addActionListener(new ColoroActionListener(this));
                    }
                        
                        	contentPanel2.add(showExamButton, new com.pelvarex.layout.Constraints(
							924, 999, 992, 6, 1, 1, 1, 1));
                }
            }
        
        // Never null after this call. The same instance is returned every time, so callers that
        // add it to more than one container will move it rather than copy it.
        return contentPanel2;
    }

}
