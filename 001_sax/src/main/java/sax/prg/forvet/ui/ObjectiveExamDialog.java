/*
 * Shows the physical-exam findings of one Visit in a fixed-size, read-only dialog of twenty
 * labelled text fields set out in two columns. The constructor builds the whole component tree at
 * once: it calls getMainPanel, which calls getFieldPanel and getCloseButton, and those call each
 * field getter. Each getter creates its component on the first call and returns that same instance
 * afterwards. All panels use a null layout, so each component's position comes only from its
 * setBounds coordinates. After construction, callers fill the fields through populate, which
 * writes straight to the field references and so relies on the constructor having run first.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Visualizza i dati dell'esame obiettivo relativi alla visita selezionata.
 */
public final class ObjectiveExamDialog extends JDialog {

	/**
	 * Root content pane that holds the field panel above and the close button below; getMainPanel
	 * creates it on first use.
	 */
	private JPanel mainPanel = null;

	/**
	 * Bordered panel that holds all twenty label and field pairs; its bounds (6, 4, 673, 267) sit
	 * inside the main panel and leave room for the close button, which starts at y 277.
	 */
	private JPanel fieldPanel = null;

	private JLabel skeletalLabel = null;

	private JLabel constitutionLabel = null;

	private JLabel nutritionLabel = null;

	private JLabel sensoriumLabel = null;

	private JLabel skinLabel = null;

	private JLabel nasalDischargeLabel = null;

	private JLabel mucosaLabel = null;

	private JLabel respirationLabel = null;

	private JLabel temperatureLabel = null;

	private JLabel defecationLabel = null;

	private JLabel appetiteLabel = null;

	private JLabel muscleToneLabel = null;

	private JLabel signsLabel = null;

	private JLabel hydrationLabel = null;

	private JLabel dischargeLabel = null;

	private JLabel lymphNodesLabel = null;

	private JLabel gaitLabel = null;

	private JLabel pulseLabel = null;

	private JLabel urinationLabel = null;

	private JLabel thirstLabel = null;

	/**
	 * Full-width button under the field panel; its only behaviour is the listener attached in
	 * getCloseButton.
	 */
	private StyledButton closeButton = null;

	/**
	 * Each text field below is created by its own getter, placed at a fixed position and made
	 * non-editable; populate is the only method here that sets their text.
	 */
	private UpperCaseTextField skeletalField = null;

	private UpperCaseTextField nutritionField = null;

	private UpperCaseTextField sensoriumField = null;

	private UpperCaseTextField skinField = null;

	private UpperCaseTextField nasalDischargeField = null;

	private UpperCaseTextField mucosaField = null;

	private UpperCaseTextField respirationField = null;

	private UpperCaseTextField temperatureField = null;

	private UpperCaseTextField defecationField = null;

	private UpperCaseTextField appetiteField = null;

	private UpperCaseTextField constitutionField = null;

	private UpperCaseTextField muscleToneField = null;

	private UpperCaseTextField signsField = null;

	private UpperCaseTextField hydrationField = null;

	private UpperCaseTextField dischargeField = null;

	private UpperCaseTextField lymphNodesField = null;

	private UpperCaseTextField gaitField = null;

	private UpperCaseTextField pulseField = null;

	private UpperCaseTextField urinationField = null;

	private UpperCaseTextField thirstField = null;

	public ObjectiveExamDialog(final Frame frame) {
		super(frame);
		setBackground(ForVetUtil.panelBackground);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setTitle("Esame obiettivo");
		// Setting the content pane runs the lazy getters, so every label, every field and the
		// button exist once this line returns; populate depends on that.
		setContentPane(getMainPanel());
		pack();
		// This setSize overrides whatever size pack computed, so the dialog always opens at 690 x
		// 350. That is wide enough for the 673-wide field panel at x 6 and tall enough for the
		// button, which ends at y 318, plus the window decorations.
		setSize(690, 350);
		ForVetUtil.writeAuditLog("Creazione Dialog: dlgEsameObiettivo");

		// The dialog is centred on the owner only after its final size is set, because the
		// position depends on the dialog's dimensions.
		setLocationRelativeTo(frame);
	}

	private JPanel getMainPanel() {
		if (mainPanel == null) {
			mainPanel = new JPanel();
			// With a null layout, the field panel and the button appear only where their setBounds
			// calls put them; resizing is disabled, so these absolute positions never have to
			// adapt.
			mainPanel.setLayout(null);
			mainPanel.add(getFieldPanel(), null);
			mainPanel.add(getCloseButton(), null);
		}
		return mainPanel;
	}

	private JPanel getFieldPanel() {
		if (fieldPanel == null) {
			// Labels are placed by hand in two columns. Left labels sit at x 5 (x 4 for the first
			// one) and right labels at x 345; all are 145 wide and 24 high. Rows step down about
			// 26 px, from y 2 or 4 to y 239. For example, the last row starts at y 239 and ends at
			// 263, inside the panel's 267 height.
			thirstLabel = new JLabel();
			thirstLabel.setBounds(345, 239, 145, 24);
			thirstLabel.setText("Sete");
			thirstLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			urinationLabel = new JLabel();
			urinationLabel.setBounds(345, 212, 145, 24);
			urinationLabel.setText("Minzione");
			urinationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			pulseLabel = new JLabel();
			pulseLabel.setBounds(345, 186, 145, 24);
			pulseLabel.setText("Polso");
			pulseLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			gaitLabel = new JLabel();
			gaitLabel.setBounds(345, 160, 145, 24);
			gaitLabel.setText("Deambulazione");
			gaitLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			lymphNodesLabel = new JLabel();
			lymphNodesLabel.setBounds(345, 133, 145, 24);
			lymphNodesLabel.setText("Linfonodi Esplorabili");
			lymphNodesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			dischargeLabel = new JLabel();
			dischargeLabel.setBounds(345, 107, 145, 24);
			dischargeLabel.setText("Scoli");
			dischargeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			hydrationLabel = new JLabel();
			hydrationLabel.setBounds(345, 81, 145, 24);
			hydrationLabel.setText("Stato Idratazione");
			hydrationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			signsLabel = new JLabel();
			signsLabel.setBounds(345, 54, 145, 24);
			signsLabel.setText("Segni e atteg. part.");
			signsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			muscleToneLabel = new JLabel();
			muscleToneLabel.setBounds(345, 28, 145, 24);
			muscleToneLabel.setText("Tonicit\u2021 Muscolare");
			muscleToneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			appetiteLabel = new JLabel();
			appetiteLabel.setBounds(5, 239, 145, 24);
			appetiteLabel.setText("Appetito");
			appetiteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			defecationLabel = new JLabel();
			defecationLabel.setBounds(5, 212, 145, 24);
			defecationLabel.setText("Defecazione");
			defecationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			temperatureLabel = new JLabel();
			temperatureLabel.setBounds(5, 186, 145, 24);
			temperatureLabel.setText("Temperatura");
			temperatureLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			respirationLabel = new JLabel();
			respirationLabel.setBounds(5, 160, 145, 24);
			respirationLabel.setText("Respiro");
			respirationLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			mucosaLabel = new JLabel();
			mucosaLabel.setBounds(5, 134, 145, 24);
			mucosaLabel.setText("Mucose Apparenti");
			mucosaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nasalDischargeLabel = new JLabel();
			nasalDischargeLabel.setBounds(5, 108, 145, 24);
			nasalDischargeLabel.setText("Emissioni Oro-nasali");
			nasalDischargeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			skinLabel = new JLabel();
			skinLabel.setBounds(5, 82, 145, 24);
			skinLabel.setText("Cute e annessi");
			skinLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			sensoriumLabel = new JLabel();
			sensoriumLabel.setBounds(5, 56, 145, 24);
			sensoriumLabel.setText("Stato del sensorio");
			sensoriumLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			nutritionLabel = new JLabel();
			nutritionLabel.setBounds(5, 30, 145, 24);
			nutritionLabel.setText("Stato di nutrizione");
			nutritionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			constitutionLabel = new JLabel();
			constitutionLabel.setBounds(345, 2, 145, 24);
			constitutionLabel.setText("Costituzione");
			constitutionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			skeletalLabel = new JLabel();
			skeletalLabel.setBounds(4, 4, 145, 24);
			skeletalLabel.setText("Sviluppo Scheletrico");
			skeletalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			// The panel is created after its labels, but the whole block runs only while
			// fieldPanel is null, so the labels are also built just once.
			fieldPanel = new JPanel();
			fieldPanel.setLayout(null);
			fieldPanel.setBounds(6, 4, 673, 267);
			fieldPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			// With a null layout, the order of these add calls only decides which component is
			// painted on top where bounds overlap; it does not affect placement.
			fieldPanel.add(skeletalLabel, null);
			fieldPanel.add(constitutionLabel, null);
			fieldPanel.add(nutritionLabel, null);
			fieldPanel.add(sensoriumLabel, null);
			fieldPanel.add(skinLabel, null);
			fieldPanel.add(nasalDischargeLabel, null);
			fieldPanel.add(mucosaLabel, null);
			fieldPanel.add(respirationLabel, null);
			fieldPanel.add(temperatureLabel, null);
			fieldPanel.add(defecationLabel, null);
			fieldPanel.add(appetiteLabel, null);
			fieldPanel.add(muscleToneLabel, null);
			fieldPanel.add(signsLabel, null);
			fieldPanel.add(hydrationLabel, null);
			fieldPanel.add(dischargeLabel, null);
			fieldPanel.add(lymphNodesLabel, null);
			fieldPanel.add(gaitLabel, null);
			fieldPanel.add(pulseLabel, null);
			fieldPanel.add(urinationLabel, null);
			fieldPanel.add(thirstLabel, null);
			// The field getters are called here, so each field is created the first time the panel
			// is built; the getters place fields at x 152 in the left column or x 481 in the right
			// column, each 181 wide.
			fieldPanel.add(getSkeletalField(), null);
			fieldPanel.add(getNutritionField(), null);
			fieldPanel.add(getSensoriumField(), null);
			fieldPanel.add(getSkinField(), null);
			fieldPanel.add(getNasalDischargeField(), null);
			fieldPanel.add(getMucosaField(), null);
			fieldPanel.add(getRespirationField(), null);
			fieldPanel.add(getTemperatureField(), null);
			fieldPanel.add(getDefecationField(), null);
			fieldPanel.add(getAppetiteField(), null);
			fieldPanel.add(getConstitutionField(), null);
			fieldPanel.add(getMuscleToneField(), null);
			fieldPanel.add(getSignsField(), null);
			fieldPanel.add(getHydrationField(), null);
			fieldPanel.add(getDischargeField(), null);
			fieldPanel.add(getLymphNodesField(), null);
			fieldPanel.add(getGaitField(), null);
			fieldPanel.add(getPulseField(), null);
			fieldPanel.add(getUrinationField(), null);
			fieldPanel.add(getThirstField(), null);
		}
		return fieldPanel;
	}

	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			// The button has the same x and width as the field panel (6 and 673) and sits 6 px
			// below the panel's bottom edge at y 271.
			closeButton.setBounds(6, 277, 673, 41);
			closeButton.setText("Chiudi");
			// The listener is given this dialog so it can act on it when the button is pressed.
			closeButton.addActionListener(new CloseWindowListener(this));
		}
		return closeButton;
	}

	/**
	 * Every field getter below follows the same pattern: create the field on the first call, set
	 * its bounds and read-only state, then return the cached instance on later calls.
	 */
	private UpperCaseTextField getSkeletalField() {
		if (skeletalField == null) {
			skeletalField = new UpperCaseTextField();
			skeletalField.setBounds(152, 4, 181, 24);
			// The field is read-only because the dialog only displays exam data; its value comes
			// from populate, not from the user.
			skeletalField.setEditable(false);
		}
		return skeletalField;
	}

	private UpperCaseTextField getNutritionField() {
		if (nutritionField == null) {
			nutritionField = new UpperCaseTextField();
			nutritionField.setBounds(152, 30, 181, 24);
			nutritionField.setEditable(false);
		}
		return nutritionField;
	}

	private UpperCaseTextField getSensoriumField() {
		if (sensoriumField == null) {
			sensoriumField = new UpperCaseTextField();
			sensoriumField.setBounds(152, 56, 181, 24);
			sensoriumField.setEditable(false);
		}
		return sensoriumField;
	}

	private UpperCaseTextField getSkinField() {
		if (skinField == null) {
			skinField = new UpperCaseTextField();
			skinField.setBounds(152, 82, 181, 24);
			skinField.setEditable(false);
		}
		return skinField;
	}

	private UpperCaseTextField getNasalDischargeField() {
		if (nasalDischargeField == null) {
			nasalDischargeField = new UpperCaseTextField();
			nasalDischargeField.setBounds(152, 108, 181, 24);
			nasalDischargeField.setEditable(false);
		}
		return nasalDischargeField;
	}

	private UpperCaseTextField getMucosaField() {
		if (mucosaField == null) {
			mucosaField = new UpperCaseTextField();
			mucosaField.setBounds(152, 134, 181, 24);
			mucosaField.setEditable(false);
		}
		return mucosaField;
	}

	private UpperCaseTextField getRespirationField() {
		if (respirationField == null) {
			respirationField = new UpperCaseTextField();
			respirationField.setBounds(152, 160, 181, 24);
			respirationField.setEditable(false);
		}
		return respirationField;
	}

	private UpperCaseTextField getTemperatureField() {
		if (temperatureField == null) {
			temperatureField = new UpperCaseTextField();
			temperatureField.setBounds(152, 186, 181, 24);
			temperatureField.setEditable(false);
		}
		return temperatureField;
	}

	private UpperCaseTextField getDefecationField() {
		if (defecationField == null) {
			defecationField = new UpperCaseTextField();
			defecationField.setBounds(152, 212, 181, 24);
			defecationField.setEditable(false);
		}
		return defecationField;
	}

	private UpperCaseTextField getAppetiteField() {
		if (appetiteField == null) {
			appetiteField = new UpperCaseTextField();
			appetiteField.setBounds(152, 239, 181, 24);
			appetiteField.setEditable(false);
		}
		return appetiteField;
	}

	private UpperCaseTextField getConstitutionField() {
		if (constitutionField == null) {
			constitutionField = new UpperCaseTextField();
			// First field of the right column: x 481 plus a width of 181 reaches 662, which fits
			// within the 673-wide field panel.
			constitutionField.setBounds(481, 4, 181, 24);
			constitutionField.setEditable(false);
		}
		return constitutionField;
	}

	private UpperCaseTextField getMuscleToneField() {
		if (muscleToneField == null) {
			muscleToneField = new UpperCaseTextField();
			muscleToneField.setBounds(481, 30, 181, 24);
			muscleToneField.setEditable(false);
		}
		return muscleToneField;
	}

	private UpperCaseTextField getSignsField() {
		if (signsField == null) {
			signsField = new UpperCaseTextField();
			signsField.setBounds(481, 56, 181, 24);
			signsField.setEditable(false);
		}
		return signsField;
	}

	private UpperCaseTextField getHydrationField() {
		if (hydrationField == null) {
			hydrationField = new UpperCaseTextField();
			hydrationField.setBounds(481, 82, 181, 24);
			hydrationField.setEditable(false);
		}
		return hydrationField;
	}

	private UpperCaseTextField getDischargeField() {
		if (dischargeField == null) {
			dischargeField = new UpperCaseTextField();
			dischargeField.setBounds(481, 108, 181, 24);
			dischargeField.setEditable(false);
		}
		return dischargeField;
	}

	private UpperCaseTextField getLymphNodesField() {
		if (lymphNodesField == null) {
			lymphNodesField = new UpperCaseTextField();
			lymphNodesField.setBounds(481, 134, 181, 24);
			lymphNodesField.setEditable(false);
		}
		return lymphNodesField;
	}

	private UpperCaseTextField getGaitField() {
		if (gaitField == null) {
			gaitField = new UpperCaseTextField();
			gaitField.setBounds(481, 160, 181, 24);
			gaitField.setEditable(false);
		}
		return gaitField;
	}

	private UpperCaseTextField getPulseField() {
		if (pulseField == null) {
			pulseField = new UpperCaseTextField();
			pulseField.setBounds(481, 186, 181, 24);
			pulseField.setEditable(false);
		}
		return pulseField;
	}

	private UpperCaseTextField getUrinationField() {
		if (urinationField == null) {
			urinationField = new UpperCaseTextField();
			urinationField.setBounds(481, 212, 181, 24);
			urinationField.setEditable(false);
		}
		return urinationField;
	}

	private UpperCaseTextField getThirstField() {
		if (thirstField == null) {
			thirstField = new UpperCaseTextField();
			// Bottom row: y 239 to 263 matches thirstLabel's row and stays inside the field
			// panel's 267 height.
			thirstField.setBounds(481, 239, 181, 24);
			thirstField.setEditable(false);
		}
		return thirstField;
	}

	/**
	 * Fills every field from the visit and puts the visit date in the title. A null visit is
	 * ignored, so the title and all fields stay as they were, and a reused dialog keeps showing
	 * the previous visit's values. This must be called after construction, because it writes to
	 * the field references directly rather than through the lazy getters.
	 */
	public final void populate(final Visit selectedVisit) {
		if (selectedVisit != null) {
			// The title is rebuilt on each call from the fixed prefix plus the visit date as
			// formatted by ForVetUtil.toItalianDate, replacing the plain title set in the
			// constructor.
			setTitle("Esame obiettivo visita del "
					+ ForVetUtil.toItalianDate(selectedVisit.getVisitDate()));

			// Each field takes the value of the matching finding, though a few getter names differ
			// from the field names; for example, signsField takes getBodyCondition and
			// skeletalField takes getDevelopmentObservation.
			skeletalField.setRawText(selectedVisit.getDevelopmentObservation());
			nutritionField.setRawText(selectedVisit.getNutritionalStatus());
			sensoriumField.setRawText(selectedVisit.getSensoryStatus());
			skinField.setRawText(selectedVisit.getSkinCondition());
			nasalDischargeField.setRawText(selectedVisit.getNasalDischarge());
			mucosaField.setRawText(selectedVisit.getVisibleMucosa());
			respirationField.setRawText(selectedVisit.getRespiratoryStatus());
			temperatureField.setRawText(selectedVisit.getTemperature());
			defecationField.setRawText(selectedVisit.getDefecation());
			appetiteField.setRawText(selectedVisit.getAppetite());
			constitutionField.setRawText(selectedVisit.getConstitution());
			muscleToneField.setRawText(selectedVisit.getMuscularTone());
			signsField.setRawText(selectedVisit.getBodyCondition());
			hydrationField.setRawText(selectedVisit.getHydration());
			dischargeField.setRawText(selectedVisit.getDischarge());
			lymphNodesField.setRawText(selectedVisit.getLymphNodes());
			gaitField.setRawText(selectedVisit.getGait());
			pulseField.setRawText(selectedVisit.getPulse());
			urinationField.setRawText(selectedVisit.getUrination());
			// This last write fills the bottom-right field; none of these writes depends on
			// another, so their order does not matter.
			thirstField.setRawText(selectedVisit.getThirst());
		}
	}
}
