/*
 * Builds the invoicing screen for the main frame's current person: a header with the invoice
 * number, an animal picker, a register button and a proforma checkbox, plus tabs that list the
 * stored invoices and proformas. The constructor builds each component through lazy getters, loads
 * the animals and proposes the next number unless the numeratori module is enabled. createInvoice
 * checks the number and the demo limit, then hands the animal and number to a visit selection
 * window, a visit service panel or a proforma service panel. refreshTables fills both lists from
 * the database, and the view methods open an existing PDF of the selected row or generate one.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.modules.ModuleLabels;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.PfInvoice;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.report2.ProformaInvoicePdf;
import sax.prg.forvet.table.ConversionTableModel;
import sax.prg.forvet.table.InvoiceTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class InvoicePanel extends JPanel {

	/**
	 * Main frame that supplies the database, settings, current person and module checks; it is
	 * package-private, so the rest of the package can reach it.
	 */
	MainFrame owner;
	
	private JLabel iconLabel = null;
	private StyledButton registerButton = null;
	private JLabel invoiceNumberLabel = null;
	private UpperCaseTextField invoiceNumberField = null;
	private JPanel headerPanel = null;
	private JLabel invoiceDataLabel = null;
	private SelectCombo customerCombo = null;
	private JLabel animalLabel = null;
	private JLabel clientLabel = null;
	private UpperCaseTextField infoField = null;
	/**
	 * Number chosen by the last createInvoice call: -1 when the numeratori module is enabled or
	 * the typed text fails to parse, 0 before any call.
	 */
	private int invoiceNumber;
	
	/**
	 * Created inside getInvoiceTable, so it stays null until the invoice tab is built.
	 */
	private InvoiceTableModel invoiceModel;
	private JCheckBox proformaCheckBox = null;
	private JTabbedPane tabbedPane = null;
	private JScrollPane invoicesScroll = null;
	private JScrollPane proformaScroll = null;
	private JTable invoiceTable = null;
	private JTable proformaTable = null;
	/**
	 * Created only with the proforma tab; refreshTables checks it for null before reloading
	 * proformas.
	 */
	private ConversionTableModel proformaModel;
	private JLabel hintLabel = null;
	
	public InvoicePanel(MainFrame parent) {
		super();
		
		this.owner = parent;
		
		hintLabel = new JLabel();
		hintLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		hintLabel.setText("Per visualizzare la fattura, cliccare sulla riga corrispondente.");
		invoiceNumberLabel = new JLabel();
		invoiceNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		invoiceNumberLabel.setHorizontalAlignment(SwingConstants.LEADING);
		invoiceNumberLabel.setText("Fattura numero:");
		// With the numeratori module enabled the label is hidden here, the matching field is
		// hidden at the end of the constructor, and createInvoice skips the manual number check.
		if (owner.isModuleEnabled(ModuleLabels.numeratoriCode)) {
			invoiceNumberLabel.setVisible(false);
		} else {
			invoiceNumberLabel.setVisible(true);
		}
		
		invoiceNumberLabel.setPreferredSize(new Dimension(112, 23));
		iconLabel = new JLabel();
		iconLabel.setText("");
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/fattura.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		this.add(iconLabel, new com.pelvarex.layout.Constraints(0, 826, 119, 0, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(537, 65));
		// getHeaderPanel builds the combo, number field and proforma box that loadCustomers and
		// the numbering block below use; calling those earlier would find null fields.
		this.add(getHeaderPanel(), new com.pelvarex.layout.Constraints(122, 990, 344, 13, 1, 1, 1, 1));
		this.add(getTabbedPane(), new com.pelvarex.layout.Constraints(350, 990, 964, 13, 1, 1, 1, 1));
		this.add(hintLabel, new com.pelvarex.layout.Constraints(962, 962, 1000, 13, 1, 1, 1, 1));
		hintLabel.setPreferredSize(new Dimension(617, 21));
		this.addComponentListener(new PanelShownAdapter(this));
		
		// Fills the animal combo for the current person; on a database error the combo keeps its
		// previous items and the error is shown.
		loadCustomers();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlCreaFattura");
		
		if (owner.isModuleEnabled(ModuleLabels.numeratoriCode)) {
			invoiceNumberField.setVisible(false);
		} else {
			// The proforma box is always unselected at this point, so construction always calls
			// nextInvoiceNumberOfDoctor for the current exercise.
			try {
				int next;
				if (!proformaCheckBox.isSelected()) {
					next = ForVetUtil.nextInvoiceNumberOfDoctor(owner.database, owner.getSettings().getExercise());
				} else {
					next = ForVetUtil.nextInvoiceNumber(owner.database, owner.getSettings().getExercise());
				}
				invoiceNumberField.setText("" + next);
			} catch (SQLException e) {
				// On failure the field stays empty, and createInvoice would then reject it as an
				// invalid number unless the user types one.
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			}
		}
		
	}
	
	/**
	 * Builds the header once and returns the same panel afterwards; each child comes from its own
	 * lazy getter, which also sets the matching field.
	 */
	private JPanel getHeaderPanel() {
		if (headerPanel == null) {
			clientLabel = new JLabel();
			clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			clientLabel.setHorizontalAlignment(SwingConstants.LEADING);
			clientLabel.setText("Cliente:");
			clientLabel.setVisible(true);
			animalLabel = new JLabel();
			animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			animalLabel.setHorizontalAlignment(SwingConstants.LEADING);
			animalLabel.setText("Animale:");
			animalLabel.setVisible(true);
			invoiceDataLabel = new JLabel();
			invoiceDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			invoiceDataLabel.setHorizontalAlignment(SwingConstants.LEADING);
			invoiceDataLabel.setText("Dati Fattura");
			invoiceDataLabel.setVisible(true);
			headerPanel = new JPanel();
			headerPanel.setLayout(new com.pelvarex.layout.ProportionalLayout());
			headerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			headerPanel.setPreferredSize(new Dimension(635, 122));
			headerPanel.add(invoiceDataLabel, new com.pelvarex.layout.Constraints(38, 305, 166, 7, 1, 1, 1, 1));
			invoiceDataLabel.setPreferredSize(new Dimension(185, 15));
			headerPanel.add(invoiceNumberLabel, new com.pelvarex.layout.Constraints(491, 881, 688, 701, 1, 1, 1, 1));
			headerPanel.add(getInvoiceNumberField(), new com.pelvarex.layout.Constraints(491, 994, 696, 910, 1, 1, 1, 1));
			headerPanel.add(getRegisterButton(), new com.pelvarex.layout.Constraints(722, 601, 970, 7, 1, 1, 1, 1));
			headerPanel.add(getCustomerCombo(), new com.pelvarex.layout.Constraints(482, 601, 688, 174, 1, 1, 1, 1));
			headerPanel.add(animalLabel, new com.pelvarex.layout.Constraints(482, 168, 696, 7, 1, 1, 1, 1));
			animalLabel.setPreferredSize(new Dimension(100, 25));
			headerPanel.add(clientLabel, new com.pelvarex.layout.Constraints(243, 169, 457, 7, 1, 1, 1, 1));
			clientLabel.setPreferredSize(new Dimension(101, 25));
			headerPanel.add(getInfoField(), new com.pelvarex.layout.Constraints(243, 994, 457, 174, 1, 1, 1, 1));
			headerPanel.add(getProformaCheckBox(), new com.pelvarex.layout.Constraints(747, 994, 970, 701, 1, 1, 1, 1));
		}
		return headerPanel;
	}
	
	private UpperCaseTextField getInvoiceNumberField() {
		if (invoiceNumberField == null) {
			invoiceNumberField = new UpperCaseTextField();
			invoiceNumberField.setPreferredSize(new Dimension(52, 24));
		}
		return invoiceNumberField;
	}
	
	private StyledButton getRegisterButton() {
		if (registerButton == null) {
			registerButton = new StyledButton();
			registerButton.setText("Registra una nuova Fattura");
			registerButton.setVisible(true);
			registerButton.setPreferredSize(new Dimension(369, 29));
			// Clicks go to InvoiceSaveListener with this panel as its owner.
			registerButton.addActionListener(new InvoiceSaveListener(this));
		}
		return registerButton;
	}
	
	private SelectCombo getCustomerCombo() {
		if (customerCombo == null) {
			customerCombo = new SelectCombo();
			customerCombo.setPreferredSize(new Dimension(265, 24));
		}
		return customerCombo;
	}
	
	private UpperCaseTextField getInfoField() {
		if (infoField == null) {
			infoField = new UpperCaseTextField();
			// Needs a current person on the main frame when the header is built; the field only
			// displays it and cannot be edited.
			infoField.setText(owner.getCurrentPerson().toString());
			infoField.setEditable(false);
			infoField.setVisible(true);
			infoField.setPreferredSize(new Dimension(509, 25));
		}
		return infoField;
	}
	
	private JCheckBox getProformaCheckBox() {
		if (proformaCheckBox == null) {
			proformaCheckBox = new JCheckBox();
			proformaCheckBox.setFont(new Font("Tahoma", Font.BOLD, 12));
			proformaCheckBox.setText("Fattura Proforma");
			// With the proforma feature off the box is hidden but still exists and stays
			// unselected, so every isSelected check takes the normal invoice branch.
			if (ForVetUtil.checkVersionEnabled("FAPF")) {
				proformaCheckBox.setVisible(true);
			} else {
				proformaCheckBox.setVisible(false);
			}
			proformaCheckBox.setSelected(false);
			proformaCheckBox.setPreferredSize(new Dimension(182, 26));
			// Toggling the proforma box goes through ParentRefreshListener, so the panel can
			// switch between the invoice and proforma numbering.
			proformaCheckBox.addChangeListener(new ParentRefreshListener(this));
		}
		return proformaCheckBox;
	}
	
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			tabbedPane.setPreferredSize(new Dimension(635, 338));
			tabbedPane.addTab("Elenco Fatture", null, getInvoicesScroll(), null);
			// the proforma tab exists only when the proforma feature is enabled
			if (ForVetUtil.checkVersionEnabled("FAPF")) {
				tabbedPane.addTab("Elenco Fatture Proforma", null, getProformaScroll(), null);
			}
		}
		return tabbedPane;
	}
	
	private JScrollPane getInvoicesScroll() {
		if (invoicesScroll == null) {
			invoicesScroll = new JScrollPane();
			invoicesScroll.setViewportView(getInvoiceTable());
		}
		return invoicesScroll;
	}
	
	private JTable getInvoiceTable() {
		if (invoiceTable == null) {
			invoiceModel = new InvoiceTableModel();
			// Starts with zero rows; refreshTables loads the invoices later.
			invoiceModel.setData(new Object[0][]);
			invoiceTable = new JTable(invoiceModel);
			// Single selection keeps getSelectedRow pointing at the one row viewInvoice reads.
			invoiceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			invoiceTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			invoiceTable.setColumnSelectionAllowed(false);
			invoiceTable.addMouseListener(new InvoiceTableClickAdapter(this));
		}
		return invoiceTable;
	}
	
	private JScrollPane getProformaScroll() {
		if (proformaScroll == null) {
			proformaScroll = new JScrollPane();
			proformaScroll.setViewportView(getProformaTable());
		}
		return proformaScroll;
	}
	
	private JTable getProformaTable() {
		if (proformaTable == null) {
			proformaModel = new ConversionTableModel();
			// Starts empty like the invoice table; filled by refreshTables when this tab exists.
			proformaModel.setData(new Object[0][]);
			proformaTable = new JTable(proformaModel);
			proformaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			proformaTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			proformaTable.setColumnSelectionAllowed(false);
			proformaTable.addMouseListener(new ProformaTableClickAdapter(this));
		}
		return proformaTable;
	}
	
	/**
	 * Checks run in order: the typed number (only without the numeratori module), then the demo
	 * limit, then the branch on the proforma box and the selected animal; any failed check returns
	 * before a panel opens.
	 */
	protected final void createInvoice() {
		// Reset first, so an enabled numeratori module or a failed parse leaves -1, which is the
		// number the follow-up panels receive in the module case.
		invoiceNumber = -1;
		
		if (!owner.isModuleEnabled(ModuleLabels.numeratoriCode)) {
			try {
				// Text "12" gives 12; an empty field or "12A" throws and sends the user back to
				// the field.
				invoiceNumber = Integer.parseInt(invoiceNumberField.getText());
			} catch (NumberFormatException e) {
				DogRegistrationForm.showMessage(
						owner,
						"Hai inserito un numero non valido di fattura.",
						"Errore",
						JOptionPane.ERROR_MESSAGE);
				invoiceNumberField.grabFocus();
				return;
			}
			
			boolean isNumberFree = false;
			try {
				// Proforma and normal invoice numbers are checked against separate sets for the
				// same exercise.
				if (proformaCheckBox.isSelected()) {
					isNumberFree = ForVetUtil.isProformaNumberFree(owner.database, invoiceNumber, owner.getSettings().getExercise());
				} else {
					isNumberFree = ForVetUtil.isInvoiceNumberFree(owner.database, invoiceNumber, owner.getSettings().getExercise());
				}
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			}
			// If the lookup threw, isNumberFree is still false, so after the error dialog the user
			// also sees the number-in-use message and nothing is created.
			if (!isNumberFree) {
				DogRegistrationForm.showMessage(
						owner,
						"Attenzione, il numero di fattura che vuoi usare,\n" +
						"è già impegnato.",
						"Errore",
						JOptionPane.ERROR_MESSAGE);
				invoiceNumberField.grabFocus();
				return;
			}
		}
		
		// the demo version allows at most 2 invoices per year
		if (owner.isDemo()) {
			try {
				Vector codes = ForVetUtil.loadInvoicesOfYear(owner.database, owner.getSettings().getExercise());
				// With 2 invoices already stored for the exercise, a third attempt stops here; a
				// database error skips the limit and creation goes on.
				if (codes.size() >= 2) {
					DogRegistrationForm.showMessage(
							owner,
							"Non puoi inserire pi˘ di 2 fatture\nper anno nella versione dimostrativa!",
							"INFORMAZIONE",
							JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			}
		} 
		
		if (!proformaCheckBox.isSelected()) {
			// Pending visits are looked up only with an animal selected; with no selection the
			// visit service panel opens with a null animal.
			if ((Animal) customerCombo.getSelectedItem() != null) {
				try {
					// offer to attach the visits not yet invoiced
					Vector codes = ForVetUtil.loadVisits(
							owner.parameters,
							owner.encoder,
							owner.database,
							owner.getCurrentPerson());
					if (codes.size() > 0) {
						String msg;
						// One pending visit gives the singular question; 3 give "Sono presenti 3
						// visite non fatturate." followed by the question.
						if (codes.size() == 1) {
							msg = "E' presente una visita non fatturata.\nVuoi assegnarla a questa fattura?";							
						} else {
							msg = "Sono presenti " + codes.size() + " visite non fatturate."  + "\nVuoi assegnarle a questa fattura?";
						}
						int result = DogRegistrationForm.askConfirm(owner, msg, "", JOptionPane.YES_NO_OPTION);
						// Any answer but yes, closing included, skips the visit selection.
						if (result == JOptionPane.YES_OPTION) {
							// The window receives this panel and the loaded visits instead of the
							// panel opening the visit service panel directly.
							VisitSelectionFrame selectWindow = new VisitSelectionFrame(this, owner, codes);
							selectWindow.setVisible(true);
						} else {
							owner.showPanel(new VisitServicePanel(owner, (Animal) customerCombo.getSelectedItem(), invoiceNumber));
						}
					} else {
						owner.showPanel(new VisitServicePanel(owner, (Animal) customerCombo.getSelectedItem(), invoiceNumber));
					}
				} catch (SQLException e ) {
					ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace()	);
				}
			} else {
				owner.showPanel(new VisitServicePanel(owner, (Animal) customerCombo.getSelectedItem(), invoiceNumber));
			}
		} else {
			// Proformas skip the pending visit lookup and open the proforma service panel with the
			// same number.
			owner.showPanel(new ProformaServicePanel(owner, (Animal) customerCombo.getSelectedItem(), invoiceNumber));
		}
	}
	
	/**
	 * customerCombo must already exist, so this works only after getHeaderPanel has run; errors
	 * are both shown and printed.
	 */
	final void loadCustomers() {
		Vector customers;
		try {
			customers = ForVetUtil.loadAnimals(owner.getCurrentPerson(), owner.database);
			customerCombo.replaceItems(customers);
		} catch (SQLException e) {
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
			e.printStackTrace();
		}
	}

	public final int getInvoiceNumber() {
		return invoiceNumber;
	}

	protected final void refreshTables() {
		// The exercise from the settings is the value passed as clientCode to both loaders,
		// together with the current person.
		int clientCode = owner.getSettings().getExercise();
		try {
			Vector invoice = ForVetUtil.loadInvoicesOfYearForClient(owner.database, clientCode, owner.getCurrentPerson());
			invoiceModel.loadInvoices(invoice);
			// updateUI redraws the table after the model is reloaded, then column widths are
			// fitted to the new contents.
			invoiceTable.updateUI();
			ForVetUtil.autoResizeColumns(invoiceTable);
		} catch (SQLException e) {
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
		}
		
		// Without the proforma tab its model was never created, so only the invoice list is
		// reloaded.
		if (proformaModel == null) {
			return;
		}
		try {
			Vector invoice = ForVetUtil.loadProformasOfYearForClient(owner.database, clientCode, owner.getCurrentPerson());
			proformaModel.loadConversions(invoice);
			proformaTable.updateUI();
			ForVetUtil.autoResizeColumns(proformaTable);
		} catch (SQLException e) {
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
		}
	}
	
	/**
	 * An existing file at the computed path is opened as it is; a missing one is built from the
	 * invoice and its rows and then shown.
	 */
	protected final void viewInvoice() {
		int selectedRow = invoiceTable.getSelectedRow();
		if (selectedRow != -1) {
			// Column 3 of the invoice model holds the InvoiceStopper, which supplies the client,
			// date and file name.
			InvoiceStopper fattura = (InvoiceStopper) invoiceTable.getModel().getValueAt(selectedRow, 3);
			Vector righe;
			try {
				// Rows are loaded before the file check, so a database error stops both paths,
				// including opening a file that already exists.
				righe = ForVetUtil.loadInvoiceRows(owner.database, fattura);
				// With pdf dir "pdf", invoices dir "fatture" and separator "/", the path is
				// pdf/fatture/ followed by the name from invoiceFileName.
				String fileName =
					owner.getSettings().getPdfDir() +
					ForVetUtil.separator +
					owner.getSettings().getInvoicesDir() +
					ForVetUtil.separator +
					ForVetUtil.invoiceFileName(fattura);
				
				// open the existing document, otherwise generate it
				File file = new File(fileName);
				if (file.exists()) {
					// A directory at that path ends the call without opening or generating
					// anything.
					if (file.isFile()) {
						ForVetUtil.openFile(owner, fileName, 17);
					} else return;
				} else {
					// The writer gets the same path used for the existence check, plus the rows,
					// the client and the date converted by toItalianDate.
					new InvoicePdfWriter(owner,
							owner.getSettings().getPdfDir() +
							ForVetUtil.separator +
							owner.getSettings().getInvoicesDir() +
							ForVetUtil.separator +
							ForVetUtil.invoiceFileName(fattura), fattura, righe, fattura.getClient(), ForVetUtil.toItalianDate(fattura.getDate())
					).showDocument(owner);
				}
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace()	);
			}
		} else {
			// With no row selected only a warning is shown and nothing is loaded.
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura da visualizzare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}
		
	/**
	 * Same flow as viewInvoice for the proforma tab, using the proforma rows, proformaFileName and
	 * the issue date.
	 */
	protected final void viewProformaInvoice() {
		int selectedRow = proformaTable.getSelectedRow();
		if (selectedRow != -1) {
			// Column 4 of the proforma model holds the PfInvoice object.
			PfInvoice fattura = (PfInvoice) proformaTable.getModel().getValueAt(selectedRow, 4);
			Vector righe;
			try {
				righe = ForVetUtil.loadProformaRows(owner.database, fattura);
				String fileName =
					owner.getSettings().getPdfDir() +
					ForVetUtil.separator +
					owner.getSettings().getInvoicesDir() +
					ForVetUtil.separator +
					ForVetUtil.proformaFileName(fattura);
				
				File file = new File(fileName);
				if (file.exists()) {
					if (file.isFile()) {
						ForVetUtil.openFile(owner, fileName, 17);
					} else return;
				} else {
					new ProformaInvoicePdf(owner,
							owner.getSettings().getPdfDir() +
							ForVetUtil.separator +
							owner.getSettings().getInvoicesDir() +
							ForVetUtil.separator +
							ForVetUtil.proformaFileName(fattura), fattura, righe, fattura.getClient(), ForVetUtil.toItalianDate(fattura.getIssueDate())
					).showDocument(owner);
				}
			} catch (SQLException e) {
				ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace()	);
			}
		} else {
			DogRegistrationForm.showMessage(this, "Non hai selezionato la fattura da visualizzare!", "Attento", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Repeats the constructor's choice: nextInvoiceNumberOfDoctor for normal invoices,
	 * nextInvoiceNumber when the proforma box is selected. It does not check the numeratori
	 * module, so it writes into the field even when that field is hidden.
	 */
	protected final void refreshInvoiceNumber() {
		int next;
		try {
			if (!proformaCheckBox.isSelected()) {
				next = ForVetUtil.nextInvoiceNumberOfDoctor(owner.database, owner.getSettings().getExercise());
			} else {
				next = ForVetUtil.nextInvoiceNumber(owner.database, owner.getSettings().getExercise());
			}
			invoiceNumberField.setText("" + next);
		} catch (SQLException e) {
			ForVetUtil.showException(owner, e.getMessage(), e.getStackTrace());
		}
	}
	
}
