/*
 * Builds the statistics screen, which offers PDF lists of clients (all, valid only, cancelled
 * only), a per-year clients attachment sorted by a chosen criterion, and invoice lists for one
 * month or for a date range. The constructor creates each component through a lazy getter and
 * places it with a proportional layout; the buttons get listener objects that receive this panel.
 * The print methods read the current combo and date selections, load data through ForVetUtil using
 * the database, parameters and encoder held by the main frame, and write their PDFs in a
 * "statistiche" folder under the PDF directory from the settings. The monthly and date-range
 * controls must exist before setFieldsEnabled runs, which the constructor ensures by building the
 * report panel first.
 */
package sax.prg.forvet.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import net.sf.jasperreports.engine.JRException;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.email.InvoiceReport;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report.ReportPrinter;
import sax.prg.forvet.report2.CancelledClientsReport;
import sax.prg.forvet.report2.ClientListPdf;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.ValidAndCancelledClientsReport;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;

/**
 * Pannello per la stampa delle statistiche relative alle fatture. Mostra tutte
 * le funzioni per la gestione dei clienti e delle fatture.
 */
public final class StatisticsPanel extends JPanel {

	private JLabel iconLabel = null;

	/**
	 * Its selected text decides the order mode in printClientsAttachment, which reads this field
	 * directly, so it must already be created by getSortCombo.
	 */
	private SelectCombo sortCombo;

	private JLabel sortLabel;

	/**
	 * Il bottone per la vsiualizzazione delle fatture di un periodo.
	 */
	private StyledButton periodViewButton;

	/**
	 * Il bottone per la visualizzazione delle fatture di tutti i clienti in un
	 * certo mese.
	 */
	private StyledButton monthlyViewButton;

	/**
	 * Il bottone per la stampa della lista in PDF dei clienti validi.
	 */
	private StyledButton validClientsReportButton = null;
	
	/**
	 * Package-private; printPeriodInvoices reads its ISO date as the start of the range.
	 */
	DateButton startDateField;
	
	/**
	 * Package-private; printPeriodInvoices reads its ISO date as the end of the range.
	 */
	DateButton endDateField;

	private StyledButton allClientsReportButton = null;

	private StyledButton cancelledClientsButton = null;

	/**
	 * Il riferimento alla principale interfaccia grafica.
	 */
	MainFrame mainFrame;

	/**
	 * Il bottone per la visualizzazione a video del Report allegato dei
	 * clienti.
	 */
	private StyledButton attachmentButton = null;

	/**
	 * Il combo box per la selezione dell'anno di fatturazione.
	 */
	private SelectCombo yearComboBox = null;

	private JLabel allClientsLabel = null;

	private JLabel monthlySearchLabel;

	private JLabel endDateLabel;

	private JLabel startDateLabel;

	private JLabel monthLabel;

	private JLabel yearLabel;

	private JLabel accurateSearchLabel;

	private JPanel accuratePanel;

	private JLabel invoicesLabel;

	private JPanel monthlyPanel;

	/**
	 * Bordered panel that groups the invoice-list heading with the monthly and date-range
	 * subpanels.
	 */
	private JPanel reportPanel;

	/**
	 * Its selected index, from 0 to 11, is turned into the month number 1 to 12 by
	 * printMonthlyInvoices; -1 means no month chosen.
	 */
	private SelectCombo monthComboBox;

	/**
	 * Year choice for the monthly search, kept apart from yearComboBox, which serves only the
	 * clients attachment.
	 */
	private SelectCombo monthlyYearBox;

	private JLabel validClientsLabel = null;

	private JLabel cancelledClientsLabel = null;

	private JLabel invoicesSummaryLabel = null;

	/**
	 * Costruisce un nuovo pannello per le statistiche di fatturazione. Tutte le
	 * funzioni sono inizializzate e visualizzate.
	 * 
	 * @param mainFrame
	 *            il riferimento alla principale interfaccia grafica.
	 */
	public StatisticsPanel(MainFrame mainFrame) {
		// Must be set first, because getYearComboBox and getMonthlyYearComboBox pass the main
		// frame to SelectCombo and read its settings.
		this.mainFrame = mainFrame;
		
		invoicesSummaryLabel = new JLabel();
		invoicesSummaryLabel.setText("Riepilogo Fatture per Esercizio:");
		invoicesSummaryLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		cancelledClientsLabel = new JLabel();
		cancelledClientsLabel.setText("Elenco Clienti (solo quelli Annullati):");
		cancelledClientsLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		validClientsLabel = new JLabel();
		validClientsLabel.setText("Elenco Clienti (solo quelli Validi):");
		validClientsLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		allClientsLabel = new JLabel();
		allClientsLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		allClientsLabel.setText("Elenco Clienti (Validi e Annullati):");
		iconLabel = new JLabel();
		iconLabel.setText("");
		// The leading slash makes the path start at the classpath root instead of at this class's
		// package.
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/statistiche.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		
		setSize(650, 550);
		setBackground(ForVetUtil.panelBackground);
				
		final ProportionalLayout layout = new ProportionalLayout();
		setLayout(layout);
		setFont(new Font("Tahoma", Font.PLAIN, 12));
		// Creating the sort combo here makes the sortCombo field non-null before
		// printClientsAttachment reads it.
		add(getSortCombo(), new Constraints(337, 782, 393, 597, 1, 1, 1, 1));
		// getReportPanel also creates the month and year combos, the two date buttons and both
		// view buttons, which setFieldsEnabled at the end of the constructor needs.
		add(getReportPanel(), new Constraints(446, 993, 782, 5, 1, 1, 1, 1));
		add(iconLabel, new Constraints(0, 993, 119, 6, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(641, 65));
		add(getAllClientsReportButton(), new Constraints(139, 993, 199, 597, 1, 1, 1, 1));
		add(getValidClientsReportButton(), new Constraints(204, 993, 264, 597, 1, 1, 1, 1));
		add(getCancelledClientsButton(), new Constraints(270, 993, 330, 597, 1, 1, 1, 1));
		add(getAttachmentButton(), new Constraints(335, 993, 395, 793, 1, 1, 1, 1));
		add(allClientsLabel, new Constraints(139, 593, 199, 6, 1, 1, 1, 1));
		allClientsLabel.setPreferredSize(new Dimension(381, 33));
		add(validClientsLabel, new Constraints(204, 593, 264, 6, 1, 1, 1, 1));
		validClientsLabel.setPreferredSize(new Dimension(381, 33));
		add(cancelledClientsLabel, new Constraints(270, 593, 330, 6, 1, 1, 1, 1));
		cancelledClientsLabel.setPreferredSize(new Dimension(381, 33));
		add(invoicesSummaryLabel, new Constraints(335, 414, 395, 6, 1, 1, 1, 1));
		add(getSortLabel(), new Constraints(333, 588, 393, 463, 1, 1, 1, 1));
		invoicesSummaryLabel.setPreferredSize(new Dimension(265, 33));
		add(getYearComboBox(), new Constraints(335, 460, 395, 343, 1, 1, 1, 1));
		// The exercise year from the settings is passed as a String, replacing the first-year
		// default chosen inside getYearComboBox.
		yearComboBox.setSelectedItem(String.valueOf(this.mainFrame.getSettings().getExercise()));



		// An audit-log entry is written each time the panel is built.
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlStatistiche");
		// Without the "GEFA" feature only the monthly and date-range invoice controls are
		// disabled; the client-list buttons, the attachment button and its combos stay usable.
		if (!ForVetUtil.checkVersionEnabled("GEFA"))
			setFieldsEnabled(false);	
		else
			setFieldsEnabled(true);	
	}

	/**
	 * Inizializza il Combo-Box per la scelta dei criteri di ordinamento.
	 * 
	 * @return la combo-box per l'ordinamento.
	 */
	private SelectCombo getSortCombo() {
		// The three texts must match the strings compared in printClientsAttachment; any other
		// text falls back to order mode -1, the client order.
		if (sortCombo == null) {
			final DefaultComboBoxModel localModel = new DefaultComboBoxModel(new String[] { "Cliente", "Numero Fatture",
					"Imponibile" });
			sortCombo = new SelectCombo();
			sortCombo.setModel(localModel);
			sortCombo.setPreferredSize(new Dimension(120, 31));
		}
		return sortCombo;
	}

	/**
	 * Stampa l'elenco completo dei clienti. Si chiama ElencoClienti.pdf.
	 * Caricamento di tutti i clienti.
	 */
	protected final void printAllClients() {
		// Only SQLException is caught, and it is only printed to the stack trace, so on a failed
		// load the user sees no message and no report.
		try {
			final Vector persons = ForVetUtil.loadAllPersons(mainFrame.parameters, 
																							 mainFrame.encoder, 
																							 mainFrame.database);
			// The path is the PDF directory, the separator, "statistiche", the separator, then the
			// file name; for a directory D and separator S this gives D S statistiche S
			// ElencoClienti.pdf.
			final ValidAndCancelledClientsReport report =
				new ValidAndCancelledClientsReport(mainFrame, mainFrame.getSettings().getPdfDir()
						+ ForVetUtil.separator
						+ "statistiche" + ForVetUtil.separator + "ElencoClienti.pdf", persons);

			report.show(mainFrame);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stampa l'elenco dei clienti validi. Si chiama ElencoClientiValidi.pdf.
	 * Caricamento proprietari validi.
	 */
	protected final void printValidClients() {
		try {
			// Loads only the active persons, unlike printAllClients, which loads valid and
			// cancelled ones.
			final Vector persons = ForVetUtil.loadActivePersons(mainFrame.parameters,
                                                                          mainFrame.encoder, mainFrame.database);
			final ClientListPdf report = new ClientListPdf(mainFrame, mainFrame.getSettings().getPdfDir()
					+ ForVetUtil.separator + "statistiche" + ForVetUtil.separator
					+ "ElencoClientiValidi.pdf", persons);
			// This report is not shown with show(); the generated file is opened by path through
			// ForVetUtil.openFile.
			ForVetUtil.openFile(mainFrame, report.getOutputPath(), 17);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stampa l'elenco dei clienti invalidi. Si chiama ElencoClientiValidi.pdf.
	 * Caricamento proprietari annullati.
	 */
	protected final void printCancelledClients() {
		try {
			// Loads only the cancelled persons, using the same parameters, encoder and database as
			// the other lists.
			final Vector persons = ForVetUtil.loadCancelledPersons(mainFrame.parameters,
                                                                          mainFrame.encoder, mainFrame.database);
			final CancelledClientsReport report = new CancelledClientsReport(mainFrame, mainFrame.getSettings()
					.getPdfDir()
					+ ForVetUtil.separator
					+ "statistiche"
					+ ForVetUtil.separator + "ElencoClientiValidi.pdf", persons);
			report.show(mainFrame);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stampa l'allegato dei clienti per l'esercizio scelto. Ordina in base a
	 * quanto scelto nel combo. Il documento si chiama AllegatoClienti.pdf.
	 * Caricamento Report.
	 */
	protected final void printClientsAttachment() {
		// -1 = per cliente, 0 = per numero fatture, 2 = per imponibile
		int orderMode = -1;
		// "Numero Fatture" gives 0, "Imponibile" gives 2, and "Cliente" or any other text keeps
		// -1; the value 1 is never produced here.
		if (this.sortCombo.getSelectedItem().toString().equals("Numero Fatture"))
			orderMode = 0;
		else if (this.sortCombo.getSelectedItem().toString().equals("Imponibile"))
			orderMode = 2;
		try {
			// Every person, valid or cancelled, gets a row in the attachment.
			final Vector persons = ForVetUtil.loadAllPersons(mainFrame.parameters,
                                                                          mainFrame.encoder, mainFrame.database);
			final Vector attachmentRows = new Vector<>();
			// The year is parsed from the combo text on each pass; a non-numeric value throws
			// NumberFormatException, which the SQLException catch below does not handle.
			for (final Iterator itPersons = persons.iterator(); itPersons.hasNext();) {
				final Object currentRow = ForVetUtil
						.buildClientInvoiceReport(mainFrame.database, (Person) itPersons.next(), Integer
								.parseInt(this.yearComboBox.getSelectedItem().toString()), orderMode);
				attachmentRows.add(currentRow);
			}
			// The rows are sorted by their own natural ordering, so they must be Comparable;
			// orderMode reaches the rows only through buildClientInvoiceReport, so the combo
			// choice affects the order only through that call.
			Collections.sort(attachmentRows);
			// The selected year text is also passed to the report along with the sorted rows.
			final InvoiceReport report = new InvoiceReport(mainFrame, mainFrame.getSettings().getPdfDir()
					+ ForVetUtil.separator + "statistiche" + ForVetUtil.separator
					+ "AllegatoClienti.pdf", attachmentRows, this.yearComboBox.getSelectedItem().toString());
			report.open(mainFrame);
		} catch (SQLException ex) {
			// Unlike the client lists, a database failure here is shown to the user with its
			// message and stack trace.
			ForVetUtil.showException(mainFrame, ex.getMessage(), ex.getStackTrace());
		}
	}
	
	/**
	 * Visualizza l'elenco delle fatture emesse nel mese e nell'esercizio
	 * selezionati.
	 */
	protected final void printMonthlyInvoices() throws JRException{
		// Without a month selection the report is skipped, a warning is shown and focus goes back
		// to the month combo.
		if(this.monthComboBox.getSelectedIndex() != -1){
			// The combo index is zero-based, so index 1 becomes month 2; daysInMonth gets that
			// month and the parsed year and returns the last day as text.
			final String lastDay = ForVetUtil.daysInMonth(monthComboBox.getSelectedIndex() + 1,
					Integer.parseInt(monthlyYearBox.getSelectedItem().toString()));
			final Map params = new HashMap();
			int month = this.monthComboBox.getSelectedIndex() + 1;
			String dateStart = null;
			String dateEnd = null;
			// Single-digit months get a leading zero to form ISO dates: month 3 of 2023 gives
			// "2023-03-01" and "2023-03-" plus lastDay, while month 11 gives "2023-11-01".
			if(month < 10){
				dateStart = monthlyYearBox.getSelectedItem().toString() + "-" + "0" + month + "-01";
				dateEnd = monthlyYearBox.getSelectedItem().toString() + "-" + "0" + month + "-" + lastDay;
			}
			else{
				dateStart = monthlyYearBox.getSelectedItem().toString() + "-" + month + "-01";
				dateEnd = monthlyYearBox.getSelectedItem().toString() + "-" + month + "-" + lastDay;
			}
			
			// The report gets each bound twice, in ISO form and converted by toItalianDate.
			params.put("DATA_START", dateStart);
			params.put("DATA_END", dateEnd);
			params.put("DATA_START_ITA", ForVetUtil.toItalianDate(dateStart));
			params.put("DATA_END_ITA", ForVetUtil.toItalianDate(dateEnd));
			// Uses the "ElencoFatture" template and file; a JRException propagates to the caller,
			// as declared.
			ReportPrinter.printReport("ElencoFatture", mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + "statistiche"
				+ ForVetUtil.separator + "ElencoFatture.pdf", params, false);
		}
		else{
			// The warning uses the static MainFrame.instance as parent rather than this panel's
			// mainFrame field.
			DogRegistrationForm.showMessage(MainFrame.instance,
					"Non hai selezionato il mese!\nNon posso visualizzare il report.", 
					"Attenzione!", JOptionPane.WARNING_MESSAGE);
			this.monthComboBox.grabFocus();
		}
	}
	
	/**
	 * Visualizza l'elenco delle fatture emesse tra la data iniziale e quella
	 * finale scelte.
	 */
	protected final void printPeriodInvoices() throws JRException{
		// Unlike printMonthlyInvoices, no selection check is made here; both dates go to the
		// report as getIsoDate returns them.
		final Map params = new HashMap();
		String dateStart = startDateField.getIsoDate(); 
		params.put("DATA_START", dateStart);
		String dateEnd = endDateField.getIsoDate(); 
		params.put("DATA_END", dateEnd);
		params.put("DATA_START_ITA", ForVetUtil.toItalianDate(startDateField.getIsoDate()));
		params.put("DATA_END_ITA", ForVetUtil.toItalianDate(endDateField.getIsoDate()));
		// Same template and output file as the monthly search; only the date parameters differ.
		ReportPrinter.printReport("ElencoFatture", mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + "statistiche"
				+ ForVetUtil.separator + "ElencoFatture.pdf", params, false);
	}

	/**
	 * Inizializza il combo-box per la selezione dell'anno di fatturazione.
	 * 
	 * @return la combo-box con gli anni di fatturazione.
	 */
	private SelectCombo getYearComboBox() {
		if (yearComboBox == null) {
			// Distinct invoice years in ascending order, so index 0 is the earliest year.
			final String query = "select distinct ESERCIZIO_FATTURA from tappo_fattura order by ESERCIZIO_FATTURA";
			yearComboBox = new SelectCombo(query, mainFrame, null);
			// An empty result leaves no selection; printClientsAttachment then reads
			// getSelectedItem() with nothing selected.
			if (yearComboBox.getItemCount() > 0)
				yearComboBox.setSelectedIndex(0);
			yearComboBox.setPreferredSize(new Dimension(76, 33));
		}
		return yearComboBox;
	}

	/**
	 * Inizializza il bottone per la visualizzazione del Report con i dati delle
	 * fatture.
	 * 
	 * @return il bottone per la visualizzazione delle fatture.
	 */
	private StyledButton getAttachmentButton() {
		if (attachmentButton == null) {
			attachmentButton = new StyledButton();
			attachmentButton.setHorizontalAlignment(SwingConstants.CENTER);
			attachmentButton.setText("Visualizza");
			attachmentButton.setPreferredSize(new Dimension(130, 33));
			// The listener receives this panel; this button opens the clients attachment for the
			// selected year.
			attachmentButton.addActionListener(new ClearReportListener(this));
		}
		return attachmentButton;
	}

	/**
	 * Inizializza il bottone per la stampa della lista dei Clienti Annullati.
	 * 
	 * @return il bottone per la stampa dei Clienti Annullati.
	 */
	private StyledButton getCancelledClientsButton() {
		if (cancelledClientsButton == null) {
			cancelledClientsButton = new StyledButton();
			cancelledClientsButton.setHorizontalAlignment(SwingConstants.CENTER);
			cancelledClientsButton.setText("Visualizza");
			cancelledClientsButton.setPreferredSize(new Dimension(257, 33));
			// Same label and size as the other client-list buttons; only the listener differs.
			cancelledClientsButton.addActionListener(new CloseReportListener(this));
		}
		return cancelledClientsButton;
	}

	/**
	 * Inizializza il bottone per la stampa della lista dei Clienti Validi.
	 * 
	 * @return il bottone per la stampa dei Clienti Validi.
	 */
	private StyledButton getValidClientsReportButton() {
		if (validClientsReportButton == null) {
			validClientsReportButton = new StyledButton();
			validClientsReportButton.setHorizontalAlignment(SwingConstants.CENTER);
			validClientsReportButton.setText("Visualizza");
			validClientsReportButton.setPreferredSize(new Dimension(257, 33));
			validClientsReportButton.addActionListener(new ReloadReportListener(this));
		}
		return validClientsReportButton;
	}

	/**
	 * Inizializza il bottone per la stampa dell'elenco completo dei Clienti
	 * gestiti con questo programma.
	 * 
	 * @return l'interfaccia grafica del bottone per la stampa dei Clienti.
	 */
	private StyledButton getAllClientsReportButton() {
		if (allClientsReportButton == null) {
			allClientsReportButton = new StyledButton();
			allClientsReportButton.setHorizontalAlignment(SwingConstants.CENTER);
			allClientsReportButton.setText("Visualizza");
			allClientsReportButton.setPreferredSize(new Dimension(257, 33));
			allClientsReportButton.addActionListener(new StartReportListener(this));
		}
		return allClientsReportButton;
	}
	
	/**
	 * Built once; each nested panel has its own ProportionalLayout and a 1-pixel black border.
	 */
	private JPanel getReportPanel(){
		if(reportPanel == null){
			reportPanel = new JPanel();
			final ProportionalLayout layout = new ProportionalLayout();
			reportPanel.setPreferredSize(new Dimension(642, 185));
			reportPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, false));
			reportPanel.setLayout(layout);
			reportPanel.add(getInvoicesLabel(), new Constraints(8, 429, 137, 11, 1, 1, 1, 1));
			
			// The monthly search sits in the upper part of the report panel, the date-range search
			// below it.
			reportPanel.add(getMonthlyPanel(), new Constraints(159, 499, 948, 11, 1, 1, 1, 1));

			reportPanel.add(getAccuratePanel(), new Constraints(159, 991, 948, 503, 1, 1, 1, 1));			
		}
		return reportPanel;
	}
	
	private JLabel getInvoicesLabel(){
		if(invoicesLabel == null){
			invoicesLabel = new JLabel();
			invoicesLabel.setText("Elenco Fatture Emesse:");
			invoicesLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
			invoicesLabel.setPreferredSize(new Dimension(268, 24));
		}
		return invoicesLabel;
	}
	
	/**
	 * Holds the year and month combos and their view button; these three are later toggled by
	 * setFieldsEnabled.
	 */
	private JPanel getMonthlyPanel(){
		if(monthlyPanel == null){
			monthlyPanel = new JPanel();
			final ProportionalLayout layout = new ProportionalLayout();
			monthlyPanel.setLayout(layout);
			monthlyPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, false));
			monthlyPanel.setPreferredSize(new Dimension(313, 146));
			monthlyPanel.add(getMonthlySearchLabel(), new Constraints(30, 998, 174, 14, 1, 1, 1, 1));
			monthlyPanel.add(getYearLabel(), new Constraints(215, 247, 414, 27, 1, 1, 1, 1));
			monthlyPanel.add(getMonthLabel(), new Constraints(496, 247, 688, 27, 1, 1, 1, 1));
			monthlyPanel.add(getMonthlyYearComboBox(), new Constraints(202, 979, 407, 276, 1, 1, 1, 1));
			monthlyPanel.add(getMonthComboBox(), new Constraints(482, 979, 688, 276, 1, 1, 1, 1));
			monthlyPanel.add(getMonthlyViewButton(), new Constraints(729, 979, 955, 23, 1, 1, 1, 1));		
		}
		return monthlyPanel;
	}
	
	/**
	 * Holds the two date buttons and their view button, also toggled by setFieldsEnabled.
	 */
	private JPanel getAccuratePanel(){
		if(accuratePanel == null){
			accuratePanel = new JPanel();
			final ProportionalLayout layout = new ProportionalLayout();
			accuratePanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, false));
			accuratePanel.setLayout(layout);
			accuratePanel.setPreferredSize(new Dimension(313, 146));
			accuratePanel.add(getAccurateSearchLabel(), new Constraints(30, 998, 174, 14, 1, 1, 1, 1));
			accuratePanel.add(getStartDateLabel(), new Constraints(215, 324, 414, 27, 1, 1, 1, 1));
			accuratePanel.add(getEndDateLabel(), new Constraints(496, 273, 688, 27, 1, 1, 1, 1));
			accuratePanel.add(getPeriodViewButton(), new Constraints(729, 979, 955, 23, 1, 1, 1, 1));
			accuratePanel.add(getStartDateField(), new Constraints(229, 976, 400, 324, 1, 1, 1, 1));
			accuratePanel.add(getEndDateField(), new Constraints(496, 976, 667, 324, 1, 1, 1, 1));			
		}
		return accuratePanel;
	}
	
	private JLabel getMonthlySearchLabel(){
		if(monthlySearchLabel == null){
			monthlySearchLabel = new JLabel();
			monthlySearchLabel.setText("Ricerca Mensile:");
			monthlySearchLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			monthlySearchLabel.setHorizontalAlignment(SwingConstants.CENTER);
			monthlySearchLabel.setPreferredSize(new Dimension(308, 21));
		}
		return monthlySearchLabel;
	}
	
	private JLabel getAccurateSearchLabel(){
		if(accurateSearchLabel == null){
			accurateSearchLabel = new JLabel();
			accurateSearchLabel.setText("Ricerca Accurata:");
			accurateSearchLabel.setHorizontalAlignment(SwingConstants.CENTER);
			accurateSearchLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			accurateSearchLabel.setPreferredSize(new Dimension(308, 21));
		}
		return accurateSearchLabel;
	}
	
	private JLabel getYearLabel(){
		if(yearLabel == null){
			yearLabel = new JLabel();
			yearLabel.setText("Esercizio:");
			yearLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			yearLabel.setPreferredSize(new Dimension(69, 29));
		}
		return yearLabel;
	}
	
	private JLabel getMonthLabel(){
		if(monthLabel == null){
			monthLabel = new JLabel();
			monthLabel.setText("Mese:");
			monthLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			monthLabel.setPreferredSize(new Dimension(69, 28));
		}
		return monthLabel;
	}
	
	private JLabel getStartDateLabel(){
		if(startDateLabel == null){
			startDateLabel = new JLabel();
			startDateLabel.setText("Data Iniziale:");
			startDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			startDateLabel.setPreferredSize(new Dimension(93, 29));
		}
		return startDateLabel;
	}
	
	private JLabel getEndDateLabel(){
		if(endDateLabel == null){
			endDateLabel = new JLabel();
			endDateLabel.setText("Data Finale:");
			endDateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			endDateLabel.setPreferredSize(new Dimension(77, 28));
		}
		return endDateLabel;
	}
	
	private SelectCombo getMonthComboBox(){
		if(monthComboBox == null){
			// printMonthlyInvoices turns the index into a month number by adding 1, so monthNames
			// must list the months in calendar order starting with the first.
			monthComboBox = new SelectCombo(ForVetUtil.monthNames);
			monthComboBox.setPreferredSize(new Dimension(220, 30));
		}
		return monthComboBox;
	}
	
	private SelectCombo getMonthlyYearComboBox(){
		// Built from the same query as yearComboBox but with no index-0 default; it starts on the
		// exercise year from the settings.
		if(monthlyYearBox == null){
			final String query = "select distinct ESERCIZIO_FATTURA from tappo_fattura order by ESERCIZIO_FATTURA";
			monthlyYearBox = new SelectCombo(query, mainFrame, null);
			monthlyYearBox.setPreferredSize(new Dimension(220, 30));
			String defaultYear = String.valueOf(mainFrame.getSettings().getExercise());
			monthlyYearBox.setSelectedItem(defaultYear);
		}
		return monthlyYearBox;
	}
	
	private StyledButton getMonthlyViewButton(){
		if(monthlyViewButton == null){
			monthlyViewButton = new StyledButton();
			monthlyViewButton.setText("Visualizza");
			monthlyViewButton.setPreferredSize(new Dimension(299, 33));
			// The monthly view button gets its own listener carrying this panel.
			monthlyViewButton.addActionListener(new ExportReportListener(this));
		}
		return monthlyViewButton;
	}
	
	private StyledButton getPeriodViewButton(){
		if(periodViewButton == null){
			periodViewButton = new StyledButton();
			periodViewButton.setText("Visualizza");
			periodViewButton.setPreferredSize(new Dimension(299, 33));
			// The date-range view button gets its own listener carrying this panel.
			periodViewButton.addActionListener(new PrintReportListener(this));
		}
		return periodViewButton;
	}
	
	private DateButton getStartDateField(){
		if(startDateField == null){
			startDateField = new DateButton();
			startDateField.setText("...");
			startDateField.setPreferredSize(new Dimension(204, 25));
			// The date buttons also get listeners that receive this panel.
			startDateField.addActionListener(new ShowSummaryListener(this));
		}
		return startDateField;
	}
	
	private DateButton getEndDateField(){
		if(endDateField == null){
			endDateField = new DateButton();
			endDateField.setText("...");
			endDateField.setPreferredSize(new Dimension(204, 25));
			endDateField.addActionListener(new ShowPreviewListener(this));
		}
		return endDateField;
	}
	
	private JLabel getSortLabel(){
		if(sortLabel == null){
			sortLabel = new JLabel();
			sortLabel.setText("Ordina per:");
			sortLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
			sortLabel.setPreferredSize(new Dimension(81, 33));
		}
		return sortLabel;
	}
	
	/**
	 * Reads the fields directly instead of the getters, so it throws NullPointerException if
	 * called before getReportPanel has built these six components.
	 */
	private void setFieldsEnabled(final boolean b){
		monthlyYearBox.setEnabled(b);
		monthComboBox.setEnabled(b);
		monthlyViewButton.setEnabled(b);
	 	startDateField.setEnabled(b);
	 	endDateField.setEnabled(b);
	 	periodViewButton.setEnabled(b);
	}
}
