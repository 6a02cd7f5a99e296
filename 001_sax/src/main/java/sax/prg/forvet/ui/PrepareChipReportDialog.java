/*
 * Dialog that collects the region, province and municipality for a dog registry report; the values
 * are prefilled from the main frame's settings and saved back to them. The constructor builds the
 * content through lazily created getters, and each field reads its start value from
 * mainFrame.getSettings(). generateReport saves the settings and checks that all three values are
 * present. It then builds a DogRegistrationForm PDF for the animal set through setLanguage, shows
 * it, records it as a Document2 for the animal's person and disposes the dialog.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class PrepareChipReportDialog extends JDialog {
	
	private JPanel contentPanel = null;
	
	/**
	 * Set from the owner in the constructor; the owner must be a MainFrame or the cast there fails
	 * with ClassCastException.
	 */
	private MainFrame mainFrame = null;
	
	private JLabel jLabel3 = null;
	private JLabel jLabel6 = null;
	private JLabel jLabel5 = null;
	private JLabel jLabel4 = null;
	private UpperCaseTextField idCodeField = null;
	private UpperCaseTextField ownerNameField = null;
	private UpperCaseTextField ownerSurnameField = null;
	private StyledButton generateButton = null;
	private StyledButton closeButton = null;
	
	/**
	 * The animal the report is about. It must be given through setLanguage before generateReport,
	 * which dereferences it for the person and animal codes.
	 */
	private Animal language = null;

	public PrepareChipReportDialog(Frame owner) {
		super(owner);
		// Must happen before setContentPane below, because the field getters read their initial
		// text from mainFrame's settings.
		mainFrame = (MainFrame) owner;
		
		PrepareChipReportDialog.this.setResizable(false);
		this.setBounds(new Rectangle(0, 0, 361, 196));
		this.setBackground(ForVetUtil.panelBackground);
		this.setTitle("Denuncia di iscrizione all'anagrafe canina");
		this.setContentPane(getJContentPane());
		// Called after setBounds so the dialog is centred on the owner using its final size.
		this.setLocationRelativeTo(owner);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// Records the dialog's creation in the audit log each time one is built.
		ForVetUtil.writeAuditLog("Creazione Dialog: dlgPreparaDenunciaChip");
		
	}
	
	private JPanel getJContentPane() {
		// Built once; later calls return the same panel and components.
		if(contentPanel == null) {

			jLabel4 = new JLabel();
			jLabel4.setBounds(new Rectangle(4, 68, 65, 25));
			jLabel4.setText("Provincia:");
			jLabel4.setFont(new Font("Tahoma", Font.BOLD, 12));
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(4, 104, 65, 25));
			jLabel5.setText("Comune:");
			jLabel5.setFont(new Font("Tahoma", Font.BOLD, 12));
			jLabel6 = new JLabel();
			jLabel6.setBounds(new Rectangle(4, 32, 65, 25));
			jLabel6.setText("Regione:");
			jLabel6.setFont(new Font("Tahoma", Font.BOLD, 12));
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(4, 4, 317, 17));
			jLabel3.setFont(new Font("Tahoma", Font.BOLD, 12));
			jLabel3.setText("Compilare i seguenti dati se mancanti:");
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.add(jLabel3, null);
			contentPanel.add(jLabel6, null);
			contentPanel.add(jLabel5, null);
			contentPanel.add(jLabel4, null);
			contentPanel.add(getIdCodeField(), null);
			contentPanel.add(getOwnerNameField(), null);
			contentPanel.add(getOwnerSurnameField(), null);
			contentPanel.add(getGenerateButton(), null);
			contentPanel.add(getCloseButton(), null);

		}
		return contentPanel;
	}

	/**
	 * Sits beside the "Regione:" label (both at y 32) and is prefilled from getChipRegion.
	 */
	private UpperCaseTextField getIdCodeField() {
		if(idCodeField == null) {
			idCodeField = new UpperCaseTextField();
			idCodeField.setBounds(new Rectangle(72, 32, 281, 25));
			idCodeField.setText(mainFrame.getSettings().getChipRegion());
		}
		return idCodeField;
	}

	/**
	 * Sits beside the "Provincia:" label (both at y 68) and is prefilled from getChipProvince.
	 */
	private UpperCaseTextField getOwnerNameField() {
		if(ownerNameField == null) {
			ownerNameField = new UpperCaseTextField();
			ownerNameField.setBounds(new Rectangle(72, 68, 281, 25));
			ownerNameField.setText(mainFrame.getSettings().getChipProvince());
		}
		return ownerNameField;
	}

	/**
	 * Sits beside the "Comune:" label (both at y 104) and is prefilled from getChipMunicipality.
	 */
	private UpperCaseTextField getOwnerSurnameField() {
		if(ownerSurnameField == null) {
			ownerSurnameField = new UpperCaseTextField();
			ownerSurnameField.setBounds(new Rectangle(72, 104, 281, 25));
			ownerSurnameField.setText(mainFrame.getSettings().getChipMunicipality());
		}
		return ownerSurnameField;
	}

	private StyledButton getGenerateButton() {
		if(generateButton == null) {
			generateButton = new StyledButton();
			generateButton.setBounds(new Rectangle(180, 132, 170, 33));
			generateButton.setText("Visualizza Denuncia");
			generateButton.addActionListener(new GenerateReportListener(this));
		}
		return generateButton;
	}

	private StyledButton getCloseButton() {
		if(closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setBounds(new Rectangle(4, 132, 169, 33));
			closeButton.setText("Chiudi");
			closeButton.addActionListener(new DisposeActionListener(this));
		}		
		return closeButton;
	}
	
	/**
	 * The typed values are written to the settings before validation, so a rejected attempt
	 * still keeps what the user entered.
	 */
	protected final void generateReport() {
		
		mainFrame.getSettings().setChipRegion(idCodeField.getText());
		mainFrame.getSettings().setChipProvince(ownerNameField.getText());
		mainFrame.getSettings().setChipMunicipality(ownerSurnameField.getText());
		
		try {
			// A failed save is shown to the user but does not stop the report: validation and
			// generation still run.
			mainFrame.getSettings().save();
		} catch(SQLException sqle) {
			ForVetUtil.showException(mainFrame, sqle.getMessage(), sqle.getStackTrace());
		}
		
		// Checks run municipality, then province, then region, and only the first empty one is
		// reported. Text of only spaces counts as empty because of trim: a municipality of two
		// spaces trims to length 0 and stops here before the province is looked at.
		if(ownerSurnameField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this,
					"Non hai inserito il Comune!\nNon posso stampare.",
					"Attenzione", JOptionPane.WARNING_MESSAGE);
			// Each return leaves the dialog open with the values already saved, so the user can
			// fill the gap and retry.
			return;
		} else if(ownerNameField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this,
					"Non hai inserito la Provincia!\nNon posso stampare.",
					"Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		} else if(idCodeField.getText().trim().length() == 0) {
			DogRegistrationForm.showMessage(this,
					"Non hai inserito la Regione!\nNon posso stampare.",
					"Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		}		
		
		// Builds pdfDir/lettereDir/DenunciaChip_<millis>.pdf. For example, folders pdf and lettere
		// give "pdf/lettere/DenunciaChip_1234.pdf" when the separator is "/". The millisecond stamp
		// keeps repeated reports from sharing a name.
		StringBuilder outputPath = new StringBuilder(String.valueOf(mainFrame.getSettings().getPdfDir()));
		outputPath.append(ForVetUtil.separator);		
		outputPath.append(mainFrame.getSettings().getLettereDir());
		outputPath.append(ForVetUtil.separator);
		outputPath.append("DenunciaChip_");		
		outputPath.append(System.currentTimeMillis());
		outputPath.append(".pdf");
				
		
		// The three values go to the form as typed, not trimmed, matching what was stored in the
		// settings.
		DogRegistrationForm rForm = new DogRegistrationForm(mainFrame, outputPath.toString(), language, 
				idCodeField.getText(), ownerNameField.getText(), ownerSurnameField.getText());
		
		rForm.showOutput(mainFrame);
		
		//Inserisco la denuncia nei documenti
		Document2 doc =  new Document2(mainFrame.database, language.getPerson().getPersonCode(),
									   12, 
									   outputPath.toString(), language.getAnimalCode(),"");
		// A failed insert is reported, yet the dialog still closes because dispose follows the
		// try.
		try {
			doc.insert();
		} catch(SQLException sqle) {
			ForVetUtil.showException(mainFrame, sqle.getMessage(), sqle.getStackTrace());
		}
		this.dispose();
	}

	/**
	 * Stores the Animal that generateReport uses for the form and the document record.
	 */
	public final void setLanguage(Animal language) {
		this.language = language;
	}

}
