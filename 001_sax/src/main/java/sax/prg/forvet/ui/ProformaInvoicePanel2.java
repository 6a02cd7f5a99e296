/*
 * Lets the user rework the lines of an existing proforma invoice, then write them back and print
 * the invoice again. The constructor loads the stored InvoiceLinePf rows into serviceRows and
 * copies each one into an in-memory Service in lines, summing prices into total. Adding and
 * removing change only lines, total and the table, and nothing reaches the database until save.
 * Save deletes the rows in serviceRows, saves one new row per entry of lines, builds and shows the
 * PDF, and returns to ProformaInvoicePanel; cancel returns without writing anything.
 */
package sax.prg.forvet.ui;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.InvoiceLinePf;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.ProformaInvoicePdf;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class ProformaInvoicePanel2 extends javax.swing.JPanel {

	private javax.swing.JLabel headerLabel = null;

	private javax.swing.JLabel genericDataLabel = null;

	private javax.swing.JLabel clientLabel = null;

	private javax.swing.JLabel dateLabel = null;

	private UpperCaseTextField invoiceNumberField = null;

	private DateButton invoiceDateButton = null;

	private JPanel serviceDetailPanel = null;

	private javax.swing.JLabel servicesListLabel = null;

	private javax.swing.JLabel priceLabel = null;

	private UpperCaseTextField priceField = null;

	private StyledButton addServiceButton = null;

	private JPanel linesPanel = null;

	private javax.swing.JLabel linesLabel = null;

	private javax.swing.JScrollPane linesScroll = null;

	private javax.swing.JTable linesTable = null;

	private StyledButton removeLineButton = null;

	private StyledButton saveButton = null;

	private javax.swing.JPanel invoiceDataPanel = null;

	/**
	 * Owning window; it supplies the database connection, the settings used for the PDF path, and
	 * showPanel to leave this panel. It is package-private.
	 */
	MainFrame parentWindow;

	private StyledButton cancelEditButton = null;

	private javax.swing.JLabel searchLabel = null;

	/**
	 * Package-private; its key listener runs searchServices on every typed key.
	 */
	UpperCaseTextField searchField = null;

	private SelectableList servicesList = null;

	private JScrollPane listScrollPane = null;

	/**
	 * Services as currently edited, in table order; add, remove and save all work on this Vector,
	 * and the table model is reloaded from it after each change.
	 */
	private Vector lines;

	private ServiceTableModel linesTableModel = null;

	private javax.swing.JLabel descriptionLabel = null;

	/**
	 * Package-private; holds the description copied from the picked service, or typed in by hand,
	 * which addService reads.
	 */
	UpperCaseTextField descriptionField = null;

	private javax.swing.JLabel totalLabel = null;

	private UpperCaseTextField totalField = null;

	/**
	 * Running sum of the prices in lines, shown in totalField; addService and removeSelectedLine
	 * adjust it by one price, while refreshTotal recomputes it from zero.
	 */
	private double total;

	/**
	 * Invoice being edited; it is read while the UI is built, when the new rows are saved, and
	 * when the PDF is produced.
	 */
	private PfInvoice currentInvoice;

	private javax.swing.JLabel invoiceNumberLabel = null;

	/**
	 * InvoiceLinePf rows as loaded from the database; generateInvoice deletes each of them before
	 * writing the new rows, then appends the new rows here.
	 */
	private Vector serviceRows;

	private javax.swing.JLabel invoiceNumberValue = null;

	private javax.swing.JLabel detailTitleLabel = null;

	private StyledButton editLineButton = null;

	/**
	 * This is the default constructor
	 */
	public ProformaInvoicePanel2() {
		super();
		initialize();
		total = 0.0;
		ForVetUtil.writeAuditLog(
			"Creazione Pannello: pnlVediFatturaProforma");
	}

	/**
	 * Crea il pannello per la fattura proforma indicata e ne carica le righe
	 */
	public ProformaInvoicePanel2(
			final MainFrame parentWindow,
			final PfInvoice currentInvoice) {

		// Both fields are set before initialize because the invoice data panel, the date button
		// and the client field read currentInvoice while they are being built.
		this.parentWindow = parentWindow;
		this.currentInvoice = currentInvoice;

		initialize();

		ForVetUtil.writeAuditLog(
			"Creazione Pannello: pnlVediFatturaProforma");

		try {
			// The loaded rows are kept in serviceRows so that save can delete them later;
			// loadLines then turns them into editable services.
			serviceRows = ForVetUtil.loadProformaRowsByDescription(parentWindow.database,
				currentInvoice);
			loadLines();

		} catch (SQLException e1) {
			// On a database error the message is shown and the panel stays open with no lines in
			// the table.
			ForVetUtil.showException(parentWindow,
				e1.getMessage(),
				e1.getStackTrace());

		}

	}

	/**
	 * Carica le righe della fattura di proforma
	 */
	private void loadLines() {

		InvoiceLinePf line;
		Service service;

		// Each stored row becomes a new Service carrying only its description and price, so the
		// table and the total work from these copies. Example: rows priced 30.0 and 12.5 give a
		// total of 42.5.
		for (InvoiceLinePf element : (Vector<InvoiceLinePf>)
		serviceRows) {

			line = element;
			service = new Service(parentWindow.database);
			service.setDescription(line.getDescription());
			service.setPrice(line.getPrice());
			// total is added to here, not reset, so this relies on being called once on a fresh
			// panel, where total starts at 0.0.
			total += line.getPrice();
			lines.add(service);

		}
		// The table model is reloaded from the whole Vector, then the table is repainted and its
		// columns resized to fit their content.
		linesTableModel.loadServices(lines);
		linesTable.updateUI();
		ForVetUtil.autoResizeColumns(linesTable);
		// The double is shown in its default Java string form, for example 42.5 or 30.0.
		totalField.setText(total + "");

	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		// lines is created here so that loadLines and addService have a Vector to fill.
		lines = new Vector();
		servicesListLabel = new javax.swing.JLabel();
		servicesListLabel.setText("Elenco delle prestazioni:");
		servicesListLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		servicesListLabel.setPreferredSize(new java.awt.Dimension(273, 15));
		dateLabel = new javax.swing.JLabel();
		dateLabel.setText(" Data Fattura:");
		dateLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		dateLabel.setPreferredSize(new java.awt.Dimension(93, 25));
		clientLabel = new javax.swing.JLabel();
		clientLabel.setText("Cliente:");
		clientLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		clientLabel.setPreferredSize(new java.awt.Dimension(101, 25));
		genericDataLabel = new javax.swing.JLabel();
		genericDataLabel.setText("Dati generici Fattura:");
		genericDataLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
		genericDataLabel.setPreferredSize(new java.awt.Dimension(201, 15));
		headerLabel = new javax.swing.JLabel();
		headerLabel.setText("");
		headerLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/icons/labels/fattura proforma.jpg")));
		headerLabel.setFont(new java.awt.Font("Segoe Print", 1, 36));
		setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		// Each getter called below builds its component on the first call and returns the same one
		// afterward.
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		this.add(headerLabel,
				new com.pelvarex.layout.Constraints(8, 894, 126, 6, 1,
						1, 1, 1));
		headerLabel.setPreferredSize(new java.awt.Dimension(577, 65));
		this.add(getLinesPanel(),
				new com.pelvarex.layout.Constraints(604, 993, 926, 6, 1,
						1, 1, 1));
		this.add(getSaveButton(),
				new com.pelvarex.layout.Constraints(931, 986, 991, 499,
						1, 1, 1, 1));
		this.add(getInvoiceDataPanel(),
				new com.pelvarex.layout.Constraints(131, 993, 264, 6, 1,
						1, 1, 1));
		this.add(getCancelEditButton(),
				new com.pelvarex.layout.Constraints(931, 494, 991, 13, 1,
						1, 1, 1));
		this.add(getServiceDetailPanel(),
				new com.pelvarex.layout.Constraints(313, 993, 599, 6, 1,
						1, 1, 1));

	}

	/**
	 * This method initializes linesPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getLinesPanel() {
		// Built once; groups the lines table, the remove and edit buttons and the read-only total.
		if (linesPanel == null) {

			totalLabel = new javax.swing.JLabel();
			totalLabel.setText("Totale Fattura:");
			totalLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			linesLabel = new javax.swing.JLabel();
			linesLabel.setText("Voci in fattura:");
			linesLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			linesPanel = new JPanel();
			linesPanel.setLayout(new com.pelvarex.layout
				.ProportionalLayout());
			linesPanel.setBorder(BorderFactory.createEtchedBorder(
					javax.swing.border.EtchedBorder.RAISED));
			linesPanel.setPreferredSize(new java.awt.Dimension(641, 177));
			linesPanel.add(linesLabel,
					new com.pelvarex.layout.Constraints(25, 234,
						110, 7, 1, 1, 1, 1));
			linesLabel.setPreferredSize(new java.awt.Dimension(146, 15));
			linesPanel.add(getLinesScroll(),
					new com.pelvarex.layout.Constraints(138, 994, 618, 7, 1,
							1, 1, 1));
			linesPanel.add(getRemoveLineButton(),
					new com.pelvarex.layout.Constraints(635, 992, 822,
							502, 1, 1, 1, 1));
			linesPanel.add(totalLabel,
					new com.pelvarex.layout.Constraints(838, 642, 980, 499,
							1, 1, 1, 1));
			totalLabel.setPreferredSize(new java.awt.Dimension(92, 25));
			linesPanel.add(getTotalField(),
					new com.pelvarex.layout.Constraints(838, 992, 985,
							648, 1, 1, 1, 1));
			linesPanel.add(getEditLineButton(),
					new com.pelvarex.layout.Constraints(635, 497, 822, 7,
							1, 1, 1, 1));
		}
		return linesPanel;
	}

	/**
	 * This method initializes linesScroll
	 *
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getLinesScroll() {
		if (linesScroll == null) {
			linesScroll = new javax.swing.JScrollPane();
			linesScroll.setPreferredSize(new java.awt.Dimension(634, 85));
			linesScroll.setViewportView(getLinesTable());

		}
		return linesScroll;
	}

	/**
	 * This method initializes linesTable
	 *
	 * @return javax.swing.JTable
	 */
	private javax.swing.JTable getLinesTable() {
		if (linesTable == null) {

			// The model starts with no rows; loadServices fills it later from lines.
			linesTableModel = new ServiceTableModel();
			Object[][] services = new Object[0][];
			linesTableModel.setData(services);
			linesTable = new javax.swing.JTable(linesTableModel);
			linesTable.setSelectionMode(
					javax.swing.ListSelectionModel.SINGLE_SELECTION);
			linesTable.setFont(new java.awt.Font("Tahoma", 0, 12));
			linesTable.setColumnSelectionAllowed(false);
			// This second call replaces the mode set above, so a contiguous block of rows can be
			// selected; the remove and edit actions still act only when exactly one row is
			// selected.
			linesTable.setSelectionMode(
					javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		}
		return linesTable;
	}

	/**
	 * This method initializes removeLineButton
	 *
	 * @return StyledButton
	 */
	private StyledButton getRemoveLineButton() {
		if (removeLineButton == null) {
			removeLineButton = new StyledButton();
			removeLineButton.setText(
				"Togli Prestazione dalla Fattura Proforma");
			removeLineButton.setPreferredSize(new java.awt.Dimension(315, 33));
			removeLineButton.addActionListener(
					new java.awt.event.ActionListener() {
				public void actionPerformed(
						java.awt.event.ActionEvent e) {

					removeSelectedLine();
				}
			});

		}
		return removeLineButton;
	}

	/**
	 * Toglie la prestazione selezionata
	 *
	 */
	protected final void removeSelectedLine() {

		// Acts only when exactly one row is selected; with none or several selected, nothing
		// happens.
		int rows = linesTable.getSelectedRowCount();
		Service service;

		if (rows == 1) {
			int index = linesTable.getSelectedRow();
			// Column 2 of the model yields the Service object itself, which is used both in the
			// prompt and to find the entry to drop from lines.
			service = (Service) linesTableModel.getValueAt(index, 2);

			int answer = DogRegistrationForm
			.askConfirm(parentWindow
			,"Sei sicuro di voler eliminare la voce in fattura\n"
			+ service.getDescription() 
			+ " per " 
			+ service.getPrice() 
			+ " Euro?",
			"Domanda",
			JOptionPane.YES_NO_OPTION);

			// se risponde di no, o chiude la domanda
			if (answer != JOptionPane.YES_OPTION) {
				return;

			}

			// toglie la prestazione dall' elenco
			lines.remove(service);
			// The table is rebuilt from lines; no stored row is touched until generateInvoice
			// runs.
			linesTableModel.loadServices(lines);
			linesTable.updateUI();
			ForVetUtil.autoResizeColumns(linesTable);

			// sottrae dal totale
			total -= service.getPrice();
			// Example: a total of 42.5 minus a removed 12.5 leaves 30.0 in the field.
			totalField.setText(total + "");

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
			// Read-only, so the shown total changes only through the methods that keep total in
			// step with lines.
			totalField.setEditable(false);
			totalField.setPreferredSize(new java.awt.Dimension(221, 26));

		}
		return totalField;
	}

	/**
	 * This method initializes saveButton
	 *
	 * @return StyledButton
	 */
	private StyledButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new StyledButton();
			saveButton.setText("SALVA FATTURA PROFORMA");
			saveButton.setPreferredSize(new java.awt.Dimension(317, 33));

			saveButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {

							generateInvoice();
						}
					});

		}
		return saveButton;
	}

	/**
	 *
	 * Riconferma le righe attuali della fattura in elenco
	 */
	protected final void generateInvoice() {

		// With no lines, nothing is deleted or written and the panel stays open.
		if (lines.size() == 0) {

			// messaggio non ci sono prestazioni
			DogRegistrationForm
			.showMessage(parentWindow,
			"Non hai selezionato prestazioni.\nNon puoi generare la fattura.",
			"ERRORE",
			JOptionPane.ERROR_MESSAGE);

			return;

		}

		// cancella le precedenti righe in fattura
		for (InvoiceLinePf element : (Vector<InvoiceLinePf>)
		serviceRows) {

			// Stored rows are deleted one at a time; if one fails, the error is shown and the
			// method stops, so the rows deleted so far are gone and no new rows are written.
			try {
				element.delete();

			} catch (SQLException ex) {
				ForVetUtil.showException(parentWindow,
					ex.getMessage(),
					ex.getStackTrace());
				return;

			}

		}

		// scrive le nuove righe in fattura
		InvoiceLinePf line;
		Service service;
		// Walks every index of lines in table order; the bound i <= size - 1 is the same as i <
		// size.
		for (int i = 0; i <= lines.size() - 1; i++) {
			service = (Service) lines.get(i);

			// Each new row is built from the service's description and price and tied to
			// currentInvoice.
			line = new InvoiceLinePf(parentWindow.database,
				service.getDescription(),
				service.getPrice(),
				currentInvoice);

			try {
				// A failed save shows the error and stops; rows saved before it stay in the
				// database and no PDF is produced.
				line.save();
				// Kept, so that a save tried again after a failure deletes it first.
				serviceRows.add(line);

			} catch (SQLException ex) {
				ForVetUtil.showException(parentWindow,
					ex.getMessage(),
					ex.getStackTrace());
				return;

			}

		}

		// ristampa la fattura di proforma
		try {
			Vector rows;
			// The PDF rows come from ForVetUtil.loadProformaRows with the database and the
			// invoice, not from lines.
			rows = ForVetUtil.loadProformaRows(parentWindow.database,
				currentInvoice);
			// The output path is the root folder, then the subfolder, then the invoice file name,
			// joined with ForVetUtil.separator.
			ProformaInvoicePdf invoice = new ProformaInvoicePdf(parentWindow,
				parentWindow.getSettings().getPdfDir()
				+ ForVetUtil.separator
				+ parentWindow.getSettings().getInvoicesDir()
				+ ForVetUtil.separator
				+ ForVetUtil.proformaFileName(currentInvoice),
				currentInvoice,
				rows,
				currentInvoice.getClient(),
				ForVetUtil.toItalianDate(currentInvoice.getIssueDate()));
			// The built document is shown over the main window.
			invoice.showDocument(parentWindow);

		} catch (SQLException ex) {
			// A failure here is only reported: the panel is still left below, because the rows
			// have already been saved.
			ForVetUtil.showException(parentWindow,
				ex.getMessage(),
				ex.getStackTrace());

		}

		// uscita da questo pannello
		parentWindow.showPanel(new ProformaInvoicePanel(
			parentWindow));

	}

	/**
	 * This method initializes invoiceDataPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getInvoiceDataPanel() {
		// Built once; shows the client, the invoice date and the invoice number.
		if (invoiceDataPanel == null) {

			invoiceNumberValue = new javax.swing.JLabel();
			// The number label is filled only when an invoice is present; with none, it stays
			// empty.
			if (currentInvoice != null) {
				invoiceNumberValue.setText(currentInvoice.getNumber() + "");
			}

			invoiceNumberValue.setHorizontalAlignment(
					javax.swing.SwingConstants.CENTER);
			invoiceNumberValue.setFont(new java.awt.Font("Tahoma", 1, 12));
			invoiceNumberLabel = new javax.swing.JLabel();
			invoiceNumberLabel.setText("Numero Fattura:");
			invoiceNumberLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			invoiceDataPanel = new javax.swing.JPanel();
			invoiceDataPanel.setLayout(
					new com.pelvarex.layout.ProportionalLayout());
			invoiceDataPanel.setBorder(javax.swing.BorderFactory
					.createEtchedBorder(javax.swing
							.border.EtchedBorder.RAISED));
			invoiceDataPanel.setPreferredSize(new java.awt.Dimension(641, 73));
			invoiceDataPanel.add(genericDataLabel,
			new com.pelvarex.layout.Constraints(
			61, 320, 267, 7, 1, 1, 1, 1));
			invoiceDataPanel.add(clientLabel,
			new com.pelvarex.layout.Constraints(
			280, 164, 623, 7, 1, 1, 1, 1));
			invoiceDataPanel.add(dateLabel,
			new com.pelvarex.layout.Constraints(
			623, 482, 965, 337, 1, 1, 1, 1));
			// The field from getInvoiceNumberField sits beside the client label and holds the
			// client's text.
			invoiceDataPanel.add(getInvoiceNumberField(),
			new com.pelvarex.layout.Constraints(
			280, 968, 623, 162, 1, 1, 1, 1));
			invoiceDataPanel.add(getInvoiceDateButton(),
			new com.pelvarex.layout.Constraints(
			623, 654, 965, 480, 1, 1, 1, 1));
			invoiceDataPanel.add(invoiceNumberLabel,
			new com.pelvarex.layout.Constraints(
			623, 164, 965, 7, 1, 1, 1, 1));
			invoiceNumberLabel.setPreferredSize(new java.awt.Dimension(101, 25));
			invoiceDataPanel.add(invoiceNumberValue, 
			new com.pelvarex.layout.Constraints(623, 338, 965, 162, 1,
					1, 1, 1));
			invoiceNumberValue.setPreferredSize(new java.awt.Dimension(113, 25));
		}
		return invoiceDataPanel;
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
			cancelEditButton.setPreferredSize(new java.awt.Dimension(313, 33));
			cancelEditButton
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {

							cancelInvoice();
						}
					});

		}
		return cancelEditButton;
	}

	/**
	 * Annulla la modifica e torna al pannello delle fatture proforma
	 */
	protected final void cancelInvoice() {
		// Leaves without writing: edits to lines are dropped along with this panel, and the stored
		// rows are unchanged.
		parentWindow.showPanel(new ProformaInvoicePanel(parentWindow));
	}

	/**
	 * This method initializes serviceDetailPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getServiceDetailPanel() {
		// Built once; holds the search field, the results list, and the description and price
		// fields that addService reads.
		if (serviceDetailPanel == null) {

			detailTitleLabel = new javax.swing.JLabel();
			detailTitleLabel.setHorizontalAlignment(
					javax.swing.SwingConstants.CENTER);
			detailTitleLabel.setText("Dati prestazione selezionata:");
			detailTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			descriptionLabel = new javax.swing.JLabel();
			descriptionLabel.setText("Descrizione:");
			descriptionLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			searchLabel = new javax.swing.JLabel();
			searchLabel.setText("Ricerca:");
			searchLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			priceLabel = new javax.swing.JLabel();
			priceLabel.setText("Prezzo:");
			priceLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
			serviceDetailPanel = new JPanel();
			serviceDetailPanel.setLayout(
					new com.pelvarex.layout.ProportionalLayout());
			serviceDetailPanel.setBorder(
					BorderFactory.createEtchedBorder(
							javax.swing.border.EtchedBorder.RAISED));
			serviceDetailPanel
					.setPreferredSize(new java.awt.Dimension(641, 157));
			serviceDetailPanel.add(servicesListLabel, 
			new com.pelvarex.layout.Constraints(28, 432,
					124, 7, 1, 1, 1, 1));
			serviceDetailPanel.add(priceLabel,
			new com.pelvarex.layout.Constraints(563, 645,
					748, 499, 1, 1, 1, 1));
			priceLabel.setPreferredSize(new java.awt.Dimension(94, 29));
			serviceDetailPanel.add(getPriceField(),
			new com.pelvarex.layout.Constraints(563, 992,
					748, 648, 1, 1, 1, 1));
			serviceDetailPanel.add(getAddServiceButton(),
			new com.pelvarex.layout.Constraints(767, 992,
					977, 499, 1, 1, 1, 1));
			serviceDetailPanel.add(searchLabel,
			new com.pelvarex.layout.Constraints(156, 108,
					328, 7, 1, 1, 1, 1));
			searchLabel.setPreferredSize(new java.awt.Dimension(65, 27));
			serviceDetailPanel.add(getSearchField(),
			new com.pelvarex.layout.Constraints(156, 488,
					340, 112, 1, 1, 1, 1));
			serviceDetailPanel.add(getListScrollPane(),
			new com.pelvarex.layout.Constraints(359, 488,
					977, 7, 1, 1, 1, 1));
			serviceDetailPanel.add(descriptionLabel,
			new com.pelvarex.layout.Constraints(359, 645,
					531, 499, 1, 1, 1, 1));
			descriptionLabel.setPreferredSize(new java.awt.Dimension(94, 27));
			serviceDetailPanel.add(getDescriptionField(),
			new com.pelvarex.layout.Constraints(359, 992,
					544, 648, 1, 1, 1, 1));
			serviceDetailPanel.add(detailTitleLabel,
			new com.pelvarex.layout.Constraints(156, 992,
					328, 499, 1, 1, 1, 1));
			detailTitleLabel.setPreferredSize(new java.awt.Dimension(317, 27));
		}
		return serviceDetailPanel;
	}

	/**
	 * This method initializes priceField
	 *
	 * @return UpperCaseTextField
	 */
	private UpperCaseTextField getPriceField() {
		if (priceField == null) {
			priceField = new UpperCaseTextField();
			// Editable, so a price copied from the list can be changed before it is added.
			priceField.setEditable(true);
			priceField.setPreferredSize(new java.awt.Dimension(221, 29));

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
			addServiceButton.setText(
					"Aggiungi Prestazione alla Fattura Proforma");
			addServiceButton.setPreferredSize(new java.awt.Dimension(317, 33));
			addServiceButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {

							// After adding, focus moves to the lines table.
							addService();
							linesTable.grabFocus();

						}
					});

		}
		return addServiceButton;
	}

	/**
	 * This method initializes editLineButton
	 *
	 * @return StyledButton
	 */
	private StyledButton getEditLineButton() {
		if (editLineButton == null) {
			editLineButton = new StyledButton();
			editLineButton.setText(
					"Modifica la prestazione selezionata");
			editLineButton.setPreferredSize(new java.awt.Dimension(315, 33));
			editLineButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {

							editSelectedLine();
						}
					});

		}
		return editLineButton;
	}

	/**
	 * Apre la finestra di modifica della prestazione selezionata
	 */
	protected final void editSelectedLine() {
		
		// As with removal, this acts only when exactly one row is selected.
		int rows = linesTable.getSelectedRowCount();
		Service service;

		if (rows == 1) {

			int index = linesTable.getSelectedRow();
			service = (Service) linesTableModel.getValueAt(index, 2);
			// PrestazioneFrame receives this panel and the selected Service; this method itself
			// does not update the table or the total.
			PrestazioneFrame frame = new PrestazioneFrame(this, service,
				parentWindow);
			frame.setVisible(true);

		}
	}

	/**
	 * Aggiunge al vettore di prestazioni della fattura quella prestazione che
	 * si trova negli appositi campi. Aggiorna la visualizzazione e il totale
	 */
	protected final void addService() {

		// A fresh Service is built from the two fields, so the picked list entry itself is never
		// placed in lines.
		Service service = new Service(parentWindow.database);
		service.setDescription(descriptionField.getText());
		// parseDouble throws NumberFormatException for an empty or non-numeric price, and for a
		// comma decimal such as 12,50; this happens before lines.add, so lines and total stay
		// unchanged.
		service.setPrice(Double.parseDouble(priceField.getText()));
		lines.add(service);

		linesTableModel.loadServices(lines);
		linesTable.updateUI();
		ForVetUtil.autoResizeColumns(linesTable);
		// Example: a total of 30.0 plus a new 15.0 gives 45.0.
		total += service.getPrice();
		totalField.setText(total + "");

	}

	/**
	 * Mostra i dati della prestazione selezionata
	 */
	protected final void showSelectedService() {

		// Runs on each click on the results list; when nothing is selected, the fields are left as
		// they are.
		Service service = (Service) servicesList.getSelectedValue();

		if (service != null) {

			descriptionField.setText(service.getDescription());
			// The price is written in Double's default form, for example 25.0, which addService
			// parses back.
			priceField.setText(service.getPrice() + "");

		}
	}

	/**
	 * Cerca le prestazioni corrispondenti al testo digitato e le mostra
	 * nell'elenco
	 */
	protected final void searchServices(final char key) {

		// keyTyped arrives before the field contains the new character, so the upper-cased key is
		// appended to the trimmed current text; example: with CAN in the field, typing e searches
		// CANE.
		String typed = key + "";
		String text = searchField.getText().trim() + typed.toUpperCase();

		if (text.length() > 0) {

			try {
				// The matches replace the list's data; on a database error the message is shown
				// and the list keeps its previous entries.
				Vector services = ForVetUtil.searchServices(
					parentWindow.database, text);
				servicesList.removeAll();
				servicesList.setListData(services);

			} catch (SQLException ex) {
				ForVetUtil.showException(parentWindow,
					ex.getMessage(),
					ex.getStackTrace());

			}

		}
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
			searchField.setPreferredSize(new java.awt.Dimension(241, 29));

			// Each typed key runs a new database search.
			searchField.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyTyped(java.awt.event.KeyEvent e) {

					searchServices(e.getKeyChar());
				}
			});

		}
		return searchField;
	}

	/**
	 * This method initializes listScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getListScrollPane() {
		if (listScrollPane == null) {
			listScrollPane = new javax.swing.JScrollPane();
			listScrollPane.setPreferredSize(new java.awt.Dimension(309, 97));
			listScrollPane.setViewportView(getServicesList());

		}
		return listScrollPane;
	}

	/**
	 * This method initializes servicesList
	 *
	 * @return SelectableList
	 */
	private SelectableList getServicesList() {
		if (servicesList == null) {
			servicesList = new SelectableList();

			// A click on the list copies the selected service into the description and price
			// fields.
			servicesList.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {

					showSelectedService();
				}
			});

		}
		return servicesList;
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
			descriptionField.setPreferredSize(new java.awt.Dimension(221, 29));

		}
		return descriptionField;
	}

	/**
	 * Aggiorna il totale e il modello della tabella
	 *
	 */
	public final void refreshTotal() {
		// Rebuilds the table from lines, the same way addService and removeSelectedLine do.
		linesTableModel.loadServices(lines);
		linesTable.updateUI();
		ForVetUtil.autoResizeColumns(linesTable);

		// Sums every price from zero, unlike the one-price adjustments in addService and
		// removeSelectedLine, so it stays correct after a Service already in lines has been
		// changed. Example: lines priced 30.0 and 15.0 give 45.0.
		total = 0.0;
		for (Service service : (Vector<Service>) lines) {

			total += service.getPrice();

		}

		totalField.setText(total + "");

	}

	/**
	 * This method initializes invoiceDateButton
	 *
	 * @return DateButton
	 */
	private DateButton getInvoiceDateButton() {
		if (invoiceDateButton == null) {
			// Starts at the current time; when an invoice is present, its issue date string
			// replaces the button text and the preferred size is set.
			invoiceDateButton = new DateButton(false);
			invoiceDateButton.setDate(
					new Date(System.currentTimeMillis()));
			if (currentInvoice != null) {
				// generateInvoice takes the PDF date from currentInvoice.getIssueDate(), not from
				// this button.
				invoiceDateButton.setText(currentInvoice.getIssueDate());
				invoiceDateButton.setPreferredSize(
						new java.awt.Dimension(112, 25));
			}
		}
		return invoiceDateButton;
	}

	/**
	 * Read-only field showing the text of currentInvoice.getClient(); it is built during
	 * initialize, so currentInvoice must already be set by then.
	 */
	private UpperCaseTextField getInvoiceNumberField() {
		if (invoiceNumberField == null) {
			invoiceNumberField = new UpperCaseTextField();
			invoiceNumberField.setEditable(false);
			invoiceNumberField.setPreferredSize(
					new java.awt.Dimension(517, 25));

			invoiceNumberField.setText(currentInvoice.getClient().toString());

		}
		return invoiceNumberField;

	}

}
