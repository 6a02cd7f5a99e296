/*
 * Shows the program's stored configuration in a Swing form and writes edits back to it. The
 * constructor builds the fixed labels, then initialise adds every component, which runs lazy
 * getters that each build one widget and seed it from the AppSettings object returned by
 * mainFrame.getSettings(). saveParameters copies the widgets back into that same object, saves it,
 * and then either shows a new ConfigPanel or ends the process, depending on exitAfterSave.
 * confirmClose offers that save first when dirtyFlag is set. Some getters use widgets made by
 * earlier getters, so the order of add calls in initialise matters.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.AppSettings;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Each getter is private and lazy: it builds its widget on the first call and returns the same one
 * after that. The add calls in initialise make those first calls.
 */
public final class ParametersPanel extends JPanel {
    private JLabel iconLabel = null;
    private StyledButton billingParamsButton;
    /**
     * These widget fields are package-private, unlike most fields, so other classes in this
     * package, including the listener classes given this panel, can reach them.
     */
    StyledCheckBox localCheckBox;
    UpperCaseTextField pdfPathField;
    private JLabel documentsLabel;
    StyledButton findButton;
    StyledCheckBox defaultCheckBox;
    UpperCaseTextField pdfFolderField;
    private JLabel readerLabel;
    private JLabel restartNoteLabel;
    private SelectCombo themeCombo;
    private JLabel styleLabel;
    private JCheckBox fullScreenCheck;
    private JLabel exerciseLabel = null;
    private JLabel pdfReaderLabel = null;
    private JLabel invoicesDirLabel = null;
    private JLabel estimatesDirLabel = null;
    private JLabel pdfDirLabel = null;
    private UpperCaseTextField exerciseField = null;
    private UpperCaseTextField pdfReaderPathField = null;
    private UpperCaseTextField pdfDirField = null;
    private UpperCaseTextField invoicesDirField = null;
    private UpperCaseTextField estimatesDirField = null;
    private StyledButton saveButton = null;
    private StyledButton closeButton = null;
    /**
     * Gives the panel its settings through getSettings, the demo-mode switch through isDemo, and
     * navigation through showPanel.
     */
    MainFrame mainFrame;
    private StyledButton searchButton = null;
    private JLabel rowsPerPageLabel = null;
    private UpperCaseTextField rowsPerPageField = null;
    private JLabel headerRowsLabel = null;
    private JLabel row1Label = null;
    private UpperCaseTextField row1Field = null;
    private JLabel row2Label = null;
    private UpperCaseTextField row2Field = null;
    private JLabel row3Label = null;
    private UpperCaseTextField row3Field = null;
    private JLabel row4Label = null;
    private UpperCaseTextField row4Field = null;
    private JLabel row5Label = null;
    private UpperCaseTextField row5Field = null;
    private JLabel row6Label = null;
    private UpperCaseTextField row6Field = null;
    private JLabel row7Label = null;
    private UpperCaseTextField row7Field = null;
    private JLabel row8Label = null;
    private UpperCaseTextField row8Field = null;
    /**
     * True keeps the Chiudi button and makes a successful save go to a new ConfigPanel. False
     * hides Chiudi, turns the panel white, and makes a successful save end the process.
     */
    private boolean exitAfterSave;
    private JLabel lettersDirLabel = null;
    private JLabel doctorNameLabel = null;
    private JLabel healthUnitLabel = null;
    private JLabel addressLabel = null;
    private JLabel phoneLabel = null;
    private JLabel fiscalCodeLabel = null;
    private JLabel vatNumberLabel = null;
    private JLabel emailLabel = null;
    private JLabel websiteLabel = null;
    private JLabel examplesLabel = null;
    private JLabel cityLabel = null;
    private UpperCaseTextField cityField = null;
    private UpperCaseTextField lettersDirField = null;
    /**
     * Code in this class only ever clears the flag, after a successful save or a declined prompt.
     * confirmClose reads it to decide whether to ask before leaving.
     */
    public boolean dirtyFlag = false;
    /** Documents folder kept while "Locale" is ticked, so unticking can put it back. */
    String pdfPath;
    
    protected String title;
    /**
     * Only the fixed labels are built here. mainFrame and exitAfterSave must be assigned before
     * initialise runs, because its getters read settings through mainFrame and its last step reads
     * exitAfterSave.
     */
    public ParametersPanel(MainFrame mainFrame, boolean exitAfterSave) {
        super();
        this.mainFrame = mainFrame;
        this.exitAfterSave = exitAfterSave;

        cityLabel = new JLabel();
        cityLabel.setText("Citt\u2021 nei certificati");
        cityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        
        examplesLabel = new JLabel();
        examplesLabel.setText("Esempi righe:");
        examplesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        websiteLabel = new JLabel();
        websiteLabel.setText("Sito Ambulatorio");
        websiteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        emailLabel = new JLabel();
        emailLabel.setText("Email Ambulatorio");
        emailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        vatNumberLabel = new JLabel();
        vatNumberLabel.setText("Partita Iva Dottore");
        vatNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        fiscalCodeLabel = new JLabel();
        fiscalCodeLabel.setText("Codice Fiscale Dottore");
        fiscalCodeLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        phoneLabel = new JLabel();
        phoneLabel.setText("Telefono Ambulatorio");
        phoneLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        addressLabel = new JLabel();
        addressLabel
                .setText("Indirizzo - Cap - Citt\u2021 - Provincia");
        addressLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        healthUnitLabel = new JLabel();
        healthUnitLabel.setText("AUSL - Citta - Iscr. Albo n. xxx");
        healthUnitLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        doctorNameLabel = new JLabel();
        doctorNameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        doctorNameLabel.setText("Dott. Nome Cognome - Medico Veterinario");
        lettersDirLabel = new JLabel();
        lettersDirLabel.setText("Lettere Directory:");
        lettersDirLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        lettersDirLabel.setVisible(false);
        row8Label = new JLabel();
        row8Label.setText("8)");
        row8Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row7Label = new JLabel();
        row7Label.setText("7)");
        row7Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row6Label = new JLabel();
        row6Label.setText("6)");
        row6Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row5Label = new JLabel();
        row5Label.setText("5)");
        row5Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row4Label = new JLabel();
        row4Label.setText("4)");
        row4Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row3Label = new JLabel();
        row3Label.setText("3)");
        row3Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row2Label = new JLabel();
        row2Label.setText("2)");
        row2Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        row1Label = new JLabel();
        row1Label.setText("1)");
        row1Label.setFont(new Font("Tahoma", Font.BOLD, 12));
        headerRowsLabel = new JLabel();
        headerRowsLabel.setText("Righe intestazione documenti");
        headerRowsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        rowsPerPageLabel = new JLabel();
        rowsPerPageLabel.setText("Righe per Pagina:");
        rowsPerPageLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        rowsPerPageLabel.setVisible(false);
        pdfDirLabel = new JLabel();
        pdfDirLabel.setText("PDF Directory:");
        pdfDirLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        pdfDirLabel.setVisible(false);
        estimatesDirLabel = new JLabel();
        estimatesDirLabel.setText("Preventivi Directory:");
        estimatesDirLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        estimatesDirLabel.setVisible(false);
        invoicesDirLabel = new JLabel();
        invoicesDirLabel.setText("Fatture Directory:");
        invoicesDirLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        invoicesDirLabel.setVisible(false);
        pdfReaderLabel = new JLabel();
        pdfReaderLabel.setText("Percorso PDF Reader:");
        pdfReaderLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        exerciseLabel = new JLabel();
        exerciseLabel.setText("Esercizio di fatturazione:");
        exerciseLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        iconLabel = new JLabel();
        iconLabel.setText("");
        // getResource looks the image up on the classpath by this absolute path, so the image must
        // be packaged there for the icon to load.
        iconLabel.setIcon(new ImageIcon(this.getClass().getResource(
                "/icons/labels/parametri_del_programma.jpg")));
        iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
        initialise();
    }

    private void initialise() {
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        this.setLayout(new ProportionalLayout());
        // Each add call also runs the component's getter, which is where the widget is created and
        // seeded. A field whose getter is never called here stays null, and saveParameters or
        // getDefaultCheckBox would then fail on it.
        add(getBillingParamsButton(), new com.pelvarex.layout.Constraints(611, 962, 662, 560, 1, 1, 1, 1));
        add(getThemeCombo(), new com.pelvarex.layout.Constraints(717, 542, 768, 239, 1, 1, 1, 1));
        add(getFullScreenCheck(), new com.pelvarex.layout.Constraints(884, 322, 924, 5, 1, 1, 1, 1));
        add(iconLabel, new Constraints(0, 962, 119, 0, 1, 1, 1, 1));
        iconLabel.setPreferredSize(new Dimension(625, 65));
        add(exerciseLabel, new Constraints(610, 322, 660, 5, 1, 1, 1, 1));
        exerciseLabel.setPreferredSize(new Dimension(206, 28));
        add(pdfReaderLabel, new Constraints(715, 322, 766, 5, 1, 1, 1, 1));
        pdfReaderLabel.setPreferredSize(new Dimension(206, 28));
        pdfReaderLabel.setVisible(false);
        // The hidden directory, rows-per-page and letters widgets share one identical constraint.
        // They are still added because adding creates them, and saveParameters reads
        // invoicesDirField, estimatesDirField, rowsPerPageField and lettersDirField.
        add(invoicesDirLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        invoicesDirLabel.setPreferredSize(new Dimension(10, 10));
        add(estimatesDirLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        estimatesDirLabel.setPreferredSize(new Dimension(10, 10));
        add(pdfDirLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        pdfDirLabel.setPreferredSize(new Dimension(10, 10));
        add(getExerciseField(), new Constraints(610, 543, 660, 239, 1, 1, 1, 1));
        add(getPdfReaderPathField(), new Constraints(715, 857, 766, 239, 1, 1, 1, 1));
        add(getPdfDirField(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        add(getInvoicesDirField(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        add(getEstimatesDirField(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        add(getSaveButton(), new Constraints(919, 993, 986, 782, 1, 1, 1, 1));
        add(getCloseButton(), new Constraints(920, 217, 984, 5, 1, 1, 1, 1));
        add(getSearchButton(), new Constraints(715, 991, 766, 868, 1, 1, 1, 1));
        add(rowsPerPageLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        rowsPerPageLabel.setPreferredSize(new Dimension(10, 10));
        add(getRowsPerPageField(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        add(headerRowsLabel, new Constraints(124, 297, 162, 6, 1, 1, 1, 1));
        headerRowsLabel.setPreferredSize(new Dimension(189, 21));
        add(row1Label, new Constraints(168, 62, 219, 37, 1, 1, 1, 1));
        row1Label.setPreferredSize(new Dimension(16, 28));
        add(getRow1Field(), new Constraints(168, 542, 219, 68, 1, 1, 1,
                1));
        add(row2Label, new Constraints(220, 62, 271, 37, 1, 1, 1, 1));
        row2Label.setPreferredSize(new Dimension(16, 28));
        add(getRow2Field(), new Constraints(220, 542, 271, 68, 1, 1, 1,
                1));
        add(row3Label, new Constraints(273, 62, 324, 37, 1, 1, 1, 1));
        row3Label.setPreferredSize(new Dimension(16, 28));
        add(row4Label, new Constraints(326, 62, 377, 37, 1, 1, 1, 1));
        row4Label.setPreferredSize(new Dimension(16, 28));
        add(row5Label, new Constraints(379, 62, 430, 37, 1, 1, 1, 1));
        row5Label.setPreferredSize(new Dimension(16, 28));
        add(row6Label, new Constraints(431, 62, 482, 37, 1, 1, 1, 1));
        row6Label.setPreferredSize(new Dimension(16, 28));
        add(row7Label, new Constraints(484, 62, 535, 37, 1, 1, 1, 1));
        row7Label.setPreferredSize(new Dimension(16, 28));
        add(row8Label, new Constraints(537, 62, 588, 37, 1, 1, 1, 1));
        row8Label.setPreferredSize(new Dimension(16, 28));
        add(getRow3Field(), new Constraints(273, 542, 324, 68, 1, 1, 1,
                1));
        add(getRow4Field(), new Constraints(326, 542, 377, 68, 1, 1, 1,
                1));
        add(getRow5Field(), new Constraints(379, 542, 430, 68, 1, 1, 1,
                1));
        add(getRow6Field(), new Constraints(431, 542, 482, 68, 1, 1, 1,
                1));
        add(getRow7Field(), new Constraints(484, 542, 535, 68, 1, 1, 1,
                1));
        add(getRow8Field(), new Constraints(537, 542, 588, 68, 1, 1, 1,
                1));
        add(lettersDirLabel, new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        lettersDirLabel.setPreferredSize(new Dimension(10, 10));
        add(getLettersDirField(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
        add(doctorNameLabel, new Constraints(168, 982, 219, 560, 1, 1, 1, 1));
        doctorNameLabel.setPreferredSize(new Dimension(274, 28));
        add(healthUnitLabel, new Constraints(220, 982, 271, 560, 1, 1, 1, 1));
        healthUnitLabel.setPreferredSize(new Dimension(274, 28));
        add(addressLabel, new Constraints(273, 982, 324, 560, 1, 1, 1, 1));
        addressLabel.setPreferredSize(new Dimension(274, 28));
        add(phoneLabel, new Constraints(326, 982, 377, 560, 1, 1, 1, 1));
        phoneLabel.setPreferredSize(new Dimension(274, 28));
        add(fiscalCodeLabel, new Constraints(379, 982, 430, 560, 1, 1, 1, 1));
        fiscalCodeLabel.setPreferredSize(new Dimension(274, 28));
        add(vatNumberLabel, new Constraints(431, 982, 482, 560, 1, 1, 1, 1));
        vatNumberLabel.setPreferredSize(new Dimension(274, 28));
        add(emailLabel, new Constraints(484, 982, 535, 560, 1, 1, 1, 1));
        emailLabel.setPreferredSize(new Dimension(274, 28));
        add(websiteLabel, new Constraints(537, 982, 588, 560, 1, 1, 1, 1));
        websiteLabel.setPreferredSize(new Dimension(274, 28));
        add(examplesLabel, new Constraints(124, 842, 162, 560, 1, 1, 1, 1));
        examplesLabel.setPreferredSize(new Dimension(183, 21));
        add(cityLabel, new Constraints(662, 322, 713, 5, 1, 1, 1, 1));
        cityLabel.setPreferredSize(new Dimension(206, 28));
        add(getCityField(), new Constraints(662, 543, 713, 239, 1, 1, 1, 1));
        add(getStyleLabel(), new Constraints(717, 223, 768, 5, 1, 1, 1, 1));
        add(getRestartNoteLabel(), new Constraints(717, 839, 768, 540, 1, 1, 1, 1));
        add(getReaderLabel(), new Constraints(762, 239, 835, 5, 1, 1, 1, 1));
        // getPdfFolderField and getFindButton must run before getDefaultCheckBox. That getter sets
        // the enabled state of both widgets and would throw a NullPointerException if either were
        // still null.
        add(getPdfFolderField(), new Constraints(771, 625, 822, 239, 1, 1, 1, 1));
        add(getFindButton(), new Constraints(771, 993, 822, 831, 1, 1, 1, 1));
        add(getDefaultCheckBox(), new Constraints(775, 757, 817, 628, 1, 1, 1, 1));
        add(getDocumentsLabel(), new Constraints(819, 242, 891, 5, 1, 1, 1, 1));
        // pdfPathField and localCheckBox are created here so that the stored-folder check below
        // can adjust them.
        add(getPdfPathField(), new Constraints(828, 623, 879, 239, 1, 1, 1, 1));
        add(getLocalCheckBox(), new Constraints(831, 753, 873, 631, 1, 1, 1, 1));
        // getPdfDir must not return null here, because toLowerCase is called on its result. A
        // stored "PDF" or "pdf" ticks Locale and disables the path field. Any other value unticks
        // it and enables the field, replacing the starting states set in both getters.
        String docsDir = mainFrame.getSettings().getPdfDir();
        if (docsDir.toLowerCase().equals("pdf")) {
        	localCheckBox.setSelected(true);
        	pdfPathField.setEnabled(false);
        } else {
        	localCheckBox.setSelected(false);
        	pdfPathField.setEnabled(true);        	
        }
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlConfParametri");
        // closeButton exists by now because getCloseButton ran during the add calls above. Hiding
        // it removes the Chiudi route when saving is meant to end the process.
        if (!exitAfterSave) {
        	setBackground(Color.WHITE);
        	closeButton.setVisible(false);
        }
    }

    /**
     * Parses the exercise first, then writes every setting from its widget in turn, then saves. A
     * bad exercise stops the method before the settings object is touched.
     */
    protected final void saveParameters() {
    	int parsedInt;
    	try {
    		// Example: "15" parses to 15. "1X" or an empty field shows the error and returns,
    		// leaving the settings object and dirtyFlag unchanged.
    		parsedInt = Integer.parseInt(this.exerciseField.getText());
    	} catch(NumberFormatException e) {
    		DogRegistrationForm.showMessage(mainFrame,
    				"E' stato immesso un esercizio non valido! Controlla!",
    				"Errore", JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	AppSettings settings = mainFrame.getSettings();
    	settings.setExercise(parsedInt);
    	// pdfFolderField holds the reader executable path, despite its name, and maps to
    	// setPdfReaderPath. pdfPathField holds the documents folder and maps to setPdfDir.
    	settings.setPdfReaderPath(this.pdfFolderField.getRawText());
    	settings.setPdfDir(this.pdfPathField.getRawText());
    	// These three fields are hidden, so the only text they hold in this class is what their
    	// getters seeded from the matching settings.
    	settings.setInvoicesDir(this.invoicesDirField.getRawText());
    	settings.setEstimatesDir(this.estimatesDirField.getRawText());
    	// There is no catch here. Non-numeric text in rowsPerPageField throws
    	// NumberFormatException out of the method after the settings above have been set and
    	// before save is called.
    	settings.setInvoiceRows(Integer.parseInt(this.rowsPerPageField.getText()));
    	// In demo mode the row fields hold the notice put there with setText instead of a stored
    	// row. These lines still write each field's raw text to its setting.
    	settings.setRow1(this.row1Field.getRawText());
    	settings.setRow2(this.row2Field.getRawText());
    	settings.setRow3(this.row3Field.getRawText());
    	settings.setRow4(this.row4Field.getRawText());
    	settings.setRow5(this.row5Field.getRawText());
    	settings.setRow6(this.row6Field.getRawText());
    	settings.setRow7(this.row7Field.getRawText());
    	settings.setRow8(this.row8Field.getRawText());
    	settings.setLettereDir(this.lettersDirField.getRawText());
    	settings.setCity(this.cityField.getRawText());
    	// The values are stored as "T" or "F". getFullScreenCheck and getDefaultCheckBox read them
    	// back after upper-casing and trimming, so a stored " t " also counts as set.
    	if (this.fullScreenCheck.isSelected()) {
    		settings.setMaximized("T");
    	} else {
    		settings.setMaximized("F");
    	}
    	if (this.defaultCheckBox.isSelected()) {
    		settings.setUseDefaultPdfReader("T");
    	} else {
    		settings.setUseDefaultPdfReader("F");
    	}
    	// The combo index is used directly as an index into lookAndFeelClasses. The combo's entries
    	// must stay in the same order as that array: Default at 0, Nimbus at 1.
    	settings.setLookAndFeel(ForVetUtil.lookAndFeelClasses[themeCombo.getSelectedIndex()]);
    	
    	try {
    		// save is the step that can throw SQLException. The remaining lines in this block run
    		// only when it returns normally.
    		settings.save();
    		// Clearing the flag here is how confirmClose tells, after calling this method, whether
    		// the save went through.
    		dirtyFlag = false;
    		// Runs only after the new values are on the settings object that mainFrame holds, and
    		// it receives mainFrame.
    		ForVetUtil.createDataDirectories(mainFrame);
    		DogRegistrationForm.showMessage(mainFrame,
    				"Parametri salvati correttamente.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
    		// True shows a new ConfigPanel. False calls System.exit(1) as soon as the confirmation
    		// message call returns.
    		if (exitAfterSave) {
        		mainFrame.showPanel(new ConfigPanel(mainFrame));    			
    		} else {
    			System.exit(1);
    		}
    	} catch(SQLException e) {
    		// After a failed save, dirtyFlag keeps its old value and the settings object still
    		// holds the new values in memory.
    		ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());

    	}
    }
    
   /**
    * Has three outcomes. If nothing is dirty it goes straight to ConfigPanel. If the user answers
    * Yes it saves and leaves only if saveParameters cleared dirtyFlag. Any other answer leaves
    * without saving, so the settings object keeps its earlier values.
    */
   protected final void confirmClose() {
      if (!dirtyFlag) {
    	  mainFrame.showPanel(new ConfigPanel(mainFrame));
    	  return;
      }
      int result = DogRegistrationForm.askConfirm(mainFrame,
            "Vuoi salvare le modifiche alla configurazione di forVet?", "Domanda", JOptionPane.YES_NO_OPTION);
      // If saveParameters shows its exercise error or fails, the flag stays dirty and the panel
      // stays open with the edits.
      if(result == JOptionPane.YES_OPTION) {
    	  // When exitAfterSave is false, a successful save ends the process inside this call, so
    	  // the check below runs only in the other cases.
    	  saveParameters();
    	  if (!dirtyFlag) {
      	  mainFrame.showPanel(new ConfigPanel(mainFrame));
    	  }
      } else {
    	  // Clearing the flag means the discarded edits no longer count as pending for anything
    	  // that reads dirtyFlag later.
    	  dirtyFlag = false;
      	  mainFrame.showPanel(new ConfigPanel(mainFrame));
      }
   }   
    
    /**
     * Only an osType of 0 opens the finder window; any other value shows the information message
     * instead. The finder receives the hidden pdfReaderPathField, while saveParameters takes the
     * reader path from pdfFolderField.
     */
    protected final void openReaderFinder() {
    	if (ForVetUtil.osType() == 0) {
    		PdfReaderFinderFrame finderFrame = new PdfReaderFinderFrame(mainFrame, this.pdfReaderPathField, this);
    		finderFrame.setVisible(true);
    	} else {
    		DogRegistrationForm.showMessage(mainFrame, 
					"Questa funzionalità è disponibile solo con sistemi Windows.\n" +
					"A breve sarà possibile utilizzarla anche per altri sistemi operativi",
					"Informazione",
					JOptionPane.INFORMATION_MESSAGE);
    	}
    }
 	/**
 	 * Returns with no message when osType is not 0, the same case in which getFindButton hides
 	 * Trova.... Otherwise both routes below, the automatic finder and the file chooser, are given
 	 * pdfFolderField, the field that saveParameters stores as the reader path.
 	 */
 	protected final void findPdfReader() {
 		if (ForVetUtil.osType() != 0) {
 			return;
 		}
      // The question dialog uses MainFrame.instance as its parent, while the finder frame below
      // gets this panel's mainFrame. Any result other than YES_OPTION goes to the file chooser.
      int result = DogRegistrationForm.askConfirm(MainFrame.instance,
            "Vuoi ricercare automaticamente Acrobat Reader sul computer?", "Domanda", JOptionPane.YES_NO_OPTION);
      if(result == JOptionPane.YES_OPTION) {
    	  PdfReaderFinderFrame finderFrame = new PdfReaderFinderFrame(mainFrame, pdfFolderField, this);
    	  finderFrame.setVisible(true);
      } else {
    	  // let the user pick the reader manually
	        final JFileChooser fc = new JFileChooser();
	        // A cancelled chooser leaves pdfFolderField unchanged, and an approved one replaces
	        // its text with the selected file's full path. Neither route changes dirtyFlag here.
	        int option = fc.showOpenDialog(MainFrame.instance);
	        if (option == JFileChooser.APPROVE_OPTION) {
	        	pdfFolderField.setRawText(fc.getSelectedFile().getPath());
	        }
      }
   }

	/**
	 * Seeded with the stored integer as text, so 15 shows as "15". saveParameters parses it back
	 * from getText.
	 */
	private UpperCaseTextField getExerciseField() {
		if (exerciseField == null) {
			exerciseField = new UpperCaseTextField();
			exerciseField.setRawText("" + mainFrame.getSettings().getExercise());
			exerciseField.setPreferredSize(new Dimension(198, 28));
			exerciseField.addKeyListener(new AreaDirtyKeyListener(this));
		}
		return exerciseField;
	}

	/**
	 * Hidden, and seeded with the same reader path as pdfFolderField. openReaderFinder is the only
	 * method here that uses it, and saveParameters never reads it.
	 */
	private UpperCaseTextField getPdfReaderPathField() {
		if (pdfReaderPathField == null) {
			pdfReaderPathField = new UpperCaseTextField();
			pdfReaderPathField.setPreferredSize(new Dimension(402, 28));
			pdfReaderPathField.setVisible(false);
			pdfReaderPathField.setRawText(mainFrame.getSettings().getPdfReaderPath());
			pdfReaderPathField.addKeyListener(new TypingFlagKeyAdapter(this));
		}
		return pdfReaderPathField;
	}

	/**
	 * Hidden. It only carries the invoices folder through saveParameters to setInvoicesDir.
	 */
	private UpperCaseTextField getInvoicesDirField() {
		if (invoicesDirField == null) {
			invoicesDirField = new UpperCaseTextField();
			invoicesDirField.setRawText(mainFrame.getSettings().getInvoicesDir());
			invoicesDirField.setVisible(false);
			invoicesDirField.setPreferredSize(new Dimension(10, 10));
		}
		return invoicesDirField;
	}

	/**
	 * Hidden, and seeded from getPdfDir like pdfPathField. saveParameters takes the documents
	 * folder from pdfPathField and never reads this field.
	 */
	private UpperCaseTextField getPdfDirField() {
		if (pdfDirField == null) {
			pdfDirField = new UpperCaseTextField();
			pdfDirField.setRawText(mainFrame.getSettings().getPdfDir());
			pdfDirField.setVisible(false);
			pdfDirField.setPreferredSize(new Dimension(10, 10));
		}
		return pdfDirField;
	}

	/**
	 * Hidden. It only carries the estimates folder through saveParameters to setEstimatesDir.
	 */
	private UpperCaseTextField getEstimatesDirField() {
		if (estimatesDirField == null) {
			estimatesDirField = new UpperCaseTextField();
			estimatesDirField.setRawText(mainFrame.getSettings().getEstimatesDir());
			estimatesDirField.setVisible(false);
			estimatesDirField.setPreferredSize(new Dimension(10, 10));
		}
		return estimatesDirField;
	}

	private StyledButton getBillingParamsButton() {
		if (billingParamsButton == null) {
			billingParamsButton = new StyledButton();
			billingParamsButton.setText("Parametri Fatturazione");
			billingParamsButton.setPreferredSize(new Dimension(261, 28));
			billingParamsButton.addActionListener(new OpenBillingDialogListener(this));
		}
		return billingParamsButton;
	}

	/**
	 * An osType of 2 offers only "Default". Because saveParameters maps the index straight into
	 * lookAndFeelClasses, index 1 can never be saved on that system.
	 */
	private SelectCombo getThemeCombo() {
		if (themeCombo == null) {
			DefaultComboBoxModel themeModel;
			if (ForVetUtil.osType() == 2) {
				themeModel = new DefaultComboBoxModel(
						new String[] { "Default" });				
			} else {
				themeModel = new DefaultComboBoxModel(
						new String[] { "Default", "Nimbus" });
			}
			themeCombo = new SelectCombo();
			themeCombo.setModel(themeModel);
			themeCombo.setPreferredSize(new Dimension(197, 28));
			themeCombo
					.addMouseListener(new DirtyMouseClickListener(this));
			// Selection follows the stored class name. A match with entry 0 selects index 0, and a
			// match with entry 1 selects index 1 only if the combo has a second item. Any other
			// value, or entry 1 with a one-item model, calls setSelectedIndex nowhere and keeps
			// the model's own selection. A null stored value selects index 0.
			if (mainFrame.getSettings().getLookAndFeel()!=null) {
				if (mainFrame.getSettings().getLookAndFeel().equals(ForVetUtil.lookAndFeelClasses[0])) {
					themeCombo.setSelectedIndex(0);
					// The item listener is attached only in this branch. In the other branches the
					// combo has only the mouse listener added above.
					themeCombo.addItemListener(new DirtyItemListener(this));
				} else if (mainFrame.getSettings().getLookAndFeel().equals(ForVetUtil.lookAndFeelClasses[1])
						&& themeCombo.getItemCount() > 1) {
					themeCombo.setSelectedIndex(1);
				}
			} else {
				themeCombo.setSelectedIndex(0);
			}
		}
		return themeCombo;
	}

	private JCheckBox getFullScreenCheck() {
		if (fullScreenCheck == null) {
			fullScreenCheck = new JCheckBox();
			fullScreenCheck.setText("Apri forVet a schermo intero");
			fullScreenCheck.setPreferredSize(new Dimension(206, 22));
			fullScreenCheck
					.addMouseListener(new DirtyMousePressListener(this));
			// A null stored value, or any value other than "T" after trimming and upper-casing,
			// leaves the box unticked.
			if (mainFrame.getSettings().getMaximized()!=null) {
				if (mainFrame.getSettings().getMaximized().toUpperCase().trim().equals("T")) {
					fullScreenCheck.setSelected(true);
				}  else {
					fullScreenCheck.setSelected(false);
				}
			} else {
				fullScreenCheck.setSelected(false);
			}
		}
		return fullScreenCheck;
	}

	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("Salva");
			saveButton.setPreferredSize(new Dimension(137, 37));
			saveButton.addActionListener(new SaveParametersListener(this));
		}
		return saveButton;
	}

	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(138, 35));
			closeButton.addActionListener(new ResetParametersListener(this));
		}
		return closeButton;
	}

	private StyledButton getSearchButton() {
		if (searchButton == null) {
			searchButton = new StyledButton();
			searchButton.setToolTipText("Effettua la ricerca automatica del PDF Reader");
			searchButton.setText("Ricerca");
			searchButton.setPreferredSize(new Dimension(80, 28));
			// Hidden from the start, so its listener runs only if something later makes the button
			// visible.
			searchButton.setVisible(false);
			searchButton.addActionListener(new LoadParametersListener(this));
		}
		return searchButton;
	}

	private UpperCaseTextField getRowsPerPageField() {
		if (rowsPerPageField == null) {
			rowsPerPageField = new UpperCaseTextField();
			// Hidden, and seeded with the stored rows-per-page integer as text. saveParameters
			// parses it back with no catch around the parse.
			rowsPerPageField.setRawText("" + mainFrame.getSettings().getInvoiceRows());
			rowsPerPageField.setVisible(false);
			rowsPerPageField.setPreferredSize(new Dimension(10, 10));
		}
		return rowsPerPageField;
	}

	/**
	 * The eight row getters follow one pattern, each with a different listener class. In demo mode
	 * the field is disabled, widened and given a notice through setText. Otherwise it is seeded
	 * from the stored row with setRawText.
	 */
	private UpperCaseTextField getRow1Field() {
		if (row1Field == null) {
			row1Field = new UpperCaseTextField();
			row1Field.addKeyListener(new DirtyFlagKeyAdapterFour(this));
			if (mainFrame.isDemo()) {
				row1Field.setEnabled(false);
				row1Field.setText("Non modificabile nella versione dimostrativa");
				row1Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row1Field.setRawText(mainFrame.getSettings().getRow1());
			}
		}
		return row1Field;
	}

	private UpperCaseTextField getRow2Field() {
		if (row2Field == null) {
			row2Field = new UpperCaseTextField();
			row2Field.addKeyListener(new DirtyFlagKeyAdapterThree(this));
			if (mainFrame.isDemo()) {
				row2Field.setEnabled(false);
				row2Field.setText("Non modificabile nella versione dimostrativa");
				row2Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row2Field.setRawText(mainFrame.getSettings().getRow2());
			}
		}
		return row2Field;
	}

	private UpperCaseTextField getRow3Field() {
		if (row3Field == null) {
			row3Field = new UpperCaseTextField();
			row3Field.addKeyListener(new DirtyFlagKeyAdapterTwo(this));
			if (mainFrame.isDemo()) {
				row3Field.setEnabled(false);
				row3Field.setText("Non modificabile nella versione dimostrativa");
				row3Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row3Field.setRawText(mainFrame.getSettings().getRow3());
			}
		}
		return row3Field;
	}

	private UpperCaseTextField getRow4Field() {
		if (row4Field == null) {
			row4Field = new UpperCaseTextField();
			row4Field.addKeyListener(new DirtyFlagKeyAdapter(this));
			if (mainFrame.isDemo()) {
				row4Field.setEnabled(false);
				row4Field.setText("Non modificabile nella versione dimostrativa");
				row4Field.setPreferredSize(new Dimension(308, 28));
			} else {
				// Rows 4, 5 and 8 are read through getRow4Local, getRow5Local and getRow8Local,
				// while saveParameters writes them through setRow4, setRow5 and setRow8.
				row4Field.setRawText(mainFrame.getSettings().getRow4Local());
			}
		}
		return row4Field;
	}

	private UpperCaseTextField getRow5Field() {
		if (row5Field == null) {
			row5Field = new UpperCaseTextField();
			row5Field.addKeyListener(new TextFieldDirtyKeyListener(this));
			if (mainFrame.isDemo()) {
				row5Field.setEnabled(false);
				row5Field.setText("Non modificabile nella versione dimostrativa");
				row5Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row5Field.setRawText(mainFrame.getSettings().getRow5Local());
			}

		}
		return row5Field;
	}

	private UpperCaseTextField getRow6Field() {
		if (row6Field == null) {
			row6Field = new UpperCaseTextField();
			row6Field.addKeyListener(new ComboDirtyKeyListener(this));
			if (mainFrame.isDemo()) {
				row6Field.setEnabled(false);
				row6Field.setText("Non modificabile nella versione dimostrativa");
				row6Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row6Field.setRawText(mainFrame.getSettings().getRow6());
			}

		}
		return row6Field;
	}

	private UpperCaseTextField getRow7Field() {
		if (row7Field == null) {
			row7Field = new UpperCaseTextField();
			row7Field.addKeyListener(new SpinnerDirtyKeyListener(this));
			if (mainFrame.isDemo()) {
				row7Field.setEnabled(false);
				row7Field.setText("Non modificabile nella versione dimostrativa");
				row7Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row7Field.setRawText(mainFrame.getSettings().getRow7());
			}

		}
		return row7Field;
	}

	private UpperCaseTextField getRow8Field() {
		if (row8Field == null) {
			row8Field = new UpperCaseTextField();
			row8Field.addKeyListener(new TableDirtyKeyListener(this));
			if (mainFrame.isDemo()) {
				row8Field.setEnabled(false);
				row8Field.setText("Non modificabile nella versione dimostrativa");
				row8Field.setPreferredSize(new Dimension(308, 28));
			} else {
				row8Field.setRawText(mainFrame.getSettings().getRow8Local());
			}

		}
		return row8Field;
	}

	private UpperCaseTextField getLettersDirField() {
		if (lettersDirField == null) {
			lettersDirField = new UpperCaseTextField();
			// Hidden. It only carries the letters folder through saveParameters to setLettereDir.
			lettersDirField.setRawText(mainFrame.getSettings().getLettereDir());
			lettersDirField.setVisible(false);
			lettersDirField.setPreferredSize(new Dimension(10, 10));
		}
		return lettersDirField;
	}

	private UpperCaseTextField getCityField() {
		if (cityField == null) {
			cityField = new UpperCaseTextField();
			cityField.setPreferredSize(new Dimension(198, 28));
			// Seeded from getCity and written back by saveParameters through setCity.
			cityField.setRawText(mainFrame.getSettings().getCity());
			cityField
					.addKeyListener(new TypedFlagKeyAdapter(this));
		}
		return cityField;
	}

	private JLabel getStyleLabel() {
		if (styleLabel == null) {
			styleLabel = new JLabel();
			styleLabel.setText("Stile finestre:");
			styleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			styleLabel.setPreferredSize(new Dimension(142, 28));
		}
		return styleLabel;
	}

	private JLabel getRestartNoteLabel() {
		if (restartNoteLabel == null) {
			restartNoteLabel = new JLabel();
			restartNoteLabel.setText("(E' necessario riavviare forVet)");
			restartNoteLabel.setFont(new Font("Tahoma", Font.ITALIC, 12));
			restartNoteLabel.setPreferredSize(new Dimension(194, 28));
		}
		return restartNoteLabel;
	}

	private JLabel getReaderLabel() {
		if (readerLabel == null) {
			readerLabel = new JLabel();
			readerLabel.setText("Lettore documenti PDF:");
			readerLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			readerLabel.setPreferredSize(new Dimension(152, 40));
		}
		return readerLabel;
	}

	private UpperCaseTextField getPdfFolderField() {
		if (pdfFolderField == null) {
			pdfFolderField = new UpperCaseTextField();
			// Left enabled here. getDefaultCheckBox disables it when the stored default-reader
			// flag reads as "T".
			pdfFolderField.setRawText(mainFrame.getSettings().getPdfReaderPath());
			pdfFolderField.setPreferredSize(new Dimension(251, 28));
			pdfFolderField
					.addKeyListener(new FieldDirtyKeyListener(this));
		}
		return pdfFolderField;
	}

	private StyledButton getFindButton() {
		if (findButton == null) {
			findButton = new StyledButton();
			findButton.setText("Trova...");
			findButton.setPreferredSize(new Dimension(105, 28));
			// The button is hidden when osType is not 0, but its listener is attached either way.
			// getDefaultCheckBox later decides whether it is enabled.
			if (ForVetUtil.osType() != 0) {
				findButton.setVisible(false);
			}
			findButton.addActionListener(new FindPdfReaderListener(this));
		}
		return findButton;
	}

	private StyledCheckBox getDefaultCheckBox() {
		if (defaultCheckBox == null) {
			defaultCheckBox = new StyledCheckBox();
			defaultCheckBox.setText("Default");
			defaultCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
			defaultCheckBox.setPreferredSize(new Dimension(84, 23));
			defaultCheckBox
					.addMouseListener(new DirtyMousePressAltListener(this));
			defaultCheckBox
					.addMouseListener(new ToggleFieldsMouseListener(this));
			// There are three cases. "T" ticks the box and disables both the reader field and
			// Trova.... Any other non-null value unticks it and enables both. Null unticks it and
			// disables only Trova..., leaving the reader field enabled as its getter left it.
			if (mainFrame.getSettings().getUseDefaultPdfReader()!=null) {
				if (mainFrame.getSettings().getUseDefaultPdfReader().toUpperCase().trim().equals("T")) {
					defaultCheckBox.setSelected(true);
					pdfFolderField.setEnabled(false);
					findButton.setEnabled(false);
				}  else {
					defaultCheckBox.setSelected(false);
					pdfFolderField.setEnabled(true);
					findButton.setEnabled(true);
				}
			} else {
				defaultCheckBox.setSelected(false);
				findButton.setEnabled(false);
			}
		}
		return defaultCheckBox;
	}

	private JLabel getDocumentsLabel() {
		if (documentsLabel == null) {
			documentsLabel = new JLabel();
			documentsLabel.setText("Cartella Documenti:");
			documentsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			documentsLabel.setPreferredSize(new Dimension(154, 40));
		}
		return documentsLabel;
	}

	private UpperCaseTextField getPdfPathField() {
		if (pdfPathField == null) {
			pdfPathField = new UpperCaseTextField();
			// Starts disabled. initialise then enables it only when the stored folder is not
			// "pdf", ignoring case.
			pdfPathField.setEnabled(false);
			pdfPathField.setRawText(mainFrame.getSettings().getPdfDir());
			pdfPathField.setPreferredSize(new Dimension(250, 28));
			pdfPathField.addKeyListener(new ModifiedKeyListener(this));
		}
		return pdfPathField;
	}

	private StyledCheckBox getLocalCheckBox() {
		if (localCheckBox == null) {
			localCheckBox = new StyledCheckBox();
			localCheckBox.setText("Locale");
			// Starts ticked, but initialise replaces this with the result of the stored-folder
			// check, so this initial value lasts only until then.
			localCheckBox.setSelected(true);
			localCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
			localCheckBox.setPreferredSize(new Dimension(79, 23));
			localCheckBox
					.addMouseListener(new PdfToggleMouseListener(this));
		}
		return localCheckBox;
	}
}
