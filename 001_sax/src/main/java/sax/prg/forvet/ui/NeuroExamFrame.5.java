package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Read-only viewer for a neurological exam. Every input widget below is disabled or non-editable,
 * and values reach them only through code in this package, since the data fields are
 * package-private.
 */
public final class NeuroExamFrame extends JFrame {

	/**
	 * Builds the whole content tree once and caches it in mainPanel2. Later calls return the same
	 * panel without rebuilding, so widget state survives repeated calls. Each nested null check
	 * keeps a component that is already assigned instead of replacing it.
	 */
	private JPanel getMainPanel() {
		if (mainPanel2 == null) {
			mainPanel2 = new JPanel();
			ProportionalLayout mainPanel2Layout = new ProportionalLayout();
			mainPanel2.setLayout(mainPanel2Layout);
			// The tab pane and its first two pages are built inline here. The remaining four pages
			// come from their own factory methods further down.
			if (tabbedPane == null) {
				tabbedPane = new JTabbedPane();
				// Preferred sizes act only as hints. The final geometry comes from the Constraints
				// passed to each add call on a ProportionalLayout container.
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
					// In every Constraints call on a panel, the first four numbers place the
					// child. Children that share the same second and fourth values line up in one
					// column, as the cranial-nerve grid below shows.
					generalPanel.add(anamnesiLabel, new Constraints(27, 158, 73, 21, 1, 1, 1, 1));
					if (anamnesiScroll == null) {
						anamnesiScroll = new JScrollPane();
						anamnesiScroll.setPreferredSize(new Dimension(478, 178));
						// The scroll pane is disabled, and the area inside is not editable, so the
						// anamnesis text can be read but not changed from this frame.
						anamnesiScroll.setEnabled(false);
						if (anamnesiArea == null) {
							anamnesiArea = new UpperCaseTextArea();
							// These bounds are overwritten once the area becomes the viewport
							// view, because the scroll pane sizes its view.
							anamnesiArea.setBounds(0, 0, 25, 18);
							anamnesiArea.setEditable(false);
						}
						anamnesiScroll.setViewportView(anamnesiArea);
					}
					// The view must be set before the scroll pane is added. Otherwise the panel
					// would lay out an empty viewport on first display.
					generalPanel.add(anamnesiScroll, new Constraints(40, 987, 432, 158, 1, 1, 1, 1));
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
						// The four observation labels share the second and fourth values 260 and
						// 25. Their first values step by about 236 (43, 280, 516, 752), which
						// gives four equal columns. Each text box below reuses the same first
						// value as its label, so label and box stay aligned.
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
						// To keep a label aligned with its text box, change the first value on
						// both together.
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
					// The observation block and the button below share the second and fourth
					// values 999 and 6. This stacks them in the same horizontal band, with the
					// button underneath.
					generalPanel.add(observationPanel, new Constraints(443, 999, 919, 6, 1, 1, 1, 1));
					if (viewNeuroButton == null) {
						viewNeuroButton = new StyledButton();
						viewNeuroButton.setText("Visualizza Esame Neurologico selezionato");
						viewNeuroButton.setPreferredSize(new Dimension(573, 31));
						// The listener receives this frame so it can write into the
						// package-visible text areas above.
						viewNeuroButton.addActionListener(new ShowSelectedExamListener(this));
					}
					generalPanel.add(viewNeuroButton, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
				}
				// Tab indices follow the order of the addTab calls: Generale is 0, then cranial
				// nerves, posture, spinal reflexes, sensitivity and therapy. Reordering these
				// calls changes every index.
				tabbedPane.addTab("Generale", null, generalPanel, null);
				if (cranialNervePanel == null) {
					cranialNervePanel = new JPanel();
					ProportionalLayout panel44Layout = new ProportionalLayout();
					cranialNervePanel.setPreferredSize(new Dimension(567, 445));
					cranialNervePanel.setLayout(panel44Layout);
					// intensity selectors, each with its own model
					if (summaryField2 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						summaryField2 = new SelectCombo();
						summaryField2.setModel(model);
						summaryField2.setPreferredSize(new Dimension(115, 18));
						summaryField2.setFont(new Font("Tahoma", Font.PLAIN, 9));
						summaryField2.setEnabled(false);
					}
					// Grid layout: the 205/6 pair puts a combo in the left-side column, under
					// "Sinistra". The 995/796 pair puts it in the right-side column, under
					// "Destra". The row label sits between them with 785/215. The first and third
					// values give the row band, for example 62 to 102 for the first row.
					cranialNervePanel.add(summaryField2, new Constraints(62, 205, 102, 6, 1, 1, 1, 1));
					if (sinistraLabel2 == null) {
						sinistraLabel2 = new JLabel();
						sinistraLabel2.setText("Sinistra");
						sinistraLabel2.setHorizontalAlignment(SwingConstants.CENTER);
						sinistraLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
						sinistraLabel2.setPreferredSize(new Dimension(79, 21));
					}
					// "Sinistra" and "Destra" share the row band 14 to 60, which places them above
					// the first row of the grid.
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
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo40 = new SelectCombo();
						intensityCombo40.setModel(model);
						intensityCombo40.setPreferredSize(new Dimension(115, 18));
						intensityCombo40.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo40.setEnabled(false);
					}
					// Combos are not added in name order, and their numbers do not match their
					// rows. For example, intensityCombo40 is in row 102 to 142 on the left, and
					// intensityCombo1 is in row 736 to 776 on the right. Always find a combo's row
					// from its Constraints, not from its name.
					cranialNervePanel.add(intensityCombo40, new Constraints(102, 205, 142, 6, 1, 1, 1, 1));
					if (summaryField == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						summaryField = new SelectCombo();
						summaryField.setModel(model);
						summaryField.setPreferredSize(new Dimension(115, 18));
						summaryField.setFont(new Font("Tahoma", Font.PLAIN, 9));
						summaryField.setEnabled(false);
					}
					cranialNervePanel.add(summaryField, new Constraints(142, 205, 181, 6, 1, 1, 1, 1));
					if (intensityCombo39 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo39 = new SelectCombo();
						intensityCombo39.setModel(model);
						intensityCombo39.setPreferredSize(new Dimension(115, 18));
						intensityCombo39.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo39.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo39, new Constraints(181, 205, 221, 6, 1, 1, 1, 1));
					if (intensityCombo38 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo38 = new SelectCombo();
						intensityCombo38.setModel(model);
						intensityCombo38.setPreferredSize(new Dimension(115, 18));
						intensityCombo38.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo38.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo38, new Constraints(221, 205, 261, 6, 1, 1, 1, 1));
					if (intensityCombo37 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo37 = new SelectCombo();
						intensityCombo37.setModel(model);
						intensityCombo37.setPreferredSize(new Dimension(115, 18));
						intensityCombo37.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo37.setEnabled(false);
					}
					// Right column, row band 181 to 221. It pairs with intensityCombo39 on the
					// left.
					cranialNervePanel.add(intensityCombo37, new Constraints(181, 995, 221, 796, 1, 1, 1, 1));
					if (intensityCombo36 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo36 = new SelectCombo();
						intensityCombo36.setModel(model);
						intensityCombo36.setPreferredSize(new Dimension(115, 18));
						intensityCombo36.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo36.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo36, new Constraints(221, 995, 261, 796, 1, 1, 1, 1));
					if (intensityCombo35 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo35 = new SelectCombo();
						intensityCombo35.setModel(model);
						intensityCombo35.setPreferredSize(new Dimension(115, 18));
						intensityCombo35.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo35.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo35, new Constraints(261, 995, 300, 796, 1, 1, 1, 1));
					if (intensityCombo34 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo34 = new SelectCombo();
						intensityCombo34.setModel(model);
						intensityCombo34.setPreferredSize(new Dimension(115, 18));
						intensityCombo34.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo34.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo34, new Constraints(419, 205, 459, 6, 1, 1, 1, 1));
					if (intensityCombo33 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo33 = new SelectCombo();
						intensityCombo33.setModel(model);
						intensityCombo33.setPreferredSize(new Dimension(115, 18));
						intensityCombo33.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo33.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo33, new Constraints(459, 205, 498, 6, 1, 1, 1, 1));
					if (intensityCombo32 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo32 = new SelectCombo();
						intensityCombo32.setModel(model);
						intensityCombo32.setPreferredSize(new Dimension(115, 18));
						intensityCombo32.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo32.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo32, new Constraints(498, 205, 538, 6, 1, 1, 1, 1));
					if (intensityCombo31 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo31 = new SelectCombo();
						intensityCombo31.setModel(model);
						intensityCombo31.setPreferredSize(new Dimension(115, 18));
						intensityCombo31.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo31.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo31, new Constraints(538, 205, 578, 6, 1, 1, 1, 1));
					if (intensityCombo30 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo30 = new SelectCombo();
						intensityCombo30.setModel(model);
						intensityCombo30.setPreferredSize(new Dimension(115, 18));
						intensityCombo30.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo30.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo30, new Constraints(578, 205, 617, 6, 1, 1, 1, 1));
					if (intensityCombo29 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo29 = new SelectCombo();
						intensityCombo29.setModel(model);
						intensityCombo29.setPreferredSize(new Dimension(115, 18));
						intensityCombo29.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo29.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo29, new Constraints(617, 205, 657, 6, 1, 1, 1, 1));
					if (intensityCombo28 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo28 = new SelectCombo();
						intensityCombo28.setModel(model);
						intensityCombo28.setPreferredSize(new Dimension(115, 18));
						intensityCombo28.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo28.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo28, new Constraints(657, 205, 697, 6, 1, 1, 1, 1));
					if (intensityCombo27 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo27 = new SelectCombo();
						intensityCombo27.setModel(model);
						intensityCombo27.setPreferredSize(new Dimension(115, 18));
						intensityCombo27.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo27.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo27, new Constraints(697, 205, 736, 6, 1, 1, 1, 1));
					if (intensityCombo26 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo26 = new SelectCombo();
						intensityCombo26.setModel(model);
						intensityCombo26.setPreferredSize(new Dimension(115, 18));
						intensityCombo26.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo26.setEnabled(false);
					}
					// This combo sits in the right column of row 300 to 340. Its left-column
					// partner in the same band is intensityCombo6.
					cranialNervePanel.add(intensityCombo26, new Constraints(300, 995, 340, 796, 1, 1, 1, 1));
					if (intensityCombo25 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo25 = new SelectCombo();
						intensityCombo25.setModel(model);
						intensityCombo25.setPreferredSize(new Dimension(115, 18));
						intensityCombo25.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo25.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo25, new Constraints(736, 205, 776, 6, 1, 1, 1, 1));
					if (intensityCombo24 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo24 = new SelectCombo();
						intensityCombo24.setModel(model);
						intensityCombo24.setPreferredSize(new Dimension(115, 18));
						intensityCombo24.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo24.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo24, new Constraints(776, 205, 816, 6, 1, 1, 1, 1));
					if (intensityCombo23 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo23 = new SelectCombo();
						intensityCombo23.setModel(model);
						intensityCombo23.setPreferredSize(new Dimension(115, 18));
						intensityCombo23.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo23.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo23, new Constraints(816, 205, 855, 6, 1, 1, 1, 1));
					if (intensityCombo22 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo22 = new SelectCombo();
						intensityCombo22.setModel(model);
						intensityCombo22.setPreferredSize(new Dimension(115, 18));
						intensityCombo22.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo22.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo22, new Constraints(855, 205, 895, 6, 1, 1, 1, 1));
					if (intensityCombo21 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo21 = new SelectCombo();
						intensityCombo21.setModel(model);
						intensityCombo21.setPreferredSize(new Dimension(115, 18));
						intensityCombo21.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo21.setEnabled(false);
					}
					// The band 855 to 895 is the last grid row. It holds intensityCombo22 on the
					// left and this combo on the right.
					cranialNervePanel.add(intensityCombo21, new Constraints(855, 995, 895, 796, 1, 1, 1, 1));
					if (intensityCombo20 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo20 = new SelectCombo();
						intensityCombo20.setModel(model);
						intensityCombo20.setPreferredSize(new Dimension(115, 18));
						intensityCombo20.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo20.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo20, new Constraints(776, 995, 816, 796, 1, 1, 1, 1));
					if (intensityCombo19 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo19 = new SelectCombo();
						intensityCombo19.setModel(model);
						intensityCombo19.setPreferredSize(new Dimension(115, 18));
						intensityCombo19.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo19.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo19, new Constraints(816, 995, 855, 796, 1, 1, 1, 1));
					if (intensityCombo18 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo18 = new SelectCombo();
						intensityCombo18.setModel(model);
						intensityCombo18.setPreferredSize(new Dimension(115, 18));
						intensityCombo18.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo18.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo18, new Constraints(697, 995, 736, 796, 1, 1, 1, 1));
					if (intensityCombo17 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo17 = new SelectCombo();
						intensityCombo17.setModel(model);
						intensityCombo17.setPreferredSize(new Dimension(115, 18));
						intensityCombo17.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo17.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo17, new Constraints(657, 995, 697, 796, 1, 1, 1, 1));
					if (intensityCombo16 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo16 = new SelectCombo();
						intensityCombo16.setModel(model);
						intensityCombo16.setPreferredSize(new Dimension(115, 18));
						intensityCombo16.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo16.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo16, new Constraints(617, 995, 657, 796, 1, 1, 1, 1));
					if (intensityCombo15 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo15 = new SelectCombo();
						intensityCombo15.setModel(model);
						intensityCombo15.setPreferredSize(new Dimension(115, 18));
						intensityCombo15.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo15.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo15, new Constraints(578, 995, 617, 796, 1, 1, 1, 1));
					if (intensityCombo14 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo14 = new SelectCombo();
						intensityCombo14.setModel(model);
						intensityCombo14.setPreferredSize(new Dimension(115, 18));
						intensityCombo14.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo14.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo14, new Constraints(538, 995, 578, 796, 1, 1, 1, 1));
					if (intensityCombo13 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo13 = new SelectCombo();
						intensityCombo13.setModel(model);
						intensityCombo13.setPreferredSize(new Dimension(115, 18));
						intensityCombo13.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo13.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo13, new Constraints(498, 995, 538, 796, 1, 1, 1, 1));
					if (intensityCombo12 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo12 = new SelectCombo();
						intensityCombo12.setModel(model);
						intensityCombo12.setPreferredSize(new Dimension(115, 18));
						intensityCombo12.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo12.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo12, new Constraints(459, 995, 498, 796, 1, 1, 1, 1));
					if (intensityCombo11 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo11 = new SelectCombo();
						intensityCombo11.setModel(model);
						intensityCombo11.setPreferredSize(new Dimension(115, 18));
						intensityCombo11.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo11.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo11, new Constraints(419, 995, 459, 796, 1, 1, 1, 1));
					if (intensityCombo10 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo10 = new SelectCombo();
						intensityCombo10.setModel(model);
						intensityCombo10.setPreferredSize(new Dimension(115, 18));
						intensityCombo10.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo10.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo10, new Constraints(379, 995, 419, 796, 1, 1, 1, 1));
					if (intensityCombo9 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo9 = new SelectCombo();
						intensityCombo9.setModel(model);
						intensityCombo9.setPreferredSize(new Dimension(115, 18));
						intensityCombo9.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo9.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo9, new Constraints(340, 995, 379, 796, 1, 1, 1, 1));
					if (intensityCombo8 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo8 = new SelectCombo();
						intensityCombo8.setModel(model);
						intensityCombo8.setPreferredSize(new Dimension(115, 18));
						intensityCombo8.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo8.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo8, new Constraints(379, 205, 419, 6, 1, 1, 1, 1));
					if (intensityCombo7 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo7 = new SelectCombo();
						intensityCombo7.setModel(model);
						intensityCombo7.setPreferredSize(new Dimension(115, 18));
						intensityCombo7.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo7.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo7, new Constraints(340, 205, 379, 6, 1, 1, 1, 1));
					if (intensityCombo6 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo6 = new SelectCombo();
						intensityCombo6.setModel(model);
						intensityCombo6.setPreferredSize(new Dimension(115, 18));
						intensityCombo6.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo6.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo6, new Constraints(300, 205, 340, 6, 1, 1, 1, 1));
					if (intensityCombo5 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo5 = new SelectCombo();
						intensityCombo5.setModel(model);
						intensityCombo5.setPreferredSize(new Dimension(115, 18));
						intensityCombo5.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo5.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo5, new Constraints(261, 205, 300, 6, 1, 1, 1, 1));
					if (intensityCombo4 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo4 = new SelectCombo();
						intensityCombo4.setModel(model);
						intensityCombo4.setPreferredSize(new Dimension(115, 18));
						intensityCombo4.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo4.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo4, new Constraints(142, 995, 181, 796, 1, 1, 1, 1));
					if (intensityCombo3 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo3 = new SelectCombo();
						intensityCombo3.setModel(model);
						intensityCombo3.setPreferredSize(new Dimension(115, 18));
						intensityCombo3.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo3.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo3, new Constraints(102, 995, 142, 796, 1, 1, 1, 1));
					if (intensityCombo2 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo2 = new SelectCombo();
						intensityCombo2.setModel(model);
						intensityCombo2.setPreferredSize(new Dimension(115, 18));
						intensityCombo2.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo2.setEnabled(false);
					}
					cranialNervePanel.add(intensityCombo2, new Constraints(62, 995, 102, 796, 1, 1, 1, 1));
					if (intensityCombo1 == null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel<>(ForVetUtil.intensityLabels);
						intensityCombo1 = new SelectCombo();
						intensityCombo1.setModel(model);
						intensityCombo1.setPreferredSize(new Dimension(115, 18));
						intensityCombo1.setFont(new Font("Tahoma", Font.PLAIN, 9));
						intensityCombo1.setEnabled(false);
					}
					// intensityCombo1 fills the right column of row 736 to 776, opposite
					// intensityCombo25 on the left.
					cranialNervePanel.add(intensityCombo1, new Constraints(736, 995, 776, 796, 1, 1, 1, 1));
					// The row labels run down the middle column (785/215). There is one for each
					// band from 62 to 895, so there are 21 rows, each with one left combo and one
					// right combo.
					if (iiVistaLabel == null) {
						iiVistaLabel = new JLabel();
						iiVistaLabel.setText("II Vista");
						iiVistaLabel.setHorizontalAlignment(SwingConstants.CENTER);
						// The background color only shows if the label is made opaque, and the
						// label is not set opaque here.
						iiVistaLabel.setBackground(new Color(255, 255, 255));
						iiVistaLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
						iiVistaLabel.setPreferredSize(new Dimension(329, 18));
						iiVistaLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
					}
					// Each row label must keep the same first and third values as the two combos
					// in its row. Changing one without the others shifts that row out of line.
					cranialNervePanel.add(iiVistaLabel, new Constraints(62, 785, 102, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getThreatReactionLabel(), new Constraints(102, 785, 142, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow3Label(), new Constraints(142, 785, 181, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow4Label(), new Constraints(181, 785, 221, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow5Label(), new Constraints(221, 785, 261, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow6Label(), new Constraints(261, 785, 300, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getStrabismusLabel(), new Constraints(300, 785, 340, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow8Label(), new Constraints(340, 785, 379, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTrigeminalSensoryLabel(), new Constraints(379, 785, 419, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTrigeminalMasticationLabel(), new Constraints(419, 785, 459, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow11Label(), new Constraints(459, 785, 498, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow12Label(), new Constraints(498, 785, 538, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow13Label(), new Constraints(538, 785, 578, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getSwallowingLabel(), new Constraints(578, 785, 617, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getVagusSensoryLabel(), new Constraints(617, 785, 657, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow16Label(), new Constraints(657, 785, 697, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getTongueLabel(), new Constraints(697, 785, 736, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow18Label(), new Constraints(736, 785, 776, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getOtoscopyLabel(), new Constraints(776, 785, 816, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow20Label(), new Constraints(816, 785, 855, 215, 1, 1, 1, 1));
					cranialNervePanel.add(getCranialNerveRow21Label(), new Constraints(855, 785, 895, 215, 1, 1, 1, 1));
					if (viewNeuroButtonNervi == null) {
						viewNeuroButtonNervi = new StyledButton();
						viewNeuroButtonNervi.setText("Visualizza Esame Neurologico selezionato");
						viewNeuroButtonNervi.setPreferredSize(new Dimension(573, 31));
						// This separate listener serves the cranial-nerve tab, so that it can fill
						// this tab's combos rather than the general tab's text areas.
						viewNeuroButtonNervi.addActionListener(new ShowSelectedCranialExamListener(this));
					}
					// The button uses the same band as the general tab's button (924 to 992 with
					// 999/6), so both tabs show it in the same place.
					cranialNervePanel.add(viewNeuroButtonNervi, new Constraints(924, 999, 992, 6, 1, 1, 1, 1));
				}
				tabbedPane.addTab("Nervi Cranici", null, cranialNervePanel, null);
				tabbedPane.addTab("Reazioni Posturali", null, createExamPanel(), null);
				tabbedPane.addTab("Riflessi Spinali", null, getSpinalReflexesPanel(), null);
				tabbedPane.addTab("Sensibilit\u2021", null, getSensitivityPanel(), null);
				tabbedPane.addTab("Terapia/Note", null, getTherapyNotesPanel(), null);
			}
			// The tab pane fills the area below the header strip. The date label and the header
			// scroll pane share the top band, side by side: the label spans 12 to 46, and the
			// header scroll pane spans 46 to 1001.
			mainPanel2.add(tabbedPane, new Constraints(1, 1000, 1001, 185, 1, 1, 1, 1));
			mainPanel2.add(createAnalysisDateLabel(), new Constraints(12, 186, 46, 5, 1, 1, 1, 1));
			mainPanel2.add(getHeaderScrollPane(), new Constraints(46, 185, 1001, 4, 1, 1, 1, 1));
		}
		return mainPanel2;
	}

	/**
	 * These fields are not referenced in getMainPanel. They start as null, so any code that reads
	 * them must build them first.
	 */
	private JLabel titleLabel = null;
	private JLabel subtitleLabel = null;
	private JLabel infoLabel1 = null;
	private JLabel infoLabel2 = null;
	private JLabel infoLabel3 = null;
	private JLabel infoLabel4 = null;
	private JLabel infoLabel5 = null;
	private JScrollPane infoScroll = null;
	private JPanel contentPanel = null;
	private JPanel headerPanel = null;
	private JTabbedPane detailTabbedPane = null;
	private JPanel detailPanel1 = null;
	private JPanel detailPanel2 = null;
	private JPanel detailPanel3 = null;
	private StyledButton actionButton1 = null;
	private StyledButton actionButton2 = null;
	private StyledButton actionButton3 = null;
	private SelectableList selectionList = null;
	private JScrollPane selectionListScroll = null;
	private JLabel selectionListLabel = null;
	private JScrollPane noteScroll = null;
	private UpperCaseTextArea noteArea = null;
	private JScrollPane secondListScroll = null;
	private SelectableList secondList = null;
	private JLabel secondListLabel = null;
	private JLabel messageLabel = null;
	private JLabel extraLabel = null;
	private UpperCaseTextField inputField1 = null;
	private UpperCaseTextField inputField2 = null;
	private JLabel inputLabel = null;
	private StyledButton viewNeuroButton;
	private StyledButton actionButton4;
	/**
	 * Package-private, unlike the layout fields around them. This lets the exam listeners in this
	 * package set their contents.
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
	/**
	 * Package-private selector fields. getMainPanel neither creates nor adds them.
	 */
	SelectCombo dataChoice;
	SelectCombo radialeCombo;
	private StyledButton viewNeuroButtonNervi;
	private JLabel iiVistaLabel;
	/**
	 * The number in each name is not its row in the grid. Use the Constraints in getMainPanel to
	 * map a combo to its row.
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
	SelectCombo summaryField;
	SelectCombo intensityCombo40;
	private JLabel destraLabel2;
	private JLabel sinistraLabel2;
	SelectCombo summaryField2;
	private JPanel cranialNervePanel;
	private JTabbedPane tabbedPane;
	/**
	 * This field stays null until getMainPanel first runs, and it is the cache that stops later
	 * calls from rebuilding the tree.
	 */
	private JPanel mainPanel2;
}
