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
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.NeurologicalExam;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class AnalysisFrame extends JFrame {
	private JLabel secondVisionValueLabel = null;
	private JLabel threatReactionValueLabel = null;
	private JLabel cottonWoolValueLabel = null;
	private JLabel pupilValueLabel = null;
	private JLabel leftStimulationValueLabel = null;
	private JLabel rightStimulationValueLabel = null;
	private JLabel strabismusValueLabel = null;
	private JLabel nystagmusValueLabel = null;
	private JLabel trigeminalSensationValueLabel = null;
	private JLabel trigeminalMasticationValueLabel = null;
	private JPanel upperPanel = null;
	private JPanel lowerPanel = null;
	private JLabel facialNerveValueLabel = null;
	private JLabel cornealReflexValueLabel = null;
	private JLabel palpebralReflexValueLabel = null;
	private JLabel swallowingValueLabel = null;
	private JLabel vagalSensationValueLabel = null;
	private JLabel neckMusclesValueLabel = null;
	private JLabel tongueValueLabel = null;
	private JLabel musclePalpationValueLabel = null;
	private JLabel otoscopyValueLabel = null;
	private JLabel ophthalmoscopyValueLabel = null;
	private JLabel eyeFundusValueLabel = null;
	private JLabel headerLabel = null;
	private JLabel cornerLabel = null;
	private JLabel footerLabel = null;
	private JLabel statusLabel = null;
	private UpperCaseTextField firstOptionSelector = null;
	private UpperCaseTextField culturaleField = null;
	private UpperCaseTextField creatinineField = null;
	private JPanel bloodPanel = null;
	private JPanel notesPanelHolder;
	private JPanel sensoryPanelHolder;
	private StyledButton notesSaveButton;
	private StyledButton sensorySaveButton;
	private JScrollPane notesScrollPane2;
	UpperCaseTextArea notesField;
	UpperCaseTextArea thirdResultField;
	private JScrollPane thirdResultScrollPane;
	UpperCaseTextArea secondResultField;
	private JScrollPane secondResultScrollPane;
	UpperCaseTextArea firstResultField;
	private JScrollPane firstResultScrollPane;
	private JScrollPane superficialResultScrollPane;
	UpperCaseTextArea superficialResultField;
	private JLabel zoneAnalgesiaLabel;
	private JLabel ipoestesiaLabel;
	private JLabel deepPainLabel;
	private JPanel sensoryDetailPanel;
	private JLabel superficialPainLabel;
	SelectCombo extraCombo;
	private JLabel eyeFundusLabel;
	private JLabel ophthalmoscopyLabel;
	private JLabel otoscopyLabel;
	private JLabel musclePalpationLabel;
	private JLabel tongueLabel;
	private JLabel neckMusclesLabel;
	private JLabel vagalSensationLabel;
	private JLabel swallowingLabel;
	private JLabel palpebralReflexLabel;
	private JLabel cornealReflexLabel;
	private JLabel facialNerveLabel;
	private JLabel trigeminalMasticationLabel;
	private JLabel trigeminalSensationLabel;
	private JLabel nystagmusLabel;
	private JLabel strabismusLabel;
	private JLabel rightStimulationLabel;
	private JLabel leftStimulationLabel;
	private JLabel pupilLabel;
	private JLabel cottonWoolLabel;
	private JLabel threatReactionLabel;
	private JLabel secondVisionLabel;
	SelectCombo selectorComboModel;
	NeurologicalExam formData;

    /**
     * Lazily builds the sensory tab: a bordered detail panel with four headings over four
     * scrollable text areas, plus a save button below. formData must be non-null before the first
     * call, because each text area is filled from it while the panel is built.
     */
    private JPanel getSensoryPanel() {
    	if (this.sensoryPanelHolder == null) {
    		this.sensoryPanelHolder = new JPanel();
    		com.pelvarex.layout.ProportionalLayout layout = new com.pelvarex.layout.ProportionalLayout();
    		this.sensoryPanelHolder.setLayout(layout);
    		// The sensory holder and its detail panel are each built only once; later calls return
    		// the cached holder, so the text areas read formData only on the first call and are
    		// not refreshed if the exam changes afterwards.
    		JPanel panel=this.sensoryPanelHolder;
    		if (this.sensoryDetailPanel == null) {
    			this.sensoryDetailPanel = new JPanel();
    			com.pelvarex.layout.ProportionalLayout detailLayout = new com.pelvarex.layout.ProportionalLayout();
    			this.sensoryDetailPanel.setLayout(detailLayout);
    			this.sensoryDetailPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    			this.sensoryDetailPanel.setPreferredSize(new Dimension(564, 321));
    			JPanel panel_11=this.sensoryDetailPanel;
    			if (this.superficialPainLabel == null) {
    				this.superficialPainLabel = new JLabel();
    				this.superficialPainLabel.setText("Dolore superficiale");
    				this.superficialPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.superficialPainLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			// The four headings share the top row and differ only in their first constraint
    			// value (45, 288, 531, 774). These start values must stay equal to those of the
    			// text areas below, or a heading stops lining up with its field.
    			panel_11.add(this.superficialPainLabel, new com.pelvarex.layout.Constraints(45, 227, 110, 15, 1, 1, 1, 1));
    			JPanel panel_12=this.sensoryDetailPanel;
    			if (this.deepPainLabel == null) {
    				this.deepPainLabel = new JLabel();
    				this.deepPainLabel.setText("Dolore profondo");
    				this.deepPainLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.deepPainLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_12.add(this.deepPainLabel, new com.pelvarex.layout.Constraints(288, 227, 353, 15, 1, 1, 1, 1));
    			JPanel panel_13=this.sensoryDetailPanel;
    			if (this.ipoestesiaLabel == null) {
    				this.ipoestesiaLabel = new JLabel();
    				this.ipoestesiaLabel.setText("Ipoestesia");
    				this.ipoestesiaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.ipoestesiaLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_13.add(this.ipoestesiaLabel, new com.pelvarex.layout.Constraints(531, 227, 596, 15, 1, 1, 1, 1));
    			JPanel panel_14=this.sensoryDetailPanel;
    			if (this.zoneAnalgesiaLabel == null) {
    				this.zoneAnalgesiaLabel = new JLabel();
    				this.zoneAnalgesiaLabel.setText("Zone di analgesia");
    				this.zoneAnalgesiaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    				this.zoneAnalgesiaLabel.setPreferredSize(new Dimension(120, 21));
    			}
    			panel_14.add(this.zoneAnalgesiaLabel, new com.pelvarex.layout.Constraints(774, 227, 839, 15, 1, 1, 1, 1));
    			JPanel panel_15=this.sensoryDetailPanel;
    			// Each text area is created only when its scroll pane is new, and is placed in
    			// that pane as the viewport view. Swapping or dropping the pane without the field
    			// leaves the field out of the panel.
    			if (this.superficialResultScrollPane == null) {
    				this.superficialResultScrollPane = new JScrollPane();
    				this.superficialResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.superficialResultScrollPane;
    				if (this.superficialResultField == null) {
    					// Shows the stored superficial-pain text from formData. This is the only
    					// place the field is loaded, so a later change to formData will not appear
    					// here.
    					this.superficialResultField = new UpperCaseTextArea();
    					this.superficialResultField.setText(this.formData.getSuperficialPain());
    					// These bounds are replaced by the viewport's layout once the area sits in
    					// the scroll pane. Preferred size on the pane, not these bounds, controls
    					// the visible size.
    					this.superficialResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.superficialResultField);
    			}
    			// The text areas use the same start values as the headings above (45, 288, 531,
    			// 774) with the second value 993 where the headings use 227, which keeps each
    			// field in its heading's column but on a different row.
    			panel_15.add(this.superficialResultScrollPane, new com.pelvarex.layout.Constraints(45, 993, 238, 245, 1, 1, 1, 1));
    			JPanel panel_16=this.sensoryDetailPanel;
    			if (this.firstResultScrollPane == null) {
    				this.firstResultScrollPane = new JScrollPane();
    				this.firstResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.firstResultScrollPane;
    				if (this.firstResultField == null) {
    					this.firstResultField = new UpperCaseTextArea();
    					// The field is named first but shows deep pain, matching the "Dolore
    					// profondo" heading in the same column, 288. The name does not match the
    					// data, so the getter used here decides what is shown and saved.
    					this.firstResultField.setText(this.formData.getDeepPain());
    					this.firstResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.firstResultField);
    			}
    			panel_16.add(this.firstResultScrollPane, new com.pelvarex.layout.Constraints(288, 993, 481, 245, 1, 1, 1, 1));
    			JPanel panel_17=this.sensoryDetailPanel;
    			if (this.secondResultScrollPane == null) {
    				this.secondResultScrollPane = new JScrollPane();
    				this.secondResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.secondResultScrollPane;
    				if (this.secondResultField == null) {
    					this.secondResultField = new UpperCaseTextArea();
    					// The second field is loaded from getHypothesis, yet it sits in the
    					// "Ipoestesia" column, 531. The layout column, not the field name, decides
    					// which heading the user reads above this text.
    					this.secondResultField.setText(this.formData.getHypothesis());
    					this.secondResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.secondResultField);
    			}
    			panel_17.add(this.secondResultScrollPane, new com.pelvarex.layout.Constraints(531, 993, 724, 245, 1, 1, 1, 1));
    			JPanel panel_18=this.sensoryDetailPanel;
    			if (this.thirdResultScrollPane == null) {
    				this.thirdResultScrollPane = new JScrollPane();
    				this.thirdResultScrollPane.setPreferredSize(new Dimension(422, 62));
    				JScrollPane scrollPane=this.thirdResultScrollPane;
    				if (this.thirdResultField == null) {
    					this.thirdResultField = new UpperCaseTextArea();
    					// The third field shows analgesia zones under the "Zone di analgesia"
    					// heading, column 774.
    					this.thirdResultField.setText(this.formData.getAnalgesiaZones());
    					this.thirdResultField.setBounds(188, 30, 100, 15);
    				}
    				scrollPane.setViewportView(this.thirdResultField);
    			}
    			panel_18.add(this.thirdResultScrollPane, new com.pelvarex.layout.Constraints(774, 993, 967, 245, 1, 1, 1, 1));
    		}
    		// The detail panel is added even when it already existed, but this line runs only
    		// while the holder itself is new, so the panel is added once.
    		panel.add(this.sensoryDetailPanel, new com.pelvarex.layout.Constraints(27, 999, 734, 21, 1, 1, 1, 1));
    		JPanel panel_1=this.sensoryPanelHolder;
    		if (this.sensorySaveButton == null) {
    			this.sensorySaveButton = new StyledButton();
    			this.sensorySaveButton.setText("Salva e Visualizza");
    			this.sensorySaveButton.setPreferredSize(new Dimension(573, 31));
    			// The sensory save button uses SecondAccessActionListener and the notes save
    			// button uses FirstAccessActionListener. Both carry the same caption, so only the
    			// listener class tells the two actions apart.
    			this.sensorySaveButton.addActionListener(new SecondAccessActionListener(this));
    		}
    		// The save button uses the same constraint values (924, 999, 992, 6) in both the
    		// sensory and notes tabs, so the two tabs keep a matching button position.
    		panel_1.add(this.sensorySaveButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
    	}
		return this.sensoryPanelHolder;
	}

    /**
     * Lazily builds the notes tab: one large scrollable text area filled from formData's
     * neurological notes, and a save button. formData must be non-null on the first call. Later
     * calls return the cached panel without reloading the text.
     */
    private JPanel getNotesPanel() {
    	
    	if (this.notesPanelHolder == null) {
    		this.notesPanelHolder=new JPanel();
    		com.pelvarex.layout.ProportionalLayout layout = new com.pelvarex.layout.ProportionalLayout();
    		this.notesPanelHolder.setLayout(layout);
    		JPanel panel=this.notesPanelHolder;
    		if (this.notesScrollPane2 == null) {
    			this.notesScrollPane2 = new JScrollPane();
    			this.notesScrollPane2.setPreferredSize(new Dimension(573, 404));
    			JScrollPane scrollPane=this.notesScrollPane2;
    			if (this.notesField == null) {
    				this.notesField = new UpperCaseTextArea();
    				// The notes are read from formData only here, on first build.
    				this.notesField.setText(this.formData.getNeurologicalNotes());
    				this.notesField.setBounds(55, 58, 100, 15);
    			}
    			scrollPane.setViewportView(this.notesField);
    		}
    		// The notes pane uses the same first two constraint values (27, 999) as the sensory
    		// detail panel, so both tabs start their content at the same place.
    		panel.add(this.notesScrollPane2, new com.pelvarex.layout.Constraints(27, 999, 917, 6, 1, 1, 1, 1));
    		JPanel panel_1=this.notesPanelHolder;
    		if (this.notesSaveButton == null) {
    			this.notesSaveButton = new StyledButton();
    			this.notesSaveButton.setText("Salva e Visualizza");
    			this.notesSaveButton.setPreferredSize(new Dimension(573, 31));
    			this.notesSaveButton.addActionListener(new FirstAccessActionListener(this));
    		}
    		panel_1.add(this.notesSaveButton, new com.pelvarex.layout.Constraints(924, 999, 992, 6, 1, 1, 1, 1));
    	}
		return this.notesPanelHolder;
	}


    /**
     * Lazily builds a combo box over ForVetUtil.intensityLabels. It shows the stored getComboD18
     * value when that value is non-null, and otherwise selects index 2. The intensityLabels array
     * must therefore hold at least three entries, or setSelectedIndex throws.
     */
    private SelectCombo getSelectorCombo() {
		if (this.selectorComboModel == null) {
			DefaultComboBoxModel model=new DefaultComboBoxModel(ForVetUtil.intensityLabels);
			selectorComboModel = new SelectCombo();
			this.selectorComboModel.setModel(model);
			// setSelectedItem works by equality against the model's entries, so a stored value
			// that is not in intensityLabels selects nothing that matches. A null value falls
			// through to the index-2 default instead.
			if (this.formData.getComboD18() !=null) {
				this.selectorComboModel.setSelectedItem(this.formData.getComboD18());
			}else {
				this.selectorComboModel.setSelectedIndex(2);
			}
			this.selectorComboModel.setPreferredSize(new Dimension(115, 18));
		}
		return this.selectorComboModel;
	}
	/**
	 * The cranial-nerve heading getters below all follow the same pattern. Each label is built
	 * once, centered (alignment 0), plain Tahoma 12 with a lowered soft bevel, and sized 329x18,
	 * then cached. Their styling must be changed together to keep the grid uniform.
	 */
	private JLabel getSecondVisionLabel() {
		if (this.secondVisionLabel== null) {
			this.secondVisionLabel = new JLabel();
			this.secondVisionLabel.setText("II Vista");
			this.secondVisionLabel.setHorizontalAlignment(0);
			this.secondVisionLabel.setFont(new Font("Tahoma", 0, 12));
			this.secondVisionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			// Setting a white background has no visible effect unless the label is made opaque,
			// because a JLabel is not opaque by default.
			this.secondVisionLabel.setBackground(new Color(255, 255, 255));
			this.secondVisionLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.secondVisionLabel;
	}
	private JLabel getThreatReactionLabel() {
		if (this.threatReactionLabel== null) {
			this.threatReactionLabel = new JLabel();
			this.threatReactionLabel.setText("Reazione alla minaccia");
			this.threatReactionLabel.setHorizontalAlignment(0);
			this.threatReactionLabel.setFont(new Font("Tahoma", 0, 12));
			this.threatReactionLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.threatReactionLabel.setBackground(new Color(255, 255, 255));
			this.threatReactionLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.threatReactionLabel;
	}
	private JLabel getCottonWoolLabel() {
		if (this.cottonWoolLabel== null) {
			this.cottonWoolLabel = new JLabel();
			this.cottonWoolLabel.setText("Batuffolo di cotone");
			this.cottonWoolLabel.setHorizontalAlignment(0);
			this.cottonWoolLabel.setFont(new Font("Tahoma", 0, 12));
			this.cottonWoolLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.cottonWoolLabel.setBackground(new Color(255, 255, 255));
			this.cottonWoolLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.cottonWoolLabel;
	}
	private JLabel getPupilLabel() {
		if (this.pupilLabel== null) {
			this.pupilLabel = new JLabel();
			this.pupilLabel.setText("II + III pupille");
			this.pupilLabel.setHorizontalAlignment(0);
			this.pupilLabel.setFont(new Font("Tahoma", 0, 12));
			this.pupilLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.pupilLabel.setBackground(new Color(255, 255, 255));
			this.pupilLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.pupilLabel;
	}
	private JLabel getLeftStimulationLabel() {
		if (this.leftStimulationLabel== null) {
			this.leftStimulationLabel = new JLabel();
			this.leftStimulationLabel.setText("Stimolazione a sinistra");
			this.leftStimulationLabel.setHorizontalAlignment(0);
			this.leftStimulationLabel.setFont(new Font("Tahoma", 0, 12));
			this.leftStimulationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.leftStimulationLabel.setBackground(new Color(255, 255, 255));
			this.leftStimulationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.leftStimulationLabel;
	}
	private JLabel getRightStimulationLabel() {
		if (this.rightStimulationLabel== null) {
			this.rightStimulationLabel = new JLabel();
			this.rightStimulationLabel.setText("Stimolazione a destra");
			this.rightStimulationLabel.setHorizontalAlignment(0);
			this.rightStimulationLabel.setFont(new Font("Tahoma", 0, 12));
			this.rightStimulationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.rightStimulationLabel.setBackground(new Color(255, 255, 255));
			this.rightStimulationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.rightStimulationLabel;
	}
	private JLabel getStrabismusLabel() {
		if (this.strabismusLabel== null) {
			this.strabismusLabel = new JLabel();
			this.strabismusLabel.setText("Strabismo");
			this.strabismusLabel.setHorizontalAlignment(0);
			this.strabismusLabel.setFont(new Font("Tahoma", 0, 12));
			this.strabismusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.strabismusLabel.setBackground(new Color(255, 255, 255));
			this.strabismusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.strabismusLabel;
	}
	private JLabel getNystagmusLabel() {
		if (this.nystagmusLabel== null) {
			this.nystagmusLabel = new JLabel();
			this.nystagmusLabel.setText("Nistagmo");
			this.nystagmusLabel.setHorizontalAlignment(0);
			this.nystagmusLabel.setFont(new Font("Tahoma", 0, 12));
			this.nystagmusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.nystagmusLabel.setBackground(new Color(255, 255, 255));
			this.nystagmusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.nystagmusLabel;
	}
	private JLabel getTrigeminalSensationLabel() {
		if (this.trigeminalSensationLabel== null) {
			this.trigeminalSensationLabel = new JLabel();
			this.trigeminalSensationLabel.setText("V Sensibilit\u2021");
			this.trigeminalSensationLabel.setHorizontalAlignment(0);
			this.trigeminalSensationLabel.setFont(new Font("Tahoma", 0, 12));
			this.trigeminalSensationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.trigeminalSensationLabel.setBackground(new Color(255, 255, 255));
			this.trigeminalSensationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.trigeminalSensationLabel;
	}
	private JLabel getTrigeminalMasticationLabel() {
		if (this.trigeminalMasticationLabel== null) {
			this.trigeminalMasticationLabel = new JLabel();
			this.trigeminalMasticationLabel.setText("V Masticazione");
			this.trigeminalMasticationLabel.setHorizontalAlignment(0);
			this.trigeminalMasticationLabel.setFont(new Font("Tahoma", 0, 12));
			this.trigeminalMasticationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.trigeminalMasticationLabel.setBackground(new Color(255, 255, 255));
			this.trigeminalMasticationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.trigeminalMasticationLabel;
	}
	private JLabel getFacialNerveLabel() {
		if (this.facialNerveLabel== null) {
			this.facialNerveLabel = new JLabel();
			this.facialNerveLabel.setText("VII Facciale");
			this.facialNerveLabel.setHorizontalAlignment(0);
			this.facialNerveLabel.setFont(new Font("Tahoma", 0, 12));
			this.facialNerveLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.facialNerveLabel.setBackground(new Color(255, 255, 255));
			this.facialNerveLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.facialNerveLabel;
	}
	private JLabel getCornealReflexLabel() {
		if (this.cornealReflexLabel== null) {
			this.cornealReflexLabel = new JLabel();
			this.cornealReflexLabel.setText("V, VII Corneale");
			this.cornealReflexLabel.setHorizontalAlignment(0);
			this.cornealReflexLabel.setFont(new Font("Tahoma", 0, 12));
			this.cornealReflexLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.cornealReflexLabel.setBackground(new Color(255, 255, 255));
			this.cornealReflexLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.cornealReflexLabel;
	}
	private JLabel getPalpebralReflexLabel() {
		if (this.palpebralReflexLabel== null) {
			this.palpebralReflexLabel = new JLabel();
			this.palpebralReflexLabel.setText("V, VII Palpebrale");
			this.palpebralReflexLabel.setHorizontalAlignment(0);
			this.palpebralReflexLabel.setFont(new Font("Tahoma", 0, 12));
			this.palpebralReflexLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.palpebralReflexLabel.setBackground(new Color(255, 255, 255));
			this.palpebralReflexLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.palpebralReflexLabel;
	}
	private JLabel getSwallowingLabel() {
		if (this.swallowingLabel== null) {
			this.swallowingLabel = new JLabel();
			this.swallowingLabel.setText("IX, X Deglutizione");
			this.swallowingLabel.setHorizontalAlignment(0);
			this.swallowingLabel.setFont(new Font("Tahoma", 0, 12));
			this.swallowingLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.swallowingLabel.setBackground(new Color(255, 255, 255));
			this.swallowingLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.swallowingLabel;
	}
	private JLabel getVagalSensationLabel() {
		if (this.vagalSensationLabel== null) {
			this.vagalSensationLabel = new JLabel();
			this.vagalSensationLabel.setText("X Sensibilit\u2021");
			this.vagalSensationLabel.setHorizontalAlignment(0);
			this.vagalSensationLabel.setFont(new Font("Tahoma", 0, 12));
			this.vagalSensationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.vagalSensationLabel.setBackground(new Color(255, 255, 255));
			this.vagalSensationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.vagalSensationLabel;
	}
	private JLabel getNeckMusclesLabel() {
		if (this.neckMusclesLabel== null) {
			this.neckMusclesLabel = new JLabel();
			this.neckMusclesLabel.setText("XI Muscoli del collo");
			this.neckMusclesLabel.setHorizontalAlignment(0);
			this.neckMusclesLabel.setFont(new Font("Tahoma", 0, 12));
			this.neckMusclesLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.neckMusclesLabel.setBackground(new Color(255, 255, 255));
			this.neckMusclesLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.neckMusclesLabel;
	}
	private JLabel getTongueLabel() {
		if (this.tongueLabel== null) {
			this.tongueLabel = new JLabel();
			this.tongueLabel.setText("XII Lingua");
			this.tongueLabel.setHorizontalAlignment(0);
			this.tongueLabel.setFont(new Font("Tahoma", 0, 12));
			this.tongueLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.tongueLabel.setBackground(new Color(255, 255, 255));
			this.tongueLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.tongueLabel;
	}
	private JLabel getMusclePalpationLabel() {
		if (this.musclePalpationLabel== null) {
			this.musclePalpationLabel = new JLabel();
			this.musclePalpationLabel.setText("Palpazione muscolare");
			this.musclePalpationLabel.setHorizontalAlignment(0);
			this.musclePalpationLabel.setFont(new Font("Tahoma", 0, 12));
			this.musclePalpationLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.musclePalpationLabel.setBackground(new Color(255, 255, 255));
			this.musclePalpationLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.musclePalpationLabel;
	}
	private JLabel getOtoscopyLabel() {
		if (this.otoscopyLabel== null) {
			this.otoscopyLabel = new JLabel();
			this.otoscopyLabel.setText("Otoscopia");
			this.otoscopyLabel.setHorizontalAlignment(0);
			this.otoscopyLabel.setFont(new Font("Tahoma", 0, 12));
			this.otoscopyLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.otoscopyLabel.setBackground(new Color(255, 255, 255));
			this.otoscopyLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.otoscopyLabel;
	}
	private JLabel getOphthalmoscopyLabel() {
		if (this.ophthalmoscopyLabel== null) {
			this.ophthalmoscopyLabel = new JLabel();
			this.ophthalmoscopyLabel.setText("Oftalmoscopia");
			this.ophthalmoscopyLabel.setHorizontalAlignment(0);
			this.ophthalmoscopyLabel.setFont(new Font("Tahoma", 0, 12));
			this.ophthalmoscopyLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.ophthalmoscopyLabel.setBackground(new Color(255, 255, 255));
			this.ophthalmoscopyLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.ophthalmoscopyLabel;
	}
	private JLabel getEyeFundusLabel() {
		if (this.eyeFundusLabel== null) {
			this.eyeFundusLabel = new JLabel();
			this.eyeFundusLabel.setText("Fondo Oculare");
			this.eyeFundusLabel.setHorizontalAlignment(0);
			this.eyeFundusLabel.setFont(new Font("Tahoma", 0, 12));
			this.eyeFundusLabel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, (Color)null, (Color)null, (Color)null, (Color)null));
			this.eyeFundusLabel.setBackground(new Color(255, 255, 255));
			this.eyeFundusLabel.setPreferredSize(new Dimension(329, 18));
		}
		return this.eyeFundusLabel;
	}
}
