/*
 * Swing panel that lists, for the fiscal year chosen in a combo box, issued invoices in one table
 * and proforma invoices in another, both loaded through ForVetUtil from the parent frame's
 * database. The constructor calls initialize, whose lazy getters also create both table models,
 * and then refresh, which refills those models in place for the selected year. The row-based
 * actions read the selected document from a fixed model column (3 for invoices, 4 for proformas),
 * then open an editor panel, open or generate a PDF, convert a proforma, or delete the latest
 * invoice. Successful conversion and deletion end with refresh.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import sax.prg.forvet.CALCOLAFATTURA.Principale;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.ProformaInvoicePdf;
import sax.prg.forvet.table.ConversionTableModel;
import sax.prg.forvet.table.InvoiceTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Gestione delle fatture e delle fatture proforma
 */
public final class ProformaInvoicePanel extends JPanel {

	private JLabel iconLabel = null;
	private JLabel fiscalYearLabel = null;
	/**
	 * Created once in initialize; its items must be Strings holding a year number, since refresh
	 * casts the selection to String and parses it with Integer.parseInt.
	 */
	SelectCombo yearCombo = null;
	/**
	 * Owning frame, which supplies the database connection, the settings (exercise year, PDF
	 * folders) and showPanel for switching to editor panels.
	 */
	MainFrame parent;

	private JScrollPane invoiceScroll = null;
	/**
	 * The row value at model column 3 is the InvoiceStopper that the invoice actions work on.
	 */
	JTable invoiceTable = null;
	/**
	 * Built by getInvoiceTable and refilled by refresh but never replaced, so the table keeps the
	 * same model for its whole life.
	 */
	private InvoiceTableModel invoiceModel = null;
	private StyledButton viewInvoiceButton = null;
	private StyledButton editInvoiceButton = null;
	private StyledButton scorporoButton = null;
	private JLabel invoiceLabel = null;
	private JScrollPane proformaScroll = null;
	private StyledButton deleteButton;
	/**
	 * The row value at model column 4 is the PfInvoice used by the proforma actions.
	 */
	private JTable proformaTable = null;
	private JLabel proformaLabel = null;
	private StyledButton viewProformaButton = null;
	private StyledButton editProformaButton = null;
	private ConversionTableModel proformaModel;
	private StyledButton convertButton = null;

	/**
	 * Order matters: initialize must run first because refresh reads yearCombo and both table
	 * models, which only exist once initialize has called the lazy getters.
	 */
	public ProformaInvoicePanel(MainFrame parent) {
		this.parent = parent;

		initialize();
		// This first refresh runs before the combo is set to the configured exercise, so it uses
		// whatever item the combo starts with and returns early if none is selected.
		refresh();
		// The exercise number is turned into a String with ""+ because refresh casts the selected
		// item to String.
		yearCombo.setSelectedItem(""+parent.getSettings().getExercise());
		yearCombo.setPreferredSize(new Dimension(113,24));

		ForVetUtil.writeAuditLog("Creazione Pannello: pnlFatturazione");
		
	}

	private void initialize() {
		proformaLabel = new JLabel();
		proformaLabel.setText("Fatture Proforma Emesse per l'esercizio selezionato");
		proformaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		invoiceLabel = new JLabel();
		invoiceLabel.setText("Fatture Emesse per l'esercizio selezionato");
		invoiceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		fiscalYearLabel = new JLabel();
		fiscalYearLabel.setText("Esercizio Fatturazione:");
		fiscalYearLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		iconLabel = new JLabel();
		iconLabel.setText("");
		// Loaded from the classpath; if the image is missing, getResource returns null and the
		// ImageIcon constructor throws, so the panel cannot be built.
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_fatture.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		this.add(getIconLabel(), new com.pelvarex.layout.Constraints(0, 968, 119, 0, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(629,65));
		this.add(getFiscalYearLabel(), new com.pelvarex.layout.Constraints(139, 223, 182, 10, 1, 1, 1, 1));
		fiscalYearLabel.setPreferredSize(new Dimension(139,24));
		// The null check means the combo and its listener are created only once, even if
		// initialize ran again.
		if(yearCombo==null){
			// The SQL union merges the distinct years of normal and proforma invoice headers and
			// drops duplicates, so a year is listed if either kind of document exists for it.
			yearCombo = new SelectCombo("(select distinct esercizio_fattura from TAPPO_FATTURA) union (SELECT DISTINCT ESERCIZIO_FATTURA_pf from TAPPO_FATTURA_PF)", parent, null);
			yearCombo.addActionListener(new ComboConfirmListener(this));
		}
		this.add(yearCombo, new com.pelvarex.layout.Constraints(139, 396, 182, 222, 1, 1, 1, 1));
		// getInvoiceScroll also builds invoiceTable and invoiceModel during this call, so they
		// exist before the constructor calls refresh.
		this.add(getInvoiceScroll(), new com.pelvarex.layout.Constraints(240, 759, 679, 10, 1, 1, 1, 1));
		this.add(getViewInvoiceButton(), new com.pelvarex.layout.Constraints(240, 993, 308, 763, 1, 1, 1, 1));
		this.add(getEditInvoiceButton(), new com.pelvarex.layout.Constraints(313, 993, 380, 763, 1, 1, 1, 1));
		this.add(getScorporoButton(), new com.pelvarex.layout.Constraints(917, 273, 984, 10, 1, 1, 1, 1));
		this.add(getInvoiceLabel(), new com.pelvarex.layout.Constraints(204, 997, 235, 10, 1, 1, 1, 1));
		invoiceLabel.setPreferredSize(new Dimension(642,17));
		// Likewise builds proformaTable and proformaModel as a side effect.
		this.add(getProformaScroll(), new com.pelvarex.layout.Constraints(720, 759, 911, 10, 1, 1, 1, 1));
		this.add(getProformaLabel(), new com.pelvarex.layout.Constraints(684, 997, 715, 10, 1, 1, 1, 1));
		proformaLabel.setPreferredSize(new Dimension(642,17));
		this.add(getViewProformaButton(), new com.pelvarex.layout.Constraints(720, 991, 788, 763, 1, 1, 1, 1));
		this.add(getEditProformaButton(), new com.pelvarex.layout.Constraints(793, 993, 860, 762, 1, 1, 1, 1));
		this.add(getConvertButton(), new com.pelvarex.layout.Constraints(917, 759, 984, 290, 1, 1, 1, 1));
		this.add(getDeleteButton(), new com.pelvarex.layout.Constraints(386, 993, 453, 762, 1, 1, 1, 1));

	}

	private JLabel getIconLabel() {
		return iconLabel;
	}

	private JLabel getFiscalYearLabel() {
		return fiscalYearLabel;
	}

	/**
	 * Reloads both tables for the selected year; with no selection it returns and the tables keep
	 * their current rows. A selected item that is not a number makes parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	protected final void refresh(){
		String stringYear = (String) yearCombo.getSelectedItem();
		if (stringYear==null) return;
		int year = Integer.parseInt(stringYear);

		// The two loads have separate try blocks, so after an SQL error on invoices is reported,
		// the proforma table is still refreshed.
		try {
			Vector invoices = ForVetUtil.loadInvoicesOfYear(parent.database, year);
			invoiceModel.loadInvoices(invoices);
			// updateUI reinstalls the table's look-and-feel delegate, making it redraw from the
			// reloaded model before the columns are sized to the new content.
			invoiceTable.updateUI();
			ForVetUtil.autoResizeColumns(invoiceTable);
		} catch (SQLException ex) {
			ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
		}

		try {
			Vector proformas = ForVetUtil.loadProformasOfYear(parent.database, year);
			proformaModel.loadConversions(proformas);
			proformaTable.updateUI();
			ForVetUtil.autoResizeColumns(proformaTable);
		} catch (SQLException ex) {
			ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
		}
	}

	private JScrollPane getInvoiceScroll() {
		if (invoiceScroll == null) {
			invoiceScroll = new JScrollPane();
			invoiceScroll.setPreferredSize(new Dimension(487,241));
			invoiceScroll.setViewportView(getInvoiceTable());
		}
		return invoiceScroll;
	}

	/**
	 * Starts with an empty data array so the table is valid before the first refresh; single
	 * selection makes getSelectedRow name exactly one invoice for the action methods.
	 */
	private JTable getInvoiceTable() {
		if (invoiceTable == null) {
			invoiceModel = new InvoiceTableModel();

			Object data[][]={};
			invoiceModel.setData(data);
			invoiceTable = new JTable(invoiceModel);
			invoiceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			invoiceTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			invoiceTable.setColumnSelectionAllowed(false);
			invoiceTable.setAutoscrolls(true);
			invoiceTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		}
		return invoiceTable;
	}

	/**
	 * The selected view row is passed to the model unchanged, which relies on view and model rows
	 * being in the same order; -1 means no row is selected.
	 */
	protected final void editSelectedInvoice(){
		int row = invoiceTable.getSelectedRow();
		if (row != -1) {
			InvoiceStopper currentInvoice;
			{
				currentInvoice = (InvoiceStopper)invoiceTable.getModel().getValueAt(row, 3);
				// A null value in column 3 makes the method return without opening anything or
				// showing a warning.
				if (currentInvoice == null) return;
			}

			parent.showPanel(new InvoiceViewPanel(parent,currentInvoice));
		}else{
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura da modificare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Opens the invoice PDF if a file already exists at the computed path; otherwise it generates
	 * the PDF from the invoice rows and shows it. The rows are queried before the file check, so
	 * an SQL error is reported even when the PDF already exists.
	 */
	protected final void viewSelectedInvoice(){
		int row = invoiceTable.getSelectedRow();
		if (row != -1) {
			InvoiceStopper currentInvoice;
			{
				currentInvoice = (InvoiceStopper)invoiceTable.getModel().getValueAt(row, 3);
			}

			try {
				Vector rows = ForVetUtil.loadInvoiceRows(parent.database, currentInvoice);
				// The path is pdfDir, invoicesDir and invoiceFileName joined by
				// ForVetUtil.separator; the same string is rebuilt below for the generator and in
				// deleteInvoiceActionPerformed, so all three must stay in step.
				String filename = parent.getSettings().getPdfDir()+ForVetUtil.separator+parent.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.invoiceFileName(currentInvoice);
				File outfile = new File(filename);
				// If the path exists but is not a regular file, such as a directory, the method
				// returns without opening or generating anything.
				if(outfile.exists()){
					if(outfile.isFile()) ForVetUtil.openFile(parent, filename, 17);
					return;
				}
				// Writes the PDF to that same path, passing the loaded rows, the client and the
				// invoice date converted with toItalianDate.
				InvoicePdfWriter pdfDocument = new InvoicePdfWriter(parent, parent.getSettings().getPdfDir()+ForVetUtil.separator+parent.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.invoiceFileName(currentInvoice), currentInvoice, rows, currentInvoice.getClient(), ForVetUtil.toItalianDate(currentInvoice.getDate()));
				pdfDocument.showDocument(parent);
			} catch (SQLException ex) {
				ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
			}
		}else{
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura da visualizzare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Same flow as viewSelectedInvoice, but it reads the PfInvoice from column 4 and names the
	 * file with proformaFileName; proforma PDFs are kept in the same invoicesDir folder as
	 * invoices.
	 */
	protected final void viewSelectedProforma(){
		int row = proformaTable.getSelectedRow();
		if (row != -1) {
			PfInvoice currentInvoice;
			{
				currentInvoice = (PfInvoice)proformaTable.getModel().getValueAt(row, 4);
			}

			try {
				Vector rows = ForVetUtil.loadProformaRows(parent.database, currentInvoice);
				String filename = parent.getSettings().getPdfDir()+ForVetUtil.separator+parent.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.proformaFileName(currentInvoice);
				File outfile = new File(filename);
				if(outfile.exists()){
					if(outfile.isFile()) ForVetUtil.openFile(parent, filename, 17);
					return;
				}
				ProformaInvoicePdf pdfDocument = new ProformaInvoicePdf(parent, parent.getSettings().getPdfDir()+ForVetUtil.separator+parent.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.proformaFileName(currentInvoice), currentInvoice, rows, currentInvoice.getClient(), ForVetUtil.toItalianDate(currentInvoice.getIssueDate()));
				pdfDocument.showDocument(parent);
			} catch (SQLException ex) {
				ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
			}
		}else{
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura proforma da visualizzare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Creates a new Principale window on each call and positions it relative to the parent frame
	 * only after making it visible.
	 */
	protected final void openMainWindow(){
		Principale selectWindow = new Principale();
		selectWindow.setVisible(true);
		selectWindow.setLocationRelativeTo(parent);
	}

	/**
	 * Apre la fattura proforma selezionata per la modifica
	 */
	protected final void editSelectedProforma(){
		int row = proformaTable.getSelectedRow();
		if (row != -1) {
			PfInvoice currentInvoice;
			{
				// Reads the PfInvoice from column 4; a null value makes the method return
				// silently.
				currentInvoice = (PfInvoice)proformaTable.getModel().getValueAt(row, 4);
				if (currentInvoice == null) return;
			}

			// Hands a ProformaInvoicePanel2 built for that proforma to the parent frame to
			// display.
			parent.showPanel(new ProformaInvoicePanel2(parent,currentInvoice));
		}else{
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura da modificare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Converte una proforma in fattura
	 */
	protected final void convertSelectedProforma(){
		int row = proformaTable.getSelectedRow();
		// With no row selected, the method returns without a message, unlike the view and edit
		// actions.
		if (row != -1) {
			{
				// Only an explicit Yes proceeds; No or closing the dialog cancels the conversion.
				if(DogRegistrationForm.askConfirm(parent, "Vuoi trasformare la fattura proforma in fattura?", "Domanda", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION){
					return; 
				}
			}
			
			// The billed check comes after the confirmation, so a proforma that was already
			// converted still prompts first and then shows the error.
			PfInvoice currentInvoice = (PfInvoice)proformaTable.getModel().getValueAt(row, 4);
			if (currentInvoice.isBilled()) {
				DogRegistrationForm.showMessage(parent, "Questa fattura proforma è già stata trasformata in fattura!", "Errore", JOptionPane.ERROR_MESSAGE);
				return;
			}

			try {
				// Conversion is delegated to PfInvoice.issue; an SQLException from it skips the
				// refresh and is shown to the user.
				currentInvoice.issue(parent);
				int stringYear = Integer.parseInt(yearCombo.getSelectedItem().toString());
				// Reloads both tables so they show the state after the conversion.
				refresh();
			} catch (SQLException ex) {
				ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
			}
		}
	}

	/**
	 * Cancella la fattura selezionata, solo se è l'ultima emessa
	 */
	void deleteInvoiceActionPerformed(ActionEvent event){
		if (MainFrame.instance.isModuleEnabled(ModuleLabels.numeratoriCode)) {
			DogRegistrationForm.showMessage(MainFrame.instance, "Funzione non disponibile in quando \u00e8 attivo il Numeratore Remoto!", "Attenzione", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (!MainFrame.instance.isStandaloneMode()) {
			DogRegistrationForm.showMessage(MainFrame.instance,
					"Attenzione! Ricordati che stai utilizzando forVet in modalit\u00e0 OnLan!\nPrima di procedere alla cancellazione della fattura, verifica se i tuoi colleghi stanno emettendo delle fatture!",
					"Attenzione", JOptionPane.WARNING_MESSAGE);
		}
		int row = invoiceTable.getSelectedRow();
		// With no row selected, nothing happens and no message is shown.
		if (row != -1) {
			InvoiceStopper currentInvoice = (InvoiceStopper)invoiceTable.getModel().getValueAt(row, 3);
			if (currentInvoice == null) {
				DogRegistrationForm.showMessage(parent, "Si \u00e8 verificato un errore imprevisto!", "Errore", JOptionPane.ERROR_MESSAGE);
				return;
			}
			int invoiceNumber = currentInvoice.getCode();
			// The value -1 marks that the last issued number could not be read.
			int lastNumber = -1;
			try {
				// nextNumber returns the next free code, so minus one gives the last issued
				// number; e.g. next 58 means only invoice 57 may be deleted.
				lastNumber = ForVetUtil.nextNumber("tappo_fattura", "cod_tappo", parent.database);
				lastNumber--;
			} catch (SQLException ex) {
				ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
			}
			// Also reached when nextNumber returns 0, since 0 minus 1 is -1; that case is reported
			// as an unexpected error instead of being compared with the invoice.
			if (lastNumber != -1) {
				// Example: with last issued number 57, an invoice with code 55 is refused and only
				// code 57 passes.
				if (invoiceNumber != lastNumber) {
					DogRegistrationForm.showMessage(parent, "Puoi cancellare solo l'ultima fattura emessa!", "Attenzione", JOptionPane.WARNING_MESSAGE);
					return;
				}
				if (DogRegistrationForm.askConfirm(MainFrame.instance, "Sei sicuro di voler cancellare questa fattura?", "Domanda", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						// The database record is removed before the PDF; if deleteInvoice throws,
						// the file and the table contents stay as they were.
						currentInvoice.deleteInvoice();
						String filename = parent.getSettings().getPdfDir()+ForVetUtil.separator+parent.getSettings().getInvoicesDir()+ForVetUtil.separator+ForVetUtil.invoiceFileName(currentInvoice);
						File outfile = new File(filename);
						// Only a regular file is removed; a directory at that path is left alone.
						if (outfile.exists() && outfile.isFile()) {
							outfile.delete();
						}
						refresh();
					} catch (SQLException ex) {
						ForVetUtil.showException(parent, ex.getMessage(), ex.getStackTrace());
					}
				}
			} else {
				DogRegistrationForm.showMessage(parent, "Si \u00e8 verificato un errore imprevisto!", "Errore", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	private JScrollPane getProformaScroll() {
		if (proformaScroll == null) {
			proformaScroll = new JScrollPane();
			proformaScroll.setPreferredSize(new Dimension(487,105));
			proformaScroll.setViewportView(getProformaTable());
		}
		return proformaScroll;
	}

	/**
	 * Same setup as the invoice table, but extra width is shared across all columns. When FAPF is
	 * off, the table is disabled and ignores user input, so no row can be picked and the proforma
	 * actions report that nothing is selected.
	 */
	private JTable getProformaTable() {
		if (proformaTable == null) {
			proformaModel = new ConversionTableModel();

			Object data[][]={};
			proformaModel.setData(data);
			proformaTable = new JTable(proformaModel);
			proformaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			proformaTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			proformaTable.setColumnSelectionAllowed(false);
			proformaTable.setAutoscrolls(true);
			proformaTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			// Enabled only when the FAPF module is active.
			proformaTable.setEnabled(ForVetUtil.checkVersionEnabled("FAPF"));
		}
		return proformaTable;
	}

	private JLabel getProformaLabel() {
		return proformaLabel;
	}

	private JLabel getInvoiceLabel() {
		return invoiceLabel;
	}

	private StyledButton getViewInvoiceButton() {
		// Built on the first call only, so repeated calls return the same button and its listener
		// is attached once.
		if (viewInvoiceButton == null) {
			viewInvoiceButton = new StyledButton();
			viewInvoiceButton.setText("Visualizza Fattura");
			viewInvoiceButton.setPreferredSize(new Dimension(149,37));
			viewInvoiceButton.addActionListener(new PrintProformaListener(this));
		}
		return viewInvoiceButton;
	}

	private StyledButton getEditInvoiceButton() {
		if (editInvoiceButton == null) {
			editInvoiceButton = new StyledButton();
			editInvoiceButton.setText("Modifica Fattura");
			editInvoiceButton.setPreferredSize(new Dimension(149,37));
			editInvoiceButton.addActionListener(new ProformaSearchListener(this));
		}
		return editInvoiceButton;
	}

	private StyledButton getScorporoButton() {
		if (scorporoButton == null) {
			scorporoButton = new StyledButton();
			scorporoButton.setText("Scorporo prestazioni");
			scorporoButton.setPreferredSize(new Dimension(171,37));
			scorporoButton.addActionListener(new ConformingDocumentListener(this));
		}
		return scorporoButton;
	}

	private StyledButton getDeleteButton() {
		if (deleteButton == null) {
			deleteButton = new StyledButton();
			deleteButton.setText("Cancella Fattura");
			deleteButton.setPreferredSize(new Dimension(150,37));
			deleteButton.addActionListener(new ProformaPrintListener(this));
		}
		return deleteButton;
	}

	private StyledButton getViewProformaButton() {
		if (viewProformaButton == null) {
			viewProformaButton = new StyledButton();
			viewProformaButton.setText("Visualizza Fattura");
			// Enabled only when the FAPF module is active.
			viewProformaButton.setEnabled(ForVetUtil.checkVersionEnabled("FAPF"));
			viewProformaButton.setPreferredSize(new Dimension(148,37));
			// A ViewProformaListener built from this panel has no owner, so each press calls
			// viewSelectedProforma.
			viewProformaButton.addActionListener(new ViewProformaListener(this));
		}
		return viewProformaButton;
	}

	private StyledButton getEditProformaButton() {
		if (editProformaButton == null) {
			editProformaButton = new StyledButton();
			editProformaButton.setText("Modifica Fattura");
			// Enabled only when the FAPF module is active.
			editProformaButton.setEnabled(ForVetUtil.checkVersionEnabled("FAPF"));
			editProformaButton.setPreferredSize(new Dimension(150,37));
			editProformaButton.addActionListener(new DeleteProformaListener(this));
		}
		return editProformaButton;
	}

	private StyledButton getConvertButton() {
		if (convertButton == null) {
			convertButton = new StyledButton();
			convertButton.setText("Trasforma Fatt. Proforma in Fattura");
			// Enabled only when the FAPF module is active.
			convertButton.setEnabled(ForVetUtil.checkVersionEnabled("FAPF"));
			convertButton.setPreferredSize(new Dimension(305,37));
			convertButton.addActionListener(new ConvertProformaListener(this));
		}
		return convertButton;
	}

}
