package sax.prg.forvet.ui;

import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.ProformaInvoicePdf;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceLinePf;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Pannello per la definizione delle prestazioni da inserire in una
 * fattura proforma.
 * In questo pannello vengono elencate le prestazioni selezionate.
 */
public final class ProformaServicePanel extends JPanel {

  private JLabel headerIcon = null;
  private JLabel genericVisitLabel = null;
  private JLabel clientLabel = null;
  private JLabel animalLabel = null;
  private JLabel visitDateLabel = null;
  private UpperCaseTextField ownerField = null;
  private UpperCaseTextField animalField = null;
  private DateButton visitDate = null;
  private JLabel doctorLabel = null;
  private UpperCaseTextField doctorField = null;
  private JPanel selectedServicePanel = null;
  private JLabel servicesListLabel = null;
  private JLabel priceLabel = null;
  private UpperCaseTextField priceField = null;
  private StyledButton addServiceButton = null;
  private JPanel invoicePanel = null;
  private JLabel invoiceLabel = null;
  private JScrollPane invoiceScroll = null;
  private JTable invoiceTable = null;
  private StyledButton removeServiceButton = null;
  private StyledButton generateButton = null;
  private JPanel visitPanel = null;
  private MainFrame mainFrame;
  private Animal animal;
  private Person owner;
  private StyledButton cancelButton = null;
  private JLabel searchLabel = null;
  private UpperCaseTextField searchField = null;
  private SelectableList serviceList = null;
  private JScrollPane serviceListScroll = null;
  Vector selectedServices;
  private ServiceTableModel invoiceTableModel = null;
  private Vector pendingServices;
  private JLabel descriptionLabel = null;
  UpperCaseTextField descriptionField = null;
  private JLabel totalLabel = null;
  private UpperCaseTextField totalField = null;
  private double total;
  private int invoiceNumber;
  private JLabel selectedServiceLabel = null;
  private StyledButton editServiceButton = null;

  /**
   * Provvede a costruire il pannello dei servizi prestati.
   * Per facilitare il suo inserimento all’interno della finestra di 
   * fatturazione proforma vengono inoltre riportati alcuni dei
   * dati essenziali della visita quali il proprietario, l’animale, il 
   * dottore che ha prestato le prestazioni e la data della visita.
   * La zona del pannello dedicata alla selezione delle prestazioni contiene
   * una lista in cui sono riportate le prestazioni. Per facilitarne la
   * ricerca la lista è affiancata da un campo di testo in cui è possibile
   * digitare una stringa che restringe il numero di prestazioni.
   */
  public ProformaServicePanel() {

    super();

    initComponents();

    ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita_Proforma");
    
    // The running invoice total starts at zero. The other constructor relies on the field's
    // default value of 0.
    total = 0d;
    this.getClass();
  } // end of the constructor
  
  public ProformaServicePanel(MainFrame mainFrame, Animal animal, int invoiceNumber) {

    // These fields must be set before initComponents, because the lazy getters it calls read
    // mainFrame, owner and animal.
    this.mainFrame = mainFrame;
    this.pendingServices = null;
    this.animal = animal;
    // The owner shown and invoiced starts as the client selected in the main frame. getOwnerField
    // may replace only the displayed text with the animal's owner.
    this.owner = mainFrame.getCurrentPerson();
    this.invoiceNumber = invoiceNumber;
    
    initComponents();

    ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita_Proforma");
    this.getClass();
  } // end of the constructor
  
  private void initComponents() {

    // The list of chosen services is created fresh on every build of the components, so the
    // invoice always starts empty.
    this.selectedServices = new Vector();
    
    this.servicesListLabel = new JLabel();
    this.servicesListLabel.setText("Elenco delle prestazioni:");
    this.servicesListLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.servicesListLabel.setPreferredSize(new java.awt.Dimension(273, 15));
    this.doctorLabel = new JLabel();
    this.doctorLabel.setText(" Dottore:");
    this.doctorLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.doctorLabel.setPreferredSize(new java.awt.Dimension(85, 25));
    this.visitDateLabel = new JLabel();
    this.visitDateLabel.setText("Data Visita:");
    this.visitDateLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.visitDateLabel.setPreferredSize(new java.awt.Dimension(77, 25));
    this.animalLabel = new JLabel();
    this.animalLabel.setText("Animale:");
    this.animalLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.animalLabel.setPreferredSize(new java.awt.Dimension(77, 25));
    this.clientLabel = new JLabel();
    this.clientLabel.setText("Cliente:");
    this.clientLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.clientLabel.setPreferredSize(new java.awt.Dimension(77, 25));
    this.genericVisitLabel = new JLabel();
    this.genericVisitLabel.setText("Dati generici Visita:");
    this.genericVisitLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
    this.genericVisitLabel.setPreferredSize(new java.awt.Dimension(117, 15));
    this.headerIcon = new JLabel();
    this.headerIcon.setText("");
    this.headerIcon.setIcon(new ImageIcon(this.getClass().getResource("/icons/labels/prestazioni_della_visita.jpg")));
    this.headerIcon.setFont(new java.awt.Font("Segoe Print",Font.BOLD,36));
    this.setSize(650, 550);
    this.setBackground(ForVetUtil.panelBackground);
    this.setLayout(new com.pelvarex.layout.ProportionalLayout());
    this.add(headerIcon, new com.pelvarex.layout.Constraints(8, 894, 126, 6, 1, 1, 1, 1));
    headerIcon.setPreferredSize(new java.awt.Dimension(577, 65));
    if (this.selectedServicePanel == null) {
      this.selectedServiceLabel = new JLabel();
      this.selectedServiceLabel.setText("Dati prestazione selezionata:");
      this.selectedServiceLabel.setHorizontalAlignment(SwingConstants.CENTER);
      this.selectedServiceLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.descriptionLabel = new JLabel();
      this.descriptionLabel.setText("Descrizione:");
      this.descriptionLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.searchLabel = new JLabel();
      this.searchLabel.setText("Ricerca:");
      this.searchLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.priceLabel = new JLabel();
      this.priceLabel.setText("Prezzo:");
      this.priceLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.selectedServicePanel = new JPanel();
      com.pelvarex.layout.ProportionalLayout layout27 = new com.pelvarex.layout.ProportionalLayout();
      this.selectedServicePanel.setLayout(layout27);
      this.selectedServicePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      this.selectedServicePanel.setPreferredSize(new java.awt.Dimension(641, 157));
      this.selectedServicePanel.add(this.servicesListLabel, new com.pelvarex.layout.Constraints(28, 432, 124, 7, 1, 1, 1, 1));
      this.selectedServicePanel.add(this.priceLabel, new com.pelvarex.layout.Constraints(563, 645, 748, 499, 1, 1, 1, 1));
      this.priceLabel.setPreferredSize(new java.awt.Dimension(94, 29));
      this.selectedServicePanel.add(getPriceField(), new com.pelvarex.layout.Constraints(563, 992, 748, 648, 1, 1, 1, 1));
      this.selectedServicePanel.add(getAddServiceButton(), new com.pelvarex.layout.Constraints(767, 992, 977, 499, 1, 1, 1, 1));
      this.selectedServicePanel.add(this.searchLabel, new com.pelvarex.layout.Constraints(156, 108, 328, 7, 1, 1, 1, 1));
      this.searchLabel.setPreferredSize(new java.awt.Dimension(65, 27));
      this.selectedServicePanel.add(getSearchField(), new com.pelvarex.layout.Constraints(156, 494, 340, 112, 1, 1, 1, 1));
      this.selectedServicePanel.add(getServiceListScroll(), new com.pelvarex.layout.Constraints(359, 494, 977, 7, 1, 1, 1, 1));
      this.selectedServicePanel.add(this.descriptionLabel, new com.pelvarex.layout.Constraints(359, 645, 531, 499, 1, 1, 1, 1));
      this.descriptionLabel.setPreferredSize(new java.awt.Dimension(94, 27));
      this.selectedServicePanel.add(getDescriptionField(), new com.pelvarex.layout.Constraints(359, 992, 544, 648, 1, 1, 1, 1));
      this.selectedServicePanel.add(this.selectedServiceLabel, new com.pelvarex.layout.Constraints(156, 992, 328, 499, 1, 1, 1, 1));
      this.selectedServiceLabel.setPreferredSize(new java.awt.Dimension(317, 27));
    }
    this.add(this.selectedServicePanel, new com.pelvarex.layout.Constraints(313, 993, 599, 6, 1, 1, 1, 1));
    if (this.invoicePanel == null) {
      this.totalLabel = new JLabel();
      this.totalLabel.setText("Totale Fattura:");
      this.totalLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.invoiceLabel = new JLabel();
      this.invoiceLabel.setText("Voci in fattura:");
      this.invoiceLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
      this.invoicePanel = new JPanel();
      com.pelvarex.layout.ProportionalLayout layout29 = new com.pelvarex.layout.ProportionalLayout();
      this.invoicePanel.setLayout(layout29);
      this.invoicePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      this.invoicePanel.setPreferredSize(new java.awt.Dimension(641, 177));
      this.invoicePanel.add(this.invoiceLabel, new com.pelvarex.layout.Constraints(25, 234, 110, 7, 1, 1, 1, 1));
      this.invoiceLabel.setPreferredSize(new java.awt.Dimension(146, 15));
      this.invoicePanel.add(getInvoiceScroll(), new com.pelvarex.layout.Constraints(138, 994, 618, 7, 1, 1, 1, 1));
      this.invoicePanel.add(getRemoveServiceButton(), new com.pelvarex.layout.Constraints(635, 992, 822, 499, 1, 1, 1, 1));
      this.invoicePanel.add(this.totalLabel, new com.pelvarex.layout.Constraints(838, 642, 980, 499, 1, 1, 1, 1));
      this.totalLabel.setPreferredSize(new java.awt.Dimension(92, 25));
      this.invoicePanel.add(getTotalField(), new com.pelvarex.layout.Constraints(838, 992, 985, 648, 1, 1, 1, 1));
      this.invoicePanel.add(getEditServiceButton(), new com.pelvarex.layout.Constraints(635, 494, 822, 7, 1, 1, 1, 1));
    }
    this.add(this.invoicePanel, new com.pelvarex.layout.Constraints(604, 993, 926, 6, 1, 1, 1, 1));
    if (this.visitPanel == null) {
      this.visitPanel = new JPanel();
      com.pelvarex.layout.ProportionalLayout layout28 = new com.pelvarex.layout.ProportionalLayout();
      this.visitPanel.setLayout(layout28);
      this.visitPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      this.visitPanel.setPreferredSize(new java.awt.Dimension(641, 97));
      this.visitPanel.add(this.genericVisitLabel, new com.pelvarex.layout.Constraints(46, 189, 201, 7, 1, 1, 1, 1));
      this.visitPanel.add(this.clientLabel, new com.pelvarex.layout.Constraints(211, 126, 469, 7, 1, 1, 1, 1));
      this.visitPanel.add(this.animalLabel, new com.pelvarex.layout.Constraints(458, 126, 716, 7, 1, 1, 1, 1));
      this.visitPanel.add(this.visitDateLabel, new com.pelvarex.layout.Constraints(716, 126, 974, 7, 1, 1, 1, 1));
      this.visitPanel.add(getOwnerField(), new com.pelvarex.layout.Constraints(211, 992, 469, 125, 1, 1, 1, 1));
      this.visitPanel.add(getAnimalField(), new com.pelvarex.layout.Constraints(458, 992, 716, 125, 1, 1, 1, 1));
      this.visitPanel.add(getVisitDate(), new com.pelvarex.layout.Constraints(716, 299, 974, 125, 1, 1, 1, 1));
      this.visitPanel.add(this.doctorLabel, new com.pelvarex.layout.Constraints(716, 432, 974, 299, 1, 1, 1, 1));
      this.visitPanel.add(getDoctorField(), new com.pelvarex.layout.Constraints(716, 992, 974, 430, 1, 1, 1, 1));
    }
    this.add(this.visitPanel, new com.pelvarex.layout.Constraints(131, 993, 308, 6, 1, 1, 1, 1));
    this.add(getCancelButton(), new com.pelvarex.layout.Constraints(931, 494, 991, 13, 1, 1, 1, 1));
    this.add(getGenerateButton(), new com.pelvarex.layout.Constraints(931, 986, 991, 499, 1, 1, 1, 1));
  } // end of the method

  /**
   * This method initializes ownerField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getOwnerField() {
    if (this.ownerField == null) {
      this.ownerField = new UpperCaseTextField();
      this.ownerField.setEditable(false);
      this.ownerField.setText(this.owner.toString());
      this.ownerField.setPreferredSize(new java.awt.Dimension(557, 25));
      try {
        // When no animal is given, code 0 is queried.
        int animalCode = 0;
        if (this.animal != null) {
          animalCode = this.animal.getAnimalCode();
        }
        String sql = "select * from anagraanimale where cod_animale=?";
        PreparedStatement ps1 = this.mainFrame.database.prepareStatement(sql);
        ps1.setInt(1, animalCode);
        ResultSet rs1 = ps1.executeQuery();
        if (rs1.next() == true) {
          // The animal is reloaded from the database, replacing the instance passed in. The owner
          // text is set from its owner record only if both queries find a row. Otherwise it keeps
          // the owner's own text set above.
          this.animal = new Animal(this.mainFrame.database, rs1);
          if (this.animal != null) {
            int ownerCode = this.animal.getOwnerCode();
            sql = "select * from anagrapersona where cod_persona=?";
            PreparedStatement ps2 = this.mainFrame.database.prepareStatement(sql);  
            ps2.setInt(1, ownerCode);
            ResultSet rs2 = ps2.executeQuery();
            if (rs2.next() == true) {
              Person p = new Person(this.mainFrame.parameters, this.mainFrame.encoder, rs2);
              this.ownerField.setText(p.toString());
            }
            rs2.close();
            ps2.close();
          }
        }
        rs1.close();
        ps1.close();
      }
      catch (SQLException sqle) {
        // A database error is reported and the field is still returned, with the text set before
        // the query.
        ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
      }
    }
    return this.ownerField;
  } // end of the method
  
  /**
   * This method initializes animalField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getAnimalField() {
    if (this.animalField == null) {
      this.animalField = new UpperCaseTextField();
      this.animalField.setEditable(false);
      this.animalField.setPreferredSize(new java.awt.Dimension(557, 25));
      if (this.animal != null) {
        this.animalField.setText(this.animal.toString());
      }
    }
    return this.animalField;
  } // end of the method
  
  /**
   * This method initializes visitDate
   * 
   * @return DateButton
   */
  private DateButton getVisitDate() {
    if (this.visitDate == null) {
      this.visitDate = new DateButton(true);
      // The visit date defaults to the current moment.
      this.visitDate.setDate(new Date(System.currentTimeMillis()));
    }
    return this.visitDate;
  } // end of the method
  
  /**
   * This method initializes doctorField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getDoctorField() {
    if (this.doctorField == null) {
      this.doctorField = new UpperCaseTextField();
      this.doctorField.setEditable(false);
      this.doctorField.setPreferredSize(new java.awt.Dimension(361, 25));
      // The doctor field shows the logged-in doctor, and is read-only like the other visit fields.
      this.doctorField.setText(this.mainFrame.getSession().toString());
    }
    return this.doctorField;
  } // end of the method
  
  /**
   * This method initializes priceField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getPriceField() {
    if (this.priceField == null) {
      this.priceField = new UpperCaseTextField();
      this.priceField.setEditable(true);
      this.priceField.setPreferredSize(new java.awt.Dimension(221, 29));
    }
    return this.priceField;
  } // end of the method
  
  /**
   * This method initializes addServiceButton
   * 
   * @return StyledButton
   */
  private StyledButton getAddServiceButton() {
    if (this.addServiceButton == null) {
      this.addServiceButton = new StyledButton();
      this.addServiceButton.setText("Aggiungi Prestazione alla Fattura Proforma");
      this.addServiceButton.setPreferredSize(new java.awt.Dimension(317, 33));
      this.addServiceButton.addActionListener(new DisableFormFocusListener(this));
    }
    return this.addServiceButton;
  } // end of the method
    
  /**
   * Copies the description and the price of the service selected in the list
   * into the fields for the price and the description of the service shown
   * in the panel.
   */
  protected final void fillSelectedService() {
    // Only copies values into the fields. Nothing is added to the invoice until addService runs.
    Service service = (Service) this.serviceList.getSelectedValue();
    if (service != null) {
      this.descriptionField.setText(service.getDescription());
      // The price is shown in Java's default double text, for example 25.0, which addService can
      // parse back.
      this.priceField.setText(service.getPrice() + "");
    }
  } // end of the method

  /**
   * Aggiunge ai servizi in fattura un nuovo servizio con descrizione e prezzo
   * dei campi di testo. Il prezzo deve essere espresso in cifre, con il punto
   * come separatore decimale.
   */
  protected final void addService() {
    Service service = new Service(this.mainFrame.database);
    service.setDescription(this.descriptionField.getText());
    // The price must parse as a Java double, with a dot as the decimal separator. Text such as
    // "12,50" makes parseDouble throw NumberFormatException before anything is added or totalled.
    service.setPrice(Double.parseDouble(this.priceField.getText()));
    // The service is appended first, then the table is reloaded from the whole list. The running
    // total is increased only afterwards.
    this.selectedServices.add(service);
    
    this.invoiceTableModel.loadServices(this.selectedServices);
    this.invoiceTable.updateUI();
    ForVetUtil.autoResizeColumns(this.invoiceTable);
    
    // The total is a running sum, so it can pick up floating-point rounding. For example, 0.1 +
    // 0.2 displays as 0.30000000000000004.
    this.total += service.getPrice();
    
    this.totalField.setText(this.total + "");
  } // end of the method
  
  /**
   * Provvede ad eliminare dalle voci di fattura il servizio selezionato
   * nella tabella in cui viene visualizzato, dopo la conferma dell'operatore.
   * La tabella viene quindi aggiornata indicando le voci che rimangono in fattura.
   * La formula per il ricalcolo del totale prevede di sottrarre al valore
   * precedente del totale il prezzo della prestazione tolta.
   */
  protected final void removeService() {
    int selected = this.invoiceTable.getSelectedRowCount();
    // Nothing happens unless exactly one row is selected.
    if (selected == 1) {
      int rowNumber = this.invoiceTable.getSelectedRow();
      // Column 2 of the invoice table model holds the Service object itself. That object is what
      // gets removed from selectedServices, so the match is by that element rather than by row
      // index.
      Service service = (Service) this.invoiceTableModel.getValueAt(rowNumber, 2);
      int value = DogRegistrationForm.askConfirm(this.mainFrame, "Sei sicuro di voler eliminare la voce in fattura\n" +
          ""+service.getDescription()+" per "+service.getPrice()+" Euro?", "Domanda", JOptionPane.YES_NO_OPTION);
      // Only an explicit YES removes the entry; closing the dialog cancels too.
      if (value != JOptionPane.YES_OPTION) return;
      this.selectedServices.remove(service);
      
      this.invoiceTableModel.loadServices(this.selectedServices);
      this.invoiceTable.updateUI();
      ForVetUtil.autoResizeColumns(this.invoiceTable);
      
      // The total is adjusted by subtracting the removed price instead of being recomputed.
      // recalculateTotal rebuilds it from the list when an exact sum is needed.
      this.total -= service.getPrice();
      
      this.totalField.setText(this.total + "");
    }
  } // end of the method
  
  /**
   * Provvede a generare la fattura proforma e a stamparla.
   * Se il modulo dei numeratori è abilitato e il programma è connesso,
   * il numero della fattura proforma viene richiesto al numeratore remoto
   * specificando il codice dell’utente connesso e il codice definito per la
   * fattura proforma ("FATTURA_PF").
   * Se il numeratore non fosse contattabile viene proposto un numero (basato
   * sui dati ricavati da un database locale), ma il numero dovrà essere confermato
   * dall’operatore che avvia la procedura di generazione della fattura.
   */
  protected final void generateInvoice(Vector services) {
    // first of all check i have at least one service...
    if (this.selectedServices.size() == 0) {
      DogRegistrationForm.showMessage(this.mainFrame, "Non hai selezionato prestazioni.\n" +
          "Non puoi generare la fattura.", "ERRORE", JOptionPane.ERROR_MESSAGE);
      return;
    }
    String code = "FATTURA_PF";
    String numerator = "";
    boolean exist = false;
    // is the number of invoice is assigned by a counter?
    if (this.mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode) == true) {
      // subscription to numerators is enabled, I must check
      // if it is possible connect to the Internet...
      if (this.mainFrame.getWebClient().isServerReachable() == false) {
        // Offline path: a suggestion is taken from the invoices already saved locally for the
        // current company. If the lookup fails, the suggestion stays 0 and the operator sees 0 in
        // the input box.
        int suggested = 0;
        try {
          suggested = ForVetUtil.nextInvoiceNumber(this.mainFrame.database, this.mainFrame.getSettings().getExercise());
        }
        catch (SQLException sqle) {
          ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
        }
        String number = DogRegistrationForm.askInput(this.mainFrame, "Attenzione, non riesco a recuperare il numero da assegnare\n" +
            "a questa fattura proforma!!!\n" +
            "Connessione a Internet assente!\n\n" +
            "Sarà utilizzato il primo numero disponibile cercandolo\n" +
            "tra le fatture registrate in questo computer.\n" +
            "Verificare se il numero è corretto, altrimenti indicarlo manualmente.", suggested+"");
        int parsedNumber;
        try {
          parsedNumber = Integer.parseInt(number);
        }
        catch (java.lang.NumberFormatException nfe) {
          // Any input that is not an integer becomes -1, which the next check rejects. Note that a
          // typed "-1" is rejected the same way, with the same message.
          parsedNumber = -1;
        }
        if (parsedNumber == -1) {
          DogRegistrationForm.showMessage(this.mainFrame, "Attenzione, il numero non Ë corretto.", "Errore", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // check if I can use this number...
        boolean possible = false;
        try {
          // If this check throws, possible stays false, so the number is treated as taken and
          // generation stops.
          possible = ForVetUtil.isProformaNumberFree(this.mainFrame.database, parsedNumber, this.mainFrame.getSettings().getExercise());
        }
        catch (SQLException sqle) {
          ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
        }
        if (possible == false) {
          DogRegistrationForm.showMessage(this.mainFrame, "Attenzione, il numero di fattra che vuoi usare,\n" +
              "Ë gi‡ impegnato.", "Errore", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // The operator's number replaces the one given to the constructor. No later step changes
        // it, because the auto-increment below runs only when the numerators module is disabled.
        this.invoiceNumber = parsedNumber;
      }
      else {
        // I'm connected, we can proceed to get the number for the next invoice
        code = this.mainFrame.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(this.mainFrame), code, true);
        DelimitedParser dp = new DelimitedParser(code, ";");
        java.util.Vector v = dp.split();
        numerator = (String) v.get(0);
        this.invoiceNumber = Integer.parseInt(numerator);
      }
    }
    // create a PF invoice...
    PfInvoice invoice = new PfInvoice(this.mainFrame.database, this.mainFrame.getSettings().getExercise(), this.owner, -1);
    invoice.setNumber(this.invoiceNumber);
    try {
      // be sure the number of invoice is not used yet...
      if (this.mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode) == false) {
        // isProformaNumberFree returns true when the number is unused, so "exist" here means
        // "free". When the number is taken, it is incremented by one until a free one is found.
        // For example, if 12 and 13 are taken, 12 becomes 14.
        exist = ForVetUtil.isProformaNumberFree(this.mainFrame.database, this.invoiceNumber, this.mainFrame.getSettings().getExercise());
        if (exist == false) {
          do {
            this.invoiceNumber++;
          }
          while (ForVetUtil.isProformaNumberFree(this.mainFrame.database, this.invoiceNumber, this.mainFrame.getSettings().getExercise()) == false);
        }
        invoice.setNumber(this.invoiceNumber);
      }
      // The invoice header is saved before its lines, because every InvoiceLinePf is built with a
      // reference to this invoice. If saving fails, the error is shown and generation stops
      // without saving the lines.
      invoice.insert();
    }
    catch (SQLException sqle) {
      ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
      return;
    }
    // save a line of the invoice for every service...
    Vector invoiceLines = new Vector();
    // Lines come from the "services" argument, while the emptiness check at the top looks at
    // selectedServices. Callers pass the panel's selection so the two agree. A line that fails to
    // save is reported and skipped, and the loop goes on with the rest.
    for (int t=0;t<=services.size()-1;t++) {
      Service service = (Service) services.get(t);
      InvoiceLinePf ilpf = new InvoiceLinePf(this.mainFrame.database, service.getDescription(), service.getPrice(), invoice);
      try {
        ilpf.save();
        invoiceLines.add(ilpf);
      }
      catch (SQLException sqle) {
        ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
      }
    }
    // date of the invoice...
    final Date day = new Date(System.currentTimeMillis());
    // The invoice date is today, formatted day/month/year. For example, 5 March 2024 prints as
    // "05/03/2024".
    final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    String dateDue = formatter.format(day);
    try {
      // Recupero l'elenco delle voci della fattura salvate.
      invoiceLines = ForVetUtil.loadProformaRows(this.mainFrame.database, invoice);
    }
    catch (SQLException sqle) {
      ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
    }
    // The PDF path is the company documents folder, then the proforma folder, then a file name
    // derived from the invoice, joined with the platform file separator.
    String PF_INVOICES_PATH = this.mainFrame.getSettings().getPdfDir()+ForVetUtil.separator+this.mainFrame.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.proformaFileName(invoice);
    // print the invoice document...
    try {
      ProformaInvoicePdf pdd = new ProformaInvoicePdf(this.mainFrame, PF_INVOICES_PATH, invoice, invoiceLines, this.owner, dateDue);
      pdd.showDocument(this.mainFrame);
    }
    catch (Exception e) {
      ForVetUtil.showException(this.mainFrame, e.getMessage(), e.getStackTrace());
    }
    // conferma l'utilizzo del progressivo sul numeratore remoto
    code = "FATTURA_PF";
    // The remote number is confirmed only after the PDF step, and only if the module is enabled
    // and the client is online at this moment. The code is reset to "FATTURA_PF" because the
    // variable was overwritten with the counter reply.
    if (this.mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode) == true && this.mainFrame.getWebClient().isServerReachable()) {
      this.mainFrame.getWebClient().fixCounter(ForVetUtil.shortLicenseCode(this.mainFrame), code);
    }
    // after the invoice was printed I go back to the main view
    this.goBack();
  } // end of the method
  
  /**
   * Shows the view of the selected client with argument 0, replacing this panel.
   */
  protected final void goBack() {
    this.mainFrame.showPanel(this.mainFrame.createView(this.mainFrame.getCurrentPerson(), 0));
  } // end of the method
  
  /**
   * This method initializes cancelButton
   * 
   * @return StyledButton
   */
  private StyledButton getCancelButton() {
    if (this.cancelButton == null) {
      this.cancelButton = new StyledButton();
      this.cancelButton.setText("ANNULLA FATTURAZIONE");
      this.cancelButton.setPreferredSize(new java.awt.Dimension(313, 33));
      this.cancelButton.addActionListener(new ActionForwarder(this));
    }
    return this.cancelButton;
  } // end of the method
  
  /**
   * This method initializes searchField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getSearchField() {
    if (this.searchField == null) {
      this.searchField = new UpperCaseTextField();
      this.searchField.setEditable(true);
      this.searchField.setPreferredSize(new java.awt.Dimension(245, 29));
      this.searchField.addKeyListener(new KeyTypedForwarder(this));
    }
    return this.searchField;
  } // end of the method
  
  /**
   * Provvede a filtrare la lista dei servizi riportando nella lista marcata con
   * "Elenco delle prestazioni" solo i servizi trovati con il testo del campo
   * di ricerca seguito dalla lettera digitata.
   * 
   * @param character
   *          lettera digitata dall'operatore
   */
  protected final void filterServices(char character) {
    // The typed character is appended to the field text and upper-cased. For example, with "VAC"
    // in the field and 'c' typed, the search is "VACC". The search string therefore always has at
    // least one character, so the length check always passes.
    String currentText = ""+character;
    String searchFor = searchField.getText().trim()+currentText.toUpperCase();
    if (searchFor.length() > 0) {
      try {
        Vector s = ForVetUtil.searchServices(this.mainFrame.database, searchFor);
        // The old entries are cleared and replaced by the query result. If the query fails, the
        // list keeps its previous contents.
        this.serviceList.removeAll();
        this.serviceList.setListData(s);
      }
      catch (SQLException sqle) {
        ForVetUtil.showException(this.mainFrame, sqle.getMessage(), sqle.getStackTrace());
      }
    }
  } // end of the method
  
  /**
   * This method initializes serviceList
   * 
   * @return SelectableList
   */
  private SelectableList getServiceList() {
    if (this.serviceList == null) {
      this.serviceList = new SelectableList();
      this.serviceList.addMouseListener(new MouseClickForwarder(this));
    }
    return this.serviceList;
  } // end of the method
  
  /**
   * This method initializes serviceListScroll
   * 
   * @return JScrollPane
   */
  private JScrollPane getServiceListScroll() {
    if (this.serviceListScroll == null) {
      this.serviceListScroll = new JScrollPane();
      this.serviceListScroll.setPreferredSize(new java.awt.Dimension(313, 97));
      this.serviceListScroll.setViewportView(this.getServiceList());
    }
    return this.serviceListScroll;
  } // end of the method
  
  /**
   * This method initializes invoiceScroll
   * 
   * @return JScrollPane
   */
  private JScrollPane getInvoiceScroll() {
    if (this.invoiceScroll == null) {
      this.invoiceScroll = new JScrollPane();
      this.invoiceScroll.setPreferredSize(new java.awt.Dimension(634, 85));
      this.invoiceScroll.setViewportView(this.getInvoiceTable());
    }
    return this.invoiceScroll;
  } // end of the method
  
  /**
   * This method initializes invoiceTable
   * 
   * @return JTable
   */
  private JTable getInvoiceTable() {
    if (this.invoiceTable == null) {
      this.invoiceTableModel = new ServiceTableModel();
      // The table starts with zero rows.
      Object[][] rdata = new Object[0][];
      this.invoiceTableModel.setData(rdata);
      this.invoiceTable = new JTable(this.invoiceTableModel);
      // The second setSelectionMode call below replaces this one, so the table ends in
      // SINGLE_INTERVAL_SELECTION. The remove and edit actions still require exactly one selected
      // row.
      this.invoiceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      this.invoiceTable.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
      this.invoiceTable.setColumnSelectionAllowed(false);
      this.invoiceTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }
    return this.invoiceTable;
  } // end of the method
  
  /**
   * This method initializes removeServiceButton
   * 
   * @return StyledButton
   */
  private StyledButton getRemoveServiceButton() {
    if (this.removeServiceButton == null) {
      this.removeServiceButton = new StyledButton();
      this.removeServiceButton.setText("Togli Prestazione dalla Fattura Proforma");
      this.removeServiceButton.setPreferredSize(new java.awt.Dimension(317, 33));
      this.removeServiceButton.addActionListener(new ClearAccountListener(this));
    }
    return this.removeServiceButton;
  } // end of the method
  
  /**
   * This method initializes descriptionField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getDescriptionField() {
    if (this.descriptionField == null) {
      this.descriptionField = new UpperCaseTextField();
      this.descriptionField.setEditable(true);
      this.descriptionField.setPreferredSize(new java.awt.Dimension(221, 29));
    }
    return this.descriptionField;
  } // end of the method
  
  /**
   * This method initializes totalField
   * 
   * @return UpperCaseTextField
   */
  private UpperCaseTextField getTotalField() {
    if (this.totalField == null) {
      this.totalField = new UpperCaseTextField();
      this.totalField.setEditable(false);
      this.totalField.setPreferredSize(new java.awt.Dimension(221, 26));
    }
    return this.totalField;
  } // end of the method
  
  /**
   * This method initializes generateButton
   * 
   * @return StyledButton
   */
  private StyledButton getGenerateButton() {
    if (this.generateButton == null) {
      this.generateButton = new StyledButton();
      this.generateButton.setText("GENERA FATTURA PROFORMA");
      this.generateButton.setPreferredSize(new java.awt.Dimension(317, 33));
      this.generateButton.addActionListener(new SelectedValueForwarder(this));
    }
    return this.generateButton;
  } // end of the method
  
  /**
   * Provvede a ricalcolare il totale della fattura aggiornandone il valore nella
   * casella di testo sotto la tabella in cui sono riportate le voci in fattura.
   */
  public final void recalculateTotal() {
    this.invoiceTableModel.loadServices(this.selectedServices);
    this.invoiceTable.updateUI();
    ForVetUtil.autoResizeColumns(this.invoiceTable);
    this.total = 0d;
    Iterator i = this.selectedServices.iterator();
    while (i.hasNext() == true) {
      Service s = (Service) i.next();
      this.total += s.getPrice();
    }
    this.totalField.setText(this.total + "");
  } // end of the method

  /**
   * This method initializes editServiceButton
   * 
   * @return StyledButton
   */
  private StyledButton getEditServiceButton() {
    if (this.editServiceButton == null) {
      this.editServiceButton = new StyledButton();
      this.editServiceButton.setText("Modifica la prestazione selezionata");
      this.editServiceButton.setPreferredSize(new java.awt.Dimension(313, 33));
      this.editServiceButton.addActionListener(new ResetFormListener2(this));
    }
    return this.editServiceButton;
  } // end of the method

  /**
   * The selected Service object (column 2) is opened for editing in a PrestazioneFrame. Nothing
   * happens unless exactly one row is selected.
   */
  protected final void editService() {
    // get service to edit...
    int selected = this.invoiceTable.getSelectedRowCount();
    if (selected == 1) {
      int rowNumber = this.invoiceTable.getSelectedRow();
      Service service = (Service) this.invoiceTableModel.getValueAt(rowNumber, 2);
      PrestazioneFrame sf = new PrestazioneFrame(this, service, this.mainFrame);
      sf.setVisible(true);
    }
  } // end of the method

} // end of the class
