/*
 * A Swing panel that builds an invoice for an animal. Typing in the search field loads matching
 * Service records into a list. Picking one fills the editable description and price fields, and
 * addService appends a new Service to invoiceItems, reloads the table and keeps a running total.
 * Three constructor modes set the shared state (one Visit, a Vector of visits, or just an Animal),
 * and buildLayout must run after that state is set because the field getters read it.
 * generateInvoice settles an invoice number, saves an InvoiceStopper header and its InvoiceLine
 * rows, marks the visit or visits as invoiced, shows a PDF and then returns to the main view.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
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
import sax.prg.forvet.UTIL.DelimitedParser;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class VisitServicePanel extends JPanel {

    private JLabel titleLabel = null;
    private JLabel genericDataLabel = null;
    private JLabel clientLabel = null;
    private JLabel animalLabel = null;
    private JLabel visitDateLabel = null;
    private UpperCaseTextField ownerField = null;
    private UpperCaseTextField animalField = null;
    private DateButton dateButton = null;
    private JLabel doctorLabel = null;
    private UpperCaseTextField doctorField = null;
    private JPanel servicePanel = null;
    private JLabel servicesLabel = null;
    private JLabel priceLabel = null;
    private UpperCaseTextField priceField = null;
    private StyledButton addServiceButton = null;
    private JPanel invoicePanel = null;
    private JLabel invoiceLabel = null;
    private JScrollPane tableScroll = null;
    private JTable invoiceTable = null;
    private StyledButton removeServiceButton = null;
    private StyledButton generateInvoiceButton = null;
    private JPanel visitPanel = null;
    private Visit visit;
    private MainFrame application;
    private Animal animal;
    private Person owner;
    private StyledButton cancelButton = null;
    private JLabel searchLabel = null;
    private UpperCaseTextField searchField = null;
    private SelectableList serviceList = null;
    private JScrollPane serviceListScroll = null;
    /**
     * Services added to the invoice so far. It feeds the table, the total in refreshInvoice and
     * the emptiness check in generateInvoice. It is package-private, so other classes in this
     * package can reach it.
     */
    Vector invoiceItems;
    private ServiceTableModel tableModel = null;
    /**
     * Set only by the Vector constructor and null in the other modes. When set, its first element
     * decides which animal and owner are looked up, and every element is marked invoiced.
     */
    private Vector visits;
    private JLabel descriptionLabel = null;
    /**
     * Package-private, unlike most fields. addService reads its text as the line description.
     */
    UpperCaseTextField descriptionField = null;
    private JLabel totalLabel = null;
    private UpperCaseTextField totalField = null;
    /**
     * Running sum of invoice prices. addService and removeService adjust it by one price at a
     * time, and refreshInvoice rebuilds it from every item. It is shown by string concatenation,
     * so 35.5 appears as "35.5".
     */
    private double total;
    /**
     * Number received from the constructor. generateInvoice may replace it with a user-entered
     * number, a server-issued number or the next free local number.
     */
    private int invoiceNumber;
    private JLabel selectedDataLabel = null;
    private StyledButton editServiceButton = null;

    /**
     * This is the default constructor
     */
    public VisitServicePanel() {
        super();
        this.buildLayout();
        this.total = 0;
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita");
    }

    /**
     * Single-visit mode: the owner shown and invoiced is the client selected in the main frame.
     */
    public VisitServicePanel(MainFrame app, Visit v,Animal a,int invN){
        super();
        application = app;
        visit=v;
        animal=a;
        // The owner must be set before buildLayout, because createOwnerField calls
        // owner.toString() straight away. This person also becomes the invoice header owner and
        // the PDF recipient.
        owner=application.getCurrentPerson();
        invoiceNumber = invN;
        // Called last because the field getters inside buildLayout read application, visit, animal
        // and owner.
        this.buildLayout();
        this.total = 0;
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita");
    }
    /**
     * Multi-visit mode: visits is expected to hold Visit objects, and the first one chooses the
     * animal looked up for the owner display. total is not assigned here, so as a field it keeps
     * its default of 0.
     */
    public VisitServicePanel(MainFrame app, Vector v,Animal a,int invN){
        super();
        application = app;
        visits=v;
        animal=a;
        owner=application.getCurrentPerson();
        invoiceNumber = invN;
        this.buildLayout();
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita");
    }

      /**
       * Animal-only mode: no visit is attached, so generateInvoice passes -1 as the code to the
       * header and updates no visit afterwards.
       */
      public VisitServicePanel(MainFrame app,Animal a,int invN){
        super();
        application = app;
        visits=null;
        animal=a;
        owner=application.getCurrentPerson();
        invoiceNumber = invN;
        this.buildLayout();
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazioniVisita");
    }

    /**
     * invoiceItems is created first, so addService and refreshInvoice always have a list. The
     * labels are created here before the sub-panel getters run, because getServicePanel and
     * getVisitPanel add these same label objects and would otherwise add null components.
     */
    private void buildLayout(){
        invoiceItems = new Vector();
        servicesLabel = new JLabel();
        servicesLabel.setText("Elenco delle prestazioni:");
        servicesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        servicesLabel.setPreferredSize(new java.awt.Dimension(273, 15));
        doctorLabel = new JLabel();
        doctorLabel.setText(" Dottore:");
        doctorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        doctorLabel.setPreferredSize(new java.awt.Dimension(85, 25));
        visitDateLabel = new JLabel();
        visitDateLabel.setText("Data Visita:");
        visitDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        visitDateLabel.setPreferredSize(new java.awt.Dimension(77, 25));
        animalLabel = new JLabel();
        animalLabel.setText("Animale:");
        animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        animalLabel.setPreferredSize(new java.awt.Dimension(77, 25));
        clientLabel = new JLabel();
        clientLabel.setText("Cliente:");
        clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        clientLabel.setPreferredSize(new java.awt.Dimension(77, 25));
        genericDataLabel = new JLabel();
        genericDataLabel.setText("Dati generici Visita:");
        genericDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        genericDataLabel.setPreferredSize(new java.awt.Dimension(244, 15));
        titleLabel = new JLabel();
        titleLabel.setText("");
        titleLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/prestazioni_della_visita.jpg")));
        titleLabel.setFont(new Font("Segoe Print",Font.BOLD , 36));
        this.setSize(650, 550);
        this.setBackground(ForVetUtil.panelBackground);
        this.setLayout(new ProportionalLayout());
        this.add(titleLabel, new Constraints(8, 894, 126, 6, 1, 1, 1, 1));
        titleLabel.setPreferredSize(new java.awt.Dimension(577, 65));
        // Each sub-panel getter builds its children on first call, so after this sequence every
        // field that later methods use is non-null, such as priceField, descriptionField,
        // totalField and invoiceTable.
        this.add(this.getServicePanel(), new Constraints(313, 993, 599, 6, 1, 1, 1, 1));
        this.add(this.getInvoicePanel(), new Constraints(604, 993, 926, 6, 1, 1, 1, 1));
        this.add(this.getVisitPanel(), new Constraints(131, 993, 308, 6, 1, 1, 1, 1));
        this.add(getCancelButton(), new Constraints(931, 494, 991, 13, 1, 1, 1, 1));
        this.add(getGenerateInvoiceButton(), new Constraints(931, 986, 991, 499, 1, 1, 1, 1));
    }

    /**
     * Shows owner.toString() at first, then replaces the text with the owner of the animal found
     * in the database. The animal code comes from the first of visits, else from visit, else from
     * animal, else it stays 0. Only the displayed text changes; the owner field of the panel keeps
     * the current person. If either query finds no row, the earlier text stays.
     */
    private UpperCaseTextField createOwnerField() {
        if (ownerField == null) {
            ownerField = new UpperCaseTextField();
            ownerField.setEditable(false);
            ownerField.setText(owner.toString());
            ownerField.setPreferredSize(new Dimension(557, 25));
            PreparedStatement ps;
            ResultSet r;
            try {
                int animalCode = 0;
                if (visits != null) {
                    // Assumes visits holds at least one Visit. An empty Vector makes get(0) throw
                    // an exception that the SQLException handler below does not catch.
                    Visit v = (Visit) visits.get(0);
                    animalCode = v.getAnimalCode();
                } else if (visit != null) {
                    animalCode = visit.getAnimalCode();
                } else if (animal != null) {
                    animalCode = animal.getAnimalCode();
                }
                ps = application.database.prepareStatement("select * from anagraanimale where cod_animale=?");
                ps.setInt(1, animalCode);
                r = ps.executeQuery();
                if (r.next()) {
                    // This replaces the panel's animal with the one built from the database row.
                    // Because getVisitPanel calls this method before getAnimalField, the animal
                    // field shows this reloaded object.
                    animal = new Animal(application.database, r);
                    if (animal != null) {
                        int c = animal.getOwnerCode();
                        PreparedStatement ps2;
                        ResultSet r2;
                        ps2 = application.database.prepareStatement("select * from anagrapersona where cod_persona=?");
                        ps2.setInt(1, c);
                        r2 = ps2.executeQuery();
                        if (r2.next()) {
                            //proprietario animale selezionato
                            Person p = new Person(application.parameters, application.encoder, r2);
                            this.ownerField.setText(p.toString());
                        }
                        r2.close();
                        ps2.close();
                    }
                }
                r.close();
                ps.close();
            } catch (SQLException sqle) {
                // A database error is only reported. The field is still returned, showing
                // whichever text was set last.
                ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
            }
        }
        return ownerField;
    }

    /**
     * This method initializes servicePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getServicePanel() {
        // Builds the service-entry area: search field, result list, description and price fields,
        // and the add button. Every component is created here on the first call only, so the
        // fields that onServiceSelected and addService write to exist once buildLayout has run.
        if (servicePanel == null) {
            selectedDataLabel = new JLabel();
            selectedDataLabel.setText("Dati prestazione selezionata:");
            selectedDataLabel.setHorizontalAlignment(SwingConstants.CENTER);
            selectedDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            descriptionLabel = new JLabel();
            descriptionLabel.setText("Descrizione:");
            descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            searchLabel = new JLabel();
            searchLabel.setText("Ricerca:");
            searchLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            priceLabel = new JLabel();
            priceLabel.setText("Prezzo:");
            priceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            servicePanel = new JPanel();
            ProportionalLayout l = new ProportionalLayout();
            servicePanel.setLayout(l);
            servicePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            servicePanel.setPreferredSize(new java.awt.Dimension(641,157));
            servicePanel.add(servicesLabel, new Constraints(28, 432, 124, 7, 1, 1, 1, 1));
            servicePanel.add(priceLabel, new Constraints(563, 645, 748, 499, 1, 1, 1, 1));

            priceLabel.setPreferredSize(new java.awt.Dimension(94, 29));
            servicePanel.add(getPriceField(),  new Constraints(563, 992, 748, 648, 1, 1, 1, 1));

            servicePanel.add(getAddServiceButton(), new Constraints(767, 992, 977, 499, 1, 1, 1, 1));
            servicePanel.add(searchLabel, new Constraints(156, 108, 328, 7, 1, 1, 1, 1));

            searchLabel.setPreferredSize(new java.awt.Dimension(65, 27));
            servicePanel.add(getSearchField(), new Constraints(156, 494, 340, 112, 1, 1, 1, 1));

            servicePanel.add(getServiceListScroll(), new Constraints(359, 494, 977, 7, 1, 1, 1, 1));
            servicePanel.add(descriptionLabel, new Constraints(359, 645, 531, 499, 1, 1, 1, 1));
            descriptionLabel.setPreferredSize(new java.awt.Dimension(94, 27));
            servicePanel.add(getDescriptionField(),  new Constraints(359, 992, 544, 648, 1, 1, 1, 1));
            servicePanel.add(selectedDataLabel, new Constraints(156, 992, 328, 499, 1, 1, 1, 1));
            selectedDataLabel.setPreferredSize(new java.awt.Dimension(317, 27));
        }
        return servicePanel;
    }

    /**
     * This method initializes priceField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getPriceField() {
        if (priceField == null) {
            priceField = new UpperCaseTextField();
            priceField.setEditable(true);
            priceField.setPreferredSize(new java.awt.Dimension(221,29));
        }
        return priceField;
    }

    /**
     * This method initializes addServiceButton
     *
     * @return StyledButton
     */
    private StyledButton getAddServiceButton() {
        if (addServiceButton == null) {
            addServiceButton = new StyledButton();
            addServiceButton.setText("Aggiungi Prestazione alla Fattura");
            addServiceButton.setPreferredSize(new java.awt.Dimension(317,33));
            // The listener gets a reference to this panel so it can act on it when the button is
            // pressed.
            addServiceButton.addActionListener(new FocusNextListener(this));
        }
        return addServiceButton;
    }

    /**
     * This method initializes invoicePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getInvoicePanel() {
        if (invoicePanel == null) {
            totalLabel = new JLabel();
            totalLabel.setText("Totale Fattura:");
            totalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            invoiceLabel = new JLabel();
            invoiceLabel.setText("Voci in fattura:");
            invoiceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            invoicePanel = new JPanel();
            ProportionalLayout l = new ProportionalLayout();
            invoicePanel.setLayout(l);
            invoicePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            invoicePanel.setPreferredSize(new java.awt.Dimension(641,177));
            invoicePanel.add(invoiceLabel, new Constraints(25, 234, 110, 7, 1, 1, 1, 1));

            invoiceLabel.setPreferredSize(new java.awt.Dimension(146, 15));
            invoicePanel.add(getTableScroll(), new Constraints(138, 994, 618, 7, 1, 1, 1, 1));
            invoicePanel.add(getRemoveServiceButton(), new Constraints(635, 992, 822, 499, 1, 1, 1, 1));
            invoicePanel.add(totalLabel, new Constraints(838, 642, 980, 499, 1, 1, 1, 1));
            totalLabel.setPreferredSize(new java.awt.Dimension(92, 25));
            invoicePanel.add(getTotalField(),  new Constraints(838, 992, 985, 648, 1, 1, 1, 1));
            invoicePanel.add(getEditServiceButton(), new Constraints(635, 494, 822, 7, 1, 1, 1, 1));
        }
        return invoicePanel;
    }

    /**
     * This method initializes tableScroll
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getTableScroll() {
        if (tableScroll == null) {
            tableScroll = new JScrollPane();
            tableScroll.setPreferredSize(new java.awt.Dimension(634,85));
            tableScroll.setViewportView(this.getInvoiceTable());
        }
        return tableScroll;
    }

    /**
     * This method initializes invoiceTable
     *
     * @return javax.swing.JTable
     */
    private JTable getInvoiceTable() {
        // The model starts with a zero-row data array. Rows appear only when loadServices is given
        // invoiceItems.
        if (invoiceTable == null) {
            tableModel = new ServiceTableModel();
            Object ob[][]=new Object[0][];
            tableModel.setData(ob);
            invoiceTable = new JTable(tableModel);
            // The later call below replaces this selection mode, so the effective mode is
            // SINGLE_INTERVAL_SELECTION. removeService and openEditDialog still act only when
            // exactly one row is selected.
            invoiceTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            invoiceTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
            invoiceTable.setColumnSelectionAllowed(false);
            invoiceTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        }
        return invoiceTable;
    }

    /**
     * This method initializes removeServiceButton
     *
     * @return StyledButton
     */
    private StyledButton getRemoveServiceButton() {
        if (removeServiceButton == null) {
            removeServiceButton = new StyledButton();
            removeServiceButton.setText("Togli Prestazione dalla Fattura");
            removeServiceButton.setPreferredSize(new java.awt.Dimension(317,33));
            // Like the other buttons, its listener receives this panel.
            removeServiceButton.addActionListener(new ReloadListener(this));
        }
        return removeServiceButton;
    }

    /**
     * This method initializes generateInvoiceButton
     *
     * @return StyledButton
     */
    private StyledButton getGenerateInvoiceButton() {
        if (generateInvoiceButton == null) {
            generateInvoiceButton = new StyledButton();
            generateInvoiceButton.setText("GENERA FATTURA");
            generateInvoiceButton.setPreferredSize(new java.awt.Dimension(317,33));
            generateInvoiceButton.addActionListener(new ApplyValueListener(this));
        }
        return generateInvoiceButton;
    }

    /**
     * This method initializes visitPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getVisitPanel() {
        if (visitPanel == null) {
            visitPanel = new JPanel();
            ProportionalLayout l = new ProportionalLayout();
            visitPanel.setLayout(l);
            visitPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            visitPanel.setPreferredSize(new java.awt.Dimension(641,97));
            visitPanel.add(genericDataLabel, new Constraints(46, 387, 201, 7, 1, 1, 1, 1));
            visitPanel.add(clientLabel, new Constraints(211, 126, 469, 7, 1, 1, 1, 1));
            visitPanel.add(animalLabel, new Constraints(458, 126, 716, 7, 1, 1, 1, 1));
            visitPanel.add(visitDateLabel, new Constraints(716, 126, 974, 7, 1, 1, 1, 1));
            // Must come before getAnimalField, because createOwnerField may replace this.animal
            // with the database copy that the animal field then displays.
            visitPanel.add(createOwnerField(), new Constraints(211, 992, 469, 125, 1, 1, 1, 1));

            visitPanel.add(getAnimalField(), new Constraints(458, 992, 716, 125, 1, 1, 1, 1));
            visitPanel.add(getDateButton(), new Constraints(716, 299, 974, 125, 1, 1, 1, 1));
            visitPanel.add(doctorLabel, new Constraints(716, 432, 974, 299, 1, 1, 1, 1));
            visitPanel.add(getDoctorField(), new Constraints(716, 992, 974, 430, 1, 1, 1, 1));
        }
        return visitPanel;
    }

    /**
     * This method initializes cancelButton
     *
     * @return StyledButton
     */
    private StyledButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new StyledButton();
            cancelButton.setText("ANNULLA FATTURAZIONE");
            cancelButton.setPreferredSize(new java.awt.Dimension(313,33));
            cancelButton.addActionListener(new QuoteActionForwarder2(this));
        }
        return cancelButton;
    }

    /**
     * This method initializes animalField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getAnimalField() {
        if (animalField == null) {
            animalField = new UpperCaseTextField();
            animalField.setEditable(false);
            animalField.setPreferredSize(new Dimension(557, 25));
            // In animal-only and single-visit modes this shows the animal. With more than one
            // visit the text is replaced by "...", since one name cannot stand for them all.
            if (animal != null) {
                animalField.setText(animal.toString());
            }
            if (visits != null) {
                if (visits.size() > 1) {
                    animalField.setText("...");
                }
            }
        }
        return animalField;
    }

    /**
     * This method initializes dateButton
     *
     * @return DateButton
     */
    private DateButton getDateButton() {
        // Defaults to the current time. In single-visit mode only the button text is replaced with
        // the visit date string, so the button's Date object still holds today. The preferred size
        // is also set only in that branch.
        if (dateButton == null) {
            dateButton = new DateButton(true);
            dateButton.setDate(new Date(System.currentTimeMillis()));
            if (visit != null) {
                dateButton.setText(visit.getVisitDate());
                dateButton.setPreferredSize(new Dimension(112, 25));
            }
        }
        return dateButton;
    }

    /**
     * This method initializes doctorField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getDoctorField() {
        if (doctorField == null) {
            doctorField = new UpperCaseTextField();
            doctorField.setEditable(false);
            doctorField.setPreferredSize(new java.awt.Dimension(361,25));
            // Shows the logged-in session as text. The field is read-only and plays no part in
            // generateInvoice.
            doctorField.setText(application.getSession().toString());
        }
        return doctorField;
    }

    /**
     * This method initializes searchField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getSearchField() {
        if (searchField == null) {
            searchField = new UpperCaseTextField();
            searchField.setEditable(true);
            searchField.setPreferredSize(new java.awt.Dimension(245,29));
            // The key listener gets this panel. filterServices takes the typed character as a
            // separate argument.
            searchField.addKeyListener(new QuoteKeyTypedForwarder(this));
        }
        return searchField;
    }

    /**
     * This method initializes serviceList
     *
     * @return SelectableList
     */
    private SelectableList getServiceList() {
        if (serviceList == null) {
            serviceList = new SelectableList();
            serviceList.addMouseListener(new ClickDelegateAdapter(this));
        }
        return serviceList;
    }

    /**
     * This method initializes serviceListScroll
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getServiceListScroll() {
        if (serviceListScroll == null) {
            serviceListScroll = new JScrollPane();
            serviceListScroll.setPreferredSize(new java.awt.Dimension(313,97));
            serviceListScroll.setViewportView(this.getServiceList());
        }
        return serviceListScroll;
    }

    /**
     * Expects every list element to be a Service, as the cast shows. With no selection,
     * getSelectedValue gives null and the fields are left alone. The price is turned into text by
     * concatenation, so 25.0 becomes "25.0", which addService can parse back.
     */
    protected final void onServiceSelected() {
        Service s;
        s = (Service) serviceList.getSelectedValue();
        if (s != null) {
            descriptionField.setText(s.getDescription());
            priceField.setText(s.getPrice() + "");
        }
    }

    /**
     * Builds a fresh Service from the two text fields rather than reusing the list selection, so
     * any edits the user typed are what gets invoiced. Double.parseDouble throws on empty or
     * non-numeric text such as "25,50". In that case the exception leaves invoiceItems, the table
     * and the total unchanged.
     */
    protected final void addService() {
        Service s;
        s = new Service(application.database);
        s.setDescription(descriptionField.getText());
        s.setPrice(Double.parseDouble(priceField.getText()));
        invoiceItems.add(s);
        // The table model is reloaded from the whole list rather than given one new row, and
        // updateUI forces the table to redraw with the new row count.
        tableModel.loadServices(invoiceItems);
        invoiceTable.updateUI();
        ForVetUtil.autoResizeColumns(invoiceTable);
        // Incremental total. For example, adding 25.0 and then 10.5 to an empty invoice gives
        // 35.5.
        total += s.getPrice();
        totalField.setText(total + "");
    }

    /**
     * Acts only when exactly one row is selected, and does nothing otherwise. The variable i
     * holds, in turn, the selection count, the row index and the dialog answer.
     */
    protected final void removeService() {
        int i;
        i = invoiceTable.getSelectedRowCount();
        if (i == 1) {
            i = invoiceTable.getSelectedRow();
            Service s;
            // Column 2 of the model is read as the Service object itself, and is cast as such.
            s = (Service) tableModel.getValueAt(i, 2);
            i = DogRegistrationForm.askConfirm(application, "Sei sicuro di voler eliminare la voce in fattura\n" + s.getDescription() + " per " + s.getPrice() + " Euro?","Domanda",JOptionPane.YES_NO_OPTION);
            // Only an explicit Yes removes the line; closing the dialog cancels too.
            if (i!=JOptionPane.YES_OPTION) {
                return;
            }
            // Vector.remove(Object) drops the first entry equal to s, and the table is then
            // rebuilt from the remaining list.
            invoiceItems.remove(s);
            tableModel.loadServices(invoiceItems);
            invoiceTable.updateUI();
            ForVetUtil.autoResizeColumns(invoiceTable);
            // The removed price is subtracted from the running total. For example, 35.5 minus 10.5
            // leaves 25.0.
            total -= s.getPrice();
            totalField.setText(total + "");
        }
    }

    /**
     * The invoice lines are written from the service argument, while the emptiness check reads
     * invoiceItems. The caller therefore controls which list is invoiced. Each early return leaves
     * the panel open with nothing saved.
     */
    protected final void generateInvoice(Vector service) {
        if (this.invoiceItems.size() == 0) {
            DogRegistrationForm.showMessage(application, "Non hai selezionato prestazioni.\nNon puoi generare la fattura.","ERRORE",JOptionPane.ERROR_MESSAGE);
            return;
        }
        int clientCode;
        String invoiceDate;
        // A visit code is known only in single-visit mode; multi-visit and animal-only invoices
        // use -1.
        if (this.visits == null) {
            if (this.visit != null) {
                clientCode = this.visit.getVisitCode();
            } else {
                clientCode = -1;
            }
        } else {
            clientCode = -1;
        }
        // With the numbering module enabled, the number comes from the web service when it is
        // reachable. Otherwise the user confirms or types a locally suggested number.
        if (application.isModuleEnabled(ModuleLabels.numeratoriCode)) {
            if (!application.getWebClient().isServerReachable()) {
                int suggestedAvailableNumber = 0;
                try {
                    // If this query fails, the suggestion offered to the user stays 0.
                    suggestedAvailableNumber = ForVetUtil.nextInvoiceNumberOfDoctor(application.database, application.getSettings().getExercise());
                } catch (SQLException sqle) {
                    ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
                }
                String s = DogRegistrationForm.askInput(application, "Attenzione, non riesco a recuperare il numero da assegnare\na questa fattura!!!\nConnessione a Internet assente!\n\nSarà utilizzato il primo numero disponibile cercandolo\ntra le fatture registrate in questo computer.\nVerificare se il numero è corretto, altrimenti indicarlo manualmente.",suggestedAvailableNumber + "");
                int num;
                // A null or non-numeric answer fails parseInt and becomes -1. That value, like a
                // typed -1, is rejected below.
                try {
                    num = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                    num = -1;
                }
                if (num == -1) {
                    DogRegistrationForm.showMessage(application, "Attenzione, il numero non è corretto.", "Errore", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                boolean free = false;
                try {
                    // If the check itself fails with an SQLException, free stays false, so the
                    // number is treated as taken and the method returns.
                    free = ForVetUtil.isInvoiceNumberFree(application.database, num, application.getSettings().getExercise());
                } catch (SQLException sqle) {
                    ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
                }
                if (!free) {
                    DogRegistrationForm.showMessage(application, "Attenzione, il numero di fattra che vuoi usare,\nè già impegnato.","Errore",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                invoiceNumber = num;
            } else {
                // The first element returned by dp.split() is parsed as the number. A non-numeric
                // first token throws NumberFormatException, which this method does not catch.
                String header = application.getWebClient().readBlockState(ForVetUtil.shortLicenseCode(application), "FATTURA", true);
                DelimitedParser dp = new DelimitedParser(header, ";");
                invoiceNumber = Integer.parseInt((String) dp.split().get(0));
            }
        }
        InvoiceStopper inv;
        // The code passed here is the visit code in single-visit mode, or -1 otherwise, as chosen
        // above.
        inv = new InvoiceStopper(application.database, application.getSettings().getExercise(), this.owner, clientCode);
        inv.setNumber(invoiceNumber);
        try {
            // Without the numbering module, a taken constructor number is moved forward to the
            // first free one. For example, if 41 and 42 are used and 43 is free, the invoice gets
            // 43. With the module, the number set above is kept unchecked at this step.
            if (!application.isModuleEnabled(ModuleLabels.numeratoriCode)) {
                boolean free = ForVetUtil.isInvoiceNumberFree(application.database, invoiceNumber, application.getSettings().getExercise());
                if (!free) {
                    while (!ForVetUtil.isInvoiceNumberFree(application.database, ++invoiceNumber, application.getSettings().getExercise())) {
                        // advance until a free number is found
                    }
                }
                inv.setNumber(invoiceNumber);
            }
            // If the header cannot be saved, the method stops here, so no lines or visit updates
            // refer to a missing invoice.
            inv.save();
        } catch (SQLException sqle) {
            ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
            return;
        }
        InvoiceLine row;
        Vector rows;
        rows = new Vector();
        // One InvoiceLine is saved per Service. A line that fails is reported and left out, and
        // the loop goes on with the next.
        for (int i = 0; i <= service.size() - 1; i++) {
            Service s;
            s = (Service) service.get(i);
            row = new InvoiceLine(application.database, s.getDescription(), s.getPrice(), inv);
            try {
                row.save();
                rows.add(row);
            } catch (SQLException sqle) {
                ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
            }
        }
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The invoiced date is today, formatted as day/month/four-digit year. The same string goes
        // on each visit and into the PDF.
        invoiceDate = sdf.format(d);
        // Multi-visit mode marks every visit with the same date and invoice code, and a failed
        // update is reported without stopping the loop. Animal-only mode updates nothing.
        if (visits != null) {
            for (int i = 0; i <= visits.size() - 1; i++) {
                Visit v = (Visit) visits.get(i);
                v.setInvoiced(invoiceDate);
                v.setInvoiceCode(inv.getCode());
                try {
                    v.updateInvoice();
                } catch (SQLException sqle) {
                    ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
                }
            }
        } else if (visit != null) {
            visit.setInvoiced(invoiceDate);
            visit.setInvoiceCode(inv.getCode());
            try {
                visit.updateInvoice();
            } catch (SQLException sqle) {
                ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
            }
        }
        try {
            // Reloads the lines as stored in the database. If that fails, the locally built list
            // of successfully saved lines is passed to the PDF instead.
            rows = ForVetUtil.loadInvoiceRows(application.database, inv);
        } catch (SQLException sqle) {
            ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
        }
        // The path is the PDF directory, then the invoices subdirectory, then a file name built
        // from the invoice, joined with the platform separator.
        String directoryPath = application.getSettings().getPdfDir() + ForVetUtil.separator + application.getSettings().getInvoicesDir() + ForVetUtil.separator + ForVetUtil.invoiceFileName(inv);
        InvoicePdfWriter ipw;
        try {
            // Any failure while writing or showing the PDF is reported, but the invoice stays
            // saved and the method carries on.
            ipw = new InvoicePdfWriter(application, directoryPath, inv, rows, this.owner, invoiceDate);
            ipw.showDocument(application);
        } catch (Exception ex) {
            ForVetUtil.showException(application, ex.getMessage(), ex.getStackTrace());
        }
        // The server counter is updated only after the invoice is saved, and only when the server
        // is reachable at this point.
        if (application.isModuleEnabled(ModuleLabels.numeratoriCode)) {
            if (application.getWebClient().isServerReachable()) {
                application.getWebClient().fixCounter(ForVetUtil.shortLicenseCode(application), "FATTURA");
            }
        }
        // Reached on every path that saved the header, so the panel is left even if some lines,
        // visit updates or the PDF failed.
        this.returnToPrevious();

    }

    /**
     * Leaves this panel and shows the main view for the selected client.
     */
    protected final void returnToPrevious() {
        application.showPanel(application.createView(application.getCurrentPerson(), 0));
    }

    /**
     * The query is the trimmed field text with c appended in upper case. For example, text "VAC"
     * and c 'c' search for "VACC". The matches replace the list contents, and a failed search
     * leaves the old list and reports the error.
     */
    protected final void filterServices(char c) {
        Vector v;
        String s1;
        String s2;
        s1 = c + "";
        s2 = searchField.getText().trim() + s1.toUpperCase();
        if (s2.length() > 0) {
            try {
                v = ForVetUtil.searchServices(application.database, s2);
                serviceList.removeAll();
                serviceList.setListData(v);
            } catch (SQLException sqle) {
                ForVetUtil.showException(application, sqle.getMessage(), sqle.getStackTrace());
            }
        }
    }

    /**
     * This method initializes descriptionField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getDescriptionField() {
        if (descriptionField == null) {
            descriptionField = new UpperCaseTextField();
            descriptionField.setEditable(true);
            descriptionField.setPreferredSize(new java.awt.Dimension(221,29));
        }
        return descriptionField;
    }

    /**
     * This method initializes totalField
     *
     * @return UpperCaseTextField
     */
    private UpperCaseTextField getTotalField() {
        if (totalField == null) {
            totalField = new UpperCaseTextField();
            // Read-only, because the total is only ever written by addService, removeService and
            // refreshInvoice.
            totalField.setEditable(false);
            totalField.setPreferredSize(new java.awt.Dimension(221,26));
        }
        return totalField;
    }

    /**
     * This method initializes editServiceButton
     *
     * @return StyledButton
     */
    private StyledButton getEditServiceButton() {
        if (editServiceButton == null) {
            editServiceButton = new StyledButton();
            editServiceButton.setText("Modifica la prestazione selezionata");
            editServiceButton.setPreferredSize(new java.awt.Dimension(313,33));
            // The listener receives this panel, the same pattern the other buttons use.
            editServiceButton.addActionListener(new CreditoActionListener(this));
        }
        return editServiceButton;
    }
    /**
     * Unlike addService and removeService, which adjust total one price at a time, this rebuilds
     * it from every Service in invoiceItems. A price changed on an existing entry is therefore
     * picked up. For example, items of 20.0 and 15.5 give 35.5.
     */
    public final void refreshInvoice() {
        tableModel.loadServices(invoiceItems);
        invoiceTable.updateUI();
        ForVetUtil.autoResizeColumns(invoiceTable);
        total = 0;
        for (Iterator it = invoiceItems.iterator(); it.hasNext(); ) {
            Service s;
            s = (Service) it.next();
            total += s.getPrice();
        }
        totalField.setText(total + "");
    }

    /**
     * Acts only when exactly one table row is selected. It reads the Service from column 2, as
     * removeService does, and opens PrestazioneFrame with this panel, that Service and the
     * application.
     */
    protected final void openEditDialog() {
        int i;
        i = invoiceTable.getSelectedRowCount();
        if (i == 1) {
            i = invoiceTable.getSelectedRow();
            Service s;
            s = (Service) tableModel.getValueAt(i, 2);
            PrestazioneFrame pf;
            pf = new PrestazioneFrame(this, s, application);
            pf.setVisible(true);
        }
    }
}
