/*
 * Builds a Swing panel for putting together a price quote for one client and animal, and for
 * saving it. Typing in the search field queries the service catalogue. Picking an entry copies its
 * description and price into editable fields, and the add button puts those values into
 * selectedServices, the table and the running total. Lines can then be removed or edited.
 * Generating gets a quote number, inserts an Estimate and one QuoteLine per service, and then
 * shows a QuotePanel for the client. Widgets are built lazily by getters, in an order that
 * initialize fixes.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.QuoteLine;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Most widget fields start null and are built once by their getter on first call. Later calls
 * return the same instance, so repeated calls never create a second copy of a component.
 */
public final class PreventivoPanel extends JPanel {
	/**
	 * Running sum of the prices in selectedServices. addService and removeService change it by one
	 * price, while refreshTotals rebuilds it from scratch. It starts at 0, in step with the "0"
	 * first shown in totalValueLabel.
	 */
	private double total = 0D;
	private JLabel titleLabel = null;
	private JLabel genericDataLabel = null;
	private JLabel clienteLabel = null;
    private JLabel animaleLabel = null;
    private JLabel dataLabel = null;
    private UpperCaseTextField animalOwnerField = null;
    private UpperCaseTextField animalField = null;
    private DateButton dateButton = null;
    private JLabel doctorLabel = null;
    private UpperCaseTextField dataField = null;
    private JPanel serviceSelectionPanel = null;
    private JLabel servicesLabel = null;
    private JLabel prezzoLabel = null;
    private UpperCaseTextField prezzoField = null;
    private StyledButton addServiceButton = null;
    private JPanel listPanel = null;
    private JLabel itemsLabel = null;
    private JScrollPane serviceTableScroll = null;
    private JTable serviceTable = null;
    private StyledButton removeServiceButton = null;
    private StyledButton generateButton = null;
    private JPanel statusPanel = null;
    /**
     * Supplies the database connection, settings, logged-in doctor, web client and panel switching
     * used throughout this panel.
     */
    private MainFrame mainFrame;
    /**
     * loadAnimalOwner replaces this with an Animal built from its database row when the row is
     * found. Later readers such as the animal field and the Estimate then see the stored data.
     */
    private Animal animal;
    private Doctor doctor;
    /**
     * Owner of the quote; it is passed into the Estimate and to the QuotePanel opened after
     * saving.
     */
    Person client;
    private StyledButton cancelButton = null;
    private JLabel searchLabel = null;
    private UpperCaseTextField searchField = null;
    private SelectableList serviceList = null;
    private JScrollPane serviceListScroll = null;
    /**
     * Services chosen for the quote, in the order they were added. The table model is reloaded
     * from this vector after every change, and generatePreventivo writes one quote line per
     * element. It is created only after initialize returns, so it is still null while the widgets
     * are being built.
     */
    Vector selectedServices;
    private ServiceTableModel serviceTableModel = null;
    private JLabel descriptionLabel = null;
    UpperCaseTextField descrizioneField = null;
    private JLabel statusLabel = null;
    private SelectCombo statusCombo = null;
    private JLabel totalTitleLabel = null;
    private JLabel totalValueLabel = null;
    private JLabel selectedServiceLabel = null;
    private StyledButton editServiceButton = null;
    /**
     * Number given to the Estimate. It comes from the online counter, from the number the user
     * confirms, or from the next local number.
     */
    private int quoteNumber;

    public PreventivoPanel(MainFrame mainFrame, Person client, Animal animal) {
        super();
        this.mainFrame = mainFrame;
        // The doctor is read before initialize because getDataField prints it while the status
        // panel is built.
        this.doctor = mainFrame.getSession();
        this.client = client;
        this.animal = animal;
        // initialize needs mainFrame, doctor and animal already set. The animal must not be null,
        // because building the status panel calls getAnimalCode on it to query the database.
        initialize();
        selectedServices = new Vector();
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlPreventivo");
    }

    private void initialize() {
        // These labels are created before any panel getter runs because getServiceSelectionPanel
        // and getStatusPanel add the fields directly. A label still null at that point would make
        // the add call throw.
        this.servicesLabel = new JLabel();
        this.servicesLabel.setText("Elenco delle prestazioni:");
        this.servicesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.servicesLabel.setPreferredSize(new Dimension(273, 15));
        this.doctorLabel = new JLabel();
        this.doctorLabel.setText("Dottore:");
        this.doctorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.doctorLabel.setPreferredSize(new Dimension(61, 25));
        this.dataLabel = new JLabel();
        this.dataLabel.setText(" Data:");
        this.dataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.dataLabel.setPreferredSize(new Dimension(61, 25));
        this.animaleLabel = new JLabel();
        this.animaleLabel.setText(" Animale: ");
        this.animaleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.animaleLabel.setPreferredSize(new Dimension(61, 25));
        this.clienteLabel = new JLabel();
        this.clienteLabel.setText("Cliente:");
        this.clienteLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.clienteLabel.setPreferredSize(new Dimension(61, 25));
        this.genericDataLabel = new JLabel();
        this.genericDataLabel.setText("Dati generici Preventivo:");
        this.genericDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.genericDataLabel.setPreferredSize(new Dimension(279, 15));
        this.titleLabel = new JLabel();
        this.titleLabel.setText("");
        // The image is looked up on the classpath. If it is absent, getResource returns null and
        // the ImageIcon constructor throws, which stops the panel from being built.
        this.titleLabel.setIcon(new ImageIcon(this.getClass().getResource("/icons/labels/prestazioni_del_preventivo.jpg")));
        this.titleLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
        this.setSize(650, 550);

        this.setBackground(ForVetUtil.panelBackground);
        this.setLayout(new ProportionalLayout());
        this.add(this.titleLabel, new Constraints(8, 894, 126, 6, 1, 1, 1, 1));
        this.titleLabel.setPreferredSize(new Dimension(577, 65));
        // The service selection panel must be built before the list panel.
        // getServiceSelectionPanel creates totalTitleLabel and totalValueLabel, which getListPanel
        // then adds, so swapping these two calls would hand null labels to the list panel.
        this.add(getServiceSelectionPanel(), new Constraints(313, 993, 599, 6, 1, 1, 1, 1));
        this.add(getListPanel(), new Constraints(597, 993, 924, 6, 1, 1, 1, 1));
        this.add(getGenerateButton(), new Constraints(931, 986, 991, 499, 1, 1, 1, 1));
        // Building the status panel runs the animal and owner queries, so any database error is
        // shown while this panel is still being constructed.
        this.add(getStatusPanel(), new Constraints(131, 993, 308, 6, 1, 1, 1, 1));
        this.add(getCancelButton(), new Constraints(931, 494, 991, 13, 1, 1, 1, 1));
    }

    private JPanel getServiceSelectionPanel() {
        if (this.serviceSelectionPanel == null) {
            // The total labels are created here although listPanel holds them. addService,
            // removeService and refreshTotals write the running total into totalValueLabel.
            this.selectedServiceLabel = new JLabel();
            this.selectedServiceLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.selectedServiceLabel.setText("Dati prestazione selezionata:");
            this.selectedServiceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.totalValueLabel = new JLabel();
            this.totalValueLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.totalValueLabel.setText("0");
            this.totalValueLabel.setPreferredSize(new Dimension(198, 26));
            this.totalTitleLabel = new JLabel();
            this.totalTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.totalTitleLabel.setText("Totale Preventivo:");
            this.totalTitleLabel.setPreferredSize(new Dimension(116, 25));
            this.descriptionLabel = new JLabel();
            this.descriptionLabel.setText("Descrizione:");
            this.descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.searchLabel = new JLabel();
            this.searchLabel.setText("Ricerca:");
            this.searchLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.prezzoLabel = new JLabel();
            this.prezzoLabel.setText("Prezzo:");
            this.prezzoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            this.serviceSelectionPanel = new JPanel();
            ProportionalLayout layout = new ProportionalLayout();
            this.serviceSelectionPanel.setLayout(layout);
            this.serviceSelectionPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            this.serviceSelectionPanel.setPreferredSize(new Dimension(641, 157));
            this.serviceSelectionPanel.add(this.servicesLabel, new Constraints(28, 432, 124, 7, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(this.prezzoLabel, new Constraints(563, 645, 748, 499, 1, 1, 1, 1));
            this.prezzoLabel.setPreferredSize(new Dimension(94, 29));
            this.serviceSelectionPanel.add(getPrezzoField(), new Constraints(563, 992, 748, 648, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(getAddServiceButton(), new Constraints(767, 992, 977, 499, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(this.searchLabel, new Constraints(156, 108, 328, 7, 1, 1, 1, 1));
            this.searchLabel.setPreferredSize(new Dimension(65, 27));
            this.serviceSelectionPanel.add(getSearchField(), new Constraints(156, 488, 340, 112, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(getServiceListScroll(), new Constraints(359, 488, 977, 7, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(this.descriptionLabel, new Constraints(359, 645, 544, 499, 1, 1, 1, 1));
            this.descriptionLabel.setPreferredSize(new Dimension(94, 29));
            this.serviceSelectionPanel.add(getDescrizioneField(), new Constraints(359, 992, 544, 648, 1, 1, 1, 1));
            this.serviceSelectionPanel.add(this.selectedServiceLabel, new Constraints(156, 992, 328, 499, 1, 1, 1, 1));
            this.selectedServiceLabel.setPreferredSize(new Dimension(317, 27));
        }
        return serviceSelectionPanel;
    }

    private UpperCaseTextField getPrezzoField() {
        if (prezzoField == null) {
            prezzoField = new UpperCaseTextField();
            prezzoField.setEditable(true);
            prezzoField.setPreferredSize(new Dimension(221, 29));
        }
        return prezzoField;
    }

    private StyledButton getAddServiceButton() {
        if (addServiceButton == null) {
            addServiceButton = new StyledButton();
            addServiceButton.setText("Aggiungi Prestazione al Preventivo");
            addServiceButton.setPreferredSize(new Dimension(317, 33));
            addServiceButton.addActionListener(new ChooseResetListener(this));
        }
        return addServiceButton;
    }

    private UpperCaseTextField getSearchField() {
        if (searchField == null) {
            searchField = new UpperCaseTextField();
            searchField.setEditable(true);
            searchField.setPreferredSize(new Dimension(241, 29));
            searchField.addKeyListener(new KeyCharListener(this));
        }
        return searchField;
    }

    private SelectableList getServiceList() {
        if (serviceList == null) {
            serviceList = new SelectableList();
            serviceList.addMouseListener(new ServiceSelectMouseListener(this));
        }
        return serviceList;
    }

    private JScrollPane getServiceListScroll() {
        if (serviceListScroll == null) {
            serviceListScroll = new JScrollPane();
            serviceListScroll.setPreferredSize(new Dimension(309, 97));
            serviceListScroll.setViewportView(getServiceList());
        }
        return serviceListScroll;
    }

    private UpperCaseTextField getDescrizioneField() {
        if (descrizioneField == null) {
            descrizioneField = new UpperCaseTextField();
            descrizioneField.setEditable(true);
            descrizioneField.setPreferredSize(new Dimension(221, 29));
        }
        return descrizioneField;
    }

    /**
     * Builds the read-only owner field with two queries: first the animal row by cod_animale, then
     * the owner row in anagrapersona by the animal's owner code. If either row is missing, the
     * field stays empty. An SQLException is shown in a dialog, and the field is still returned, so
     * construction goes on.
     */
    private UpperCaseTextField loadAnimalOwner() {
        if (animalOwnerField == null) {
            animalOwnerField = new UpperCaseTextField();
            animalOwnerField.setEditable(false);
            animalOwnerField.setPreferredSize(new Dimension(241, 25));
            try {
                int animalCode = animal.getAnimalCode();
                String query = "select * from anagraanimale where cod_animale=?";
                PreparedStatement ps = mainFrame.database.prepareStatement(query);
                ps.setInt(1, animalCode);
                ResultSet rsAnimal = ps.executeQuery();
                if (rsAnimal.next()) {
                    // Overwrites the animal passed to the constructor with one built from the
                    // fetched row.
                    animal = new Animal(mainFrame.database, rsAnimal);
                    if (animal != null) {
                        int ownerCode = animal.getOwnerCode();
                        query = "select * from anagrapersona where cod_persona=?";
                        PreparedStatement psPerson = mainFrame.database.prepareStatement(query);
                        psPerson.setInt(1, ownerCode);
                        ResultSet rsPerson = psPerson.executeQuery();
                        if (rsPerson.next()) {
                            Person person = new Person(mainFrame.parameters,
                                                       mainFrame.encoder, rsPerson);
                            animalOwnerField.setText(person.toString());
                        }
                        rsPerson.close();
                        psPerson.close();
                    }
                }
                rsAnimal.close();
                ps.close();
            } catch (SQLException ex) {
                ForVetUtil.showException(mainFrame, ex.getMessage(),
                                         ex.getStackTrace());
            }
        }
        return animalOwnerField;
    }

    private DateButton getDateButton() {
        if (dateButton == null) {
            dateButton = new DateButton(false);
            // Starts on the current date and time.
            dateButton.setDate(new Date(System.currentTimeMillis()));
        }
        return dateButton;
    }

    private UpperCaseTextField getDataField() {
        if (dataField == null) {
            dataField = new UpperCaseTextField();
            dataField.setEditable(false);
            dataField.setPreferredSize(new Dimension(241, 25));
            // Despite its name, this read-only field shows the logged-in doctor.
            dataField.setText(doctor.toString());
        }
        return dataField;
    }

    private UpperCaseTextField getAnimalField() {
        if (animalField == null) {
            animalField = new UpperCaseTextField();
            animalField.setEditable(false);
            // Stays blank when there is no animal. getStatusPanel calls this after
            // loadAnimalOwner, so the text comes from the animal reloaded from the database.
            if (animal != null) {
                animalField.setText(animal.toString());
            }
        }
        return animalField;
    }
    
    /**
     * Copies the selected catalogue entry into the editable description and price fields instead
     * of adding it to the quote, so the user can change either one first. With no selection
     * nothing changes. A price of 35.0 shows as "35.0" because the double becomes text through
     * string concatenation.
     */
    protected final void onServiceSelected() {
        Service service =(Service)serviceList.getSelectedValue();
        if (service != null) {
            descrizioneField.setText(service.getDescription());
            prezzoField.setText(service.getPrice() + "");
        }
    }
   
    /**
     * Builds a new Service from whatever the two fields hold, not from the list entry, so edited
     * text and prices are what go into the quote. Empty or non-numeric price text makes
     * Double.parseDouble throw NumberFormatException before anything is added, leaving the vector,
     * table and total unchanged. Example: with a total of 20.0 and a price field of "15.5", the
     * total becomes 35.5.
     */
    protected final void addService() {
        Service service = new Service(mainFrame.database);
        service.setDescription(descrizioneField.getText());
        service.setPrice(Double.parseDouble(prezzoField.getText()));        
        selectedServices.add(service);
        
        // The model is reloaded from the whole vector, and updateUI makes the table redraw with
        // the new rows before the column widths are fitted to them.
        serviceTableModel.loadServices(selectedServices);
        serviceTable.updateUI();
        ForVetUtil.autoResizeColumns(serviceTable);
        total += service.getPrice();
        totalValueLabel.setText(total + "");
    }

    /**
     * Acts only when exactly one row is selected; with no selection nothing happens. Column 2 of
     * the model yields the row's Service object, and Vector.remove drops the first element equal
     * to it.
     */
    protected final void removeService() {
        int count = serviceTable.getSelectedRowCount();
        if (count == 1) {
            int index = serviceTable.getSelectedRow();
            Service service = (Service)serviceTableModel.getValueAt(index, 2);
            String message = "Sei sicuro di voler eliminare "
                    + "la voce nel preventivo\n" + service.getDescription() + " per "
                    + service.getPrice() + " Euro?";
            int confirmDialog = DogRegistrationForm.askConfirm(mainFrame, message, "Domanda",
                                                                JOptionPane.YES_NO_OPTION);
            // Only an explicit YES goes on to remove the line; closing the dialog cancels too.
            if (confirmDialog != JOptionPane.YES_OPTION) {
                return;
            }
            selectedServices.remove(service);
            serviceTableModel.loadServices(selectedServices);
            serviceTable.updateUI();
            ForVetUtil.autoResizeColumns(serviceTable);
            // The total goes down by the removed price: 35.5 minus 15.5 leaves 20.0.
            total -= service.getPrice();
            totalValueLabel.setText(total + "");
        }
    }

    private StyledButton getGenerateButton() {
        if (generateButton == null) {
            generateButton = new StyledButton();
            generateButton.setText("GENERA PREVENTIVO");
            generateButton.setPreferredSize(new Dimension(317, 33));
            generateButton.addActionListener(new ChooseConfirmListener(this));
        }
        return generateButton;
    }

    /**
     * Runs the whole save in order: check that services were chosen, get a number, insert the
     * Estimate, insert its lines, advance the online counter when it was used, and switch to the
     * client's QuotePanel.
     */
    protected final void generatePreventivo(Vector selectedServices) {
        Estimate preventivo;
        Service service;
        QuoteLine quoteLine;
        Vector quoteLines;
        int num;
        int c;

        // With no services chosen, a message is shown and nothing is written to the database.
        if (this.selectedServices.size() == 0) {
            DogRegistrationForm.showMessage(mainFrame,
                                            "Non hai selezionato prestazioni.\n"
                                            + "Non puoi generare il preventivo.",
                                            "ERRORE",
                                            JOptionPane.OK_OPTION);
            return;
        }

        // The quote number comes from the online numbering service when it is reachable,
        // otherwise it is proposed from the quotes stored locally.
        if (mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode)) {
            if (mainFrame.getWebClient().isServerReachable()) {
                // Only the first ';'-separated field of the reply is used, parsed as an integer.
                // For example, a reply starting with "57;" gives quote number 57.
                String response = mainFrame.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(mainFrame), "PREVENTIVO", true);
                DelimitedParser dp = new DelimitedParser(response, ";");
                Vector items = dp.split();
                quoteNumber = Integer.parseInt((String) items.get(0));
            } else {
                // num stays 0 if the local lookup fails, and the dialog then proposes 0.
                num = 0;
                try {
                    num = ForVetUtil.nextEstimateNumber(mainFrame.database, mainFrame.getSettings().getExercise());
                } catch (SQLException ex) {
                    ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
                }
                // The proposed number appears as editable default text, so the user can confirm it
                // or type another.
                String result = DogRegistrationForm.askInput(mainFrame,
                    "Attenzione, non riesco a recuperare il numero da assegnare\n"
                    + "a questo preventivo!!!\n"
                    + "Connessione a Internet assente!\n\n"
                    + "Sarà utilizzato il primo numero disponibile cercandolo\n"
                    + "tra i preventivi registrati in questo computer.\n"
                    + "Verificare se il numero è corretto, altrimenti indicarlo manualmente.",
                    num + "");
                // Text that does not parse as an integer becomes -1, and a typed -1 is treated the
                // same way; both show an error and stop before anything is saved. Example: with 42
                // proposed, keeping "42" gives quote number 42, while "4a" gives the error and no
                // Estimate.
                try {
                    c = Integer.parseInt(result);
                } catch (NumberFormatException nfe) {
                    c = -1;
                }
                if (c == -1) {
                    DogRegistrationForm.showMessage(mainFrame,
                                                    "Attenzione, il numero non è corretto.",
                                                    "Errore",
                                                    JOptionPane.OK_OPTION);
                    return;
                }
                quoteNumber = c;
            }
        } else {
            // Without the numbering module, the number always comes from the quotes stored locally
            // for the current exercise.
            try {
                quoteNumber = ForVetUtil.nextEstimateNumber(mainFrame.database, mainFrame.getSettings().getExercise());
            } catch (SQLException ex) {
                ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
            }
        }

        // The Estimate combines the current exercise, the client, the logged-in doctor, the animal
        // loaded from the database and the chosen number. Its status is the text of the combo's
        // selected entry.
        preventivo = new Estimate(mainFrame.database, mainFrame.getSettings().getExercise(),
                                  client, mainFrame.getSession(), animal, quoteNumber);
        preventivo.setStatus(statusCombo.getSelectedItem().toString());
        try {
            // A failed insert is reported and stops the method, so no line is written against
            // this Estimate and the panel stays open with its selections.
            preventivo.insert();
        } catch (SQLException ex) {
            ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
            return;
        }
        // Each service becomes one QuoteLine linked to the saved Estimate. A failed line insert is
        // reported and the loop goes on, so quoteLines holds only the lines that were inserted.
        quoteLines = new Vector();
        for (int i = 0; i <= selectedServices.size() - 1; i++) {
            service = (Service) selectedServices.get(i);
            quoteLine = new QuoteLine(mainFrame.database, service.getDescription(),
                                      service.getPrice(), preventivo);
            try {
                quoteLine.insert();
                quoteLines.add(quoteLine);
            } catch (SQLException ex) {
                ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
            }
        }

        // The online counter is advanced only after the inserts, and only if the server is
        // reachable at this moment; the offline path sends nothing.
        if (mainFrame.isModuleEnabled(ModuleLabels.numeratoriCode)) {
            if (mainFrame.getWebClient().isServerReachable()) {
                mainFrame.getWebClient().fixCounter(ForVetUtil.shortLicenseCode(mainFrame),
                                                              "PREVENTIVO");
            }
        }
        
        // This panel is left by showing the client's quote panel, so its selections and total are
        // not cleared here.
        openClientForm(client);
    }
    
    /**
     * Replaces the panel shown in the main frame with a new QuotePanel for the given person.
     */
    protected final void openClientForm(Person person) {
        mainFrame.showPanel(new QuotePanel(mainFrame, person));        
    }

    /**
     * Searches the catalogue with the trimmed search text followed by the pressed key in upper
     * case, then puts the matches into the list. Example: field text "VAC" and key 'c' search for
     * "VACC". On a database error the old list contents stay and the error is shown.
     */
    protected final void filterServiceList(char keyChar) {
        String patternToSearch = searchField.getText().trim();
        String asimboli = new StringBuilder().append(keyChar).toString();
        patternToSearch = patternToSearch + asimboli.toUpperCase();
        if (patternToSearch.length() > 0) {
            Vector services;
            try {
                services = ForVetUtil.searchServices(mainFrame.database, patternToSearch);
                serviceList.removeAll();
                serviceList.setListData(services);
            } catch (SQLException ex) {
                ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
            }
        }

    }

    private JPanel getListPanel() {
        if (listPanel == null) {
            itemsLabel = new JLabel();
            itemsLabel.setText("Voci nel preventivo:");
            itemsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            listPanel = new JPanel();
            ProportionalLayout layout = new ProportionalLayout();
            listPanel.setLayout(layout);
            listPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            listPanel.setPreferredSize(new Dimension(641, 180));
            listPanel.add(itemsLabel, new Constraints(25, 234, 108, 7, 1, 1, 1, 1));
            itemsLabel.setPreferredSize(new Dimension(146, 15));
            listPanel.add(getServiceTableScroll(), new Constraints(136, 994, 608, 7, 1, 1, 1, 1));
            listPanel.add(getRemoveServiceButton(), new Constraints(625, 992, 808, 499, 1, 1, 1, 1));
            listPanel.add(this.totalTitleLabel, new Constraints(825, 679, 963, 499, 1, 1, 1, 1));
            listPanel.add(this.totalValueLabel, new Constraints(825, 994, 969, 686, 1, 1, 1, 1));
            listPanel.add(getEditServiceButton(), new Constraints(625, 494, 808, 7, 1, 1, 1, 1));
        }
        return listPanel;
    }

    private JScrollPane getServiceTableScroll() {
        if (serviceTableScroll == null) {
            serviceTableScroll = new JScrollPane();
            serviceTableScroll.setPreferredSize(new Dimension(634, 85));
            serviceTableScroll.setViewportView(getServiceTable());
        }
        return serviceTableScroll;
    }

    private JTable getServiceTable() {
        if (serviceTable == null) {
            // The model starts from an empty data array, so the table can be shown before any
            // service is added.
            serviceTableModel = new ServiceTableModel();
            Object[][] data = {};
            serviceTableModel.setData(data);
            serviceTable = new JTable(serviceTableModel);
            serviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            serviceTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
            serviceTable.setColumnSelectionAllowed(false);
            // This later call replaces the earlier selection mode, leaving single-interval
            // selection. removeService and editService still act only when exactly one row is
            // selected.
            serviceTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        }
        return serviceTable;
    }

    private StyledButton getRemoveServiceButton() {
        if (removeServiceButton == null) {
            removeServiceButton = new StyledButton();
            removeServiceButton.setHorizontalTextPosition(SwingConstants.LEADING);
            removeServiceButton.setText("Togli Prestazione dal Preventivo");
            removeServiceButton.setPreferredSize(new Dimension(317, 33));
            removeServiceButton.addActionListener(new ChooseAddListener(this));
        }
        return removeServiceButton;
    }

    private JPanel getStatusPanel() {
        if (statusPanel == null) {
            statusLabel = new JLabel();
            statusLabel.setText("Stato:");
            statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            statusPanel = new JPanel();
            ProportionalLayout layout = new ProportionalLayout();
            statusPanel.setLayout(layout);
            statusPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            statusPanel.setPreferredSize(new Dimension(641, 97));
            statusPanel.add(this.genericDataLabel, new Constraints(46, 441, 201, 7, 1, 1, 1, 1));
            statusPanel.add(this.clienteLabel, new Constraints(211, 102, 469, 7, 1, 1, 1, 1));
            statusPanel.add(this.animaleLabel, new Constraints(211, 569, 469, 474, 1, 1, 1, 1));
            statusPanel.add(this.dataLabel, new Constraints(458, 569, 716, 474, 1, 1, 1, 1));
            statusPanel.add(loadAnimalOwner(), new Constraints(211, 475, 469, 100, 1, 1, 1, 1));
            statusPanel.add(getAnimalField(), new Constraints(211, 992, 469, 567, 1, 1, 1, 1));
            statusPanel.add(getDateButton(), new Constraints(458, 756, 716, 567, 1, 1, 1, 1));
            statusPanel.add(this.doctorLabel, new Constraints(458, 102, 716, 7, 1, 1, 1, 1));
            statusPanel.add(getDataField(), new Constraints(458, 475, 716, 100, 1, 1, 1, 1));
            statusPanel.add(statusLabel, new Constraints(706, 102, 963, 7, 1, 1, 1, 1));
            statusLabel.setPreferredSize(new Dimension(61, 25));
            statusPanel.add(getStatusCombo(), new Constraints(706, 475, 953, 100, 1, 1, 1, 1));
        }
        return statusPanel;
    }

    /**
     * Holds the three Estimate states, with suspended preselected. generatePreventivo stores the
     * toString of the selected entry as the estimate status.
     */
    private SelectCombo getStatusCombo() {
        if (statusCombo == null) {
            statusCombo = new SelectCombo();
            statusCombo.addItem(Estimate.STATE_CANCELLED);
            statusCombo.addItem(Estimate.STATE_VALID);
            statusCombo.addItem(Estimate.STATE_SUSPENDED);
            statusCombo.setSelectedItem(Estimate.STATE_SUSPENDED);
            statusCombo.setPreferredSize(new Dimension(241, 24));
        }

        return statusCombo;
    }

    /**
     * Reloads the table and recomputes the total from every service in the vector, rather than
     * changing it by one price. It therefore also reflects prices changed on services already in
     * the vector. Example: prices 30.0 and 12.5 give 42.5, and an empty vector gives 0.0.
     */
    public final void refreshTotals() {
        serviceTableModel.loadServices(selectedServices);
        serviceTable.updateUI();
        ForVetUtil.autoResizeColumns(serviceTable);
        total = 0D;
        for (int i = 0; i <= selectedServices.size() - 1; i++) {
            Service service = (Service) selectedServices.get(i);
            total += service.getPrice();
        }
        totalValueLabel.setText(total + "");
    }
    
    /**
     * Opens a PrestazioneFrame for the one selected row, passing this panel and that same Service
     * object. With no rows, or more than one, selected it does nothing.
     */
    protected final void editService() {
        int count = serviceTable.getSelectedRowCount();
        if (count == 1) {
            int index = serviceTable.getSelectedRow();
            Service service =(Service)serviceTableModel.getValueAt(index, 2);                        
            PrestazioneFrame prestazione = new PrestazioneFrame(this, service, mainFrame);
        prestazione.setVisible(true);    
        } 
    }

    private StyledButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new StyledButton();
            cancelButton.setText("ANNULLA PREVENTIVO");
            cancelButton.setPreferredSize(new Dimension(313, 33));
            cancelButton.addActionListener(new RefreshActionListener(this));
        }
        return cancelButton;
    }

    private StyledButton getEditServiceButton() {
        if (editServiceButton == null) {
            editServiceButton = new StyledButton();
            editServiceButton.setText("Modifica la prestazione selezionata");
            editServiceButton.setPreferredSize(new Dimension(313, 33));
            editServiceButton.addActionListener(new EditServiceListener(this));
        }
        return editServiceButton;
    }
}
