package sax.prg.forvet.ui;
import java.awt.Dimension;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Analysis;
import sax.prg.forvet.model.UrineAnalysis;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Editor window for a visit's clinical form, split into tabs. Each widget is built lazily by its
 * getter and kept in a field, so repeated calls return the same instance.
 */
public final class AnalysisFrame extends JFrame {

	private JScrollPane textScroll = null;

	private UpperCaseTextArea textArea = null;

	private StyledButton generateUrineReport = null;

	private StyledButton bloodField = null;

	MainFrame mainFrame;

	Visit visit;

	private Analysis analysis;

	private JTabbedPane tabbedPane2 = null;

	private JPanel formPanel = null;

	private JPanel creatininePanel = null;

	private StyledButton actionButton = null;

	private JLabel captionLabel = null;

	private SelectCombo choiceCombo = null;

	private JLabel colorLabel = null;

	private JLabel detailLabel1 = null;

	private JLabel detailLabel2 = null;

	private JLabel detailLabel3 = null;

	private JLabel detailLabel4 = null;

	private JLabel detailLabel5 = null;

	private JLabel detailLabel6 = null;

	private JLabel detailLabel7 = null;

	private JLabel detailLabel8 = null;

	private JLabel detailLabel9 = null;

	private JLabel detailLabel10 = null;

	private JLabel detailLabel11 = null;

	private JPanel detailPanel1 = null;

	private JPanel detailPanel2 = null;

	private JLabel entryLabel1 = null;

	private JLabel entryLabel2 = null;

	private JLabel entryLabel3 = null;

	private JLabel entryLabel4 = null;

	private JLabel entryLabel5 = null;

	private JLabel entryLabel6 = null;

	private JLabel entryLabel7 = null;

	private JLabel entryLabel8 = null;

	private JLabel entryLabel9 = null;

	private JLabel entryLabel10 = null;

	private JLabel entryLabel11 = null;

	private JLabel entryLabel12 = null;

	private JScrollPane otherTextScroll = null;

	private UpperCaseTextArea otherTextArea = null;

	private UpperCaseTextField valueField1 = null;

	private UpperCaseTextField valueField2 = null;

	private UpperCaseTextField valueField3 = null;

	private UpperCaseTextField valueField4 = null;

	private UpperCaseTextField valueField5 = null;

	private UpperCaseTextField valueField6 = null;

	private UpperCaseTextField valueField7 = null;

	private UpperCaseTextField valueField8 = null;

	private UpperCaseTextField valueField9 = null;

	private UrineAnalysis urineAnalysis;

	private JPanel valuePanel = null;

	private JLabel valueLabel1 = null;

	private JLabel valueLabel2 = null;

	private JLabel valueLabel3 = null;

	private JLabel valueLabel4 = null;

	private JLabel cornerLabel = null;

	private JLabel sodiumLabel = null;

	private JLabel potassiumLabel = null;

	private JLabel valueLabel5 = null;

	private JLabel valueLabel6 = null;

	private JLabel valueLabel7 = null;

	private JScrollPane behaviorScroll;

	private JLabel gaitLabel;

	private JLabel postureLabel;
	
	private JLabel behaviorLabel;
	
	private JLabel sensorioLabel;
	
	private JScrollPane anamnesiScroll;
	
	UpperCaseTextArea anamnesiArea;
	
	private JLabel anamnesiLabel;
	
	private JPanel cranialNervesPanel;
	
	private JPanel generalPanel;
	
	private JTabbedPane tabbedPane;
	
	private StyledButton saveButton;
	
	private JPanel contentPanel2;

	private StyledButton saveButtonCranial;
	
	/**
	 * Root content panel. It uses a null layout, so the tabbed pane is placed only by the bounds
	 * set in getTabbedPane.
	 */
	private JPanel getFramePanel() {
		if (contentPanel2 == null) {
			contentPanel2 = new JPanel();
			// With no layout manager, children keep their explicit bounds. Without setBounds on
			// the tabbed pane it would have zero size and not show.
			contentPanel2.setLayout(null);
			contentPanel2.setPreferredSize(new java.awt.Dimension(572,479));
			contentPanel2.add(getTabbedPane());
		}
		return contentPanel2;
	}
	
	/**
	 * Save button on the cranial nerves tab. It is created once, so only one listener is ever
	 * registered.
	 */
	private StyledButton getAcceptButton() {
		if (saveButtonCranial == null) {
			saveButtonCranial = new StyledButton();
			saveButtonCranial.setText("Salva e Visualizza");
			saveButtonCranial.setPreferredSize(new java.awt.Dimension(573,31));
			// The listener gets this frame so it can read the widgets when the button is pressed.
			saveButtonCranial.addActionListener(new CESecondActionListener(this));
		}
		return saveButtonCranial;
	}
	
	SelectCombo extraCombo;
	
	SelectCombo rightCombo1;
	SelectCombo rightCombo2;
	SelectCombo rightCombo3;
	SelectCombo leftCombo6;
	SelectCombo leftCombo7;
	SelectCombo leftCombo8;
	SelectCombo leftCombo9;
	SelectCombo rightCombo8;
	SelectCombo rightCombo9;
	SelectCombo rightCombo10;
	SelectCombo rightCombo11;
	SelectCombo rightCombo12;
	SelectCombo rightCombo13;
	SelectCombo rightCombo14;
	SelectCombo rightCombo15;
	SelectCombo rightCombo16;
	SelectCombo rightCombo17;
	SelectCombo rightCombo20;
	SelectCombo rightCombo19;
	SelectCombo rightCombo21;
	SelectCombo leftCombo21;
	SelectCombo leftCombo20;
	SelectCombo leftCombo19;
	SelectCombo leftCombo18;
	SelectCombo rightCombo7;
	SelectCombo leftCombo17;
	SelectCombo leftCombo16;
	SelectCombo leftCombo15;
	SelectCombo leftCombo14;
	SelectCombo leftCombo13;
	SelectCombo leftCombo12;
	SelectCombo leftCombo11;
	SelectCombo leftCombo10;
	SelectCombo rightCombo6;
	SelectCombo rightCombo5;
	SelectCombo rightCombo4;
	SelectCombo leftCombo5;
	SelectCombo leftCombo4;
	SelectCombo leftCombo3;
	SelectCombo leftCombo2;
	private JLabel rightLabel2;
	private JLabel leftLabel2;
	SelectCombo rightChoice;
	
	UpperCaseTextArea comportamentoArea;

	UpperCaseTextArea andaturaArea;

	UpperCaseTextArea posturaArea;

	UpperCaseTextArea behaviorArea;

	private JScrollPane comportamentoScroll;
	
	private JScrollPane andaturaScroll;
	
	private JScrollPane posturaScroll;
	
	private JPanel rootPanel;

	/**
	 * Bordered panel on the General tab holding four captions and four scrolling text areas,
	 * arranged with the com.pelvarex.layout.ProportionalLayout layout and com.pelvarex.layout.Constraints constraints.
	 */
	private JPanel getSensorioPanel() {
		if (rootPanel == null) {
			rootPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout4 = new com.pelvarex.layout.ProportionalLayout();
			rootPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			rootPanel.setLayout(layout4);
			rootPanel.setPreferredSize(new java.awt.Dimension(573,216));
			rootPanel.add(getSensorioLabel(), new com.pelvarex.layout.Constraints(43, 260, 141, 25, 1, 1, 1, 1));
			rootPanel.add(getBehaviorLabel(), new com.pelvarex.layout.Constraints(280, 260, 377, 25, 1, 1, 1, 1));
			rootPanel.add(getPostureLabel(), new com.pelvarex.layout.Constraints(516, 260, 613, 25, 1, 1, 1, 1));
			rootPanel.add(getGaitLabel(), new com.pelvarex.layout.Constraints(752, 260, 849, 25, 1, 1, 1, 1));
			rootPanel.add(getBehaviorScroll(), new com.pelvarex.layout.Constraints(43, 988, 256, 292, 1, 1, 1, 1));
			rootPanel.add(getPosturaScroll(), new com.pelvarex.layout.Constraints(280, 988, 493, 292, 1, 1, 1, 1));
			rootPanel.add(getAndaturaScroll(), new com.pelvarex.layout.Constraints(516, 988, 729, 292, 1, 1, 1, 1));
			rootPanel.add(getComportamentoScroll(), new com.pelvarex.layout.Constraints(752, 988, 965, 292, 1, 1, 1, 1));
		}
		return rootPanel;
	}

	private JScrollPane getComportamentoScroll() {
		if (comportamentoScroll == null) {
			comportamentoScroll = new JScrollPane();
			comportamentoScroll.setPreferredSize(new java.awt.Dimension(399,46));
			comportamentoScroll.setViewportView(getComportamentoArea());
		}
		return comportamentoScroll;
	}

	/**
	 * Filled from formData only when first created. Later changes to formData do not reach the
	 * area unless it is rebuilt.
	 */
	private UpperCaseTextArea getComportamentoArea() {
		if (comportamentoArea == null) {
			comportamentoArea = new UpperCaseTextArea();
			comportamentoArea.setText(formData.getGait());
		}
		return comportamentoArea;
	}

	private JScrollPane getAndaturaScroll() {
		if (andaturaScroll == null) {
			andaturaScroll = new JScrollPane();
			andaturaScroll.setPreferredSize(new java.awt.Dimension(399,46));
			andaturaScroll.setViewportView(getAndaturaArea());
		}
		return andaturaScroll;
	}

	private UpperCaseTextArea getAndaturaArea() {
		if (andaturaArea == null) {
			andaturaArea = new UpperCaseTextArea();
			andaturaArea.setText(formData.getPosture());
		}
		return andaturaArea;
	}

	private JScrollPane getPosturaScroll() {
		if (posturaScroll == null) {
			posturaScroll = new JScrollPane();
			posturaScroll.setPreferredSize(new java.awt.Dimension(399,46));
			posturaScroll.setViewportView(getPosturaArea());
		}
		return posturaScroll;
	}

	private UpperCaseTextArea getPosturaArea() {
		if (posturaArea == null) {
			posturaArea = new UpperCaseTextArea();
			posturaArea.setText(formData.getBehavior());
		}
		return posturaArea;
	}

	private UpperCaseTextArea getBehaviorArea() {
		if (behaviorArea == null) {
			behaviorArea = new UpperCaseTextArea();
			behaviorArea.setText(formData.getSensorium());
		}
		return behaviorArea;
	}

	private JScrollPane getBehaviorScroll() {
		if (behaviorScroll == null) {
			behaviorScroll = new JScrollPane();
			behaviorScroll.setPreferredSize(new java.awt.Dimension(399,46));
			behaviorScroll.setViewportView(getBehaviorArea());
		}
		return behaviorScroll;
	}

	/**
	 * Builds the six tabs in order. The tab index of each panel follows this order of addTab
	 * calls.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			// Explicit bounds are needed because the parent panel has a null layout.
			tabbedPane.setBounds(0,0,582,482);
			tabbedPane.addTab("Generale", null, getGeneralPanel(), null);
			tabbedPane.addTab("Nervi Cranici", null, getCranialNervesPanel(), null);
			tabbedPane.addTab("Reazioni Posturali", null, getContentPanel(), null);
			tabbedPane.addTab("Riflessi Spinali", null, getSpinalReflexesPanel(), null);
			tabbedPane.addTab("Sensibilit\u2021", null, getSensitivityPanel(), null);
			tabbedPane.addTab("Terapia/Note", null, getNotesPanel(), null);
		}
		return tabbedPane;
	}

	// Each row of the grid holds a left-side combo, the row label and a right-side combo.
	private JPanel getCranialNervesPanel() {
		if (cranialNervesPanel == null) {
			cranialNervesPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout3 = new com.pelvarex.layout.ProportionalLayout();
			cranialNervesPanel.setLayout(layout3);
			cranialNervesPanel.setPreferredSize(new java.awt.Dimension(567,445));
			cranialNervesPanel.add(getRightChoice(), new com.pelvarex.layout.Constraints(62, 205, 102, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftLabel2(), new com.pelvarex.layout.Constraints(14, 158, 60, 21, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightLabel2(), new com.pelvarex.layout.Constraints(14, 962, 60, 825, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo2(), new com.pelvarex.layout.Constraints(102, 205, 142, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo3(), new com.pelvarex.layout.Constraints(142, 205, 181, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo4(), new com.pelvarex.layout.Constraints(181, 205, 221, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo5(), new com.pelvarex.layout.Constraints(221, 205, 261, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo4(), new com.pelvarex.layout.Constraints(181, 995, 221, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo5(), new com.pelvarex.layout.Constraints(221, 995, 261, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo6(), new com.pelvarex.layout.Constraints(261, 995, 300, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo10(), new com.pelvarex.layout.Constraints(419, 205, 459, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo11(), new com.pelvarex.layout.Constraints(459, 205, 498, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo12(), new com.pelvarex.layout.Constraints(498, 205, 538, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo13(), new com.pelvarex.layout.Constraints(538, 205, 578, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo14(), new com.pelvarex.layout.Constraints(578, 205, 617, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo15(), new com.pelvarex.layout.Constraints(617, 205, 657, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo16(), new com.pelvarex.layout.Constraints(657, 205, 697, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo17(), new com.pelvarex.layout.Constraints(697, 205, 736, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo7(), new com.pelvarex.layout.Constraints(300, 995, 340, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo18(), new com.pelvarex.layout.Constraints(736, 205, 776, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo19(), new com.pelvarex.layout.Constraints(776, 205, 816, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo20(), new com.pelvarex.layout.Constraints(816, 205, 855, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo21(), new com.pelvarex.layout.Constraints(855, 205, 895, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo21(), new com.pelvarex.layout.Constraints(855, 995, 895, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo19(), new com.pelvarex.layout.Constraints(776, 995, 816, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo20(), new com.pelvarex.layout.Constraints(816, 995, 855, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo17(), new com.pelvarex.layout.Constraints(697, 995, 736, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo16(), new com.pelvarex.layout.Constraints(657, 995, 697, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo15(), new com.pelvarex.layout.Constraints(617, 995, 657, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo14(), new com.pelvarex.layout.Constraints(578, 995, 617, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo13(), new com.pelvarex.layout.Constraints(538, 995, 578, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo12(), new com.pelvarex.layout.Constraints(498, 995, 538, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo11(), new com.pelvarex.layout.Constraints(459, 995, 498, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo10(), new com.pelvarex.layout.Constraints(419, 995, 459, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo9(), new com.pelvarex.layout.Constraints(379, 995, 419, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo8(), new com.pelvarex.layout.Constraints(340, 995, 379, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo9(), new com.pelvarex.layout.Constraints(379, 205, 419, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo8(), new com.pelvarex.layout.Constraints(340, 205, 379, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo7(), new com.pelvarex.layout.Constraints(300, 205, 340, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getLeftCombo6(), new com.pelvarex.layout.Constraints(261, 205, 300, 6, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo3(), new com.pelvarex.layout.Constraints(142, 995, 181, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo2(), new com.pelvarex.layout.Constraints(102, 995, 142, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRightCombo1(), new com.pelvarex.layout.Constraints(62, 995, 102, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getSelectorCombo(), new com.pelvarex.layout.Constraints(736, 995, 776, 796, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow1Label(), new com.pelvarex.layout.Constraints(62, 785, 102, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow2Label(), new com.pelvarex.layout.Constraints(102, 785, 142, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow3Label(), new com.pelvarex.layout.Constraints(142, 785, 181, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow4Label(), new com.pelvarex.layout.Constraints(181, 785, 221, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow5Label(), new com.pelvarex.layout.Constraints(221, 785, 261, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow6Label(), new com.pelvarex.layout.Constraints(261, 785, 300, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow7Label(), new com.pelvarex.layout.Constraints(300, 785, 340, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getNystagmusLabel(), new com.pelvarex.layout.Constraints(340, 785, 379, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow9Label(), new com.pelvarex.layout.Constraints(379, 785, 419, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow10Label(), new com.pelvarex.layout.Constraints(419, 785, 459, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow11Label(), new com.pelvarex.layout.Constraints(459, 785, 498, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getCornealReflexLabel(), new com.pelvarex.layout.Constraints(498, 785, 538, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getPalpebralReflexLabel(), new com.pelvarex.layout.Constraints(538, 785, 578, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow14Label(), new com.pelvarex.layout.Constraints(578, 785, 617, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getVagalSensationLabel(), new com.pelvarex.layout.Constraints(617, 785, 657, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow16Label(), new com.pelvarex.layout.Constraints(657, 785, 697, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getTongueLabel(), new com.pelvarex.layout.Constraints(697, 785, 736, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow18Label(), new com.pelvarex.layout.Constraints(736, 785, 776, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow19Label(), new com.pelvarex.layout.Constraints(776, 785, 816, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow20Label(), new com.pelvarex.layout.Constraints(816, 785, 855, 215, 1, 1, 1, 1));
			cranialNervesPanel.add(getRow21Label(), new com.pelvarex.layout.Constraints(855, 785, 895, 215, 1, 1, 1, 1));
			// Shares the same constraint values as the save button on the General tab, so both
			// buttons sit in the same place on their tabs.
			cranialNervesPanel.add(getAcceptButton(), new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
		}
		return cranialNervesPanel;
	}

	private JScrollPane getAnamnesiScroll() {
		if (anamnesiScroll == null) {
			anamnesiScroll = new JScrollPane();
			anamnesiScroll.setPreferredSize(new java.awt.Dimension(478,178));
			anamnesiScroll.setViewportView(getAnamnesiArea());
		}
		return anamnesiScroll;
	}

	/**
	 * Loaded once from formData.getAnamnesis() when first requested.
	 */
	private UpperCaseTextArea getAnamnesiArea() {
		if (anamnesiArea == null) {
			anamnesiArea = new UpperCaseTextArea();
			// These bounds are replaced by the scroll pane's viewport once the area becomes its
			// view.
			anamnesiArea.setBounds(0,0,25,18);
			anamnesiArea.setText(formData.getAnamnesis());
		}
		return anamnesiArea;
	}

	/**
	 * General tab: anamnesis label and text area, the sensorium panel, and a save button.
	 */
	private JPanel getGeneralPanel() {
		if (generalPanel == null) {
			generalPanel = new JPanel();
			com.pelvarex.layout.ProportionalLayout layout2 = new com.pelvarex.layout.ProportionalLayout();
			generalPanel.setLayout(layout2);
			generalPanel.setPreferredSize(new java.awt.Dimension(567,428));
			generalPanel.add(getAnamnesiLabel(), new com.pelvarex.layout.Constraints(27, 158, 73, 21, 1, 1, 1, 1));
			generalPanel.add(getAnamnesiScroll(), new com.pelvarex.layout.Constraints(40, 987, 432, 158, 1, 1, 1, 1));
			generalPanel.add(getSensorioPanel(), new com.pelvarex.layout.Constraints(443, 999, 919, 6, 1, 1, 1, 1));
			generalPanel.add(getSaveButton(), new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));		
		}
		return generalPanel;
	}

	/**
	 * Save button on the General tab. It uses a different listener class from the cranial nerves
	 * tab's button.
	 */
	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("Salva e Visualizza");
			saveButton.setPreferredSize(new java.awt.Dimension(573,31));
			saveButton.addActionListener(new CEFourthActionListener(this));
		}
		return saveButton;
	}

	private JLabel getAnamnesiLabel() {
		if (anamnesiLabel == null) {
			anamnesiLabel = new JLabel();
			anamnesiLabel.setText("Anamnesi:");
			anamnesiLabel.setFont(new java.awt.Font("Tahoma",1,12));
			anamnesiLabel.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return anamnesiLabel;
	}

	private JLabel getSensorioLabel() {
		if (sensorioLabel == null) {
			sensorioLabel = new JLabel();
			sensorioLabel.setText("Stato del Sensorio:");
			sensorioLabel.setFont(new java.awt.Font("Tahoma",1,12));
			sensorioLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return sensorioLabel;
	}

	private JLabel getBehaviorLabel() {
		if (behaviorLabel == null) {
			behaviorLabel = new JLabel();
			behaviorLabel.setText("Comportamento:");
			behaviorLabel.setFont(new java.awt.Font("Tahoma",1,12));
			behaviorLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return behaviorLabel;
	}

	private JLabel getPostureLabel() {
		if (postureLabel == null) {
			postureLabel = new JLabel();
			postureLabel.setText("Postura:");
			postureLabel.setFont(new java.awt.Font("Tahoma",1,12));
			postureLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return postureLabel;
	}

	private JLabel getGaitLabel() {
		if (gaitLabel == null) {
			gaitLabel = new JLabel();
			gaitLabel.setText("Andatura:");
			gaitLabel.setFont(new java.awt.Font("Tahoma",1,12));
			gaitLabel.setPreferredSize(new java.awt.Dimension(135,21));
		}
		return gaitLabel;
	}

	/**
	 * Pattern shared by every combo below. Each combo gets its own DefaultComboBoxModel over
	 * ForVetUtil.intensityLabels. Sharing one model would tie the selections together, because
	 * DefaultComboBoxModel stores the selected item. If formData has a stored value, that value is
	 * restored. Otherwise index 2 is selected.
	 */
	private SelectCombo getRightCombo1() {
		if (rightCombo1 == null) {
			DefaultComboBoxModel model;
			
			// The model is built from the labels array. ForVetUtil.intensityLabels must have at
			// least three entries, or setSelectedIndex(2) throws IllegalArgumentException.
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo1 = new SelectCombo();
			rightCombo1.setModel(model);
			// A stored value that is not in the model leaves the default first item selected when
			// the combo is not editable.
			if (formData.getComboD1() != null)
				rightCombo1.setSelectedItem(formData.getComboD1());
			else
				rightCombo1.setSelectedIndex(2);
			
			rightCombo1.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo1;
	}

	private SelectCombo getRightCombo2() {
		if (rightCombo2 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo2 = new SelectCombo();
			rightCombo2.setModel(model);
			if (formData.getComboD2() != null)
				rightCombo2.setSelectedItem(formData.getComboD2());
			else
				rightCombo2.setSelectedIndex(2);
			
			rightCombo2.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo2;
	}

	private SelectCombo getRightCombo3() {
		if (rightCombo3 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo3 = new SelectCombo();
			rightCombo3.setModel(model);
			if (formData.getComboD3() != null)
				rightCombo3.setSelectedItem(formData.getComboD3());
			else
				rightCombo3.setSelectedIndex(2);
			
			rightCombo3.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo3;
	}

	private SelectCombo getLeftCombo6() {
		if (leftCombo6 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo6 = new SelectCombo();
			leftCombo6.setModel(model);
			if (formData.getComboS6() != null)
				leftCombo6.setSelectedItem(formData.getComboS6());
			else
				leftCombo6.setSelectedIndex(2);
			
			leftCombo6.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo6;
	}

	private SelectCombo getLeftCombo7() {
		if (leftCombo7 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo7 = new SelectCombo();
			leftCombo7.setModel(model);
			if (formData.getComboS7() != null)
				leftCombo7.setSelectedItem(formData.getComboS7());
			else
				leftCombo7.setSelectedIndex(2);
			
			leftCombo7.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo7;
	}

	private SelectCombo getLeftCombo8() {
		if (leftCombo8 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo8 = new SelectCombo();
			leftCombo8.setModel(model);
			if (formData.getComboS8() != null)
				leftCombo8.setSelectedItem(formData.getComboS8());
			else
				leftCombo8.setSelectedIndex(2);
			
			leftCombo8.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo8;
	}

	private SelectCombo getLeftCombo9() {
		if (leftCombo9 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo9 = new SelectCombo();
			leftCombo9.setModel(model);
			if (formData.getComboS9() != null)
				leftCombo9.setSelectedItem(formData.getComboS9());
			else
				leftCombo9.setSelectedIndex(2);
			
			leftCombo9.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo9;
	}

	private SelectCombo getRightCombo8() {
		if (rightCombo8 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo8 = new SelectCombo();
			rightCombo8.setModel(model);
			if (formData.getComboD8() != null)
				rightCombo8.setSelectedItem(formData.getComboD8());
			else
				rightCombo8.setSelectedIndex(2);
			
			rightCombo8.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo8;
	}

	private SelectCombo getRightCombo9() {
		if (rightCombo9 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo9 = new SelectCombo();
			rightCombo9.setModel(model);
			if (formData.getComboD9() != null)
				rightCombo9.setSelectedItem(formData.getComboD9());
			else
				rightCombo9.setSelectedIndex(2);
			
			rightCombo9.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo9;
	}

	private SelectCombo getRightCombo10() {
		if (rightCombo10 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo10 = new SelectCombo();
			rightCombo10.setModel(model);
			if (formData.getComboD10() != null)
				rightCombo10.setSelectedItem(formData.getComboD10());
			else
				rightCombo10.setSelectedIndex(2);
			
			rightCombo10.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo10;
	}

	private SelectCombo getRightCombo11() {
		if (rightCombo11 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo11 = new SelectCombo();
			rightCombo11.setModel(model);
			if (formData.getComboD11() != null)
				rightCombo11.setSelectedItem(formData.getComboD11());
			else
				rightCombo11.setSelectedIndex(2);
			
			rightCombo11.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo11;
	}

	private SelectCombo getRightCombo12() {
		if (rightCombo12 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo12 = new SelectCombo();
			rightCombo12.setModel(model);
			if (formData.getComboD12() != null)
				rightCombo12.setSelectedItem(formData.getComboD12());
			else
				rightCombo12.setSelectedIndex(2);
			
			rightCombo12.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo12;
	}

	private SelectCombo getRightCombo13() {
		if (rightCombo13 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo13 = new SelectCombo();
			rightCombo13.setModel(model);
			if (formData.getComboD13() != null)
				rightCombo13.setSelectedItem(formData.getComboD13());
			else
				rightCombo13.setSelectedIndex(2);
			
			rightCombo13.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo13;
	}

	private SelectCombo getRightCombo14() {
		if (rightCombo14 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo14 = new SelectCombo();
			rightCombo14.setModel(model);
			if (formData.getComboD14() != null)
				rightCombo14.setSelectedItem(formData.getComboD14());
			else
				rightCombo14.setSelectedIndex(2);
			
			rightCombo14.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo14;
	}

	private SelectCombo getRightCombo15() {
		if (rightCombo15 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo15 = new SelectCombo();
			rightCombo15.setModel(model);
			if (formData.getComboD15() != null)
				rightCombo15.setSelectedItem(formData.getComboD15());
			else
				rightCombo15.setSelectedIndex(2);
			
			rightCombo15.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo15;
	}

	private SelectCombo getRightCombo16() {
		if (rightCombo16 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo16 = new SelectCombo();
			rightCombo16.setModel(model);
			if (formData.getComboD16() != null)
				rightCombo16.setSelectedItem(formData.getComboD16());
			else
				rightCombo16.setSelectedIndex(2);
			
			rightCombo16.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo16;
	}

	private SelectCombo getRightCombo17() {
		if (rightCombo17 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo17 = new SelectCombo();
			rightCombo17.setModel(model);
			if (formData.getComboD17() != null)
				rightCombo17.setSelectedItem(formData.getComboD17());
			else
				rightCombo17.setSelectedIndex(2);
			
			rightCombo17.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo17;
	}

	private SelectCombo getRightCombo20() {
		if (rightCombo20 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo20 = new SelectCombo();
			rightCombo20.setModel(model);
			if (formData.getComboD20() != null)
				rightCombo20.setSelectedItem(formData.getComboD20());
			else
				rightCombo20.setSelectedIndex(2);
			
			rightCombo20.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo20;
	}

	private SelectCombo getRightCombo19() {
		if (rightCombo19 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo19 = new SelectCombo();
			rightCombo19.setModel(model);
			if (formData.getComboD19() != null)
				rightCombo19.setSelectedItem(formData.getComboD19());
			else
				rightCombo19.setSelectedIndex(2);
			
			rightCombo19.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo19;
	}

	private SelectCombo getRightCombo21() {
		if (rightCombo21 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo21 = new SelectCombo();
			rightCombo21.setModel(model);
			if (formData.getComboD21() != null)
				rightCombo21.setSelectedItem(formData.getComboD21());
			else
				rightCombo21.setSelectedIndex(2);
			
			rightCombo21.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo21;
	}

	private SelectCombo getLeftCombo21() {
		if (leftCombo21 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo21 = new SelectCombo();
			leftCombo21.setModel(model);
			if (formData.getComboS21() != null)
				leftCombo21.setSelectedItem(formData.getComboS21());
			else
				leftCombo21.setSelectedIndex(2);
			
			leftCombo21.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo21;
	}

	private SelectCombo getLeftCombo20() {
		if (leftCombo20 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo20 = new SelectCombo();
			leftCombo20.setModel(model);
			if (formData.getComboS20() != null)
				leftCombo20.setSelectedItem(formData.getComboS20());
			else
				leftCombo20.setSelectedIndex(2);
			
			leftCombo20.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo20;
	}

	private SelectCombo getLeftCombo19() {
		if (leftCombo19 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo19 = new SelectCombo();
			leftCombo19.setModel(model);
			if (formData.getComboS19() != null)
				leftCombo19.setSelectedItem(formData.getComboS19());
			else
				leftCombo19.setSelectedIndex(2);
			
			leftCombo19.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo19;
	}

	private SelectCombo getLeftCombo18() {
		if (leftCombo18 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo18 = new SelectCombo();
			leftCombo18.setModel(model);
			if (formData.getComboS18() != null)
				leftCombo18.setSelectedItem(formData.getComboS18());
			else
				leftCombo18.setSelectedIndex(2);
			
			leftCombo18.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo18;
	}

	private SelectCombo getRightCombo7() {
		if (rightCombo7 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo7 = new SelectCombo();
			rightCombo7.setModel(model);
			if (formData.getComboD7() != null)
				rightCombo7.setSelectedItem(formData.getComboD7());
			else
				rightCombo7.setSelectedIndex(2);
			
			rightCombo7.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo7;
	}

	private SelectCombo getLeftCombo17() {
		if (leftCombo17 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo17 = new SelectCombo();
			leftCombo17.setModel(model);
			if (formData.getComboS17() != null)
				leftCombo17.setSelectedItem(formData.getComboS17());
			else
				leftCombo17.setSelectedIndex(2);
			
			leftCombo17.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo17;
	}

	private SelectCombo getLeftCombo16() {
		if (leftCombo16 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo16 = new SelectCombo();
			leftCombo16.setModel(model);
			if (formData.getComboS16() != null)
				leftCombo16.setSelectedItem(formData.getComboS16());
			else
				leftCombo16.setSelectedIndex(2);
			
			leftCombo16.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo16;
	}

	private SelectCombo getLeftCombo15() {
		if (leftCombo15 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo15 = new SelectCombo();
			leftCombo15.setModel(model);
			if (formData.getComboS15() != null)
				leftCombo15.setSelectedItem(formData.getComboS15());
			else
				leftCombo15.setSelectedIndex(2);
			
			leftCombo15.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo15;
	}

	private SelectCombo getLeftCombo14() {
		if (leftCombo14 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo14 = new SelectCombo();
			leftCombo14.setModel(model);
			if (formData.getComboS14() != null)
				leftCombo14.setSelectedItem(formData.getComboS14());
			else
				leftCombo14.setSelectedIndex(2);
			
			leftCombo14.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo14;
	}

	private SelectCombo getLeftCombo13() {
		if (leftCombo13 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo13 = new SelectCombo();
			leftCombo13.setModel(model);
			if (formData.getComboS13() != null)
				leftCombo13.setSelectedItem(formData.getComboS13());
			else
				leftCombo13.setSelectedIndex(2);
			
			leftCombo13.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo13;
	}

	private SelectCombo getLeftCombo12() {
		if (leftCombo12 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo12 = new SelectCombo();
			leftCombo12.setModel(model);
			if (formData.getComboS12() != null)
				leftCombo12.setSelectedItem(formData.getComboS12());
			else
				leftCombo12.setSelectedIndex(2);
			
			leftCombo12.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo12;
	}

	private SelectCombo getLeftCombo11() {
		if (leftCombo11 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo11 = new SelectCombo();
			leftCombo11.setModel(model);
			if (formData.getComboS11() != null)
				leftCombo11.setSelectedItem(formData.getComboS11());
			else
				leftCombo11.setSelectedIndex(2);
			
			leftCombo11.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo11;
	}

	private SelectCombo getLeftCombo10() {
		if (leftCombo10 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo10 = new SelectCombo();
			leftCombo10.setModel(model);
			if (formData.getComboS10() != null)
				leftCombo10.setSelectedItem(formData.getComboS10());
			else
				leftCombo10.setSelectedIndex(2);
			
			leftCombo10.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo10;
	}

	private SelectCombo getRightCombo6() {
		if (rightCombo6 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo6 = new SelectCombo();
			rightCombo6.setModel(model);
			if (formData.getComboD6() != null)
				rightCombo6.setSelectedItem(formData.getComboD6());
			else
				rightCombo6.setSelectedIndex(2);
			
			rightCombo6.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo6;
	}

	private SelectCombo getRightCombo5() {
		if (rightCombo5 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo5 = new SelectCombo();
			rightCombo5.setModel(model);
			if (formData.getComboD5() != null)
				rightCombo5.setSelectedItem(formData.getComboD5());
			else
				rightCombo5.setSelectedIndex(2);
			
			rightCombo5.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo5;
	}

	private SelectCombo getRightCombo4() {
		if (rightCombo4 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightCombo4 = new SelectCombo();
			rightCombo4.setModel(model);
			if (formData.getComboD4() != null)
				rightCombo4.setSelectedItem(formData.getComboD4());
			else
				rightCombo4.setSelectedIndex(2);
			
			rightCombo4.setPreferredSize(new Dimension(115, 18));
		}
		return rightCombo4;
	}

	private SelectCombo getLeftCombo5() {
		if (leftCombo5 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo5 = new SelectCombo();
			leftCombo5.setModel(model);
			if (formData.getComboS5() != null)
				leftCombo5.setSelectedItem(formData.getComboS5());
			else
				leftCombo5.setSelectedIndex(2);
			
			leftCombo5.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo5;
	}

	private SelectCombo getLeftCombo4() {
		if (leftCombo4 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo4 = new SelectCombo();
			leftCombo4.setModel(model);
			if (formData.getComboS4() != null)
				leftCombo4.setSelectedItem(formData.getComboS4());
			else
				leftCombo4.setSelectedIndex(2);
			
			leftCombo4.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo4;
	}

	private SelectCombo getLeftCombo3() {
		if (leftCombo3 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo3 = new SelectCombo();
			leftCombo3.setModel(model);
			if (formData.getComboS3() != null)
				leftCombo3.setSelectedItem(formData.getComboS3());
			else
				leftCombo3.setSelectedIndex(2);
			
			leftCombo3.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo3;
	}

	private SelectCombo getLeftCombo2() {
		if (leftCombo2 == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			leftCombo2 = new SelectCombo();
			leftCombo2.setModel(model);
			if (formData.getComboS2() != null)
				leftCombo2.setSelectedItem(formData.getComboS2());
			else
				leftCombo2.setSelectedIndex(2);
			
			leftCombo2.setPreferredSize(new Dimension(115, 18));
		}
		return leftCombo2;
	}

	private JLabel getRightLabel2() {
		if (rightLabel2 == null) {
			rightLabel2 = new JLabel();
			rightLabel2.setText("Destra");
			rightLabel2.setFont(new java.awt.Font("Tahoma",1,12));
			rightLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			rightLabel2.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return rightLabel2;
	}

	private JLabel getLeftLabel2() {
		if (leftLabel2 == null) {
			leftLabel2 = new JLabel();
			leftLabel2.setText("Sinistra");
			leftLabel2.setFont(new java.awt.Font("Tahoma",1,12));
			leftLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			leftLabel2.setPreferredSize(new java.awt.Dimension(79,21));
		}
		return leftLabel2;
	}

	/**
	 * Sits in the left column of the cranial nerves grid. It is restored from getComboS1, like the
	 * other left-side combos backed by S values.
	 */
	private SelectCombo getRightChoice() {
		if (rightChoice == null) {
			DefaultComboBoxModel model;
			
			model = new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			rightChoice = new SelectCombo();
			rightChoice.setModel(model);
			// Here the size is set before the selection is restored. The order has no effect on
			// the selection.
			rightChoice.setPreferredSize(new java.awt.Dimension(115,18));
			if (formData.getComboS1() != null)
				rightChoice.setSelectedItem(formData.getComboS1());
			else
				rightChoice.setSelectedIndex(2);
		}
		return rightChoice;
	}

}
