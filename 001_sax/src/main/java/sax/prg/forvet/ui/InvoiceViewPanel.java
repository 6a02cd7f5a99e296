/*
 * Shows a stored invoice so its lines can be edited and saved again. The constructor reads the
 * invoice's stored lines into services and copies each one into a new Service in selectedItems;
 * the items table and the running total always follow selectedItems. Typing in the search field
 * fills the catalog list, and clicking an entry copies it into the description and price fields
 * for adding. Saving deletes every stored line, stores the current list as new lines, writes and
 * shows a PDF, and returns to the proforma list. The components must exist before any items load,
 * because loading writes into selectedItems, tableModel and totalField.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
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
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.InvoiceLine;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

/**
 * Keeps two lists: services holds the InvoiceLine rows as stored in the database, and
 * selectedItems holds the Service objects being edited; the two are only reconciled in
 * saveInvoice.
 */
public final class InvoiceViewPanel extends JPanel {

	private JLabel logoLabel = null;

	private JLabel invoiceInfoLabel = null;

	private JLabel clientLabel = null;

	private JLabel invoiceDateLabel = null;

	private UpperCaseTextField numberField = null;

	private DateButton invoiceDateButton = null;

	private JPanel serviceDetailsPanel = null;

	private JLabel servicesLabel = null;

	private JLabel priceLabel = null;

	private UpperCaseTextField priceField = null;

	private StyledButton addServiceButton = null;

	private JPanel itemsPanel = null;

	private JLabel itemsLabel = null;

	private JScrollPane itemsScroll = null;

	private JTable itemsTable = null;

	private StyledButton removeItemButton = null;

	private StyledButton saveButton = null;

	private JPanel invoiceInfoPanel = null;

	/**
	 * Supplies the database, the settings and showPanel to every action; the no-argument
	 * constructor leaves it null.
	 */
	MainFrame owner;

	private StyledButton cancelEditButton = null;

	private JLabel searchLabel = null;

	private UpperCaseTextField searchField = null;

	private SelectableList servicesList = null;

	private JScrollPane servicesScroll = null;

	/**
	 * Service objects currently on the invoice; every reload of tableModel and every total is
	 * built from this vector.
	 */
	private Vector selectedItems;

	private ServiceTableModel tableModel = null;

	private JLabel descriptionLabel = null;

	UpperCaseTextField descriptionField = null;

	private JLabel totalLabel = null;

	private UpperCaseTextField totalField = null;

	/**
	 * Running sum of the prices in selectedItems, raised by loadItems and addService and lowered
	 * by deleteSelectedItem; recalculateTotal rebuilds it from scratch. It is shown by
	 * concatenating the double, so 42.5 appears as "42.5" and 40 as "40.0".
	 */
	private double total;

	/**
	 * The invoice being edited; null with the no-argument constructor, which is why the builders
	 * below test it before use.
	 */
	private InvoiceStopper invoice;

	private JLabel numberLabel = null;

	/**
	 * InvoiceLine rows still stored for this invoice; saveInvoice removes each one it deletes and
	 * adds each one it saves.
	 */
	private Vector services;

	private JLabel invoiceNumberLabel = null;

	private JLabel selectedServiceLabel = null;

	private StyledButton editServiceButton = null;

	/**
	 * This is the default constructor
	 */
	public InvoiceViewPanel() {
		// Builds the components with invoice still null, so number, client and date stay blank and
		// no items are loaded.
		super();
		initComponents();
		total = 0;
		ForVetUtil
		.writeAuditLog("Creazione Pannello: pnlVediFattura");
	}

	/**
	 * Costruttore con parametro
	 * @param frame
	 * @param invoice
	 */
	public InvoiceViewPanel(MainFrame frame, InvoiceStopper invoice) {
		super();
		// owner and invoice are set before initComponents because getInvoiceInfoPanel,
		// getNumberField and getInvoiceDateButton read invoice while building.
		this.owner = frame;
		this.invoice = invoice;
		initComponents();
		ForVetUtil
		.writeAuditLog("Creazione Pannello: pnlVediFattura");
		try {
			// Runs after initComponents so loadItems finds the table, its model and the total
			// field already built; if the query throws, the error is shown and the panel opens
			// with no items.
			services = ForVetUtil.loadInvoiceRowsByDescription(frame.database, invoice);
			loadItems();
		}
		catch (SQLException ex) {
			ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
		}
	}

	/**
	 * Turns each stored line into a new Service carrying only its description and price, then
	 * shows them all at once. Example: lines priced 30.0 and 12.5 give a total of 42.5, added to
	 * whatever total held before (0 when called from the constructor).
	 */
	private void loadItems() {
		Iterator it=services.iterator();
		InvoiceLine fattura;
		Service service;
		while(it.hasNext()) {
			fattura = (InvoiceLine) it.next();
			service = new Service(owner.database);
			service.setDescription(fattura.getDescription());
			service.setPrice(fattura.getPrice());
			total += fattura.getPrice();
			selectedItems.add(service);
		}
		// Reload the model, repaint the table, then fit the columns to the new contents; the same
		// three steps follow every change to selectedItems.
		tableModel.loadServices(selectedItems);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		totalField.setText(total+"");
	}
	/**
	 * This method initializes this
	 */
	private void initComponents() {
		// Created first because loadItems and addService add to it, and getItemsTable is reached
		// later in this method.
		selectedItems = new Vector();
		// These labels are created here, before the panel getters run, because
		// getServiceDetailsPanel and getInvoiceInfoPanel add them without creating them.
		servicesLabel = new JLabel();
		servicesLabel.setText("Elenco delle prestazioni:");
		servicesLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		servicesLabel.setPreferredSize(new Dimension(273, 15));
		invoiceDateLabel = new JLabel();
		invoiceDateLabel.setText(" Data Fattura:");
		invoiceDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		invoiceDateLabel.setPreferredSize(new Dimension(93, 27));
		clientLabel = new JLabel();
		clientLabel.setText("Cliente:");
		clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		clientLabel.setPreferredSize(new Dimension(101, 25));
		invoiceInfoLabel = new JLabel();
		invoiceInfoLabel.setText("Dati generici Fattura:");
		invoiceInfoLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		invoiceInfoLabel.setPreferredSize(new Dimension(201, 15));
		logoLabel = new JLabel();
		logoLabel.setText("");
		logoLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/fattura.jpg")));
		logoLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		// Each child is placed with a Constraints object by the ProportionalLayout.
		this.setLayout(new ProportionalLayout());
		this.add(logoLabel, new Constraints(8, 894, 126, 6, 1, 1, 1, 1));
		logoLabel.setPreferredSize(new Dimension(577, 65));
		this.add(getItemsPanel(), new Constraints(604, 993, 926, 6, 1, 1, 1, 1));
		this.add(getSaveButton(), new Constraints(931, 986, 991, 499, 1, 1, 1, 1));
		this.add(getInvoiceInfoPanel(), new Constraints(131, 993, 275, 5, 1, 1, 1, 1));
		this.add(getCancelEditButton(), new Constraints(931, 494, 991, 13, 1, 1, 1, 1));
		this.add(getServiceDetailsPanel(), new Constraints(313, 993, 599, 6, 1, 1, 1, 1));
	}

	/**
	 * This method initializes serviceDetailsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getServiceDetailsPanel() {
		// Like every getter below, it builds its component on the first call only and returns the
		// same instance afterwards.
		if (serviceDetailsPanel == null) {
			selectedServiceLabel = new JLabel();
			selectedServiceLabel.setHorizontalAlignment(SwingConstants.CENTER);
			selectedServiceLabel.setText("Dati prestazione selezionata:");
			selectedServiceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			descriptionLabel = new JLabel();
			descriptionLabel.setText("Descrizione:");
			descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			searchLabel = new JLabel();
			searchLabel.setText("Ricerca:");
			searchLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			priceLabel = new JLabel();
			priceLabel.setText("Prezzo:");
			priceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			serviceDetailsPanel = new JPanel();
			ProportionalLayout ly = new ProportionalLayout();
			serviceDetailsPanel.setLayout(ly);
			serviceDetailsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			serviceDetailsPanel.setPreferredSize(new Dimension(641, 157));
			serviceDetailsPanel.add(servicesLabel, new Constraints(28, 432, 124, 7, 1, 1, 1, 1));
			serviceDetailsPanel.add(priceLabel, new Constraints(563, 645, 748, 499, 1, 1, 1, 1));
			priceLabel.setPreferredSize(new Dimension(94, 29));
			serviceDetailsPanel.add(getPriceField(), new Constraints(563, 992, 748, 648, 1, 1, 1, 1));
			serviceDetailsPanel.add(getAddServiceButton(), new Constraints(767, 992, 977, 499, 1, 1, 1, 1));
			serviceDetailsPanel.add(searchLabel, new Constraints(156, 108, 328, 7, 1, 1, 1, 1));
			searchLabel.setPreferredSize(new Dimension(65, 27));
			serviceDetailsPanel.add(getSearchField(), new Constraints(156, 488, 340, 112, 1, 1, 1, 1));
			serviceDetailsPanel.add(getServicesScroll(), new Constraints(359, 488, 977, 7, 1, 1, 1, 1));
			serviceDetailsPanel.add(descriptionLabel, new Constraints(359, 645, 531, 499, 1, 1, 1, 1));
			descriptionLabel.setPreferredSize(new Dimension(94, 27));
			serviceDetailsPanel.add(getDescriptionField(), new Constraints(359, 992, 544, 648, 1, 1, 1, 1));
			serviceDetailsPanel.add(selectedServiceLabel, new Constraints(156, 992, 328, 499, 1, 1, 1, 1));
			selectedServiceLabel.setPreferredSize(new Dimension(317, 27));
		}
		return serviceDetailsPanel;
	}

	/**
	 * This method initializes servicesScroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getServicesScroll() {
		if (servicesScroll == null) {
			servicesScroll = new JScrollPane();
			servicesScroll.setPreferredSize(new Dimension(309, 97));
			servicesScroll.setViewportView(getServicesList());
		}
		return servicesScroll;
	}

	/**
	 * This method initializes servicesList	
	 * 	
	 * @return SelectableList	
	 */
	private SelectableList getServicesList() {
		if (servicesList == null) {
			servicesList = new SelectableList();
			// Mouse clicks on the catalog list are handled by a listener built with this panel.
			servicesList.addMouseListener(new InvoiceServiceClickAdapter(this));
		}
		return servicesList;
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
			priceField.setPreferredSize(new Dimension(221, 29));
		}
		return priceField;
	}

	/**
	 * Copies the clicked catalog entry into the editable fields so it can be changed before
	 * adding; with nothing selected the fields are left as they are. No method in this class calls
	 * it.
	 */
	protected final void onServiceSelected() {
		Service service = (Service)servicesList.getSelectedValue();
		if(service != null) {
			descriptionField.setText(service.getDescription());
			priceField.setText(service.getPrice()+"");
		}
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
			addServiceButton.setPreferredSize(new Dimension(317, 33));
			addServiceButton.addActionListener(new ResetFocusListener(this));
		}
		return addServiceButton;
	}

	/**
	 * Adds whatever the two fields hold as a new item. Double.parseDouble throws
	 * NumberFormatException on an empty field or on text such as "20,5", before anything is added,
	 * so the list and total stay unchanged. Example: total 42.5 with price "20" becomes 62.5. No
	 * method in this class calls it.
	 */
	protected final void addService() {
		Service service = new Service(owner.database);
		service.setDescription(descriptionField.getText());
		service.setPrice(Double.parseDouble(priceField.getText()));
		selectedItems.add(service);
		tableModel.loadServices(selectedItems);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		total += service.getPrice();
		totalField.setText(total+"");
	}

	/**
	 * This method initializes itemsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getItemsPanel() {
		if (itemsPanel == null) {
			totalLabel = new JLabel();
			totalLabel.setText("Totale Fattura:");
			totalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			itemsLabel = new JLabel();
			itemsLabel.setText("Voci in fattura:");
			itemsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			itemsPanel = new JPanel();
			ProportionalLayout ly = new ProportionalLayout();
			itemsPanel.setLayout(ly);
			itemsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			itemsPanel.setPreferredSize(new Dimension(641, 177));
			itemsPanel.add(itemsLabel, new Constraints(25, 234, 110, 7, 1, 1, 1, 1));
			itemsLabel.setPreferredSize(new Dimension(146, 15));
			itemsPanel.add(getItemsScroll(), new Constraints(138, 994, 618, 7, 1, 1, 1, 1));
			itemsPanel.add(getRemoveItemButton(), new Constraints(635, 992, 822, 502, 1, 1, 1, 1));
			itemsPanel.add(totalLabel, new Constraints(838, 642, 980, 499, 1, 1, 1, 1));
			totalLabel.setPreferredSize(new Dimension(92, 25));
			itemsPanel.add(getTotalField(), new Constraints(838, 992, 985, 648, 1, 1, 1, 1));
			itemsPanel.add(getEditServiceButton(), new Constraints(635, 497, 822, 7, 1, 1, 1, 1));
		}
		return itemsPanel;
	}

	/**
	 * This method initializes itemsScroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getItemsScroll() {
		if (itemsScroll == null) {
			itemsScroll = new JScrollPane();
			itemsScroll.setPreferredSize(new Dimension(634, 85));
			itemsScroll.setViewportView(getItemsTable());
		}
		return itemsScroll;
	}

	/**
	 * This method initializes itemsTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getItemsTable() {
		if (itemsTable == null) {
			// The model starts with an empty data array, so the table shows no rows until
			// loadServices is called.
			tableModel =new ServiceTableModel();
			Object data[][] = new Object[][] {};
			tableModel.setData(data);
			itemsTable = new JTable(tableModel);
			itemsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			itemsTable.setFont(new Font("Tahoma",Font.PLAIN, 12));
			itemsTable.setColumnSelectionAllowed(false);
			// This later call replaces the single-selection mode set above, so a contiguous range
			// can be selected; deleteSelectedItem and editService act only when exactly one row is
			// selected.
			itemsTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		}
		return itemsTable;
	}

	/**
	 * This method initializes removeItemButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getRemoveItemButton() {
		if (removeItemButton == null) {
			removeItemButton = new StyledButton();
			removeItemButton.setText("Togli Prestazione dalla Fattura");
			removeItemButton.setPreferredSize(new Dimension(315, 33));
			removeItemButton.addActionListener(new ClearFieldsListener(this));
		}
		return removeItemButton;
	}

	/**
	 * This method initializes saveButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("SALVA FATTURA");
			saveButton.setPreferredSize(new Dimension(317, 33));
			saveButton.addActionListener(new InvoiceSaveConfirmListener(this));
		}
		return saveButton;
	}

	/**
	 * Removes one selected item after a yes/no confirmation; with zero or several rows selected
	 * nothing happens. The Service from the model is removed from selectedItems with
	 * Vector.remove, which drops the first element equal to it, and its price comes off the total,
	 * e.g. 62.5 minus 20 gives 42.5.
	 */
	protected final void deleteSelectedItem() {
		int nSelectedRows;
		int selectedRow;
		nSelectedRows = itemsTable.getSelectedRowCount();
		if (nSelectedRows==1) {
			selectedRow = itemsTable.getSelectedRow();
			// column 2 holds the Service object itself
			Service sel = (Service)tableModel.getValueAt(selectedRow, 2);
			int sc = DogRegistrationForm.askConfirm(owner,
					"Sei sicuro di voler eliminare la voce in fattura\n"+sel.getDescription() +
					" per "+sel.getPrice()+" Euro?", "Domanda",
					JOptionPane.YES_NO_OPTION);
			// answered no, or closed the dialog
			if (sc != JOptionPane.YES_OPTION)
				return;
			selectedItems.remove(sel);
			tableModel.loadServices(selectedItems);
			itemsTable.updateUI();
			ForVetUtil.autoResizeColumns(itemsTable);
			total -= sel.getPrice();
			totalField.setText(total+"");
		}
	}

	/**
	 * Replaces the stored lines of the invoice with the current list, then writes the PDF. An
	 * empty list is refused with a message before anything in the database is touched.
	 */
	protected final void saveInvoice() {
		if (selectedItems.size() == 0)	{
			DogRegistrationForm.showMessage(owner, "Non hai selezionato prestazioni.\n"+
					"Non puoi generare la fattura.", "ERRORE",
					JOptionPane.OK_OPTION);
		return;
		}
		// Every line loaded when the panel opened is deleted first and the current list is then
		// saved as new lines. A failed delete is reported and the save stops, so a later save
		// deletes the lines that are still stored.
		Iterator it = services.iterator();
		while(it.hasNext()) {
			InvoiceLine xfattura = (InvoiceLine) it.next();
			try {
				xfattura.delete();
				it.remove();
			}
			catch (SQLException ex) {
				ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
				return;
			}
		}
		// Each Service becomes a fresh InvoiceLine tied to this invoice. A failing save is
		// reported and the save stops; the lines already stored are kept in services so a later
		// save replaces them.
		for(int i=0; i<=selectedItems.size()-1; i++) {
			Service sel1 =  (Service)selectedItems.get(i);
			// Each new line is created with this panel's invoice, so it belongs to the same
			// invoice as the lines just deleted.
			InvoiceLine fattura = new InvoiceLine(owner.database, sel1.getDescription(),
					sel1.getPrice(), invoice);
			try {
				fattura.save();
				services.add(fattura);
			}
			catch (SQLException ex) {
				ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
				return;
			}
		}

		try {
			// The rows are read back from the database, not taken from services, so the PDF shows
			// exactly what was stored.
			Vector invoiceRows = ForVetUtil.loadInvoiceRows(
					owner.database, invoice);
			// The output path is pdfDir + separator + invoicesDir + separator +
			// invoiceFileName(invoice). This follows the order of the string concatenation.
			InvoicePdfWriter writer = new InvoicePdfWriter(owner,
					owner.getSettings().getPdfDir()+
					ForVetUtil.separator+owner.getSettings().getInvoicesDir()+ForVetUtil.separator+
					ForVetUtil.invoiceFileName(invoice),
					invoice, invoiceRows, invoice.getClient(),
					ForVetUtil.toItalianDate(invoice.getDate()));
			// The PDF is written and shown before the panel changes.
			writer.showDocument(owner);
		}
		catch (SQLException ex) {
			ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
		}
		// The panel goes back to the proforma list even when writing the PDF failed.
		owner.showPanel(new ProformaInvoicePanel(owner));
	}

	/**
	 * This method initializes cancelEditButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getCancelEditButton() {
		if (cancelEditButton == null) {
			cancelEditButton = new StyledButton();
			cancelEditButton.setText("ANNULLA MODIFICA");
			cancelEditButton.setPreferredSize(new Dimension(313, 33));
			cancelEditButton.addActionListener(new InvoiceCancelEditListener(this));
		}
		return cancelEditButton;
	}

	/**
	 * Returns to the proforma list without touching the database, since stored lines change only
	 * in saveInvoice; all edits made here are dropped.
	 */
	protected final void cancelEdit() {
		owner.showPanel(new ProformaInvoicePanel(owner));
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
			searchField.setPreferredSize(new Dimension(241, 29));
			searchField.addKeyListener(new ServiceFilterKeyAdapter(this));
		}
		return searchField;
	}

	/**
	 * Searches the catalog with the field's trimmed text followed by the typed character in upper
	 * case; for example field text "CAN" and typed 'e' give the key "CANE". Since the key always
	 * holds that character, the length test always passes.
	 */
	protected final void filterServices(char c) {
		String key = c+"";
		key = searchField.getText().trim()+key.toUpperCase();
		if (key.length() > 0) {
			try {
				Vector sel = ForVetUtil.searchServices(owner.database, key);
				servicesList.removeAll();
				// The list is filled with the search results; if the query throws, the error is
				// shown and the previous results stay.
				servicesList.setListData(sel);
			}
			catch (SQLException ex) {
				ForVetUtil.showException(owner, ex.getMessage(), ex.getStackTrace());
			}
		}
	}

	/**
	 * This method initializes totalField	
	 * 	
	 * @return UpperCaseTextField	
	 */
	private UpperCaseTextField getTotalField() {
		if (totalField == null) {
			totalField = new UpperCaseTextField();
			// Read-only, so the total changes only through the code that sets it.
			totalField.setEditable(false);
			totalField.setPreferredSize(new Dimension(221, 26));
		}
		return totalField;
	}

	/**
	 * Reloads the table and sums every price in selectedItems from zero, so a price changed inside
	 * an existing Service object is picked up. Example: items at 30, 12.5 and 25 give 67.5. No
	 * method in this class calls it.
	 */
	public final void recalculateTotal() {
		tableModel.loadServices(selectedItems);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		total = 0;
		Iterator it = selectedItems.iterator();
		while(it.hasNext()) {
			Service serv = (Service) it.next();
			total += serv.getPrice();
		}
		totalField.setText(total+"");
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
			editServiceButton.setPreferredSize(new Dimension(315, 33));
			editServiceButton.addActionListener(new StartTaskListener(this));
		}
		return editServiceButton;
	}

	/**
	 * Opens an editing frame for the Service object of the single selected row, passing this panel
	 * and the owner; with zero or several rows selected nothing opens. No method in this class
	 * calls it.
	 */
	protected final void editService() {
		int nSelectedRows;
		int selectedRow;
		nSelectedRows = itemsTable.getSelectedRowCount();
		if (nSelectedRows==1) {
			selectedRow = itemsTable.getSelectedRow();
			Service service = (Service)tableModel.getValueAt(selectedRow, 2);
			PrestazioneFrame prestazioneFrame = new PrestazioneFrame(this, service, owner);
			prestazioneFrame.setVisible(true);
		}
	}

	/**
	 * This method initializes invoiceInfoPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getInvoiceInfoPanel() {
		if (invoiceInfoPanel == null) {
			invoiceNumberLabel = new JLabel();
			// With the no-argument constructor invoice is null and the number label stays empty.
			if (invoice != null) {
				invoiceNumberLabel.setText(invoice.getNumber()+"");
			}
			invoiceNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
			invoiceNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			numberLabel = new JLabel();
			numberLabel.setText("Numero Fattura:");
			numberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			invoiceInfoPanel = new JPanel();
			ProportionalLayout ly = new ProportionalLayout();
			invoiceInfoPanel.setLayout(ly);
			invoiceInfoPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			invoiceInfoPanel.setPreferredSize(new Dimension(642, 79));
			invoiceInfoPanel.add(invoiceInfoLabel, new Constraints(61, 320, 267, 7, 1, 1, 1, 1));
			invoiceInfoPanel.add(clientLabel, new Constraints(294, 164, 636, 7, 1, 1, 1, 1));
			invoiceInfoPanel.add(invoiceDateLabel, new Constraints(651, 482, 993, 337, 1, 1, 1, 1));
			invoiceInfoPanel.add(getNumberField(), new Constraints(294, 968, 636, 183, 1, 1, 1, 1));
			invoiceInfoPanel.add(getInvoiceDateButton(), new Constraints(651, 653, 993, 480, 1, 1, 1, 1));
			invoiceInfoPanel.add(numberLabel, new Constraints(651, 184, 993, 7, 1, 1, 1, 1));
			numberLabel.setPreferredSize(new Dimension(114, 27));
			invoiceInfoPanel.add(invoiceNumberLabel, new Constraints(651, 337, 993, 162, 1, 1, 1, 1));
			invoiceNumberLabel.setPreferredSize(new Dimension(112, 27));
		}
		return invoiceInfoPanel;
	}

	/**
	 * This method initializes numberField	
	 * 	
	 * @return UpperCaseTextField	
	 */
	private UpperCaseTextField getNumberField() {
		if (numberField == null) {
			numberField = new UpperCaseTextField();
			numberField.setEditable(false);
			numberField.setPreferredSize(new Dimension(504, 25));
			if (invoice != null) {
				// Shows the client's text form in this read-only field.
				numberField.setText(invoice.getClient().toString());
			}
		}
		return numberField;
	}

	/**
	 * This method initializes invoiceDateButton	
	 * 	
	 * @return DateButton	
	 */
	private DateButton getInvoiceDateButton() {
		if (invoiceDateButton == null) {
			invoiceDateButton = new DateButton(false);
			// Starts at the current time; when an invoice is present its date is then put on the
			// button's text, and only in that case is the preferred size set.
			invoiceDateButton.setDate(new Date(System.currentTimeMillis()));
			if (invoice != null) {
				invoiceDateButton.setText(invoice.getDate());
				invoiceDateButton.setPreferredSize(new Dimension(111, 27));
			}
		}
		return invoiceDateButton;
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
			descriptionField.setPreferredSize(new Dimension(221, 29));
		}
		return descriptionField;
	}
}
