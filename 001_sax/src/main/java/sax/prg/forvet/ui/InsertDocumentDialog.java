/*
 * Lets the user pick a file, classify it by extension, attach it to one of the current person's
 * animals with an optional note, and save it as a database record. chooseDocument fills
 * selectedFile, documentType, the type label and the read-only path field. insertDocument then
 * validates those fields, copies the file into the "documenti" folder under the configured PDF
 * directory, and inserts a Document2 that points at the copy. The animal list and the database
 * come from MainFrame.instance, so the main frame and its current person must be set before this
 * dialog is built.
 */
package sax.prg.forvet.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import sax.prg.forvet.UTIL.ExtensionFileFilter;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Document2;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextArea;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Uses absolute positioning. Every component gets explicit bounds inside initialize, so moving one
 * widget means adjusting its neighbours' coordinates by hand.
 */
public final class InsertDocumentDialog extends JDialog {
    private JLabel documentLabel;
    private UpperCaseTextField documentField;
    private JLabel typeCaptionLabel;
    private JLabel typeValueLabel;
    private JLabel animalLabel;
    private JLabel noteLabel;
    private StyledCheckBox copyCheckBox;
    private JLabel copyLabel;
    private JScrollPane noteScrollPane;
    private StyledButton closeButton;
    private StyledButton insertButton;
    private UpperCaseTextArea noteArea;
    private SelectCombo animalCombo;
    private StyledButton searchButton;
    /**
     * Set only by chooseDocument. insertDocument reads it without a null check, relying on the
     * non-empty path field as proof that a file was chosen.
     */
    private File selectedFile;
    /**
     * Type code derived from the chosen file's extension: 14 text, 15 image, 16 spreadsheet, 17
     * PDF, or -1 when the extension is not mapped. It is stored as is in the inserted record.
     */
    private int documentType;
    /**
     * Button supplied by the caller. It is clicked programmatically after a successful insert of a
     * copied file.
     */
    private StyledButton refreshButton;

    /**
     * initialize runs before refreshButton is assigned. This is harmless because the button is
     * only read later, inside insertDocument.
     */
    public InsertDocumentDialog(JFrame proprietario,StyledButton pulsante) {
        super(proprietario);
        initialize();
        refreshButton = pulsante;
        // The fixed size is applied after the pack call inside initialize, so these dimensions are
        // the ones that take effect. Centring on the owner comes after it so that it uses the
        // final size.
        setSize(640,370);
        setLocationRelativeTo(proprietario);
    }

    /**
     * Any exception while building the components is only printed. The dialog can then open with
     * some fields missing, and later calls on them would fail.
     */
    private void initialize() {
        try {
            setTitle("Inserisci un documento");
            // A null layout means the setBounds calls below decide every position and size.
            getContentPane().setLayout(null);
            setResizable(false);

            documentLabel = new JLabel();
            getContentPane().add(documentLabel);
            documentLabel.setText("Documento:");
            documentLabel.setBounds(12,12,95,22);
            documentLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,12));

            documentField = new UpperCaseTextField();
            getContentPane().add(documentField);
            documentField.setBounds(96,10,430,27);
            documentField.setEditable(false);

            searchButton = new StyledButton();
            getContentPane().add(searchButton);
            searchButton.setText("Cerca");
            searchButton.setBounds(532,9,85,29);
            searchButton.addActionListener(new FirstButtonListener(this));

            typeCaptionLabel = new JLabel();
            getContentPane().add(typeCaptionLabel);
            typeCaptionLabel.setText("Tipo Documento:");
            typeCaptionLabel.setBounds(12,49,604,22);
            typeCaptionLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,14));
            typeCaptionLabel.setHorizontalAlignment(SwingConstants.CENTER);

            typeValueLabel = new JLabel();
            getContentPane().add(typeValueLabel);
            typeValueLabel.setText("<..>");
            typeValueLabel.setHorizontalAlignment(SwingConstants.CENTER);
            typeValueLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,18));
            typeValueLabel.setBounds(12,71,604,38);
            typeValueLabel.setForeground(new java.awt.Color(0,0,255));
            typeValueLabel.setBorder(new LineBorder(new java.awt.Color(0,0,0),1,false));

            animalLabel = new JLabel();
            getContentPane().add(animalLabel);
            animalLabel.setText("Animale:");
            animalLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,12));
            animalLabel.setBounds(12,116,84,22);

            // The combo is filled once, when the dialog is built, with the animals of the person
            // current at that moment. Animals added afterwards will not appear until a new dialog
            // is created.
            @SuppressWarnings("unchecked")
            Vector<Animal> animali = ForVetUtil.loadAnimals(MainFrame.instance.getCurrentPerson(),MainFrame.instance.database);
            animalCombo = new SelectCombo(animali);
            getContentPane().add(animalCombo);
            animalCombo.setBounds(94,115,520,24);

            noteLabel = new JLabel();
            getContentPane().add(noteLabel);
            noteLabel.setText("Nota:");
            noteLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,12));
            noteLabel.setBounds(12,150,84,22);

            noteScrollPane = new JScrollPane();
            getContentPane().add(noteScrollPane);
            noteScrollPane.setBounds(96,150,520,96);

            noteArea = new UpperCaseTextArea();
            noteScrollPane.setViewportView(noteArea);
            noteArea.setBounds(96,150,520,96);

            insertButton = new StyledButton();
            getContentPane().add(insertButton);
            insertButton.setText("Inserisci e Chiudi");
            insertButton.setBounds(460,290,157,34);
            insertButton.addActionListener(new SecondButtonListener(this));

            closeButton = new StyledButton();
            getContentPane().add(closeButton);
            closeButton.setText("Chiudi");
            closeButton.setBounds(12,291,157,34);
            closeButton.addActionListener(new CloseFrameListener(this));

            copyLabel = new JLabel();
            getContentPane().add(copyLabel);
            copyLabel.setText("Copia locale:");
            copyLabel.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,12));
            copyLabel.setBounds(12,257,84,22);
            copyLabel.setVisible(false);

            // The check box is hidden and starts selected, so the user cannot untick it.
            // insertDocument therefore takes the copying branch.
            copyCheckBox = new StyledCheckBox();
            getContentPane().add(copyCheckBox);
            copyCheckBox.setBounds(96,256,21,21);
            copyCheckBox.setSelected(true);
            copyCheckBox.setVisible(false);
            this.pack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the fields in order: file chosen, then animal chosen, then an optional
     * confirmation for a blank note. Each failed check shows a message and returns without
     * touching the database.
     */
    protected final void insertDocument() {
        // documentField is not editable and is filled only by chooseDocument. A blank value
        // therefore means no file has been selected yet.
        if (documentField.getText().trim().length()==0) {
            DogRegistrationForm.showMessage(this,"Non hai selezionato il documento da inserire!","Errore",JOptionPane.ERROR_MESSAGE);
        } else if (animalCombo.getSelectedIndex()==-1) {
            DogRegistrationForm.showMessage(this,"Non hai selezionato l'animale per il documento da inserire!","Errore",JOptionPane.ERROR_MESSAGE);
        } else {
            Animal selezionato = (Animal)animalCombo.getSelectedItem();
            int effective_copy;
            // Only an explicit NO answer aborts. Any other return value from the confirmation,
            // such as YES, lets the insert go ahead with an empty note.
            if (noteArea.getText().trim().length()==0) {
                effective_copy = DogRegistrationForm.askConfirm(this,"Non hai inserito la nota per il documento.\nVuoi proseguire ugualmente?","Domanda",JOptionPane.YES_NO_OPTION);
                if (effective_copy == JOptionPane.NO_OPTION) {
                    return;
                }
            }
            if (copyCheckBox.isSelected()) {
                // copy the chosen file into the "documenti" folder of the data directory
                File nuovoFile = new File(MainFrame.instance.getSettings().getPdfDir()+ForVetUtil.separator+"documenti"+ForVetUtil.separator+selectedFile.getName());
                // Avoids overwriting an existing copy by prefixing the original name with a
                // counter. For example, if report.pdf exists it tries 1_report.pdf, then
                // 2_report.pdf, each time in the same documenti folder and never stacking
                // prefixes.
                for (int i = 1; nuovoFile.exists(); i++) {
                    nuovoFile = new File(nuovoFile.getParentFile(), i+"_"+selectedFile.getName());
                }
                try {
                    FileOutputStream fosFile = new FileOutputStream(nuovoFile);
                    FileInputStream fisFile = new FileInputStream(selectedFile);

                    // Copies the whole file through a single buffer sized by available(). The copy
                    // is held in memory in full before it is written.
                    byte[] empty = new byte[fisFile.available()];
                    fisFile.read(empty);
                    fosFile.write(empty);
                    fosFile.flush();
                    fosFile.close();
                    fisFile.close();
                } catch (FileNotFoundException e) {
                    // A failed copy is reported and no record is inserted.
                    ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
                    return;
                } catch (IOException e) {
                    ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
                    return;
                }
                // The record points at the copied file's path, not the user's original, so the
                // stored document keeps working if the source is moved or deleted.
                Document2 doc = new Document2(MainFrame.instance.database,MainFrame.instance.getCurrentPerson().getPersonCode(),documentType,nuovoFile.getPath(),selezionato.getAnimalCode(),noteArea.getText());
                try {
                    doc.insert();
                    DogRegistrationForm.showMessage(this,"Documento inserito con successo","Informazione",JOptionPane.INFORMATION_MESSAGE);
                    // Clicking the caller's button lets its own listener reload whatever list it
                    // shows. This runs only after the insert succeeded, and the dialog is disposed
                    // right after.
                    refreshButton.doClick();
                    this.dispose();
                } catch (SQLException e) {
                    // On a database error the copied file stays in the documenti folder, and the
                    // dialog stays open so the user can retry.
                    ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
                }
            } else {
                // Branch for an unticked copy box: the record refers directly to the user's
                // original file path.
                Document2 doc = new Document2(MainFrame.instance.database,MainFrame.instance.getCurrentPerson().getPersonCode(),documentType,selectedFile.getPath(),selezionato.getAnimalCode(),noteArea.getText());
                try {
                    doc.insert();
                    DogRegistrationForm.showMessage(this,"Documento inserito con successo","Informazione",JOptionPane.INFORMATION_MESSAGE);
                    this.dispose();
                } catch (SQLException e) {
                    ForVetUtil.showException(null,e.getMessage(),e.getStackTrace());
                }
            }
        }
    }

    /**
     * The chooser is shown with no parent, so it is not centred on this dialog. Cancelling leaves
     * the previous selection, type and labels untouched.
     */
    protected final void chooseDocument() {
        JFileChooser scelta = new JFileChooser();
        // Restricts the chooser to the extensions listed in ForVetUtil.imageExtensions. The
        // mapping below decides the type code for each extension.
        scelta.setFileFilter(new ExtensionFileFilter("Documenti forVet",ForVetUtil.imageExtensions));
        int res = scelta.showOpenDialog(null);
        if (res==JFileChooser.APPROVE_OPTION) {
            selectedFile = scelta.getSelectedFile();
            // Lower-casing makes the comparisons case-insensitive, so "PDF" and "pdf" both map to
            // 17.
            String estensione = ForVetUtil.fileExtension(selectedFile).toLowerCase();
            // Nested conditionals map extension groups to type codes, with -1 for anything else.
            // For example, "jpeg" gives 15 and "ods" gives 16, while "zip" gives -1.
            documentType = (estensione.equals("txt"))
            				?14
            				:(estensione.equals("doc"))
            				?14
            				:(estensione.equals("docx"))
            				?14
            				:(estensione.equals("odt"))
            				?14
            				:(estensione.equals("stw"))
            				?14
            				:(estensione.equals("jpg"))
            				?15
            				:(estensione.equals("jp2g") || estensione.equals("jpeg"))
            				?15
			            	:(estensione.equals("bmp"))
			            	?15
            				:(estensione.equals("gif"))
            				?15
            				:(estensione.equals("png"))
            				?15
            				:(estensione.equals("xls"))
            				?16
            				:(estensione.equals("xlsx"))
            				?16
            				:(estensione.equals("ods"))
            				?16
            				:(estensione.equals("sxc"))
            				?16
        					:(estensione.equals("pdf"))
        					?17
            				:-1;
            // "???" stays as the label when the code is negative or has no case in the switch.
            String descrizione = "???";
            // The switch turns the numeric type into the Italian caption shown to the user. Codes
            // 0 to 13 name document kinds produced elsewhere in the program, while the extension
            // mapping here yields only 14 to 17 or -1.
            if (documentType >= 0) {
                switch (documentType) {
                    case 0:
                        descrizione = "COMUNICAZIONE PER SCADENZA VACCINAZIONE";
                        break;
                    case 1:
                        descrizione = "RICETTA";
                        break;
                    case 2:
                        descrizione = "LETTERA LIBERA";
                        break;
                    case 3:
                        descrizione = "CERTIFICATO DI CONSENSO INFORMATO";
                        break;
                    case 4:
                        descrizione = "CERTIFICATO DI AVVELENAMENTO";
                        break;
                    case 5:
                        descrizione = "CERTIFICATO ANTIRABBICO";
                        break;
                    case 6:
                        descrizione = "CERTIFICATO DI SANA E ROBUSTA COSTITUZIONE";
                        break;
                    case 7:
                        descrizione = "CERTIFICATO DI DECESSO";
                        break;
                    case 8:
                        descrizione = "ANALISI DELLE URINE";
                        break;
                    case 9:
                        descrizione = "ANALISI DEL SANGUE";
                        break;
                    case 10:
                        descrizione = "ANALISI GENERICA";
                        break;
                    case 12:
                        descrizione = "DENUNCIA ISCRIZIONE ANAGRAFE CANINA";
                        break;
                    case 13:
                        descrizione = "ESAME NEUROLOGICO";
                        break;
                    case 14:
                        descrizione = "DOCUMENTO DI TESTO";
                        break;
                    case 15:
                        descrizione = "IMMAGINE/SCANSIONE";
                        break;
                    case 16:
                        descrizione = "FOGLIO ELETTRONICO";
                        break;
                    case 17:
                        descrizione = "DOCUMENTO PDF";
                        break;
                    default:
                        descrizione = "???";
                        break;
                }
            }
            // updateUI refreshes the label's look after its text changes.
            typeValueLabel.setText(descrizione);
            typeValueLabel.updateUI();
            // Showing the path in the read-only field is what lets insertDocument's first check
            // pass.
            documentField.setRawText(selectedFile.getPath());
        }
    }
}
