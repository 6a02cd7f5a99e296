/*
 * Swing panel that registers, edits and deletes doctor accounts. When it is not in admin mode and
 * ForVetUtil.checkVersionEnabled("MUTE") is true, it also edits each doctor's document header
 * lines and personal settings, kept in a DoctorConfig record. The constructor stores the admin
 * flag and the frame, then buildUi builds the component tree through lazy getX methods, fills the
 * role combo, and either locks the panel into administrator registration or loads the doctor list.
 * showDoctor copies a Doctor and its config into the fields. addDoctor, updateDoctor and
 * deleteDoctor read the fields back and write through Doctor, DoctorConfig and Permissions against
 * mainFrame.database. The admin flag and the "MUTE" check together decide whether the header and
 * settings components are ever created, so most config methods repeat that same guard.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;

import sax.prg.forvet.UTIL.DoctorConfig;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.PasswordField;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.StyledCheckBox;
import sax.prg.forvet.widgets.UpperCaseTextField;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Permissions;
import sax.prg.forvet.model.Role;
import sax.prg.forvet.modules.ModuleLabels;

/**
 * Panel per l'inserimento e la modifica dei dottori.
 * 
 */
public final class DoctorPanel extends javax.swing.JPanel {

  /**
   * True when the panel registers the first administrator. buildUi, getTabbedPane,
   * loadRecordFields, setFieldsEnabled, updateDoctor and addDoctor all branch on it, so it must be
   * set before buildUi runs.
   */
  boolean admin;
  private JLabel credentialsWarningLabel = null;
  private JLabel labelName = null;
  private JLabel labelSurname = null;
  private JLabel labelUsername = null;
  private JLabel labelPassword = null;
  private JLabel labelRepeatPassword = null;
  private JLabel labelRole = null;
  private UpperCaseTextField fieldName = null;
  private UpperCaseTextField fieldSurname = null;
  private UpperCaseTextField fieldUsername = null;
  private PasswordField fieldPassword = null;
  private PasswordField fieldRepeatPassword = null;
  private SelectCombo comboRole = null;
  private StyledButton newDoctorButton = null;
  private JScrollPane doctorScroll = null;
  /**
   * Package-visible list whose selected Doctor is the target of deleteDoctor, updateDoctor and
   * editPermissions. It holds the Doctor objects loaded by refreshDoctorList.
   */
  SelectableList doctorList = null;
  private JLabel labelRegisteredDoctors = null;
  /**
   * Owning frame. Its encoder, parameters and database are passed to every load and save, and its
   * session, menus and module checks drive visibility here.
   */
  MainFrame mainFrame;
  private JPanel mainContentPanel = null;
  private JLabel labelHeaderImage = null;
  private JLabel labelWebsite;
  private JLabel labelEmail;
  private JLabel labelVatNumber;
  private JLabel labelTaxCode;
  private JLabel labelAddress;
  private JLabel labelPhone;
  private JLabel labelOrdinance;
  private JLabel labelDoctorName;
  private UpperCaseTextField fieldEmail;
  private UpperCaseTextField fieldWebsite;
  private UpperCaseTextField fieldVatNumber;
  private UpperCaseTextField fieldTaxCode;
  private StyledButton permissionsButton = null;
  private JLabel labelCredentialsWarning = null;
  private JLabel labelCredentialsNote = null;
  private UpperCaseTextField fieldHeaderLine5;
  private UpperCaseTextField fieldAddress;
  private UpperCaseTextField fieldOrdinance;
  private UpperCaseTextField fieldDoctorName;
  private JLabel labelHeaderLine7;
  private JLabel labelHeaderLine8;
  private JLabel labelHeaderLine6;
  private JLabel labelHeaderLine5;
  private JLabel labelHeaderLine4;
  private JLabel labelHeaderLine3;
  private JLabel labelHeaderLine2;
  private JLabel labelHeaderLine1;
  private JPanel headerLinesPanel;
  private StyledButton deleteDoctorButton;
  private UpperCaseTextField fieldLogoPath;
  /**
   * The settings checkboxes and PDF components marked package-visible are created only inside
   * getSettingsPanel. That panel is built only for a non-admin panel with the "MUTE" check
   * enabled.
   */
  StyledCheckBox checkInvoiceNumbering;
  private JLabel labelInvoiceValue;
  private UpperCaseTextField fieldInvoiceValue;
  StyledCheckBox checkRegimeAgevolato;
  private StyledButton viewLogoButton;
  private StyledCheckBox checkFullScreen;
  StyledCheckBox checkSystemPdfReader;
  StyledButton findPdfButton;
  UpperCaseTextField fieldPdfReaderPath;
  private SelectCombo comboWindowStyle;
  private StyledButton browseLogoButton;
  private JLabel labelPdfReader;
  private JLabel labelWindowStyle;
  private JLabel labelLogo;
  /**
   * Its state is copied into Doctor.setCustomized by updateDoctor, and it decides whether the
   * DoctorConfig record is written at all.
   */
  StyledCheckBox checkCustomization;
  private JPanel settingsPanel;
  private StyledButton saveDoctorButton;
  private JPanel headerFieldsPanel;
  private JTabbedPane tabbedPane;

  /**
   * Costruttore della classe.
   * 
   */
  public DoctorPanel(MainFrame theFrame, boolean isAdmin) {
    // inizializzo il layout
    admin = isAdmin;
    // The admin flag and the frame are assigned first because buildUi reads both while building
    // components and loading roles.
    mainFrame = theFrame;
    buildUi();
    // Writes an audit entry naming the panel once the UI exists.
    ForVetUtil.writeAuditLog("Creazione Pannello: " + 
        "pnlDottori");
    // The permissions button starts hidden in every mode. It is shown again only for a non-admin
    // panel whose frame has the permissions module enabled.
    permissionsButton.setVisible(false);
    // In admin mode the three red labels about keeping the username and password stay visible. A
    // normal session hides them.
    if (!admin) {
      labelCredentialsWarning.setVisible(false);
      labelCredentialsNote.setVisible(false);
      credentialsWarningLabel.setVisible(false);
      if (mainFrame.isModuleEnabled(ModuleLabels.permessiCode)) {
        permissionsButton.setVisible(true);
      }
    }
  }

  /**
   * Builds the panel once: it adds the content panel, loads roles into the combo, then configures
   * either administrator registration or normal doctor management. In admin mode it returns early,
   * so the doctor list is never loaded there.
   */
  private void buildUi() {
    
    // The only child, the main content panel, is placed with ProportionalLayout constraints.
    setLayout(new ProportionalLayout());
    
    setSize(650, 550);
    setBackground(ForVetUtil.panelBackground);
    add(getMainContentPanel(), new Constraints(0, 1000, 1000, 0,
        1, 1, 1, 1));
    // avvalora la combo dei ruoli
    Vector<Role> roles = null;
    try {
      // Roles come from the database through ForVetUtil using the frame's encoder and parameters.
      // An SQLException is shown to the user through showException.
      roles = ForVetUtil.loadRoles(mainFrame.encoder, 
          mainFrame.parameters, mainFrame.database);
    } catch (SQLException e) {
      ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
    }
    // Adds each loaded Role as a combo item. showDoctor later finds entries by comparing each
    // Role's description.
    for (int i = 0; i <= roles.size() - 1; i++)
      comboRole.addItem(roles.get(i));
    // Administrator registration: the role combo is locked, the doctor menu is hidden and the left
    // panel is disabled. The save and delete buttons are hidden, so only the relabeled new-doctor
    // button can act.
    if (admin) {
      comboRole.setSelectedItem("admin");     
      comboRole.setEditable(false);
      comboRole.setEnabled(false);
      mainFrame.doctorMenu.setVisible(false);
      newDoctorButton.setText("Registra Amministratore");
      newDoctorButton.setEnabled(true);
      mainFrame.leftPanel.setEnabled(false);
      // nasconde i bottoni
      deleteDoctorButton.setVisible(false);
      saveDoctorButton.setVisible(false);
      mainContentPanel.setFocusable(false);
      // Focus goes to the first-name field so registration can start typing right away.
      fieldName.grabFocus();
      mainContentPanel.setBackground(Color.white);
      return;
    }
    else {
      // popola la lista
      try {
        // A normal session fills the list with all registered doctors.
        refreshDoctorList();
      } catch (SQLException e) {
        ForVetUtil.showException(mainFrame, 
            e.getMessage(), e.getStackTrace());
      }
      
    }
    // A normal session defaults the role selection to "utente" and leaves the combo enabled but
    // not editable. It also shows the doctor menu that admin mode hides.
    comboRole.setSelectedItem("utente");
    comboRole.setEditable(false);
    comboRole.setEnabled(true);
    mainFrame.doctorMenu.setVisible(true);
  }

  /**
   * This method initializes mainContentPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getMainContentPanel() {
    // Lazily builds the content panel only on the first call. Each getX call inside creates its
    // component the first time, so the add order below is also the creation order.
    if (mainContentPanel == null) {
      // The three red labels together form the credentials warning. The constructor hides all of
      // them outside admin mode.
      credentialsWarningLabel = new JLabel();
      credentialsWarningLabel.setForeground(Color.red);
      credentialsWarningLabel.setText("NON SARA' PIU' POSSIBILE UTILIZZARE forVet!");
      credentialsWarningLabel.setHorizontalAlignment(SwingConstants.CENTER);
      credentialsWarningLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
      labelCredentialsNote = new JLabel();
      labelCredentialsNote.setForeground(Color.red);
      labelCredentialsNote
          .setText("Queste 2 informazioni vanno scelte e conservate con cura. Se saranno dimenticate");
      labelCredentialsNote
          .setHorizontalAlignment(SwingConstants.CENTER);
      labelCredentialsNote.setFont(new Font("Tahoma", Font.BOLD, 12));
      labelCredentialsWarning = new JLabel();
      labelCredentialsWarning.setFont(new Font("Tahoma", Font.BOLD, 12));
      labelCredentialsWarning.setForeground(Color.red);
      labelCredentialsWarning
          .setHorizontalAlignment(SwingConstants.CENTER);
      labelCredentialsWarning
          .setText("Il \"Nome utente\" e la \"Password\" serviranno per effettuare l'accesso al programma!");
      labelHeaderImage = new JLabel();
      labelHeaderImage.setText("");
      // The header image is loaded from a classpath resource, so the icon file must be packaged
      // with the application.
      labelHeaderImage.setIcon(new javax.swing.ImageIcon(getClass().getResource(
      "/icons/labels/gestione_dottori.jpg")));
      labelHeaderImage.setFont(new java.awt.Font("Segoe Print",
          java.awt.Font.BOLD, 36));
      labelRegisteredDoctors = new JLabel();
      labelRegisteredDoctors.setText("Dottori Registrati:");
      labelRegisteredDoctors.setFont(new Font("Tahoma", Font.BOLD, 12));
      mainContentPanel = new JPanel();
      ProportionalLayout myProportionalLayout1 = new ProportionalLayout();
      mainContentPanel.setLayout(myProportionalLayout1);
      mainContentPanel.setPreferredSize(new java.awt.Dimension(650, 550));
      // Every child is placed with a ProportionalLayout Constraints object. Only these constraint
      // values, not the preferred sizes set alongside, are handed to the layout manager.
      mainContentPanel.add(getCheckCustomization(), 
          new com.pelvarex.layout.Constraints(180, 982,
          222, 691, 1, 1, 1, 1));
      mainContentPanel.add(getDeleteDoctorButton(), 
          new com.pelvarex.layout.Constraints(781, 982,
          862, 674, 1, 1, 1, 1));
      mainContentPanel.add(getSaveDoctorButton(),
          new com.pelvarex.layout.Constraints(781, 654,
          862, 345, 1, 1, 1, 1));
      mainContentPanel.add(getDoctorScroll(), 
          new com.pelvarex.layout.Constraints(180, 682,
          328, 19, 1, 1, 1, 1));
      mainContentPanel.add(getNewDoctorButton(), new 
          com.pelvarex.layout.Constraints(781, 328,
              862, 19, 1, 1, 1, 1));
      mainContentPanel.add(labelRegisteredDoctors, 
          new com.pelvarex.layout.Constraints(140, 222,
          180, 19, 1, 1, 1, 1));
      labelRegisteredDoctors.setPreferredSize(new java.awt.Dimension(132, 22));
      mainContentPanel.add(labelHeaderImage, new
          com.pelvarex.layout.Constraints(4, 577,
          130, 0, 1, 1, 1, 1));
      labelHeaderImage.setPreferredSize(new java.awt.Dimension(375, 69));
      mainContentPanel.add(getPermissionsButton(), 
          new com.pelvarex.layout.Constraints(282, 982,
          328, 691, 1, 1, 1, 1));
      mainContentPanel.add(labelCredentialsWarning, 
          new com.pelvarex.layout.Constraints(879, 980,
          912, 0, 1, 1, 1, 1));
      labelCredentialsWarning.setBounds(12, 462, 626, 17);
      mainContentPanel.add(labelCredentialsNote, 
          new com.pelvarex.layout.Constraints(910, 982,
          943, 2, 1, 1, 1, 1));
      labelCredentialsNote.setBounds(12, 476, 626, 17);
      mainContentPanel.add(credentialsWarningLabel,
          new com.pelvarex.layout.Constraints(943, 982,
          975, 19, 1, 1, 1, 1));
      // The tabbed pane is created here, after admin has been set, because getTabbedPane decides
      // from admin which tabs to add.
      mainContentPanel.add(getTabbedPane(),
          new com.pelvarex.layout.Constraints(341, 982,
          766, 19, 1, 1, 1, 1));
      credentialsWarningLabel.setPreferredSize(new java.awt.Dimension(626, 17));
      // The panel's background color can be overridden later by buildUi in admin mode.
      mainContentPanel.setBackground(ForVetUtil.panelBackground);
    }
    return mainContentPanel;
  }

  /**
   * This method initializes newDoctorButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getNewDoctorButton() {
    // Lazy creation. buildUi, startNewDoctor and enableEditing relabel this same button, so it
    // serves administrator registration, new-doctor insertion and edit saving.
    if (newDoctorButton == null) {
      newDoctorButton = new StyledButton();
      newDoctorButton.setEnabled(true);
      newDoctorButton.setText("Inserisci Nuovo Dottore");
      newDoctorButton.setPreferredSize(new Dimension(201, 42));
      // Clicks are handled by a MultiUserActionListener built on this panel.
      newDoctorButton.addActionListener(new MultiUserActionListener(this));
    }
    return newDoctorButton;
  }

  /**
   * This method initializes doctorScroll	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getDoctorScroll() {
    if (doctorScroll == null) {
      doctorScroll = new JScrollPane();
      doctorScroll.setPreferredSize(new Dimension(431, 81));
      // The scroll pane wraps the doctor list, which is created through its own lazy getter.
      doctorScroll.setViewportView(getDoctorList());
    }
    return doctorScroll;
  }

  /**
   * This method initializes doctorList	
   * 	
   * 	
   * @return javax.swing.JList	
   */
  private SelectableList getDoctorList() {
    if (doctorList == null) {
      doctorList = new SelectableList();
      // Mouse events on the list go to a DoctorListMouseListener that receives this panel.
      doctorList.addMouseListener(new DoctorListMouseListener(this));
    }
    return doctorList;
  }

  /* (non-Javadoc)
   * Aggiorna la lista con i dottori attualmente registrati.
   * 
   */
  final void refreshDoctorList() throws SQLException {
    // carica l'elenco dei dottori
    Vector<Doctor> doctorsList = ForVetUtil.loadDoctors(mainFrame.encoder, 
        mainFrame.parameters, mainFrame.database);
    doctorList.setListData(doctorsList);
  }

  /**
   * This method initializes permissionsButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getPermissionsButton() {
    if (permissionsButton == null) {
      permissionsButton = new StyledButton();
      permissionsButton.setText("Gestione Permessi");
      permissionsButton.setPreferredSize(new Dimension(189, 25));
      // The permissions button's clicks go to a SaveCredentialsListener built on this panel.
      permissionsButton.addActionListener(new SaveCredentialsListener(this));
    }
    return permissionsButton;
  }

  /* (non-Javadoc)
   * Elimina un dottore.
   * 
   */
  protected final boolean deleteDoctor() {
    // The selection is checked first, and the warning is shown only when the list has no selected
    // value.
    if (doctorList.getSelectedValue() != null) {
      int result = DogRegistrationForm.askConfirm(mainFrame, 
          "Sei sicuro di voler eliminare il dottore?",
          "Domanda", JOptionPane.YES_NO_OPTION);
      if (result == JOptionPane.YES_OPTION) {
        // cerca di eliminarlo, ma può darsi che sia l'ultimo utente...
        Vector<Doctor> doctors = null;
        try {
          // All doctors are reloaded only to count them. If that load throws, the error is shown
          // and no count is available.
          doctors = ForVetUtil.loadDoctors(mainFrame.encoder, 
              mainFrame.parameters, mainFrame.database);
        } catch (SQLException e) {
          ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
        }
        int listSize = doctors.size();
        // dottore da eliminare
        Doctor doctor = (Doctor) doctorList.getSelectedValue();
        // A count of exactly one means the doctor being deleted is the last account, so a second
        // confirmation is asked. Example: with 3 doctors one "Yes" deletes; with 1 doctor two
        // "Yes" answers are needed.
        if (listSize == 1) {
          int finalResult = DogRegistrationForm.askConfirm(mainFrame, 
              "Attento! Questo è l'ultimo dottore! " +
              "Sei sicuro di volerlo eliminare?",
              "Domanda", JOptionPane.YES_NO_OPTION);
          if (finalResult == JOptionPane.YES_OPTION) {
            // elimina!
            try {
              // On success the method returns true right away; on SQLException the error is shown
              // and execution falls to the false return.
              doctor.delete(mainFrame.database);
              return true;
            } catch (SQLException e) {
              ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
            }
          } else return true;
          return false;
        } 
        try {
          // With more than one doctor the selected one is deleted after the single confirmation.
          doctor.delete(mainFrame.database);
          return true;
        } catch (SQLException e1) {
          ForVetUtil.showException(mainFrame, e1.getMessage(), e1.getStackTrace());
        }
        return false;
      } else return false;
    } else {
      DogRegistrationForm.showMessage(mainFrame, "Non hai selezionato il dottore che " +
          "vuoi eliminare!", "Attenzione!", JOptionPane.WARNING_MESSAGE);
      return false;
    }    
  }

  /* (non-Javadoc)
   * Modifica un dottore.
   * 
   */
  protected final boolean updateDoctor() {
    if (doctorList.getSelectedValue() != null) {
      // verifica che i due valori corrispondano
      if (!fieldPassword.getText().equals(fieldRepeatPassword.getText())) {
        DogRegistrationForm.showMessage(mainFrame, "Le password inserite non coincidono" ,
            "Attenzione", JOptionPane.WARNING_MESSAGE);
        return false;
      }
      // verifica che siano stati inseriti i valori
      if ((fieldPassword.getText().trim().length() + fieldRepeatPassword.getText().trim().length() == 0)) {
        DogRegistrationForm.showMessage(mainFrame, "Non hai inserito la password!",
            "Attenzione", JOptionPane.WARNING_MESSAGE);
        return false;
      }
      // modifica il dottore nel database
      Doctor doctor = (Doctor) doctorList.getSelectedValue();
      // modifica l'oggetto
      doctor.setFirstName(fieldName.getRawText());
      doctor.setSurname(fieldSurname.getRawText());
      doctor.setAccount(fieldUsername.getRawText());
      doctor.setPassword(fieldPassword.getText());
      // può modificare anche il ruolo
      if (! admin) {
        if (ForVetUtil.checkVersionEnabled("MUTE"))
          doctor.setRole((Role) comboRole.getSelectedItem());
      }
      // se ha scelto di personalizzare il record del dottore
      // salva anche la modifica dei dati personalizzati
      doctor.setCustomized(checkCustomization.isSelected());
      // An SQLException from the doctor update is shown, but it does not stop the config save and
      // restart that follow.
      try {
        doctor.update(mainFrame.database);
      } catch (SQLException e) {
        ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
      }
      // The config record is written only for a non-admin panel, with the "MUTE" check enabled and
      // the customization box ticked. When the box is unticked an existing config is left
      // untouched.
      if (! admin)
        if (ForVetUtil.checkVersionEnabled("MUTE")) {
          if (checkCustomization.isSelected()) {
            // salva il record nella tabella specifica
            try {
              // se ha già il record di configurazione
              // lo aggiorna; altrimenti lo inserisce
              if (doctor.hasConfig()) {
                // lo aggiorna
                DoctorConfig config = doctor.getConfig();
                // salva i dati in diretta
                if (comboWindowStyle.getSelectedIndex() == -1) 
                  comboWindowStyle.setSelectedIndex(0);
                config.setLookAndFeel(comboWindowStyle.getSelectedItem().toString());
                config.setPdfReaderPath(fieldPdfReaderPath.getRawText());
                // Boolean options are stored as the strings "T" and "F". loadRecordFields turns
                // them back into checkbox states by comparing with "T".
                if (checkSystemPdfReader.isSelected())
                  config.setUsePdfReader("T");
                else
                  config.setUsePdfReader("F");
                if (checkFullScreen.isSelected())
                  config.setMaximized("T");
                else
                  config.setMaximized("F");
                config.setLogoDocumenti(fieldLogoPath.getRawText());                  
                config.setRiga1(fieldDoctorName.getRawText());
                config.setRiga2(fieldOrdinance.getRawText());
                config.setRiga3(fieldAddress.getRawText());
                config.setRiga4(fieldHeaderLine5.getRawText());
                config.setRiga5(fieldTaxCode.getRawText());
                config.setRiga6(fieldVatNumber.getRawText());
                config.setRiga7(fieldEmail.getRawText());
                config.setRiga8(fieldWebsite.getRawText());
                try {
                  // The invoice value must parse as a Java double. Example: "12.50" gives 12.5,
                  // while "12,50" or an empty field throw NumberFormatException, show an error and
                  // return false. The doctor row has already been updated by then, and no restart
                  // happens.
                  config.setValFatture(
                      Double.valueOf(fieldInvoiceValue.getRawText()).doubleValue());
                } catch (java.lang.NumberFormatException e) {
                  DogRegistrationForm.showMessage(null, 
                      "Hai inserito un valore errato" +
                      " per il valore delle fatture!",
                      "Errore", JOptionPane.ERROR_MESSAGE);
                  return false;
                }
                if (checkRegimeAgevolato.isSelected())
                  config.setIsRegimeMinimo("T");
                else 
                  config.setIsRegimeMinimo("F");                
                if (checkInvoiceNumbering.isSelected())
                  config.setNumerazioneFatturePropria("T");
                else 
                  config.setNumerazioneFatturePropria("F");
                // imposta il dottore
                config.setDoctorCode(doctor);
                // salva
                config.save();
                MainFrame.instance.getSettings().loadDoctor();
              } else {
                // lo inserisce
                DoctorConfig config = new DoctorConfig(
                    MainFrame.instance.database, 
                    MainFrame.instance, 
                    doctor.getCode());
                // salva i dati in diretta
                if (comboWindowStyle.getSelectedIndex() == -1) 
                  comboWindowStyle.setSelectedIndex(0);
                config.setLookAndFeel(comboWindowStyle.getSelectedItem().toString());
                config.setPdfReaderPath(fieldPdfReaderPath.getRawText());
                if (checkSystemPdfReader.isSelected())
                  config.setUsePdfReader("T");
                else
                  config.setUsePdfReader("F");
                if (checkFullScreen.isSelected())
                  config.setMaximized("T");
                else
                  config.setMaximized("F");
                config.setLogoDocumenti(fieldLogoPath.getRawText());                  
                config.setRiga1(fieldDoctorName.getRawText());
                config.setRiga2(fieldOrdinance.getRawText());
                config.setRiga3(fieldAddress.getRawText());
                config.setRiga4(fieldHeaderLine5.getRawText());
                config.setRiga5(fieldTaxCode.getRawText());
                config.setRiga6(fieldVatNumber.getRawText());
                config.setRiga7(fieldEmail.getRawText());
                config.setRiga8(fieldWebsite.getRawText());
                try {
                  config.setValFatture(
                                Double.valueOf(fieldInvoiceValue.getRawText()).doubleValue());
                } catch (java.lang.NumberFormatException e) {
                  DogRegistrationForm.showMessage(null, 
                      "Hai inserito un valore errato" +
                      " per il valore delle fatture!",
                      "Errore", JOptionPane.ERROR_MESSAGE);
                  return false;
                }
                if (checkRegimeAgevolato.isSelected())
                  config.setIsRegimeMinimo("T");
                else 
                  config.setIsRegimeMinimo("F");                
                if (checkInvoiceNumbering.isSelected())
                  config.setNumerazioneFatturePropria("T");
                else 
                  config.setNumerazioneFatturePropria("F");
                // imposta il dottore
                config.setDoctorCode(doctor);
                // salva
                config.insert();
                MainFrame.instance.getSettings().loadDoctor();
              }
            } catch (SQLException e) {
              ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
            }
          }
        }
      // Every path that passes validation and the invoice parse ends with two messages and a call
      // to ForVetUtil.restartLauncher, so the edited profile takes effect on the next start.
      DogRegistrationForm.showMessage(mainFrame, "Il dottore è stato modificato!",
          "Info", JOptionPane.INFORMATION_MESSAGE);
      DogRegistrationForm.showMessage(MainFrame.instance, 
          "Sono state apportate delle modifiche al profilo del dottore.\n" +
          "forVet si riavvierà per rendere le modifiche attive.",
          "Informazione", JOptionPane.INFORMATION_MESSAGE);
      ForVetUtil.restartLauncher();
      return true;
    } else {
      DogRegistrationForm.showMessage(mainFrame, "Non hai selezionato il dottore che " +
          "vuoi modificare!", "Attenzione!", JOptionPane.WARNING_MESSAGE);
      return false;
    }    
  }

  /* (non-Javadoc)
   * 
   * Aggiunge un dottore nella base dati.
   * 
   */
  protected final boolean addDoctor() {
    // senza autenticazione per l' admin mette l' ID=0
    int userId = -1;
    // The id passed to the Doctor constructor is -1 by default and 0 only when registering the
    // administrator in standalone mode.
    if (admin) if (mainFrame.isStandalone())
      userId = 0;
    // verifica se è stato inserito 
    // l'utente e la password
    if (fieldName.getRawText().trim().length() == 0) {
      DogRegistrationForm.showMessage(null, "Manca il nome!", "Attenzione!",
            JOptionPane.WARNING_MESSAGE);
        return false;
    }
    if (fieldSurname.getRawText().trim().length() == 0) {
      DogRegistrationForm.showMessage(null, "Manca il cognome!", "Attenzione!",
            JOptionPane.WARNING_MESSAGE);
        return false;
    }
    if (fieldUsername.getRawText().trim().length() == 0) {
        DogRegistrationForm.showMessage(null, "Manca l' Account!", "Attenzione!",
              JOptionPane.WARNING_MESSAGE);
        return false;
    }
    if (fieldPassword.getText().trim().length() == 0) {
        DogRegistrationForm.showMessage(null, "Non puoi inserire password vuota!",
            "Attenzione", JOptionPane.WARNING_MESSAGE);
        return false;
    }
    // controlla che la password coincida
    if (!fieldPassword.getText().trim().equals(fieldRepeatPassword.getText())) {
      DogRegistrationForm.showMessage(null, "Le password non coincidono", "Attenzione!",
          JOptionPane.WARNING_MESSAGE);
      return false;
    } else {
      // controlla se esiste già
      // seleziona quelli uguali
      Doctor doctor = new Doctor(userId, fieldSurname.getRawText(), fieldName.getRawText(), 
          fieldUsername.getRawText(), fieldPassword.getText(),
          (Role) comboRole.getSelectedItem(), mainFrame.parameters, mainFrame.encoder);
      Vector<String> record = ForVetUtil.findSimilarDoctors(
          doctor, mainFrame.parameters, mainFrame.encoder, mainFrame.database, mainFrame);
      int size = record.size();
      // se non esiste lo aggiunge
      if (size == 0) {
        try {
          doctor.save(mainFrame.database);
          // se admin, esce subito
          // perchè deve lanciare di nuovo il programma
          // e poi loggarsi con i parametri dell' account creato
          if (admin) {
            DogRegistrationForm.showMessage(null, "L'amministratore è stato inserito!\n" +
                "Il programma ora verrà terminato.\nLanciare forVet con un doppio click..",
                "Info", JOptionPane.INFORMATION_MESSAGE);
            // System.exit(0) ends the JVM right after the administrator is saved and the message
            // is closed.
            System.exit(0);
            newDoctorButton.setEnabled(false);
            return false;
          } else {
            DogRegistrationForm.showMessage(null, "Il nuovo dottore è stato inserito!",
                "Info", JOptionPane.INFORMATION_MESSAGE);
            // se ha il modulo numeratori
            // lancia lo strumento per i permessi
            if (mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode)) {
              Permissions permissions = new Permissions(mainFrame.database);
              permissions.setDoctor(doctor);
              permissions.insert();
              PermissionsDialog dia = 
                new PermissionsDialog(mainFrame, doctor);
              dia.setVisible(true);
            }
          }
          return true;
        } catch (SQLException e) {
          ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
          return false;
        }
      } else {
        DogRegistrationForm.showMessage(this, "Attenzione, esiste gi\u2021 questo dottore!",
            "Attenzione", JOptionPane.WARNING_MESSAGE);
        return false;
      }
    }
  }

  /* Mostra i dettagli del dottore.
   * 
   */
  protected final void showDoctor(Doctor doctor) {
    if (doctor != null) {
     // verifica se si tratta dell' utente stesso
     // se si tratta di un admin (ruolo con permessi) controlla a quale
     // se è un admin, disabilita il bottone di salvataggio
     if (mainFrame.getSession().getCode() != doctor.getCode()) {
       if (doctor.getRole().toString().equals("admin")) {
         saveDoctorButton.setEnabled(false);
       }
       else saveDoctorButton.setEnabled(true);
     }
     // è proprio l' utente stesso
     else saveDoctorButton.setEnabled(true);
     // se forVet è personalizzato per il dottore
     if (! admin) if (ForVetUtil.checkVersionEnabled("MUTE")) {
       if (doctor.isCustomized()) {
         // prende i dati della tabella specifica
         // abilita i campi
         setFieldsEnabled(true);
         try {
           loadRecordFields(doctor.getConfig());
         } catch (SQLException e) {
           ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
         }
         checkCustomization.setSelected(true);
       } else {
         // semplicemente disabilita tutti i campi 
         try {
           loadRecordFields(doctor.getConfig());
         } catch (SQLException e) {
           ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
         }
         setFieldsEnabled(false);
         checkCustomization.setSelected(false);
       }
     }
     // popolazione di default
     if (doctor.isCustomized()) {
       // abilita i campi
       setFieldsEnabled(true);
       try {
         loadRecordFields(doctor.getConfig());
       } catch (SQLException e) {
         ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
       }
       checkCustomization.setSelected(true);
     } else {
       // semplicemente disabilita tutti i campi 
       try {
         loadRecordFields(doctor.getConfig());
       } catch (SQLException e) {
         ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
       }
       setFieldsEnabled(false);
       checkCustomization.setSelected(false);
     }
     fieldName.setRawText(doctor.getFirstName());
     fieldSurname.setRawText(doctor.getSurname());
     fieldUsername.setRawText(doctor.getAccount());
     // The stored password is copied into both password fields, so updateDoctor's equality check
     // passes unless the user edits only one of them.
     fieldPassword.setText(doctor.getPassword());
     fieldRepeatPassword.setText(doctor.getPassword());
     // poi ha l'oggetto ruolo
     String role = doctor.getRole().getDescription();
     // combo
     int comboSize = comboRole.getItemCount();
     for (int i = 0; i <= comboSize - 1; i++) {
       Role ro = (Role) comboRole.getItemAt(i);
       if (ro.getDescription().equals(role))
         comboRole.setSelectedIndex(i);
     }
     // The new-doctor button is re-enabled after the form is filled.
     newDoctorButton.setEnabled(true);
    }
  }

  /*
   * 
   * Prepara i campi per l'inserimento di un nuovo dottore.
   */
  public final void startNewDoctor() {
    if (mainFrame.isDemo()) {
      Vector<Doctor> list = null;
      // In demo mode one existing doctor is enough to refuse. If the load throws, the error is
      // shown and the form is still prepared.
      try {
        list = ForVetUtil.loadDoctors(mainFrame.encoder, 
            mainFrame.parameters, mainFrame.database);
        if (list.size() > 0) {
          DogRegistrationForm.showMessage(mainFrame, "Non puoi inserire più " +
              "di 1 dottore/i nella versione dimostrativa!",
              "INFORMAZIONE", JOptionPane.INFORMATION_MESSAGE);
          return;
        }
      } catch (SQLException e) {
        ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
      }
    }
    // The button label is reset because enableEditing may have relabeled it "Salva Modifiche".
    newDoctorButton.setText("Inserisci Nuovo Dottore");
    newDoctorButton.setEnabled(true);
    fieldName.setText("");
    fieldName.grabFocus();
    fieldSurname.setText("");
    fieldUsername.setText("");
    fieldPassword.setText("");
    fieldRepeatPassword.setText("");
    fieldName.setEnabled(true);
    fieldSurname.setEnabled(true);
    fieldUsername.setEnabled(true);
    fieldPassword.setEnabled(true);
    fieldRepeatPassword.setEnabled(true);
    comboRole.setEnabled(true);
    // The frame's status bar tells the user that an insertion is in progress.
    mainFrame.setStatus("Stai inserendo un nuovo dottore...");
  }

  /*
   * 
   * Abilita la modifica del proprio record.
   */
  public final void enableEditing() {
    newDoctorButton.setText("Salva Modifiche");
    fieldUsername.setEnabled(true);
    fieldSurname.setEnabled(true);
    fieldName.setEnabled(true);
    fieldPassword.setEnabled(true);
    fieldRepeatPassword.setEnabled(true);
    comboRole.setEnabled(true);
  }

  /*
   * 
   * Apre il pannello dei permessi.
   */
  protected final void editPermissions() {
    // The doctor is taken from the model at the selected index, which is the same element
    // getSelectedValue would return.
    if (doctorList.getSelectedIndex() != -1) {
      Doctor doctor = (Doctor) doctorList.getModel().getElementAt(
          doctorList.getSelectedIndex());
      if (doctor != null) {
        // se è un admin non mostra i permessi
        if (doctor.getRole().getDescription().equals("admin")) {
          DogRegistrationForm.showMessage(mainFrame, "Non puoi modificare i permessi per un dottore\n" +
              "che appartiene al ruolo \"admin\"", 
              "Informazione", JOptionPane.INFORMATION_MESSAGE);
        }
        else {
          // edita i permessi per quel dottore
          PermissionsDialog dia = 
            new PermissionsDialog(mainFrame, doctor);
          dia.setVisible(true);
        }
      }
    } else {
      DogRegistrationForm.showMessage(null, "Non hai selezionato il dottore", 
          "Attenzione", JOptionPane.WARNING_MESSAGE);
    }
  }

  /* (non-Javadoc)
   * Ripulisce i campi. 
   * 
   */
  protected final void clearFields() {
    fieldName.setText("");
    fieldSurname.setText("");
    fieldUsername.setText("");
    fieldPassword.setText("");
    fieldRepeatPassword.setText("");
    fieldDoctorName.setRawText("");
    fieldOrdinance.setRawText("");
    fieldAddress.setRawText("");
    fieldHeaderLine5.setRawText("");
    fieldTaxCode.setRawText("");
    fieldVatNumber.setRawText("");
    fieldEmail.setRawText("");
    fieldWebsite.setRawText("");
    fieldInvoiceValue.setRawText("");
    fieldLogoPath.setRawText("");
    fieldPdfReaderPath.setRawText("");
    // Index 0 is "Default", the same fallback updateDoctor uses when nothing is selected.
    comboWindowStyle.setSelectedIndex(0);
    checkSystemPdfReader.setSelected(false);
    checkFullScreen.setSelected(false);
    checkRegimeAgevolato.setSelected(false);
    checkInvoiceNumbering.setSelected(false);
  }

  /**
   * This method initializes headerFieldsPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getHeaderFieldsPanel() {
    // Builds the credentials tab: a row of six labels above a row of six inputs for name, surname,
    // username, password, repeated password and role. Each label shares its column's horizontal
    // constraint values with its input.
    if (headerFieldsPanel == null) {
      headerFieldsPanel = new JPanel();
      ProportionalLayout myProportionalLayout2 = new ProportionalLayout();
      headerFieldsPanel.setLayout(myProportionalLayout2);
      headerFieldsPanel.setPreferredSize(new java.awt.Dimension(330, 232));
      headerFieldsPanel.setLayout(myProportionalLayout2);
      // aggiunge le labels
      labelName = new JLabel();
      headerFieldsPanel.add(labelName, new com.pelvarex.layout.Constraints(54, 231,
          178, 12, 1, 1, 1, 1));
      labelName.setText("Nome:");
      labelName.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelName.setPreferredSize(new Dimension(136, 24));
      labelSurname = new JLabel();
      headerFieldsPanel.add(labelSurname, new com.pelvarex.layout.Constraints(209, 231,
          334, 12, 1, 1, 1, 1));
      labelSurname.setText("Cognome:");
      labelSurname.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelSurname.setPreferredSize(new Dimension(136, 24));
      labelUsername = new JLabel();
      headerFieldsPanel.add(labelUsername, new com.pelvarex.layout.Constraints(365, 231,
          489, 12, 1, 1, 1, 1));
      labelUsername.setText("Nome utente:");
      labelUsername.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelUsername.setPreferredSize(new Dimension(136, 24));
      labelPassword = new JLabel();
      headerFieldsPanel.add(labelPassword, new com.pelvarex.layout.Constraints(520, 231,
          645, 12, 1, 1, 1, 1));
      labelPassword.setText("Password:");
      labelPassword.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelPassword.setPreferredSize(new Dimension(136, 24));
      labelRepeatPassword = new JLabel();
      headerFieldsPanel.add(labelRepeatPassword, new com.pelvarex.layout.Constraints(676, 231,
          800, 12, 1, 1, 1, 1));
      labelRepeatPassword.setText("Ripeti Password:");
      labelRepeatPassword.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelRepeatPassword.setPreferredSize(new Dimension(136, 24));
      labelRole = new JLabel();
      headerFieldsPanel.add(labelRole, new com.pelvarex.layout.Constraints(831, 231,
          955, 12, 1, 1, 1, 1));
      // The field getters create the inputs lazily, and the same instances are later read by
      // addDoctor, updateDoctor and showDoctor.
      headerFieldsPanel.add(getFieldName(), new com.pelvarex.layout.Constraints(49, 986,
          183, 213, 1, 1, 1, 1));
      headerFieldsPanel.add(getFieldSurname(), 
          new com.pelvarex.layout.Constraints(204, 986,
          339, 213, 1, 1, 1, 1));
      headerFieldsPanel.add(getFieldUsername(),
          new com.pelvarex.layout.Constraints(360, 986,
              494, 213, 1, 1, 1, 1));
      headerFieldsPanel.add(getFieldPassword(),
          new com.pelvarex.layout.Constraints(515, 986,
              650, 213, 1, 1, 1, 1));
      headerFieldsPanel.add(getFieldRepeatPassword(),
          new com.pelvarex.layout.Constraints(670, 986,
              805, 213, 1, 1, 1, 1));
      headerFieldsPanel.add(getComboRole(),
          new com.pelvarex.layout.Constraints(826, 986,
              961, 213, 1, 1, 1, 1));
      labelRole.setText("Ruolo:");
      labelRole.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelRole.setPreferredSize(new Dimension(136, 24));
    }
    return headerFieldsPanel;
  }

  /**
   * This method initializes tabbedPane	
   * 	
   * @return javax.swing.JTabbedPane	
   */
  private JTabbedPane getTabbedPane() {
    // Builds the tabs once. The credentials tab is always added, while the header-lines and
    // settings tabs are added only for a non-admin panel with the "MUTE" check enabled.
    if (tabbedPane == null) {
      tabbedPane = new JTabbedPane();
      tabbedPane.setPreferredSize(new java.awt.Dimension(626, 221));
      tabbedPane.addTab("Dati del Dottore", null, getHeaderFieldsPanel(), null);
      if (!admin) {
        if (ForVetUtil.checkVersionEnabled("MUTE")) {
          tabbedPane.addTab("Righe intestazione documenti", 
              null, getHeaderLinesPanel(), null);
          tabbedPane.addTab("Parametri personali", 
              null, getSettingsPanel(), null);
        }
        // Without the "MUTE" check there is no config to edit, so a non-admin panel hides the
        // customization checkbox.
        if (! ForVetUtil.checkVersionEnabled("MUTE")) 
          checkCustomization.setVisible(false);
      }
    }
    return tabbedPane;
  }

  /**
   * This method initializes fieldName	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldName() {
    if (fieldName == null) {
      fieldName = new UpperCaseTextField();
      // Besides its preferred size, the name field asks for 30 columns.
      fieldName.setColumns(30);
      fieldName.setPreferredSize(new java.awt.Dimension(480, 26));
      fieldName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return fieldName;
  }

  /**
   * This method initializes fieldSurname	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldSurname() {
    if (fieldSurname == null) {
      fieldSurname = new UpperCaseTextField();
      fieldSurname.setPreferredSize(new java.awt.Dimension(480, 26));
      fieldSurname.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return fieldSurname;
  }

  /**
   * This method initializes fieldUsername	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldUsername() {
    if (fieldUsername == null) {
      fieldUsername = new UpperCaseTextField();
      fieldUsername.setPreferredSize(new java.awt.Dimension(480, 26));
      fieldUsername.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return fieldUsername;
  }

  /**
   * This method initializes fieldPassword	
   * 	
   * @return javax.swing.JTextField	
   */
  private PasswordField getFieldPassword() {
    if (fieldPassword == null) {
      fieldPassword = new PasswordField();
      fieldPassword.setPreferredSize(new java.awt.Dimension(480, 26));
      fieldPassword.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return fieldPassword;
  }

  /**
   * This method initializes fieldRepeatPassword	
   * 	
   * @return javax.swing.JTextField	
   */
  private PasswordField getFieldRepeatPassword() {
    if (fieldRepeatPassword == null) {
      fieldRepeatPassword = new PasswordField();
      fieldRepeatPassword.setPreferredSize(new java.awt.Dimension(480, 26));
      fieldRepeatPassword.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return fieldRepeatPassword;
  }

  /**
   * This method initializes comboRole	
   * 	
   * @return javax.swing.JComboBox	
   */
  private SelectCombo getComboRole() {
    if (comboRole == null) {
      comboRole = new SelectCombo();
      comboRole.setPreferredSize(new java.awt.Dimension(480, 26));
      comboRole.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
    }
    return comboRole;
  }

  /**
   * This method initializes deleteDoctorButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getDeleteDoctorButton() {
    if (deleteDoctorButton == null) {
      deleteDoctorButton = new StyledButton();
      deleteDoctorButton.setText("Elimina Dottore");
      deleteDoctorButton.setPreferredSize(new Dimension(200, 42));
      // Clicks on the delete button go to a MuteActionListener built on this panel.
      deleteDoctorButton.addActionListener(new MuteActionListener(this));
    }
    return deleteDoctorButton;
  }

  /**
   * This method initializes headerLinesPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getHeaderLinesPanel() {
    // Builds the header-lines tab as three rows: "Riga n" labels, the eight input fields, and
    // labels describing the expected content. Each column uses one horizontal constraint pair
    // across all three rows.
    if (headerLinesPanel == null) {
      headerLinesPanel = new JPanel();
      ProportionalLayout myProportionalLayout3 = new ProportionalLayout();
      headerLinesPanel.setLayout(myProportionalLayout3);
      headerLinesPanel.add(getLabelHeaderLine1(), 
          new com.pelvarex.layout.Constraints(26, 111, 133, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine2(), 
          new com.pelvarex.layout.Constraints(148, 111, 254, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine3(), 
          new com.pelvarex.layout.Constraints(269, 111, 376, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine4(), 
          new com.pelvarex.layout.Constraints(390, 111, 497, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine5(), 
          new com.pelvarex.layout.Constraints(512, 111, 618, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine6(), 
          new com.pelvarex.layout.Constraints(633, 111, 740, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine8(), 
          new com.pelvarex.layout.Constraints(876, 111, 983, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelHeaderLine7(), 
          new com.pelvarex.layout.Constraints(754, 111, 861, 10,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldDoctorName(), 
          new com.pelvarex.layout.Constraints(26, 525, 133, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldOrdinance(), 
          new com.pelvarex.layout.Constraints(148, 525, 254, 92,
          1, 1, 1, 1));
      // The address field uses a slightly different vertical constraint value, 524, than the other
      // fields, which use 525.
      headerLinesPanel.add(getFieldAddress(), 
          new com.pelvarex.layout.Constraints(269, 524, 376, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldHeaderLine5(), 
          new com.pelvarex.layout.Constraints(390, 525, 497, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldTaxCode(), 
          new com.pelvarex.layout.Constraints(512, 525, 618, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldVatNumber(), 
          new com.pelvarex.layout.Constraints(633, 525, 740, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldWebsite(), 
          new com.pelvarex.layout.Constraints(876, 525, 983, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getFieldEmail(), 
          new com.pelvarex.layout.Constraints(754, 525, 861, 92,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelDoctorName(), 
          new com.pelvarex.layout.Constraints(26, 981, 133, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelOrdinance(), 
          new com.pelvarex.layout.Constraints(148, 981, 254, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelPhone(), 
          new com.pelvarex.layout.Constraints(390, 981, 497, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelAddress(), 
          new com.pelvarex.layout.Constraints(269, 981, 376, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelTaxCode(), 
          new com.pelvarex.layout.Constraints(512, 981, 618, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelVatNumber(), 
          new com.pelvarex.layout.Constraints(633, 981, 740, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelEmail(), 
          new com.pelvarex.layout.Constraints(754, 981, 861, 545,
          1, 1, 1, 1));
      headerLinesPanel.add(getLabelWebsite(), 
          new com.pelvarex.layout.Constraints(876, 981, 983, 545,
          1, 1, 1, 1));
    }
    return headerLinesPanel;
  }

  /**
   * This method initializes labelHeaderLine1	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine1() {
    // Each of the eight "Riga n" labels is built the same way; only the number in its text
    // differs.
    if (labelHeaderLine1 == null) {
      labelHeaderLine1 = new JLabel();
      labelHeaderLine1.setText("Riga 1");
      labelHeaderLine1.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine1.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine1;
  }

  /**
   * This method initializes labelHeaderLine2	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine2() {
    if (labelHeaderLine2 == null) {
      labelHeaderLine2 = new JLabel();
      labelHeaderLine2.setText("Riga 2");
      labelHeaderLine2.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine2.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine2;
  }

  /**
   * This method initializes labelHeaderLine3	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine3() {
    if (labelHeaderLine3 == null) {
      labelHeaderLine3 = new JLabel();
      labelHeaderLine3.setText("Riga 3");
      labelHeaderLine3.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine3.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine3;
  }

  /**
   * This method initializes labelHeaderLine4	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine4() {
    if (labelHeaderLine4 == null) {
      labelHeaderLine4 = new JLabel();
      labelHeaderLine4.setText("Riga 4");
      labelHeaderLine4.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine4.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine4;
  }

  /**
   * This method initializes labelHeaderLine5	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine5() {
    if (labelHeaderLine5 == null) {
      labelHeaderLine5 = new JLabel();
      labelHeaderLine5.setText("Riga 5");
      labelHeaderLine5.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine5.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine5;
  }

  /**
   * This method initializes labelHeaderLine6	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine6() {
    if (labelHeaderLine6 == null) {
      labelHeaderLine6 = new JLabel();
      labelHeaderLine6.setText("Riga 6");
      labelHeaderLine6.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine6.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine6;
  }

  /**
   * This method initializes labelHeaderLine8	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine8() {
    if (labelHeaderLine8 == null) {
      labelHeaderLine8 = new JLabel();
      labelHeaderLine8.setText("Riga 8");
      labelHeaderLine8.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine8.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine8;
  }

  /**
   * This method initializes labelHeaderLine7	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelHeaderLine7() {
    if (labelHeaderLine7 == null) {
      labelHeaderLine7 = new JLabel();
      labelHeaderLine7.setText("Riga 7");
      labelHeaderLine7.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelHeaderLine7.setPreferredSize(new java.awt.Dimension(63, 22));
    }
    return labelHeaderLine7;
  }

  /**
   * This method initializes fieldDoctorName	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldDoctorName() {
    if (fieldDoctorName == null) {
      fieldDoctorName = new UpperCaseTextField();
      // The header-line inputs have no font of their own, unlike the credential fields, which set
      // a 14-point plain font.
      fieldDoctorName.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldDoctorName;
  }

  /**
   * This method initializes fieldOrdinance	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldOrdinance() {
    if (fieldOrdinance == null) {
      fieldOrdinance = new UpperCaseTextField();
      fieldOrdinance.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldOrdinance;
  }

  /**
   * This method initializes fieldAddress	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldAddress() {
    if (fieldAddress == null) {
      fieldAddress = new UpperCaseTextField();
      fieldAddress.setPreferredSize(new java.awt.Dimension(268, 22));
    }
    return fieldAddress;
  }

  /**
   * This method initializes fieldHeaderLine5	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldHeaderLine5() {
    if (fieldHeaderLine5 == null) {
      fieldHeaderLine5 = new UpperCaseTextField();
      fieldHeaderLine5.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldHeaderLine5;
  }

  /**
   * This method initializes fieldTaxCode	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldTaxCode() {
    if (fieldTaxCode == null) {
      fieldTaxCode = new UpperCaseTextField();
      fieldTaxCode.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldTaxCode;
  }

  /**
   * This method initializes fieldVatNumber	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldVatNumber() {
    if (fieldVatNumber == null) {
      fieldVatNumber = new UpperCaseTextField();
      fieldVatNumber.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldVatNumber;
  }

  /**
   * This method initializes fieldWebsite	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldWebsite() {
    if (fieldWebsite == null) {
      fieldWebsite = new UpperCaseTextField();
      fieldWebsite.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldWebsite;
  }

  /**
   * This method initializes fieldEmail	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldEmail() {
    if (fieldEmail == null) {
      fieldEmail = new UpperCaseTextField();
      fieldEmail.setPreferredSize(new java.awt.Dimension(269, 22));
    }
    return fieldEmail;
  }

  /**
   * This method initializes labelDoctorName	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelDoctorName() {
    if (labelDoctorName == null) {
      labelDoctorName = new JLabel();
      labelDoctorName.setText("Dott. Nome Cognome - Medico Veterinario");
      labelDoctorName.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelDoctorName.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelDoctorName;
  }

  /**
   * This method initializes labelOrdinance	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelOrdinance() {
    if (labelOrdinance == null) {
      labelOrdinance = new JLabel();
      labelOrdinance.setText("AUSL - Citta - Iscr. Albo n. xxx");
      labelOrdinance.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelOrdinance.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelOrdinance;
  }

  /**
   * This method initializes labelPhone	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelPhone() {
    if (labelPhone == null) {
      labelPhone = new JLabel();
      labelPhone.setText("Telefono Ambulatorio");
      labelPhone.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelPhone.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelPhone;
  }

  /**
   * This method initializes labelAddress	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelAddress() {
    if (labelAddress == null) {
      labelAddress = new JLabel();
      labelAddress.setText("Indirizzo - Cap - Citt\u2021 - Provincia");
      labelAddress.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelAddress.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelAddress;
  }

  /**
   * This method initializes labelTaxCode	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelTaxCode() {
    if (labelTaxCode == null) {
      labelTaxCode = new JLabel();
      labelTaxCode.setText("Codice Fiscale Dottore");
      labelTaxCode.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelTaxCode.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelTaxCode;
  }

  /**
   * This method initializes labelVatNumber	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelVatNumber() {
    if (labelVatNumber == null) {
      labelVatNumber = new JLabel();
      labelVatNumber.setText("Partita Iva Dottore");
      labelVatNumber.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelVatNumber.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelVatNumber;
  }

  /**
   * This method initializes labelEmail	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelEmail() {
    if (labelEmail == null) {
      labelEmail = new JLabel();
      labelEmail.setText("Email Ambulatorio");
      labelEmail.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelEmail.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelEmail;
  }

  /**
   * This method initializes labelWebsite	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelWebsite() {
    if (labelWebsite == null) {
      labelWebsite = new JLabel();
      labelWebsite.setText("Sito Ambulatorio");
      labelWebsite.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelWebsite.setPreferredSize(new java.awt.Dimension(271, 22));
    }
    return labelWebsite;
  }

  /*
   * Carica nei campi i dati della configurazione del dottore.
   * 
   */
  private void loadRecordFields(DoctorConfig config) {
    if (! admin)
      if (ForVetUtil.checkVersionEnabled("MUTE")) {
        // carica i dati di default
        fieldDoctorName.setRawText(config.getRiga1());
        fieldOrdinance.setRawText(config.getRiga2());
        fieldAddress.setRawText(config.getRiga3());
        fieldHeaderLine5.setRawText(config.getRiga4());
        fieldTaxCode.setRawText(config.getRiga5());
        fieldVatNumber.setRawText(config.getRiga6());
        fieldEmail.setRawText(config.getRiga7());
        fieldWebsite.setRawText(config.getRiga8());
        // The double is turned into text by concatenation. Example: 12.5 shows "12.5" and 0.0
        // shows "0.0", which both parse again with Double.valueOf in updateDoctor.
        fieldInvoiceValue.setRawText(config.getValFatture() + "");
        fieldLogoPath.setRawText(config.getLogoDocumenti());
        // The view-logo button is enabled here only when a logo path exists and the customization
        // box is already ticked. This method never disables it.
        if (config.getLogoDocumenti() != null) 
          if (checkCustomization.isSelected())
            viewLogoButton.setEnabled(true);
        // The displayed PDF path comes from getQuotedPdfReaderPath, while updateDoctor stores the
        // field text through setPdfReaderPath.
        fieldPdfReaderPath.setRawText(config.getQuotedPdfReaderPath());
        // The stored look-and-feel string is used to select one of the combo's string entries.
        comboWindowStyle.setSelectedItem(config.getLookAndFeel());
        // Each flag is "T" for selected; any other value unticks the matching checkbox.
        if (config.getUsePdfReader().equals("T"))
          checkSystemPdfReader.setSelected(true);
        else 
          checkSystemPdfReader.setSelected(false);
        if (config.getMaximized().equals("T"))
          checkFullScreen.setSelected(true);
        else
          checkFullScreen.setSelected(false);
        if (config.getNumerazioneFatturePropria().equals("T"))
          checkInvoiceNumbering.setSelected(true);
        else 
          checkInvoiceNumbering.setSelected(false);
        if (config.getIsRegimeMinimo().equals("T"))
          checkRegimeAgevolato.setSelected(true);
        else 
          checkRegimeAgevolato.setSelected(false);
      }
  }

  /* (non-Javadoc)
   * Scelta del logo per il documento per il cliente.
   * 
   */
  protected final void chooseLogo() {
    // Opens a file chooser and copies the chosen file's absolute path into the logo field. The
    // dialog's return value is not checked, and the field changes only when getSelectedFile
    // returns a file.
    JFileChooser chooser = new JFileChooser();
    chooser.showOpenDialog(mainFrame);
    File path = chooser.getSelectedFile();
    if (path != null)
      fieldLogoPath.setRawText(path.getAbsolutePath());
  }
  
  /**
   * This method initializes browseLogoButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getBrowseLogoButton() {
    if (browseLogoButton == null) {
      browseLogoButton = new StyledButton();
      browseLogoButton.setText("...");
      // Absolute bounds are used because the settings panel has no layout manager.
      browseLogoButton.setBounds(428, 12, 62, 25);
      // Clicks on the browse button go to a QuotesActionListener built on this panel.
      browseLogoButton.addActionListener(new QuotesActionListener(this));
    }
    return browseLogoButton;
  }



  /* (non-Javadoc)
   * Cerca il lettore PDF, automaticamente o con il file chooser.
   * 
   */
  protected final void findPdfReader() {
    // Works only when ForVetUtil.osType() returns 0, the same value for which getFindPdfButton
    // keeps the button visible. Any other value does nothing.
    if (ForVetUtil.osType() == 0) {
      int result = DogRegistrationForm.askConfirm(MainFrame.instance, 
          "Vuoi ricercare automaticamente Acrobat Reader sul computer?",
          "Domanda", JOptionPane.YES_NO_OPTION);
      // se sceglie di cercare automaticamente il programma
      if (result == JOptionPane.YES_OPTION)  {
        // The automatic search frame receives the PDF path field and this panel as arguments.
        PdfReaderFinderFrame dia = 
          new PdfReaderFinderFrame(this.mainFrame, fieldPdfReaderPath, this);
        dia.setVisible(true);
      } else {
        // mostra il file chooser
        JFileChooser chooser = new JFileChooser();
        // The path is copied only on APPROVE_OPTION, using File.getPath as the chooser returned
        // it.
        int info = chooser.showOpenDialog(MainFrame.instance);
        if (info == JFileChooser.APPROVE_OPTION) {
          File file = chooser.getSelectedFile();
          fieldPdfReaderPath.setRawText(file.getPath());
        }
      }
    }
  }
  
  /**
   * Enables or disables every config-related widget together, and only under the non-admin "MUTE"
   * guard that created them.
   */
  void setFieldsEnabled(boolean option) {
    if (! admin) {
      if (ForVetUtil.checkVersionEnabled("MUTE")) {
        fieldDoctorName.setEnabled(option);
        fieldOrdinance.setEnabled(option);
        fieldAddress.setEnabled(option);
        fieldHeaderLine5.setEnabled(option);
        fieldTaxCode.setEnabled(option);
        fieldVatNumber.setEnabled(option);
        fieldEmail.setEnabled(option);
        fieldWebsite.setEnabled(option);
        fieldLogoPath.setEnabled(option);
        fieldPdfReaderPath.setEnabled(option);
        comboWindowStyle.setEnabled(option);
        checkSystemPdfReader.setEnabled(option);
        checkFullScreen.setEnabled(option);
        browseLogoButton.setEnabled(option);
        findPdfButton.setEnabled(option);
        viewLogoButton.setEnabled(option);
        fieldInvoiceValue.setEnabled(option);
        checkRegimeAgevolato.setEnabled(option);
        // disabilitato
        checkInvoiceNumbering.setEnabled(false);
      }
    }
  }

  /**
   * This method initializes saveDoctorButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getSaveDoctorButton() {
    if (saveDoctorButton == null) {
      saveDoctorButton = new StyledButton();
      saveDoctorButton.setText("Salva Modifiche Dottore");
      saveDoctorButton.setPreferredSize(new Dimension(201, 42));
      // Clicks on the save button go to a SaveDoctorListener built on this panel.
      saveDoctorButton.addActionListener(new SaveDoctorListener(this));
    }
    return saveDoctorButton;
  }

  /* (non-Javadoc)
   * Mostra il logo in un ViewerDialog. 
   * 
   */
  protected final void showLogo() {
    PhotoViewDialog dialog = new PhotoViewDialog(MainFrame.instance);
    dialog.appendText(fieldLogoPath.getText(), true);
    dialog.setTitle("Vedi Logo");
    dialog.setVisible(true);
  }
  /**
   * This method initializes checkCustomization	
   * 	
   * @return javax.swing.JCheckBox	
   */
  private StyledCheckBox getCheckCustomization() {
    if (checkCustomization == null) {
      checkCustomization = new StyledCheckBox();
      checkCustomization.setText("Usa le personalizzazioni");
      checkCustomization.setPreferredSize(new Dimension(189, 23));
      // Changes to the customization checkbox are handled by a CustomizationCheckListener built on
      // this panel.
      checkCustomization.addActionListener(new
          CustomizationCheckListener(this));
    }
    return checkCustomization;
  }

  /**
   * This method initializes settingsPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getSettingsPanel() {
    if (settingsPanel == null) {
      settingsPanel = new JPanel();
      // This panel has a null layout, so every child is positioned by its own setBounds call.
      // Constraints objects passed to add are not used by any layout manager here.
      settingsPanel.setLayout(null);
      // Rows from top to bottom: logo path at y 12, window style at 39, PDF reader at 64 to 66,
      // system-reader option at 91, full screen at 115, regime and invoice value at 138 to 139,
      // and invoice numbering at 163.
      settingsPanel.add(getLabelLogo(), new com.pelvarex.layout.Constraints(140, 222,
          180, 19, 1, 1, 1, 1));
      settingsPanel.add(getLabelWindowStyle(), new com.pelvarex.layout.Constraints(140, 222,
          180, 19, 1, 1, 1, 1));
      settingsPanel.add(getLabelPdfReader(), new com.pelvarex.layout.Constraints(140, 222,
          180, 19, 1, 1, 1, 1));
      settingsPanel.add(getFieldLogoPath(), null);
      settingsPanel.add(getBrowseLogoButton(), null);
      settingsPanel.add(getComboWindowStyle(), null);
      settingsPanel.add(getFieldPdfReaderPath(), null);
      settingsPanel.add(getFindPdfButton(), null);
      settingsPanel.add(getCheckSystemPdfReader(), null);
      settingsPanel.add(getCheckFullScreen(), null);
      settingsPanel.add(getViewLogoButton(), null);
      settingsPanel.add(getCheckRegimeAgevolato(), null);
      settingsPanel.add(getFieldInvoiceValue(), null);
      settingsPanel.add(getLabelInvoiceValue(), new com.pelvarex.layout.Constraints(140, 222,
          180, 19, 1, 1, 1, 1));
      settingsPanel.add(getCheckInvoiceNumbering(), null);
    }
    return settingsPanel;
  }


  /**
   * This method initializes labelPdfReader	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelPdfReader() {
    if (labelPdfReader == null) {
      labelPdfReader = new JLabel();
      labelPdfReader.setText("Lettore documenti PDF:");
      labelPdfReader.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelPdfReader.setBounds(12, 64, 160, 25);
    }
    return labelPdfReader;
  }

  /**
   * This method initializes labelWindowStyle	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelWindowStyle() {
    if (labelWindowStyle == null) {
      labelWindowStyle = new JLabel();
      labelWindowStyle.setText("Stile finestre:");
      labelWindowStyle.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelWindowStyle.setBounds(12, 39, 160, 25);
    }
    return labelWindowStyle;
  }

  /**
   * This method initializes labelLogo	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelLogo() {
    if (labelLogo == null) {
      labelLogo = new JLabel();
      labelLogo.setText("Logo documenti:");
      labelLogo.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelLogo.setBounds(12, 12, 160, 25);
    }
    return labelLogo;
  }

  /**
   * This method initializes viewLogoButton	
   * 	
   * @return javax.swing.JButton	
   */
  private StyledButton getViewLogoButton() {
    if (viewLogoButton == null) {
      viewLogoButton = new StyledButton();
      viewLogoButton.setText("Vedi Logo");
      viewLogoButton.setBounds(495, 12, 120, 25);
      viewLogoButton.addActionListener(new ViewLogoActionListener(this));
    }
    return viewLogoButton;
  }

  /**
   * This method initializes fieldLogoPath	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldLogoPath() {
    if (fieldLogoPath == null) {
      fieldLogoPath = new UpperCaseTextField();
      fieldLogoPath.setBounds(170, 12, 257, 25);
    }
    return fieldLogoPath;
  }

  /**
   * This method initializes fieldPdfReaderPath	
   * 	
   * @return javax.swing.JTextField	
   */
  UpperCaseTextField getFieldPdfReaderPath() {
    if (fieldPdfReaderPath == null) {
      fieldPdfReaderPath = new UpperCaseTextField();
      fieldPdfReaderPath.setBounds(170, 66, 343, 25);
    }
    return fieldPdfReaderPath;
  }

  /**
   * This method initializes findPdfButton	
   * 	
   * @return javax.swing.JButton	
   */
  StyledButton getFindPdfButton() {
    if (findPdfButton == null) {
      findPdfButton = new StyledButton();
      findPdfButton.setText("Trova ...");
      findPdfButton.setBounds(518, 66, 94, 25);
      // The find button is hidden whenever osType() is not 0, matching the only case findPdfReader
      // handles.
      if (ForVetUtil.osType() != 0) findPdfButton.
      setVisible(false);
      // Clicks on the find button go to a StatsActionListener built on this panel.
      findPdfButton.addActionListener(new StatsActionListener(this));
    }
    return findPdfButton;
  }

  /**
   * This method initializes checkSystemPdfReader	
   * 	
   * @return javax.swing.JCheckBox	
   */
  StyledCheckBox getCheckSystemPdfReader() {
    if (checkSystemPdfReader == null) {
      checkSystemPdfReader = new StyledCheckBox();
      checkSystemPdfReader.setText("Utilizza il lettore documenti PDF di Sistema");
      checkSystemPdfReader.setBounds(167, 91, 353, 23);
      checkSystemPdfReader.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      // This checkbox reacts through a mouse listener, a ToggleSelectionListener built on this
      // panel, not an action listener.
      checkSystemPdfReader.addMouseListener(new ToggleSelectionListener(this));
    }
    return checkSystemPdfReader;
  }

  /**
   * This method initializes checkFullScreen	
   * 	
   * @return javax.swing.JCheckBox	
   */
  private StyledCheckBox getCheckFullScreen() {
    if (checkFullScreen == null) {
      checkFullScreen = new StyledCheckBox();
      checkFullScreen.setText("Apri forVet a schermo intero");
      checkFullScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      checkFullScreen.setBounds(12, 115, 353, 23);
    }
    return checkFullScreen;
  }

  /**
   * This method initializes comboWindowStyle	
   * 	
   * @return javax.swing.JComboBox	
   */
  private SelectCombo getComboWindowStyle() {
    if (comboWindowStyle == null) {
      // Only two styles are offered, "Default" and "Nimbus". updateDoctor stores the selected
      // string, and loadRecordFields selects by that string.
      DefaultComboBoxModel comboModel = new DefaultComboBoxModel(
          new String[] { "Default", "Nimbus" });
      comboWindowStyle = new SelectCombo();
      comboWindowStyle.setModel(comboModel);
      comboWindowStyle.setBounds(170, 39, 210, 25);
      comboWindowStyle.setSelectedIndex(0);

    }
    return comboWindowStyle;
  }

  /**
   * This method initializes checkRegimeAgevolato	
   * 	
   * @return javax.swing.JCheckBox	
   */
  private StyledCheckBox getCheckRegimeAgevolato() {
    if (checkRegimeAgevolato == null) {
      checkRegimeAgevolato = new StyledCheckBox();
      checkRegimeAgevolato.setText("Applica Regime Agevolato");
      checkRegimeAgevolato.setSelected(false);
      checkRegimeAgevolato.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      checkRegimeAgevolato.setBounds(12, 139, 193, 23);
      // The regime checkbox is created invisible, but its state is still read and written as a
      // "T"/"F" flag in the config.
      checkRegimeAgevolato.setVisible(false);
      // Its action events go to an EmptyActionListener built on this panel.
      checkRegimeAgevolato.addActionListener(new
          EmptyActionListener(this));
    }
    
    // Runs on every call, outside the lazy block, so each call disables the checkbox again.
    checkRegimeAgevolato.setEnabled(false);
    return checkRegimeAgevolato;
  }

  /**
   * This method initializes fieldInvoiceValue	
   * 	
   * @return javax.swing.JTextField	
   */
  private UpperCaseTextField getFieldInvoiceValue() {
    if (fieldInvoiceValue == null) {
      fieldInvoiceValue = new UpperCaseTextField();
      // The field starts empty. Saving a customized profile with it still empty fails the
      // invoice-value parse in updateDoctor.
      fieldInvoiceValue.setRawText("");
      fieldInvoiceValue.setBounds(384, 138, 176, 25);
    }
    return fieldInvoiceValue;
  }

  /**
   * This method initializes labelInvoiceValue	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getLabelInvoiceValue() {
    if (labelInvoiceValue == null) {
      labelInvoiceValue = new JLabel();
      labelInvoiceValue.setText("Valore Fatture:");
      labelInvoiceValue.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      labelInvoiceValue.setBounds(219, 138, 160, 25);
      // The label is right-aligned so its text ends next to the invoice value field that follows
      // it.
      labelInvoiceValue.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return labelInvoiceValue;
  }

  /**
   * This method initializes checkInvoiceNumbering	
   * 	
   * @return javax.swing.JCheckBox	
   */
  private StyledCheckBox getCheckInvoiceNumbering() {
    if (checkInvoiceNumbering == null) {
      checkInvoiceNumbering = new StyledCheckBox();
      checkInvoiceNumbering.setText("Usa numerazione Fatture personale");
      checkInvoiceNumbering.setSelected(false);
      checkInvoiceNumbering.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
      checkInvoiceNumbering.setBounds(12, 163, 302, 23);
      // The numbering checkbox is also created invisible, yet its state is persisted as a "T"/"F"
      // flag like the others.
      checkInvoiceNumbering.setVisible(false);
      // Its action events go to a CheckBoxListener built on this panel.
      checkInvoiceNumbering.addActionListener(new CheckBoxListener(this));
    }
    
    // Like setFieldsEnabled, this keeps the numbering checkbox disabled, and it does so again on
    // every call.
    checkInvoiceNumbering.setEnabled(false);
    return checkInvoiceNumbering;
  }

}
