/*
 * Swing panel for listing, adding and removing services with a description and a price, and for
 * exporting them as a price list PDF. Most child components are built lazily by getter methods,
 * and the constructor places them with ProportionalLayout constraints. After every successful
 * insert or delete, and on construction, refreshTable reloads all services from the frame's
 * database into the table model and keeps the loaded rows in services for the PDF export. Button
 * actions go through listener classes given this panel, and the package-visible fields let
 * same-package classes read the table, model and text fields.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.PriceListPdf;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;

public final class ServicesPanel extends JPanel {
	
	/**
	 * Created only in createTable, so it stays null until getTableScroll has run; refreshTable
	 * dereferences it without a check.
	 */
	ServiceTableModel model = null;
	private MainFrame frame;

	private StyledButton closeButton = null;
	private StyledButton removeButton = null;
	UpperCaseTextField descriptionField = null;
	UpperCaseTextField priceField = null;
	private JLabel descriptionLabel = null;
	private JLabel priceLabel = null;
	private JLabel iconLabel = null;
	JTable table = null;
	private JScrollPane tableScroll = null;
	private StyledButton addButton = null;
	private StyledButton priceListButton = null;
	/**
	 * Rows from the last successful load only; a failed reload leaves the previous value in place,
	 * and it is null until the first load succeeds.
	 */
	private Vector services;

	public ServicesPanel(MainFrame frame) {
		
		this.frame = frame;
		
		iconLabel = new JLabel();
		iconLabel.setText("");
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/gestione_prestazioni.jpg")));
		iconLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		priceLabel = new JLabel();
		priceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		priceLabel.setText("Prezzo:");
		descriptionLabel = new JLabel();
		descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		descriptionLabel.setText("Descrizione:");
		
		this.setSize(650, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		this.add(getCloseButton(), new Constraints(917, 162, 984, 6, 1, 1, 1, 1));
		this.add(getRemoveButton(), new Constraints(917, 826, 984, 671, 1, 1, 1, 1));
		this.add(getDescriptionField(), new Constraints(800, 986, 846, 185, 1, 1, 1, 1));
		this.add(getPriceField(), new Constraints(851, 986, 897, 185, 1, 1, 1, 1));
		this.add(getDescriptionLabel(), new Constraints(800, 180, 846, 13, 1, 1, 1, 1));
		descriptionLabel.setPreferredSize(new Dimension(109, 25));
		this.add(getPriceLabel(), new Constraints(851, 180, 897, 13, 1, 1, 1, 1));
		priceLabel.setPreferredSize(new Dimension(109, 25));
		this.add(getIconLabel(), new Constraints(0, 950, 119, 13, 1, 1, 1, 1));
		iconLabel.setPreferredSize(new Dimension(609, 65));
		// Adding the scroll pane creates both table and model, which must exist before
		// refreshTable below uses them.
		this.add(getTableScroll(), new Constraints(160, 986, 795, 13, 1, 1, 1, 1));
		this.add(getAddButton(), new Constraints(917, 986, 984, 831, 1, 1, 1, 1));
		this.add(getPriceListButton(), new Constraints(917, 666, 984, 437, 1, 1, 1, 1));
			
		refreshTable();
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlPrestazione");
		this.grabFocus();
		// Works only because getDescriptionField was already called while adding components, so
		// the field is non-null here.
		descriptionField.grabFocus();
	}
	
	/**
	 * Reloads every service from the database and pushes the rows into the shared model, reassigns
	 * the model to the table and repaints. On SQLException it shows the error and leaves the table
	 * and services unchanged.
	 */
	private void refreshTable() {
		Vector rows;
		try {
			rows = ForVetUtil.loadServices(frame.database);
			model.loadServices(rows);
			table.setModel(model);
			table.updateUI();
			ForVetUtil.autoResizeColumns(table);
			// Assigned last, so services changes only when every earlier step finished without an
			// SQLException.
			this.services = rows;
		} catch (SQLException e) {
			ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
		}
	}
	
	/**
	 * This method initializes closeButton	
	 * 	
	 * @return the close button	
	 */
	private StyledButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new StyledButton();
			closeButton.setText("Chiudi");
			closeButton.setPreferredSize(new Dimension(101, 37));
			closeButton.addActionListener(new ServicesBackListener(this));
		}
		return closeButton;
	}
	
	/**
	 * Leaves this screen by showing a newly built ConfigPanel in the frame instead of reusing one.
	 */
	protected final void goBack() {
		frame.showPanel(new ConfigPanel(frame));
	}
	
	/**
	 * This method initializes removeButton	
	 * 	
	 * @return the remove button	
	 */
	private StyledButton getRemoveButton() {
		if (removeButton == null) {
			removeButton = new StyledButton();
			removeButton.setText("Togli");
			removeButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			removeButton.setPreferredSize(new Dimension(101, 37));
			removeButton.addActionListener(new ServiceDeleteListener(this));
		}
		return removeButton;
	}
	
	/**
	 * This method initializes descriptionField	
	 * 	
	 * @return the description field	
	 */
	private UpperCaseTextField getDescriptionField() {
		if (descriptionField == null) {
			descriptionField = new UpperCaseTextField();
			descriptionField.setPreferredSize(new Dimension(521, 25));
		}
		return descriptionField;
	}
	
	/**
	 * Validates and saves a new service from the two text fields. An empty description, a
	 * duplicate, an unparsable price or a declined zero-price confirmation returns without saving.
	 * On success it refreshes the table and moves focus back to the description field.
	 */
	protected final void addService() {
		
		// A description made only of spaces trims to length 0 and is ignored without any message.
		if (descriptionField.getText().trim().length() <= 0) return;
		
		Service service;
		double price;
		int answer;
		try {
			// Controllo Integrità
			service = new Service(descriptionField.getText().trim(), frame.database);
			// The Service is built from the typed text and the database, and a non-null
			// description on it is taken to mean a matching service already exists, so nothing is
			// saved.
			if (service.getDescription() != null) {
				DogRegistrationForm.showMessage(frame, "La prestazione che vuoi inserire, in realtà esiste già!",
						"Attento!", JOptionPane.WARNING_MESSAGE);
				descriptionField.grabFocus();
				return;
			}
			
			// Inserisco dati nell'oggetto
			service.setDescription(descriptionField.getText().trim());
			try {
				// Parsed as Java double syntax, so "12.50" gives 12.5 while "12,50" or an empty
				// field throws NumberFormatException and shows the error dialog.
				price = Double.parseDouble(priceField.getText());
			} catch (NumberFormatException e) {
				DogRegistrationForm.showMessage(frame, "Il prezzo che hai inserito non è corretto!", "Errore",
						JOptionPane.ERROR_MESSAGE);
				priceField.grabFocus();
				return;
			}
			service.setPrice(price);
			// Input such as "0", "0.0" or "-0" all compare equal to 0 and need an explicit YES
			// before saving; any other answer returns focus to the price field.
			if (price == 0) {
				answer = DogRegistrationForm.askConfirm(frame, "Attento, sei sicuro di voler inserire una prestazione gratuita?",
						"Domanda", JOptionPane.ERROR_MESSAGE);
				if (answer == JOptionPane.YES_OPTION) {
					service.save();
					refreshTable();
					descriptionField.grabFocus();
				} else {
					priceField.grabFocus();
				}
			} else {
				service.save();
				refreshTable();
				descriptionField.grabFocus(); 
			}
		} catch (SQLException e) {
			ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
		}
	}
	
	/**
	 * This method initializes priceField	
	 * 	
	 * @return the price field	
	 */
	private UpperCaseTextField getPriceField() {
		if (priceField == null) {
			priceField = new UpperCaseTextField();
			// Starts at "0" so an untouched price parses and reaches the zero-price confirmation
			// rather than the format error.
			priceField.setText("0");
			priceField.setPreferredSize(new Dimension(521, 25));
		}
		return priceField;
	}
	
	/**
	 * Returns descriptionLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getDescriptionLabel() {
		return descriptionLabel;
	}
	
	/**
	 * Returns priceLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getPriceLabel() {
		return priceLabel;
	}
	
	/**
	 * Returns iconLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getIconLabel() {
		return iconLabel;
	}
	
	/**
	 * Deletes the selected services after confirming each one by its description; with nothing
	 * selected it only shows a warning. Fields are reset to an empty description and price "0"
	 * after each successful delete.
	 */
	protected final void removeService() {
		Service service;
		int answer;
		int rowIndex;
		int selectedRows = table.getSelectedRowCount();
		if (selectedRows == 1) {
			rowIndex = table.getSelectedRow();
			// Column 2 of the model holds the Service object itself, which is what gets deleted.
			service = (Service) model.getValueAt(rowIndex, 2);
			answer = DogRegistrationForm.askConfirm(frame, "Sei sicuro di voler eliminare la prestazione\n"+
					service.getDescription() + "?", "Domanda", JOptionPane.ERROR_MESSAGE);
			// Anything other than YES cancels here, including closing the dialog.
			if (answer != JOptionPane.YES_OPTION) return;
			try {
				service.delete();
				descriptionField.setText("");
				priceField.setText("0");
			} catch (SQLException e) {
				ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
			}
			// Runs whether the delete failed or not, so the table always reflects the database
			// afterwards.
			refreshTable();
		} else if (selectedRows > 1) {
			int[] selectedRowIndex;
			selectedRowIndex = table.getSelectedRows();
			// Each row gets its own confirmation; a NO skips only that row, and an SQLException on
			// one row is shown and the loop continues.
			for (int x=0;x<=selectedRows-1;x++) {
				rowIndex = selectedRowIndex[x];
				service = (Service) model.getValueAt(rowIndex, 2);
				answer = DogRegistrationForm.askConfirm(frame, "Sei sicuro di voler eliminare la prestazione\n"+
						service.getDescription() + "?", "Domanda", JOptionPane.ERROR_MESSAGE);
				// As in the single-row case, anything other than YES skips the row.
				if (answer != JOptionPane.YES_OPTION) continue;
				try {
					service.delete();
					descriptionField.setText("");
					priceField.setText("0");
				} catch (SQLException e) {
					ForVetUtil.showException(frame, e.getMessage(), e.getStackTrace());
				}
			}
			// Refreshing only after the loop keeps the indexes from getSelectedRows valid for
			// every pass, since the model is not reloaded in between.
			refreshTable();
		} else if (selectedRows == 0) {
			DogRegistrationForm.showMessage(frame, "Non hai selezionato una taglia da eliminare!", "Attento",
					JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * Builds the model with zero rows and the table on first call; later calls return the same
	 * table.
	 */
	private JTable createTable() {
		if (table == null) {
			model = new ServiceTableModel();
			Object[][] data = new Object[0][];
			model.setData(data);
			
			table = new JTable(model);
			table.setFont(new Font("Tahoma", Font.PLAIN, 12));
			table.setColumnSelectionAllowed(false);
			// Single selection means a user can normally select only one row at a time.
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.addMouseListener(new ServiceRowClickAdapter(this));
			
			TableColumn column;
			// The bound stops one short of the column count, so the last column keeps its default
			// width; the visited columns get fixed widths by index.
			for (int x=0;x<table.getColumnCount()-1;x++) {
				column = table.getColumnModel().getColumn(x);
				if (x == 0) {
					column.setPreferredWidth(700);
					column.setResizable(false);
				} else if (x == 1) {
					column.setPreferredWidth(50);
					column.setResizable(false);
				} else if (x == 2) {
					column.setPreferredWidth(1);
					column.setResizable(false);
				}
			}
		}
		return table;
	}
	
	private JScrollPane getTableScroll() {
		if (tableScroll == null) {
			tableScroll = new JScrollPane();
			tableScroll.setPreferredSize(new Dimension(633, 349));
			tableScroll.setViewportView(createTable());
		}
		return tableScroll;
	}
	
	/**
	 * This method initializes addButton	
	 * 	
	 * @return the add button	
	 */
	private StyledButton getAddButton() {
		if (addButton == null) {
			addButton = new StyledButton();
			addButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			addButton.setText("Aggiungi");
			addButton.setPreferredSize(new Dimension(101, 37));
			addButton.addActionListener(new ServiceSaveListener(this));
		}
		return addButton;
	}
	
	/**
	 * This method initializes priceListButton	
	 * 	
	 * @return the price list button	
	 */
	private StyledButton getPriceListButton() {
		if (priceListButton == null) {
			priceListButton = new StyledButton();
			priceListButton.setText("Visualizza Listino");
			priceListButton.setFont(new Font("Tahoma", Font.BOLD, 12));
			priceListButton.setPreferredSize(new Dimension(149, 37));
			priceListButton.addActionListener(new PriceListPrintListener(this));
		}
		return priceListButton;
	}
	
	protected final void printPriceList() {

		// Output path is data directory, letters directory, then Listino.pdf, joined with the platform
		// file separator; services is null if no load has yet succeeded.
		PriceListPdf priceListPdf = new PriceListPdf(frame, frame.getSettings().getPdfDir()+ForVetUtil.separator+frame.getSettings().getLettereDir()+
				ForVetUtil.separator+"Listino.pdf", services);
		priceListPdf.export(frame);
	}
}
