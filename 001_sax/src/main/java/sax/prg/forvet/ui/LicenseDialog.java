/*
 * Builds a fixed-layout about and license dialog that shows the license serial, the validity
 * period of time-limited licenses, and buttons for news, license update and closing. Each button
 * listener receives this dialog, and the protected methods activate, openNews and close are the
 * actions it exposes. activate asks for a 25-character key, reorders and decodes it, and checks it
 * either locally or online. On the accepted response it encodes machine properties into one stored
 * Registration and restarts the launcher. Every other outcome only shows a message.
 */
package sax.prg.forvet.ui;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import sax.prg.forvet.INFOPC.SystemInfo;
import sax.prg.forvet.UTIL.AccountInfo;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Registration;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Licenze e aggiornamento ForVet.
 * 
 */
public final class LicenseDialog extends JDialog {

    private JLabel splashLabel;
    private JTextPane aboutText;
    private JLabel serialLabel;
    private StyledButton updateButton;
    private StyledButton newsButton;
    private JLabel versionLabel;
    private JLabel licenseInfoLabel;
    private JLabel installedVersionLabel;
    private StyledButton closeButton;
    /**
     * Main window whose license data, databases, parameters decoder and encoder are all used by
     * activate.
     */
    private MainFrame frame;
    /**
     * When true, closing must end the program: the window's close control is disabled in the
     * constructor, and close() calls System.exit(0).
     */
    private boolean exitOnClose;

    /**
     * Costruisce il dialogo di licenza.
     * 
     * @param frame Finestra principale del programma
     * @param exitOnClose Se si deve uscire dal programma quando si
     *          chiude il dialogo
     */
    public LicenseDialog(MainFrame frame, boolean exitOnClose) {
        super(frame);
        this.frame = frame;
        this.exitOnClose = exitOnClose;
        // The layout is null, so every component is placed with absolute setBounds. Any exception
        // while building is printed, and the dialog keeps the components added before the failure.
        try {
            getContentPane().setLayout(null);
            getContentPane().setBackground(new java.awt.Color(255,255,255));
            {
                splashLabel = new JLabel();
                getContentPane().add(splashLabel);
                splashLabel.setBounds(52, 12, 354, 282);
                splashLabel.setIcon(new javax.swing.ImageIcon(getClass().getClassLoader().getResource("images/splash.gif")));
            }
            {
                aboutText = new JTextPane();
                getContentPane().add(aboutText);
                aboutText.setBounds(11, 296, 440, 127);
                aboutText.setText("forVet è stato ideato e realizzato"+
                        " da Mario Esempio.\n" +
                        "Chi riproduce o distribuisce senza autorizzazione questo programma, o sue \n" +
                        "parti, viola le leggi civili e penali e sarà perseguito nella massima misura " +
                        "possibile ai sensi di legge.\n"+
                        "\nContatti:\n"+
                        "Mario Esempio - Via Esempio 1 - 00000 - Città (XX)\n"+
                        "http://www.forvet.example - info@forvet.example");
                aboutText.setFont(new java.awt.Font("Tahoma",0,12));
                aboutText.setEditable(false);
            }
            {
                closeButton = new StyledButton();
                getContentPane().add(closeButton);
                closeButton.setText("Chiudi");
                closeButton.setBounds(348, 456, 104, 30);
                closeButton.addActionListener(new CloseDialogListener(this));
            }
            {
                installedVersionLabel = new JLabel();
                getContentPane().add(installedVersionLabel);
                installedVersionLabel.setText("Versione installata:");
                installedVersionLabel.setBounds(12, 467, 115, 16);
            }
            {
                serialLabel = new JLabel();
                getContentPane().add(serialLabel);
                serialLabel.setText("Seriale Licenza:");
                serialLabel.setBounds(12, 451, 115, 16);
            }
            {
                licenseInfoLabel = new JLabel();
                getContentPane().add(licenseInfoLabel);
                // Shows the serial and the short license code, both read through ForVetUtil from
                // the main frame and joined by a colon.
                licenseInfoLabel.setText(ForVetUtil.readSerial(frame)
                        +": "+ForVetUtil.shortLicenseCode(frame));
                licenseInfoLabel.setBounds(108, 451, 82, 16);
                // Only licenses of type TIME get a tooltip with their validity period. Other types
                // get no tooltip.
                if (MainFrame.instance.licenseType.equals("TIME")) {
                    String startingDate = MainFrame.instance.getLicenseStart();
                    // The start value is expected in YYYYMMDD form and is split into YYYY-MM-DD
                    // before being converted to Italian format. A value shorter than six
                    // characters makes substring throw, and the outer catch prints that exception.
                    startingDate = startingDate.substring(0, 4) +"-"+
                            startingDate.substring(4, 6) +"-"+
                            startingDate.substring(6);
                    startingDate = ForVetUtil.toItalianDate(startingDate);
                    // The end date goes through the same split and conversion as the start date.
                    String expiryDate = MainFrame.instance.getLicenseEnd();
                    expiryDate = expiryDate.substring(0, 4) +"-"+
                            expiryDate.substring(4, 6) +"-"+
                            expiryDate.substring(6);
                    expiryDate = ForVetUtil.toItalianDate(expiryDate);
                    String tip = "<html><center><b>Licenza temporanea</b></center>"+
                            "Valida dal "+startingDate+" al "+expiryDate+"</html>";
                    licenseInfoLabel.setToolTipText(tip);
                }
            }
            {
                versionLabel = new JLabel();
                getContentPane().add(versionLabel);
                versionLabel.setText("1.0.1.12");
                versionLabel.setBounds(126, 467, 115, 16);
            }
            {
                newsButton = new StyledButton();
                getContentPane().add(newsButton);
                newsButton.setText("News");
                newsButton.setBounds(348, 426, 104, 30);
                newsButton.addActionListener(new PurchaseInfoListener(this));
            }
            {
                updateButton = new StyledButton();
                getContentPane().add(updateButton);
                updateButton.setText("Aggiorna Licenza");
                updateButton.setBounds(201, 456, 145, 30);
                updateButton.addActionListener(new OrderActionListener(this));
            }
            pack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With DO_NOTHING_ON_CLOSE the window's close control is ignored, so leaving the dialog is
        // left to close(), which then exits the program.
        if (this.exitOnClose)
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Chiede la chiave di attivazione finché non è lunga 25 lettere.
     * 
     * @return La chiave di attivazione inserita
     */
    private String askActivationKey() {
        String result;
        do {
            result = JOptionPane.showInputDialog(this,
                    "Immetti il codice di attivazione"+
                    " contenuto del Certificato di Licenza");
            if (result.trim().length()!=25) {
                DogRegistrationForm.showMessage(this,
                    "La chiave deve essere di 25 lettere!",
                    "Informazione", JOptionPane.INFORMATION_MESSAGE);
            }
        } while (result.trim().length()!=25);
        return result;
    }

    /**
     * Mostra un messaggio.
     * 
     * @param message Messaggio
     * @param type Tipo
     */
    private void showMessage(String message, int type) {
        DogRegistrationForm.showMessage(this, message, "Attivazione ForVet",
                type);
    }

    /**
     * Attivazione e aggiornamento licenza ForVet.<br>
     */
    protected final void activate() {
        // Every activation step is written to the audit log, including the key as entered and the
        // final response.
        ForVetUtil.writeAuditLog("****AGGIORNAMENRO LICENZA****");
        String user;
        // Runs the same 25-character input loop as askActivationKey, written inline here.
        do {
            user = JOptionPane.showInputDialog(this,
                    "Immetti il codice di attivazione"+
                    " contenuto del Certificato di Licenza");
            if (user.trim().length()!=25)
                DogRegistrationForm.showMessage(this,
                        "La chiave deve essere di 25 lettere!",
                        "Informazione", JOptionPane.INFORMATION_MESSAGE);
        } while (user.trim().length()!=25);
        // Upper-casing makes a lower-case entry decode exactly like the same key typed in upper
        // case.
        user = user.toUpperCase();
        ForVetUtil.writeAuditLog("Il codice inserito è: "+user);
        if (user.trim().length()!=25) {
            DogRegistrationForm.showMessage(this,
                    "La chiave deve essere di 25 lettere!\n"+
                    "Riprova.",
                    "Errore", JOptionPane.ERROR_MESSAGE);
            ForVetUtil.writeAuditLog("Chiave non lunga 25 lettere");
            return;
        }
        boolean goOn;
        String type = "";
        do {
            ForVetUtil.writeAuditLog("Inizio il controllo...");
            // frame.parameters stays in decoding mode only for the processString call and is reset
            // right after it.
            frame.parameters.setDecoding(true);
            // Riordina i caratteri della chiave prima della verifica
            char[] chars = user.toCharArray();
            // Applies a fixed permutation: each position of shuffled takes one key character. For
            // example, shuffled[0] is the key's index 5 and shuffled[24] is index 3. Every index
            // from 0 to 24 appears exactly once, so no character is lost or repeated.
            char[] shuffled = new char[25];
            shuffled[0] = chars[5];
            shuffled[1] = chars[15];
            shuffled[2] = chars[0];
            shuffled[3] = chars[16];
            shuffled[4] = chars[18];
            shuffled[5] = chars[6];
            shuffled[6] = chars[9];
            shuffled[7] = chars[1];
            shuffled[8] = chars[4];
            shuffled[9] = chars[10];
            shuffled[10] = chars[24];
            shuffled[11] = chars[7];
            shuffled[12] = chars[20];
            shuffled[13] = chars[8];
            shuffled[14] = chars[19];
            shuffled[15] = chars[2];
            shuffled[16] = chars[23];
            shuffled[17] = chars[11];
            shuffled[18] = chars[21];
            shuffled[19] = chars[13];
            shuffled[20] = chars[17];
            shuffled[21] = chars[12];
            shuffled[22] = chars[14];
            shuffled[23] = chars[22];
            shuffled[24] = chars[3];
            String result = ForVetUtil.processString(new String(shuffled));
            frame.parameters.setDecoding(false);
            // A decoded result that is 8 characters long after trimming counts as well formed. Its
            // characters at indices 2 to 5 give the type, so a result of xxFULSxx yields FULS.
            if (result.trim().length()==8) {
                goOn = true;
                type = result.substring(2, 6);
                ForVetUtil.writeAuditLog("...la chiave inserita è corretta..Procedo alla verifica online");
            } else {
                ForVetUtil.writeAuditLog("La chiave non Ë sintatticamente corretta...");
                // For a malformed key, answering Yes asks for a new key and repeats the decoding
                // loop. Any other answer ends the program with status 1.
                int answer = DogRegistrationForm.askConfirm(this,
                        "La chiave inserita non è corretta.\n"+
                        "Vuoi riprovare?", "Domanda",
                        JOptionPane.ERROR_MESSAGE);
                goOn = answer!=javax.swing.JOptionPane.YES_OPTION;
                if (!goOn)
                    user = askActivationKey().toUpperCase();
                else
                    System.exit(1);
            }
        } while (!goOn);
        Hashtable values;
        String result = "";
        // A FULS key is verified locally through ReportPrinter.verifyLicense. The boolean result
        // is mapped onto two of the response strings compared below, accepted or wrong key, so
        // both paths share the same handling.
        if (type.equals("FULS")) {
            ForVetUtil.writeAuditLog("Chiave FULS");
            ReportPrinter ready = new ReportPrinter(frame);
            boolean fuls = false; 
            try {
                fuls = ready.verifyLicense();
            } catch (IOException ioe) {
                ForVetUtil.showException(frame, ioe.getMessage(),
                        ioe.getStackTrace());
            }
            if (fuls)
                result = "USRUQHULHUHRUSHUSRH";
            else
                result = "UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR";
        } else {
            // Any other type is sent, upper-cased, to ForVetUtil.fetchLicenseResponse. An
            // exception is printed and leaves result as an empty string, which reaches the
            // unknown-outcome message. Only a null return leads to the connection error message.
            ForVetUtil.writeAuditLog("Inizio il controllo su internet...");
            try {
                result = ForVetUtil.fetchLicenseResponse(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ForVetUtil.writeAuditLog("Termine controllo su internet.");
        }
        ForVetUtil.writeAuditLog("Esito: "+result);
        if (result!=null) {
            if (result.equals("USRUQHULHUHRUSHUSRH")) {
                // The encoder stays in encoding mode until the registration is stored. Each value
                // is passed in with setResult and read back encoded with getResult.
                frame.encoder.setEncoding(true);
                Registration registration;
                if (frame.isStandalone()) {
                    registration = new Registration(frame.database);
                } else {
                    registration = new Registration(frame.remoteDatabase);
                }
                // cpu_number must be a numeric string. Otherwise parseInt throws a
                // NumberFormatException, which this method does not catch.
                values = new Hashtable();
                values = SystemInfo.collectSystemProperties();
                int cores = Integer.parseInt((String) values.get("cpu_number"));
                frame.encoder.setResult((String) values.get("user_country"));
                String country = frame.encoder.getResult();
                frame.encoder.setResult((String) values.get("os_arch"));
                String architecture = frame.encoder.getResult();
                frame.encoder.setResult((String) values.get("os_name"));
                String operatingSystem = frame.encoder.getResult();
                frame.encoder.setResult((String) values.get("os_version"));
                String version = frame.encoder.getResult();
                frame.encoder.setResult((String) values.get("user_language"));
                String language = frame.encoder.getResult();
                String processor;
                // When ForVetUtil.osType() returns 1, the processor field holds the MAC addresses
                // from AccountInfo. Otherwise it holds the sun_cpu_isalist property.
                if (ForVetUtil.osType()==1) {
                    try {
                        frame.encoder.setResult(AccountInfo.macAddresses());
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                    processor = frame.encoder.getResult();
                } else {
                    frame.encoder.setResult((String) values.get("sun_cpu_isalist"));
                    processor = frame.encoder.getResult();
                }
                frame.encoder.setResult((String) values.get("sun_os_patch_level"));
                String patchLevel = frame.encoder.getResult();
                frame.encoder.setResult(user);
                String key = frame.encoder.getResult();
                // Applies the same permutation as the validation loop, this time decoded through
                // frame.parameters setResult and getResult. The decoded characters at indices 2 to
                // 5 are encoded as the serial stored in the ninth field.
                char[] chars = user.toCharArray();
                char[] shuffled = new char[25];
                shuffled[0] = chars[5];
                shuffled[1] = chars[15];
                shuffled[2] = chars[0];
                shuffled[3] = chars[16];
                shuffled[4] = chars[18];
                shuffled[5] = chars[6];
                shuffled[6] = chars[9];
                shuffled[7] = chars[1];
                shuffled[8] = chars[4];
                shuffled[9] = chars[10];
                shuffled[10] = chars[24];
                shuffled[11] = chars[7];
                shuffled[12] = chars[20];
                shuffled[13] = chars[8];
                shuffled[14] = chars[19];
                shuffled[15] = chars[2];
                shuffled[16] = chars[23];
                shuffled[17] = chars[11];
                shuffled[18] = chars[21];
                shuffled[19] = chars[13];
                shuffled[20] = chars[17];
                shuffled[21] = chars[12];
                shuffled[22] = chars[14];
                shuffled[23] = chars[22];
                shuffled[24] = chars[3];
                frame.parameters.setDecoding(true);
                frame.parameters.setResult(new String(shuffled));
                String check = frame.parameters.getResult();
                check = check.substring(2, 6);
                frame.parameters.setDecoding(false);
                frame.encoder.setResult(check);
                String serial = frame.encoder.getResult();
                // The tenth field is always the encoded constant "10".
                frame.encoder.setResult("10");
                String subtype = frame.encoder.getResult();
                registration.setId(cores);
                registration.setFirst(country);
                registration.setSecond(architecture);
                registration.setThird(operatingSystem);
                registration.setFourth(version);
                registration.setFifth(language);
                registration.setSixth(processor);
                registration.setSeventh(patchLevel);
                registration.setEighth(key);
                registration.setNinth(serial);
                registration.setTenth(subtype);
                // Deleting all rows before inserting keeps exactly one registration. A
                // SQLException is only printed, and the success message and launcher restart still
                // follow.
                try {
                    registration.deleteAll();
                    registration.insert();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
                frame.encoder.setEncoding(false);
                showMessage("Chiave corretta. Registrazione avvenuta con successo",
                        JOptionPane.INFORMATION_MESSAGE);
                ForVetUtil.restartLauncher();
            } else if (result.equals("QPHQPOUUOUUHQPUUFHUFCQPPQPSQPFQHHUFLQPOU")) {
                showMessage("Si è verificato un errore grave. "+
                        "Contatta l'ufficio registrazioni.\n"+
                        "Impossibile proseguire.",
                        JOptionPane.ERROR_MESSAGE);
            } else if (result.equals("UUSUUFUCFUCSUUPUOFUOQUCSUOLUFSUULUURUFPR")) {
                showMessage("La chiave inserita non è corretta",
                        JOptionPane.ERROR_MESSAGE);
            } else if (result.equals("QPHQPOUUOUUHUFOUFHUFLUUHUFOQPCUUHQPUQHHUFLQPOU")) {
                showMessage("La chiave inserita è già stata attivata!\n"+
                        "Non puoi utilizzarla di nuovo.",
                        JOptionPane.ERROR_MESSAGE);
            } else if (result.equals("UOPUOCURCURPUOLUCOURFUUPUCFUOLUOOUUPUCHUOCUOOF")) {
                showMessage("La chiave Ë stata bloccata.",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                showMessage("Esito sconosciuto!\n"+result, JOptionPane.ERROR_MESSAGE);
            }
        } else {
            showMessage("Si sono verificati degli errori nel recuperare"+
                    " la chiave.\n"+
                    "Verificare di essere connessi a internet,\n"+
                    "oppure riprovare pi\u02d8 tardi.\n"+
                    "Grazie",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Apre il dialogo delle novità.
     */
    protected final void openNews() {
        // The news dialog is owned by the main frame, not by this dialog. The local variable named
        // frame hides the field of the same name.
        NewsDialog frame = new NewsDialog(this.frame);
        frame.setVisible(true);
    }

    /**
     * Chiude il dialogo di licenza (uscendo dal programma
     * se richiesto alla costruzione).
     */
    protected final void close() {
        // With exitOnClose the whole program exits with status 0; otherwise only this dialog is
        // disposed.
        if (exitOnClose)
            System.exit(0);
        else
            dispose();
    }
}
