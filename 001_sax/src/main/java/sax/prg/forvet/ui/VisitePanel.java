/*
 * Shows the current person's visits in two JTables, billedTable filled from ForVetUtil.loadVisits
 * and unbilledTable from ForVetUtil.loadInvoicedVisits, beside a combo of that person's animals
 * and buttons for a new visit or an invoice. Each row carries its Visit object in column 4, which
 * selectVisit and printInvoice read back. The selectedVisits field holds the invoice-grouping
 * state: null while off, an empty Vector once onGroupToggle turns it on, filled by clicks on
 * billedTable, and handed by createInvoice to VisitServicePanel with a checked invoice number.
 * Database errors are shown with ForVetUtil.showException rather than thrown.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.InvoiceStopper;
import sax.prg.forvet.model.Visit;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.InvoicePdfWriter;
import sax.prg.forvet.table.BillingTableModel;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class VisitePanel extends JPanel {

	/**
	 * Model behind billedTable; loadVisits fills it from ForVetUtil.loadVisits.
	 */
	BillingTableModel billedModel = null;
	/**
	 * Model behind unbilledTable; loadVisits fills it from ForVetUtil.loadInvoicedVisits.
	 */
	BillingTableModel unbilledModel = null;
		
	private JLabel visitIconLabel = null;
	private JLabel unbilledLabel = null;
	private JScrollPane billedScroll = null;
	JTable billedTable = null;
	private JLabel animalLabel = null;
	SelectCombo animalCombo = null;
	private StyledButton newVisitButton = null;
	private JLabel billedLabel = null;
	private JScrollPane unbilledScroll = null;
	JTable unbilledTable = null;
	private JCheckBox groupCheck = null;
	/**
	 * Null while grouping is off; onGroupToggle sets an empty Vector when the box is checked,
	 * selectVisit adds or removes visits clicked in billedTable, and createInvoice reads it.
	 */
	private Vector selectedVisits = null;
	private StyledButton moreVisitsButton = null;
	
	/**
	 * Source of the database, settings, current person and the patient tabs into which detail and
	 * form panels are inserted.
	 */
	MainFrame mainFrame;
	private JLabel invoiceNumberLabel = null;
	private UpperCaseTextField invoiceNumberField = null;
	
	public VisitePanel(MainFrame theMainFrame) {
		super();
		this.mainFrame = theMainFrame;
		// initialize must run first: reloadAnimals fills animalCombo, which is only created while
		// initialize lays out the components.
		this.initialize();
		this.addComponentListener(new VisiteShownAdapter(this));
		this.reloadAnimals();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlVisite");
	}
	
	/**
	 * Replaces the combo's items with the animals of the current person; on an SQLException the
	 * error is shown and printed, and replaceItems is not reached, so the combo keeps its previous
	 * items.
	 */
	final void reloadAnimals(){
		try{
				Vector animals = ForVetUtil.loadAnimals(
						this.mainFrame.getCurrentPerson(),
						this.mainFrame.database);
				this.animalCombo.replaceItems(animals);
		}catch (SQLException se){
			ForVetUtil.showException(
					this.mainFrame, 
					se.getMessage(),
					se.getStackTrace());
			se.printStackTrace();
		}
	}
	
	/**
	 * Seleziona una visita nelle tabelle della visite
	 * per aprire la scheda della visita oppure
	 * per includere la visita nella fatturazione.
	 * @param unbilled true per la visita scelta in unbilledTable
	 */
	public final void selectVisit(boolean unbilled){
		
		// In billedTable a click either opens the visit detail, when grouping is off, or toggles
		// the visit in selectedVisits, when grouping is on.
		if (unbilled == false){
		//Per procedere con la gestione della fattura
		//Attraverso il flag operativo.
			int selectedRow = this.billedTable.getSelectedRow();
			TableModel model = this.billedTable.getModel();
			// Column 4 of each row holds the Visit object itself.
			final Visit visit = (Visit)model.getValueAt(selectedRow,4);//CARICA LA VISITA
			
			// Grouping is off, so the click opens the visit detail with flag false in a new
			// patient tab and stops here.
			if (this.selectedVisits==null){
				VisitDetailPanel2 detail = new VisitDetailPanel2(this.mainFrame,visit,false);
				this.mainFrame.getPatientTabs().insertTab("Visite", detail);
				return;
			}//MODIFICA VISITA
			
			// Vector.contains and remove compare with equals, so clicking the same visit again
			// offers to take it out instead of adding a duplicate.
			if (this.selectedVisits.contains(visit)==false){
				this.selectedVisits.add(visit);//AGGIUNGO LA VISITA ALL'INSIEME
				DogRegistrationForm.showMessage(
							this.mainFrame,
							"Visita aggiunta",
							"Informazione",
							JOptionPane.INFORMATION_MESSAGE);
			}else{
				//LA VISITA SELEZIONATA SI TOGLIE
				int answer = DogRegistrationForm.askConfirm(
						this.mainFrame, 
						"Questa visita è già stata selezionata.\n" +
						"Vuoi toglierla?", 
						"Domanda", 
						JOptionPane.OK_CANCEL_OPTION);
			
				// Only an accepted answer removes the visit; Cancel leaves the selection
				// unchanged.
				if (answer == JOptionPane.YES_OPTION){
					this.selectedVisits.remove(visit);//ELIMINO LA VISITA
				}
					
			}
		}else{
			// unbilledTable rows always open the detail with flag true, whatever the grouping
			// state.
			int selectedRow = this.unbilledTable.getSelectedRow();
			TableModel model = this.unbilledTable.getModel();
			final Visit visit = (Visit)model.getValueAt(selectedRow,4);//CARICO LA VISITA SELEZIONATA
			VisitDetailPanel2 detail = new VisitDetailPanel2(this.mainFrame,visit,true);//QUI PASSO IL FLAG TRUE
			this.mainFrame.getPatientTabs().insertTab("Visite", detail);
		}
	}
	
	/**
	 * This method initializes pnlVisite	
	 * 	
	 */
	private void initialize() {
        this.invoiceNumberLabel = new JLabel();
        this.invoiceNumberLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        this.invoiceNumberLabel.setHorizontalAlignment(SwingConstants.LEADING);
        this.invoiceNumberLabel.setText("Fattura numero:");
        this.invoiceNumberLabel.setVisible(false);
        this.billedLabel = new JLabel();
		this.billedLabel.setText("Elenco Visite FATTURATE");
		this.billedLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.animalLabel = new JLabel();
		this.animalLabel.setText("Animali del cliente ");
		this.animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.unbilledLabel = new JLabel();
		this.unbilledLabel.setText("Elenco Visite ancora NON FATTURATE");
		this.unbilledLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.visitIconLabel = new JLabel();
		this.visitIconLabel.setText("");
		this.visitIconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/visite.jpg")));
		this.visitIconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setLayout(null);
		this.setLayout(new com.pelvarex.layout.ProportionalLayout());
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.add(this.visitIconLabel, 
				new com.pelvarex.layout.Constraints(0, 802, 119, 0, 1, 1, 1, 1));
		this.visitIconLabel.setPreferredSize(new Dimension(521, 65));
		this.add(this.unbilledLabel, 
				new com.pelvarex.layout.Constraints(233, 480, 260, 6, 1, 1, 1, 1));
		this.unbilledLabel.setPreferredSize(new Dimension(308, 15));
		// The billed scroll, and with it billedTable, must be built before the unbilled one,
		// because createUnbilledTable reads its column count from billedTable.
		this.add(this.getBilledScroll(), 
				new com.pelvarex.layout.Constraints(270, 993, 571, 5, 1, 1, 1, 1));
		this.add(this.animalLabel, 
				new com.pelvarex.layout.Constraints(124, 383, 151, 6, 1, 1, 1, 1));
		this.animalLabel.setPreferredSize(new Dimension(245, 15));
		this.add(this.getAnimalCombo(), 
				new com.pelvarex.layout.Constraints(153, 382, 202, 5, 1, 1, 1, 1));
		this.add(this.getNewVisitButton(),
				new com.pelvarex.layout.Constraints(913, 320, 997, 5, 1, 1, 1, 1));
		this.add(this.billedLabel, 
				new com.pelvarex.layout.Constraints(579, 350, 606, 5, 1, 1, 1, 1));
		this.billedLabel.setPreferredSize(new Dimension(224, 15));
		this.add(this.getUnbilledScroll(), 
				new com.pelvarex.layout.Constraints(606, 993, 908, 5, 1, 1, 1, 1));
		this.add(this.getGroupCheck(),
				new com.pelvarex.layout.Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
		// The more-visits button, the invoice number label and its field start hidden;
		// onGroupToggle shows and hides them together.
		this.add(this.getMoreVisitsButton(), 
				new com.pelvarex.layout.Constraints(919,808,1000,480,1,1,1,1));
		this.add(this.invoiceNumberLabel,
				new com.pelvarex.layout.Constraints(168,708,202,554,1,1,1,1));
		this.invoiceNumberLabel.setPreferredSize(new Dimension(100, 19));
		// Building the field reads the next invoice number from the database, so constructing the
		// panel already queries it.
		this.add(this.createInvoiceNumberField(), 
				new com.pelvarex.layout.Constraints(168,771,202,714,1,1,1,1));
	}

	private JScrollPane getBilledScroll() {
		if (this.billedScroll == null) {
			this.billedScroll = new JScrollPane();
			this.billedScroll.setPreferredSize(new Dimension(642, 166));
			this.billedScroll.setViewportView(this.createBilledTable());
		}
		return this.billedScroll;
	}

	/**
	 * This method initializes billedTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable createBilledTable() {
		// Starts with an empty Object[0][] data set, so the table has no rows until loadVisits
		// fills the model.
		if (this.billedTable == null) {
			this.billedModel = new BillingTableModel();
			Object[][] dummy = new Object[0][];
			this.billedModel.setData(dummy);
			this.billedTable = new JTable(this.billedModel);
			this.billedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.billedTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.billedTable.addMouseListener(new ClickHideAdapter(this));
			//Disegno le colonne
			for (int i=0;i<this.billedTable.getColumnCount()-1;i++){
				// The loop stops before the last column, and only indices 0 to 3 get fixed,
				// non-resizable widths of 100, 171, 171 and 200; any column past index 3,
				// including the last, keeps its default width.
				TableColumn col = this.billedTable.getColumnModel().getColumn(i);
				if (i==0){
					col.setPreferredWidth(100);
					col.setResizable(false);
				}else if (i==1){
					col.setPreferredWidth(171);
					col.setResizable(false);
				}else if (i==2){
					col.setPreferredWidth(171);
					col.setResizable(false);
				}else if (i==3){
					col.setPreferredWidth(200);
					col.setResizable(false);
				}
			}	
		}
		return this.billedTable;
	}

	private SelectCombo getAnimalCombo() {
		if (this.animalCombo == null) {
			this.animalCombo = new SelectCombo();
			this.animalCombo.setPreferredSize(new Dimension(245, 27));
			this.animalCombo.addActionListener(new ComboSelectionListener2(this));
		}
		return this.animalCombo;
	}
	
	/**
	 * In demo mode a new visit is refused once the selected animal already has two or more visits;
	 * otherwise the new visit form opens as a patient tab.
	 */
	protected final void onNewVisit() {
		//LIMITE DELLA VERSIONE DIMOSTRATIVA
		if (this.mainFrame.isDemo()==true){
			try {
				Vector visits = ForVetUtil.loadVisitsOfAnimal(
						this.mainFrame.database,
						(Animal)this.animalCombo.getSelectedItem());
				// For example, with 2 stored visits the size is 2, the message is shown and the
				// method returns before building the form.
				if (visits.size()>=2){
					DogRegistrationForm.showMessage(
							this.mainFrame, 
							"Non puoi inserire più di 2 visite\n" +
							"per un animale nella versione dimostrativa!",
							"INFORMAZIONE", 
							JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			} catch (SQLException e) {
				// A failed count is shown but does not stop the method, so the form still opens
				// below.
				ForVetUtil.showException(
						this.mainFrame, 
						e.getMessage(),
						e.getStackTrace());
			}
		}
		// The form is built for the animal currently selected in the combo and inserted as a
		// "Visite" patient tab.
		Animal a = (Animal)this.animalCombo.getSelectedItem();
		NewVisitPanel form = new NewVisitPanel(this.mainFrame,a);
		this.mainFrame.getPatientTabs().insertTab("Visite", form);
	}

	private StyledButton getNewVisitButton() {
		if (this.newVisitButton == null) {
			this.newVisitButton = new StyledButton();
			this.newVisitButton.setText("Nuova Visita");
			this.newVisitButton.setPreferredSize(new Dimension(205, 46));
			this.newVisitButton.addActionListener(new OwnerSaveListener(this));
		}
		return this.newVisitButton;
	}

	private JScrollPane getUnbilledScroll() {
		if (this.unbilledScroll == null) {
			this.unbilledScroll = new JScrollPane();
			this.unbilledScroll.setPreferredSize(new Dimension(642, 166));
			this.unbilledScroll.setViewportView(this.createUnbilledTable());
		}
		return this.unbilledScroll;
	}

	/**
	 * This method initializes unbilledTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable createUnbilledTable() {
		if (this.unbilledTable == null) {
			this.unbilledModel = new BillingTableModel();
			Object[][] dummy = new Object[0][];
			this.unbilledModel.setData(dummy);
			this.unbilledTable = new JTable(this.unbilledModel);
			this.unbilledTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.unbilledTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			this.unbilledTable.addMouseListener(new MouseClickAdapter(this));
			//Disegno le colonne
			for (int i=0;i<this.billedTable.getColumnCount()-1;i++){
				// The loop bound is read from billedTable, so that table must already exist here;
				// the widths set match those of billedTable.
				TableColumn col = this.unbilledTable.getColumnModel().getColumn(i);
				if (i==0){
					col.setPreferredWidth(100);
					col.setResizable(false);
				}else if (i==1){
					col.setPreferredWidth(171);
					col.setResizable(false);
				}else if (i==2){
					col.setPreferredWidth(171);
					col.setResizable(false);
				}else if (i==3){
					col.setPreferredWidth(200);
					col.setResizable(false);
				}
			}			
		}
		return this.unbilledTable;
	}

	/**
	 * Apre la finestrella di scelta 
	 * tra fattura oppure visita.
	 */
	protected final void openInvoiceChoice() {
		InvoiceOrVisitDialog dialog = 
			new InvoiceOrVisitDialog(this.mainFrame,this);
		dialog.setVisible(true);
	}
	
	/**
	 * Apre la fattura della visita selezionata
	 */
	public final void printInvoice(){
		// Uses the row selected in unbilledTable, whose column 4 holds the Visit; the
		// InvoiceStopper is built from that visit's code.
		int selectedRow = this.unbilledTable.getSelectedRow();
		TableModel model = this.unbilledTable.getModel();
		final Visit visit = (Visit)model.getValueAt(selectedRow,4);
		InvoiceStopper stopper = null;
		try{
			stopper = new InvoiceStopper(
					this.mainFrame.database, 
					visit.getVisitCode());
		}catch (SQLException ex){
			ForVetUtil.showException(
					this.mainFrame, 
					ex.getMessage(),
					ex.getStackTrace());
		}
		// The writer also receives the invoice rows loaded for the stopper, the current person and
		// the stopper date converted by toItalianDate, and showDocument then presents it on the
		// main frame.
		try{
			// The PDF path is pdfDir/invoicesDir/fileName built from the settings and the invoice
			// stopper.
			InvoicePdfWriter writer = 
				new InvoicePdfWriter(
						this.mainFrame, 
						this.mainFrame.getSettings().getPdfDir() + 
						ForVetUtil.separator + 
						this.mainFrame.getSettings().getInvoicesDir() + 
						ForVetUtil.separator +
						ForVetUtil.invoiceFileName(stopper),
						stopper,
						ForVetUtil.loadInvoiceRows(
								this.mainFrame.database, 
								stopper),
								this.mainFrame.getCurrentPerson(),
								ForVetUtil.toItalianDate(stopper.getDate()));
			writer.showDocument(this.mainFrame);		
		}catch (SQLException ex){
			ForVetUtil.showException(this.mainFrame, ex.getMessage(), ex.getStackTrace());
		}		
	}
	
	private JCheckBox getGroupCheck() {
		if (this.groupCheck == null) {
			this.groupCheck = new JCheckBox();
			this.groupCheck.setText("Raggruppa visite per fattura");
			this.groupCheck.setVisible(false);
			this.groupCheck.setPreferredSize(new Dimension(10, 10));
			this.groupCheck.addActionListener(new OwnerRefreshListener(this));
		}
		return this.groupCheck;
	}

	/**
	 * Chiamata quando si clicca la casella: 
	 * <b>Raggruppa visite per fattura</b>
	 */
	protected final void onGroupToggle() {
		// Checking the box starts a new, empty selection, so visits chosen in an earlier grouping
		// session are dropped.
		if (this.groupCheck.isSelected()){
			//MOSTRA IL PULSANTE DI VISITE AGGIUNTIVE
			this.moreVisitsButton.setVisible(true);
			this.invoiceNumberLabel.setVisible(true);
			this.invoiceNumberField.setVisible(true);
			//MOSTRA IL NUMERO FATTURA
			this.selectedVisits = new Vector();
			
		}else{
			//CON VISITE SELEZIONATE CHIEDI CONFERMA
			if (this.selectedVisits!=null){
				// Confirmation is asked only if at least one visit is selected; an empty selection
				// is discarded without a question.
				if (this.selectedVisits.size()>0){
					int answer = DogRegistrationForm.askConfirm(
							this.mainFrame, 
							"Attento, hai delle visite selezionate per la fatturazione!\n" +
							"Vuoi proseguire?", 
							"Domanda", 
							JOptionPane.OK_CANCEL_OPTION);
					if (answer != JOptionPane.YES_OPTION){
						// Setting the box back with setSelected fires no ActionEvent, so the box's
						// action listener does not run again, and the selection and visible
						// controls stay as they were.
						this.groupCheck.setSelected(true);
						return;
					}
				}
				// When selectedVisits is already null none of this runs, and the controls keep
				// their current visibility.
				this.selectedVisits = null;
				this.moreVisitsButton.setVisible(false);
				this.invoiceNumberLabel.setVisible(false);
				this.invoiceNumberField.setVisible(false);
			}
		}
	}

	private StyledButton getMoreVisitsButton() {
		if (this.moreVisitsButton == null) {
			this.moreVisitsButton = new StyledButton();
			this.moreVisitsButton.setText("Pi\u02d8 visite in Fattura");
			this.moreVisitsButton.setPreferredSize(new Dimension(213, 45));
			this.moreVisitsButton.setVisible(false);
			this.moreVisitsButton.addActionListener(new OwnerCancelListener(this));
		}
		return this.moreVisitsButton;
	}
	
	/**
	 * Apre la schermata per fatturare
	 * le visite che sono state selezionate.
	 */
	protected final void createInvoice(){
		// Precondition: grouping mode is on, so selectedVisits is a Vector; with no visits
		// collected only an error message is shown.
		if (this.selectedVisits.size()>0){
			int number = 0;
			boolean free = false;
			try{
				// parseInt does not trim, so " 12" or "12a" is rejected with the invalid-number
				// message and focus goes back to the field, while "12" gives 12.
				number = Integer.parseInt(this.invoiceNumberField.getText());
			}catch (NumberFormatException nfe){
				DogRegistrationForm.showMessage(
						this.mainFrame, 
						"Hai inserito un numero non valido di fattura.",
						"Errore", 
						JOptionPane.ERROR_MESSAGE);
				this.invoiceNumberField.grabFocus();
				return;
			}
			try{
				free = ForVetUtil.isInvoiceNumberFree(
						this.mainFrame.database, 
						number, 
						this.mainFrame.getSettings().getExercise());
			}catch (SQLException e){
				// If the check throws, free stays false, so after the error dialog the
				// number-in-use message also appears and nothing opens.
				ForVetUtil.showException(
						this.mainFrame, 
						e.getMessage(),
						e.getStackTrace());
			}
			if (free == false){
				DogRegistrationForm.showMessage(
						this.mainFrame, 
						"Attenzione, il numero di fattra che vuoi usare,\n" +
						"è già impegnato.",
						"Errore", 
						JOptionPane.ERROR_MESSAGE);
				this.invoiceNumberField.grabFocus();
				return;
			}
			VisitServicePanel servicePanel = new VisitServicePanel(
					this.mainFrame,
					this.selectedVisits,
					(Animal)this.animalCombo.getSelectedItem(),
					number);
			this.mainFrame.showPanel(servicePanel);
		}else{
			DogRegistrationForm.showMessage(
					this.mainFrame, 
					"Attento! Non hai selezionato visite!", 
					"Errore", 
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private UpperCaseTextField createInvoiceNumberField() {
		if (this.invoiceNumberField == null) {
			this.invoiceNumberField = new UpperCaseTextField();
			this.invoiceNumberField.setVisible(false);
			try{
				// The number is computed only when the field is first created, for the exercise
				// set in the settings; this method never refreshes it afterwards.
				int invoiceNumber = ForVetUtil.nextInvoiceNumberOfDoctor(
						this.mainFrame.database, 
						this.mainFrame.getSettings().getExercise());
				this.invoiceNumberField.setText(""+invoiceNumber);
				this.invoiceNumberField.setPreferredSize(new Dimension(37, 19));
			}catch (SQLException se){
				// On an SQLException the field stays empty and keeps its default preferred size;
				// createInvoice then rejects the empty text as an invalid number.
				ForVetUtil.showException(
						this.mainFrame, 
						se.getMessage(),
						se.getStackTrace());
			}	
		}
		return this.invoiceNumberField;
	}

	/**
	 * Ricarica le due tabelle delle visite
	 * quando e' scelto un animale.
	 */
	final void loadVisits(Animal animal){
		// The animal argument is only checked for null; both queries load visits for the current
		// person held by mainFrame.
		if (animal != null){
			try{
				// billedModel is filled here from loadVisits, and unbilledModel below from
				// loadInvoicedVisits.
				Vector visits = ForVetUtil.loadVisits(
						this.mainFrame.parameters,
						this.mainFrame.encoder,
						this.mainFrame.database,
						this.mainFrame.getCurrentPerson());
				this.billedModel.loadBillings(visits, this.mainFrame.database, null, null);
				this.billedTable.updateUI();
				ForVetUtil.autoResizeColumns(this.billedTable);
			}catch (SQLException se){
				ForVetUtil.showException(
						this.mainFrame, 
						se.getMessage(),
						se.getStackTrace());
			}
			// Separate try blocks let the second table load even when the first query fails.
			try{
				Vector visits = ForVetUtil.loadInvoicedVisits(
						this.mainFrame.parameters,
						this.mainFrame.encoder,
						this.mainFrame.database,
						this.mainFrame.getCurrentPerson());
				this.unbilledModel.loadBillings(visits, this.mainFrame.database, null, null);
				this.unbilledTable.updateUI();
				ForVetUtil.autoResizeColumns(this.unbilledTable);
			}catch (SQLException se){
				ForVetUtil.showException(
						this.mainFrame, 
						se.getMessage(),
						se.getStackTrace());
			}
		}
	}
}
