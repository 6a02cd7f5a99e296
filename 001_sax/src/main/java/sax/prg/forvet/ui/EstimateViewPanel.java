/*
 * Swing panel that shows one stored estimate and lets the user rework its lines, status and
 * printout. The two-argument constructor copies the estimate's stored QuoteLines into the services
 * Vector, which feeds the table model and the running total. The search field, result list and
 * buttons are wired to listener objects that call back into showSelectedItem, addItem, removeItem,
 * editItem, saveEstimate and showList. Each of those reads or changes the shared services, total
 * and quoteLines state. Saving writes the status, replaces the stored lines with the current
 * services, prints a PDF and then swaps this panel for the quote list.
 */
package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Animal;
import sax.prg.forvet.model.Doctor;
import sax.prg.forvet.model.Estimate;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.model.QuoteLine;
import sax.prg.forvet.model.Service;
import sax.prg.forvet.table.ServiceTableModel;
import sax.prg.forvet.widgets.DateButton;
import sax.prg.forvet.widgets.SelectCombo;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;
import sax.prg.forvet.widgets.UpperCaseTextField;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.report2.QuotePdf;

public final class EstimateViewPanel extends JPanel
{
	
	//--------------------------------------------- ATTRIBUTES --------------------------------------------
	
	private JLabel 					titleLabel = null;
	private JPanel 					itemDetailPanel = null;
	private JLabel 					itemsListLabel = null;
	
	private JLabel 					priceLabel = null;
	private UpperCaseTextField 		priceField = null;
	private StyledButton 			addItemButton = null;
	
	
	private JPanel 					itemsPanel = null;
	private JLabel 					itemsLabel = null;
	private JScrollPane 			itemsScrollPane = null;
	private JTable 					itemsTable = null;
	
	
	private StyledButton 			removeItemButton = null;
	private StyledButton 			saveButton = null;

	/**
	 * Package-visible rather than private, unlike most fields here; it supplies the database
	 * connection, settings and session used throughout.
	 */
	MainFrame						mainFrame;
	/**
	 * Set from the estimate in the constructor, then replaced in buildClientField by an Animal
	 * rebuilt from its database row.
	 */
	private Animal					animal;			
	private Doctor					doctor;
	
	private StyledButton 			cancelEditButton = null;
	private JLabel 					searchLabel = null;
	private UpperCaseTextField 		searchField = null;
	private SelectableList 			searchResultList = null;
	private JScrollPane 			searchResultScrollPane = null;
	/**
	 * Working list of Service objects shown in the table; add, remove, edit and save all operate
	 * on this list rather than on quoteLines.
	 */
	private Vector					services;
	private ServiceTableModel 		tableModel = null;
	private JLabel 					descriptionLabel = null;
	UpperCaseTextField 				descriptionField = null;
	private JLabel 					totalLabel = null;
	private UpperCaseTextField 		totalField = null;
	/**
	 * Running sum of the prices in services, shown in totalField; addItem and removeItem adjust it
	 * incrementally, while refresh rebuilds it from scratch.
	 */
	private double					total;
	private Estimate				 estimate;
	/**
	 * Lines of this estimate as stored in the database; saveEstimate deletes each one and refills
	 * the Vector with the newly inserted lines.
	 */
	private Vector					 quoteLines;
	private JPanel 					detailsPanel = null;
	private JLabel 					clientLabel = null;
	private JLabel 					genericDataLabel = null;
	private UpperCaseTextField 		clientField = null;
	private JLabel 					animalLabel = null;
	private UpperCaseTextField 		animalField = null;
	private JLabel 					doctorLabel = null;
	private UpperCaseTextField 		doctorField = null;
	private JLabel 					dateLabel = null;
	private DateButton 				dateButton = null;
	private JLabel 					statusLabel = null;
	private SelectCombo 			statusCombo = null;
	private JLabel 					itemDetailLabel = null;
	private StyledButton 			editItemButton = null;
	
	
	//------------------------------------------- CONSTRUCTORS --------------------------------------------
	
	public EstimateViewPanel ()
	{
		// Builds the widgets with no estimate, animal or doctor assigned, so nothing is loaded
		// into the table.
		buildUi();
		total = 0;
		ForVetUtil.writeAuditLog("Creazione Pannello: pnlVediPreventivo");
	}
	
	public EstimateViewPanel (MainFrame mainFrame, Estimate estimate)
	{
		this.mainFrame = mainFrame;
		this.estimate = estimate;
		// The doctor shown is the one from the main frame's session, not one read from the
		// estimate.
		this.doctor = mainFrame.getSession();
		this.animal = estimate.getAnimal();
		// The assignments above must come before buildUi, because the animal, doctor, client and
		// status widgets read animal, doctor and estimate when they are created.
		buildUi();

		ForVetUtil.writeAuditLog("Creazione Pannello: pnlVediPreventivo");			

		try
		{
			// If this query throws, the error is shown and populateItems is skipped, so the table
			// and total stay empty.
			quoteLines = ForVetUtil.loadEstimateRowsByDescription (mainFrame.database, estimate);
			populateItems();
		}
		catch (SQLException e)
		{
			ForVetUtil.showException(this.mainFrame, e.getMessage(), e.getStackTrace());
		}

	}
	
	
	//------------------------------------------- COMPONENTS ----------------------------------------------
	
	private void populateItems()
	{
		// Turns each stored line into a Service carrying only description and price, and sums the
		// prices into total. For example, lines priced 20.0 and 35.5 give total 55.5, and the
		// field shows "55.5".
		Iterator itr = quoteLines.iterator();
		while (itr.hasNext())
		{
			QuoteLine oLin = (QuoteLine) itr.next();
			Service service = new Service(mainFrame.database);
			service.setDescription(oLin.getDescription());
			service.setPrice(oLin.getPrice());
			total = total + oLin.getPrice(); 
			services.add(service);
		}
		
		// The model is reloaded with the whole Vector once, after the loop, instead of once per
		// line.
		tableModel.loadServices(services);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		totalField.setText(total + "");

	}
	
	private void buildUi()
	{
		// Created first because every later step that fills the table, including populateItems
		// after buildUi, adds to this Vector.
		services = new Vector();
		itemsListLabel = new JLabel();
		itemsListLabel.setText("Elenco delle prestazioni:");
		itemsListLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		itemsListLabel.setPreferredSize(new Dimension(273, 15));
		titleLabel = new JLabel();
		titleLabel.setText("");
		titleLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/preventivo.jpg")));
		titleLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
		this.setSize(651, 550);
		this.setBackground(ForVetUtil.panelBackground);
		this.setLayout(new ProportionalLayout());
		// Each child is placed with a ProportionalLayout Constraints object taking eight integers.
		this.add(titleLabel, new com.pelvarex.layout.Constraints(8, 893, 126, 6, 1, 1, 1, 1));
		titleLabel.setPreferredSize(new Dimension(577, 65));
		this.add(getItemsPanel(), new com.pelvarex.layout.Constraints(597, 991, 924, 6, 1, 1, 1, 1));
		this.add(getSaveButton(), new com.pelvarex.layout.Constraints(931, 985, 991, 498, 1, 1, 1, 1));
		this.add(getCancelEditButton(), new com.pelvarex.layout.Constraints(931, 493, 991, 13, 1, 1, 1, 1));
		this.add(getItemDetailPanel(), new com.pelvarex.layout.Constraints(313, 991, 599, 6, 1, 1, 1, 1));
		this.add(getDetailsPanel(), new com.pelvarex.layout.Constraints(131, 991, 308, 6, 1, 1, 1, 1));
	}
	
	
	/**
	 * This method initializes itemDetailPanel
	 *
	 * @return JPanel
	 */
	private JPanel getItemDetailPanel()
	{
		if (itemDetailPanel == null)
		{
			itemDetailLabel = new JLabel();
			itemDetailLabel.setHorizontalAlignment(SwingConstants.CENTER);
			itemDetailLabel.setText("Dati prestazione selezionata:");
			itemDetailLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			descriptionLabel = new JLabel();
			descriptionLabel.setText("Descrizione:");
			descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			searchLabel = new JLabel();
			searchLabel.setText("Ricerca:");
			searchLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			priceLabel = new JLabel();
			priceLabel.setText("Prezzo:");
			priceLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			itemDetailPanel = new JPanel();
			itemDetailPanel.setLayout(new ProportionalLayout());
			itemDetailPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			itemDetailPanel.setPreferredSize(new Dimension(641, 157));
			// itemsListLabel is created in buildUi but added to the layout here, inside the item
			// detail panel.
			itemDetailPanel.add(itemsListLabel, new com.pelvarex.layout.Constraints(28, 432, 124, 7, 1, 1, 1, 1));
			itemDetailPanel.add(priceLabel, new com.pelvarex.layout.Constraints(563, 645, 748, 499, 1, 1, 1, 1));
			priceLabel.setPreferredSize(new Dimension(94, 29));
			itemDetailPanel.add(getPriceField(), new com.pelvarex.layout.Constraints(563, 992, 748, 648, 1, 1, 1, 1));
			itemDetailPanel.add(getAddItemButton(), new com.pelvarex.layout.Constraints(767, 992, 977, 499, 1, 1, 1, 1));
			itemDetailPanel.add(searchLabel, new com.pelvarex.layout.Constraints(156, 108, 328, 7, 1, 1, 1, 1));
			searchLabel.setPreferredSize(new Dimension(65, 27));
			itemDetailPanel.add(getSearchField(), new com.pelvarex.layout.Constraints(156, 488, 340, 112, 1, 1, 1, 1));
			itemDetailPanel.add(getSearchResultScrollPane(), new com.pelvarex.layout.Constraints(359, 488, 977, 7, 1, 1, 1, 1));
			itemDetailPanel.add(descriptionLabel, new com.pelvarex.layout.Constraints(359, 645, 544, 499, 1, 1, 1, 1));
			descriptionLabel.setPreferredSize(new Dimension(94, 29));
			itemDetailPanel.add(getDescriptionField(), new com.pelvarex.layout.Constraints(359, 992, 544, 648, 1, 1, 1, 1));
			itemDetailPanel.add(itemDetailLabel, new com.pelvarex.layout.Constraints(156, 992, 328, 499, 1, 1, 1, 1));
			itemDetailLabel.setPreferredSize(new Dimension(317, 27));
		}
		return itemDetailPanel;
	}

	/**
	 * This method initializes addItemButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getAddItemButton()
	{
		if (addItemButton == null)
		{
			addItemButton = new sax.prg.forvet.widgets.StyledButton();
			addItemButton.setText("Aggiungi Prestazione al Preventivo");
			addItemButton.setPreferredSize(new Dimension(317, 33));
			// The listener receives this panel and is expected to call back into addItem when the
			// button is pressed.
			addItemButton.addActionListener(new PanelNewItemListener(this));
		}
		return addItemButton;
	}

	/**
	 * This method initializes itemsPanel	
	 * 	
	 * @return JPanel	
	 */
	private JPanel getItemsPanel()
	{
		// Holds the items table, the remove and edit buttons and the read-only total field.
		if (itemsPanel == null)
		{
			totalLabel = new JLabel();
			totalLabel.setText("Totale Preventivo:");
			totalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			itemsLabel = new JLabel();
			itemsLabel.setText("Voci nel preventivo:");
			itemsLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			itemsPanel = new JPanel();
			itemsPanel.setLayout(new ProportionalLayout());
			itemsPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			itemsPanel.setPreferredSize(new Dimension(641, 180));
			itemsPanel.add(itemsLabel, new com.pelvarex.layout.Constraints(25, 234, 108, 7, 1, 1, 1, 1));
			itemsLabel.setPreferredSize(new Dimension(146, 15));
			itemsPanel.add(getItemsScrollPane(), new com.pelvarex.layout.Constraints(136, 994, 608, 7, 1, 1, 1, 1));
			itemsPanel.add(getRemoveItemButton(), new com.pelvarex.layout.Constraints(625, 992, 808, 499, 1, 1, 1, 1));
			itemsPanel.add(totalLabel, new com.pelvarex.layout.Constraints(825, 679, 963, 499, 1, 1, 1, 1));
			totalLabel.setPreferredSize(new Dimension(116, 25));
			itemsPanel.add(getTotalField(), new com.pelvarex.layout.Constraints(825, 994, 969, 686, 1, 1, 1, 1));
			itemsPanel.add(getEditItemButton(), new com.pelvarex.layout.Constraints(625, 494, 808, 7, 1, 1, 1, 1));
		}
		return itemsPanel;
	}

	/**
	 * This method initializes itemsScrollPane	
	 * 	
	 * @return JScrollPane	
	 */
	private JScrollPane getItemsScrollPane()
	{
		if (itemsScrollPane == null)
		{
			itemsScrollPane = new JScrollPane();
			itemsScrollPane.setPreferredSize(new Dimension(634, 85));
			itemsScrollPane.setViewportView(getItemsTable());
		}
		return itemsScrollPane;
	}

	/**
	 * This method initializes itemsTable	
	 * 	
	 * @return JTable	
	 */
	private JTable getItemsTable()
	{
		if (itemsTable == null)
		{
			tableModel = new ServiceTableModel();
			// Starts the model with zero rows; the rows come later from loadServices.
			Object[][] data = new Object[0][];
			tableModel.setData(data);
			itemsTable = new JTable(tableModel);
			itemsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			itemsTable.setFont(new Font("Tahoma", Font.PLAIN, 12));
			itemsTable.setColumnSelectionAllowed(false);
			// This second call replaces the SINGLE_SELECTION mode set above, so single-interval
			// selection is what applies. removeItem and editItem still act only when exactly one
			// row is selected.
			itemsTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		}
		return itemsTable;
	}

	/**
	 * This method initializes removeItemButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getRemoveItemButton()
	{
		if (removeItemButton == null)
		{
			removeItemButton = new sax.prg.forvet.widgets.StyledButton();
			removeItemButton.setText("Togli Prestazione dal Preventivo");
			removeItemButton.setPreferredSize(new Dimension(317, 33));
			// Routes the button press back to removeItem on this panel.
			removeItemButton.addActionListener(new PanelRemoveItemListener(this));
		}
		return removeItemButton;
	}

	/**
	 * This method initializes saveButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getSaveButton()
	{
		if (saveButton == null)
		{
			saveButton = new sax.prg.forvet.widgets.StyledButton();
			saveButton.setText("SALVA PREVENTIVO");
			saveButton.setPreferredSize(new Dimension(317, 33));
			// Routes the button press back to saveEstimate on this panel.
			saveButton.addActionListener(new PanelConfirmSaveListener(this));
		}
		return saveButton;
	}

	
	/**
	 * This method initializes cancelEditButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getCancelEditButton()
	{
		if (cancelEditButton == null)
		{
			cancelEditButton = new sax.prg.forvet.widgets.StyledButton();
			cancelEditButton.setText("ANNULLA MODIFICA");
			cancelEditButton.setPreferredSize(new Dimension(313, 33));
			// Cancelling goes through showList, which replaces this panel without writing anything
			// to the database.
			cancelEditButton.addActionListener(new PanelShowListListener(this));
		}
		return cancelEditButton;
	}

	/**
	 * This method initializes searchField	
	 * 	
	 * @return JTextField	
	 */
	private JTextField getSearchField()
	{
		if (searchField == null)
		{
			searchField = new UpperCaseTextField();
			searchField.setEditable(true);
			searchField.setPreferredSize(new Dimension(241, 29));
			// Each key typed in the field triggers a search through the adapter, which calls
			// searchItems with the typed character.
			searchField.addKeyListener(new PanelKeyTypedAdapter(this));
		}
		return searchField;
	}

	/**
	 * This method initializes searchResultList	
	 * 	
	 * @return JList	
	 */
	private JList getSearchResultList()
	{
		if (searchResultList == null)
		{
			searchResultList = new SelectableList();
			// Mouse clicks on a result are routed through the adapter to this panel, whose
			// showSelectedItem copies the chosen service into the detail fields.
			searchResultList.addMouseListener(new PanelClickAdapter(this));
		}
		return searchResultList;
	}

	/**
	 * This method initializes searchResultScrollPane	
	 * 	
	 * @return JScrollPane	
	 */
	private JScrollPane getSearchResultScrollPane()
	{
		if (searchResultScrollPane == null)
		{
			searchResultScrollPane = new JScrollPane();
			searchResultScrollPane.setPreferredSize(new Dimension(309, 97));
			searchResultScrollPane.setViewportView(getSearchResultList());
		}
		return searchResultScrollPane;
	}

	/**
	 * This method initializes descriptionField	
	 * 	
	 * @return JTextField	
	 */
	UpperCaseTextField getDescriptionField()
	{
		if (descriptionField == null)
		{
			descriptionField = new UpperCaseTextField();
			descriptionField.setEditable(true);
			descriptionField.setPreferredSize(new Dimension(221, 29));
		}
		return descriptionField;
	}

	/**
	 * This method initializes totalField	
	 * 	
	 * @return JTextField	
	 */
	private UpperCaseTextField getTotalField()
	{
		if (totalField == null)
		{
			totalField = new UpperCaseTextField();
			// Read-only because its value is always written from total by the methods of this
			// panel.
			totalField.setEditable(false);
			totalField.setPreferredSize(new Dimension(198, 26));
		}
		return totalField;
	}

	/**
	 * This method initializes detailsPanel	
	 * 	
	 * @return JPanel	
	 */
	private JPanel getDetailsPanel()
	{
		if (detailsPanel == null)
		{
			dateLabel = new JLabel();
			statusLabel = new JLabel();
			statusLabel.setText("Stato:");
			statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			dateLabel.setText("Data:");
			dateLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			doctorLabel = new JLabel();
			doctorLabel.setText("Dottore:");
			doctorLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			animalLabel = new JLabel();
			animalLabel.setText("Animale:");
			animalLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			genericDataLabel = new JLabel();
			genericDataLabel.setText("Dati generici Preventivo:");
			genericDataLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			clientLabel = new JLabel();
			clientLabel.setText("Cliente:");
			clientLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			detailsPanel = new JPanel();
			detailsPanel.setLayout(new ProportionalLayout());
			detailsPanel.setPreferredSize(new Dimension(641, 97));
			detailsPanel.add(clientLabel, new com.pelvarex.layout.Constraints(170, 95, 427, 0, 1, 1, 1, 1));
			clientLabel.setPreferredSize(new Dimension(61, 25));
			detailsPanel.add(genericDataLabel, new com.pelvarex.layout.Constraints(5, 363, 159, 0, 1, 1, 1, 1));
			genericDataLabel.setPreferredSize(new Dimension(233, 15));
			// buildClientField runs before getAnimalField below, so the animal field shows the
			// Animal reloaded from the database, not the one taken from the estimate.
			detailsPanel.add(buildClientField(), new com.pelvarex.layout.Constraints(170, 469, 427, 94, 1, 1, 1, 1));
			detailsPanel.add(animalLabel, new com.pelvarex.layout.Constraints(170, 563, 427, 468, 1, 1, 1, 1));
			animalLabel.setPreferredSize(new Dimension(61, 25));
			detailsPanel.add(getAnimalField(), new com.pelvarex.layout.Constraints(170, 961, 427, 561, 1, 1, 1, 1));
			detailsPanel.add(doctorLabel, new com.pelvarex.layout.Constraints(417, 95, 675, 0, 1, 1, 1, 1));
			doctorLabel.setPreferredSize(new Dimension(61, 25));
			detailsPanel.add(getDoctorField(), new com.pelvarex.layout.Constraints(417, 469, 675, 94, 1, 1, 1, 1));
			detailsPanel.add(dateLabel, new com.pelvarex.layout.Constraints(417, 563, 675, 468, 1, 1, 1, 1));
			dateLabel.setPreferredSize(new Dimension(61, 25));
			detailsPanel.add(getDateButton(), new com.pelvarex.layout.Constraints(417, 750, 675, 561, 1, 1, 1, 1));
			detailsPanel.add(statusLabel, new com.pelvarex.layout.Constraints(664, 95, 922, 0, 1, 1, 1, 1));
			statusLabel.setPreferredSize(new Dimension(61, 25));
			detailsPanel.add(getStatusCombo(), new com.pelvarex.layout.Constraints(664, 469, 922, 94, 1, 1, 1, 1));
		}
		return detailsPanel;
	}

	/**
	 * This method initializes animalField	
	 * 	
	 * @return JTextField	
	 */
	private JTextField getAnimalField()
	{
		if (animalField == null)
		{
			animalField = new UpperCaseTextField();
			animalField.setEditable(false);
			if (animal != null)
				animalField.setText(animal.toString());
		}
		return animalField;
	}

	/**
	 * This method initializes doctorField	
	 * 	
	 * @return JTextField	
	 */
	private JTextField getDoctorField()
	{
		if (doctorField == null)
		{
			doctorField = new UpperCaseTextField();
			doctorField.setEditable(false);
			doctorField.setPreferredSize(new Dimension(241, 25));
			doctorField.setText(doctor.toString());
		}
		return doctorField;
	}

	/**
	 * Fills the client field by looking up the animal row by its code and then the owner's person
	 * row by the owner code. If either row is missing, the field stays empty. A SQLException is
	 * shown to the user and the field is still returned.
	 */
	private UpperCaseTextField buildClientField()
	{
		if (clientField == null)
		{
			clientField = new UpperCaseTextField();
			clientField.setEditable(false);
			clientField.setPreferredSize(new Dimension(241, 25));
			
			try
			{
				int animalCode = animal.getAnimalCode();
				
				PreparedStatement psAnimals = mainFrame.database.prepareStatement("select * from anagraanimale where cod_animale=?");
				psAnimals.setInt(1, animalCode);
				ResultSet rsAnimals = psAnimals.executeQuery();
				
				if (rsAnimals.next())
				{
					// Replaces the panel's animal field with the freshly loaded record, which
					// later widgets read.
					animal = (Animal)new Animal (mainFrame.database, rsAnimals);
					if (animal != null)
					{
						int owner = animal.getOwnerCode();
						PreparedStatement psPersons = mainFrame.database.prepareStatement("select * from anagrapersona where cod_persona=?");
						psPersons.setInt(1, owner);
						ResultSet rsPersons = psPersons.executeQuery();
						if (rsPersons.next())
						{
							// Person is built from the current row plus the main frame's
							// parameters and encoder; its toString is what the user sees as the
							// client.
							Person person = new Person(mainFrame.parameters, mainFrame.encoder, rsPersons);
							clientField.setText(person.toString());
						}
						// Both result sets and statements are closed in the success path, inner
						// query first.
						rsPersons.close();
						psPersons.close();
					}
				}
				rsAnimals.close();
				psAnimals.close();
				
			}
			catch (SQLException e)
			{
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
			}
		}
		return clientField;
	}
	/**
	 * This method initializes dateButton	
	 * 	
	 * @return DateButton	
	 */
	private DateButton getDateButton()
	{
		if (dateButton == null)
		{
			dateButton = new DateButton(false);
			// Starts at the current time; saveEstimate does not read this button.
			dateButton.setDate(new java.util.Date(System.currentTimeMillis()));
		}
		return dateButton;
	}

	/**
	 * This method initializes statusCombo	
	 * 	
	 * @return SelectCombo	
	 */
	private SelectCombo getStatusCombo()
	{
		if (statusCombo == null)
		{
			statusCombo = new SelectCombo();
			statusCombo.setPreferredSize(new Dimension(241, 25));
			// Offers the three estimate states and preselects the estimate's current status, which
			// saveEstimate writes back.
			statusCombo.addItem(Estimate.STATE_CANCELLED);
			statusCombo.addItem(Estimate.STATE_SUSPENDED);
			statusCombo.addItem(Estimate.STATE_VALID);
			statusCombo.setSelectedItem(estimate.getStatus());
		}
		return statusCombo;
	}
	
	
	//--------------------------------------------- ACTION  HANDLERS ------------------------------------------------

	/**
	 * This method initializes priceField	
	 * 	
	 * @return JTextField	
	 */
	JTextField getPriceField()
	{
		if (priceField == null)
		{
			priceField = new UpperCaseTextField();
			priceField.setEditable(true);
			priceField.setPreferredSize(new Dimension(221, 29));
		}
		return priceField;
	}
	
	/**
	 * Copies the chosen search result's description and price into the editable fields, ready for
	 * addItem. If no result is selected, getSelectedValue returns null and nothing changes.
	 */
	protected final void showSelectedItem()
	{
		Service service = (Service)searchResultList.getSelectedValue();
		if (service != null)
		{
			descriptionField.setText(service.getDescription());
			priceField.setText(service.getPrice() + "");
		}
	}

	/**
	 * Builds a Service from the two editable fields, appends it to services, refreshes the table
	 * and adds its price to total.
	 */
	protected final void addItem()
	{
		Service service = new Service(mainFrame.database);
		service.setDescription(descriptionField.getText());
		// The price text must parse as a Java double such as "12.50"; otherwise
		// NumberFormatException is thrown here, before services or total change.
		service.setPrice(Double.parseDouble(priceField.getText()));
		services.add(service);
		tableModel.loadServices(services);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		total += service.getPrice(); 
		totalField.setText(total + "");
	}

	
	/**
	 * Removes the single selected line after the user confirms, and subtracts its price from
	 * total.
	 */
	protected final void removeItem()
	{

		int selectedRowCount = itemsTable.getSelectedRowCount();
		if (selectedRowCount == 1)
		{
			
			int selectedRow = itemsTable.getSelectedRow();
			// Column 2 of the model is read as the Service object for that row; the cast depends
			// on ServiceTableModel returning it there.
			Service service = (Service)tableModel.getValueAt(selectedRow, 2);
			int answer = DogRegistrationForm.askConfirm(mainFrame, "Sei sicuro di voler eliminare la voce in fattura\n" + service.getDescription()
					+ " per " + service.getPrice() + " Euro?", "Domanda", JOptionPane.YES_NO_OPTION);
			
			// Only an explicit YES deletes the line; closing the dialog cancels too.
			if (answer != JOptionPane.YES_OPTION)
				return;
				
			// Vector.remove(Object) drops the first element equal to this Service, and the model
			// is then reloaded from the shortened list.
			services.remove(service);
			tableModel.loadServices(services);
			itemsTable.updateUI();
			ForVetUtil.autoResizeColumns(itemsTable);
			
			total -= service.getPrice(); 
			totalField.setText(total + "");		
		}
		
	}
	
	/**
	 * Refuses to save with no lines. Otherwise it writes the chosen status and rewrites the stored
	 * lines from services. It then builds the PDF from the rows read back from the database and
	 * returns to the quote list.
	 */
	protected final void saveEstimate()
	{
		if (services.size() == 0)
		{
			DogRegistrationForm.showMessage(mainFrame, "Non hai selezionato prestazioni.\n" +
					"Non puoi generare il preventivo.", "ERRORE", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The status comes from the combo's selected item as text; if updateStatus fails, the
		// error is shown and the save continues with the lines.
		estimate.setStatus(statusCombo.getSelectedItem().toString());
		try
		{
			estimate.updateStatus();
		}
		catch (SQLException e)
		{
			ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
		}
		
		// quoteLines holds the stored lines: each is deleted, then the current list is inserted
		// and kept in it. A failure is reported and the save stops, so a later save replaces them.
		Iterator itr = quoteLines.iterator();
		while (itr.hasNext())
		{
			QuoteLine oLin = (QuoteLine)itr.next();
			try
			{
				oLin.delete();
				// Removing through the iterator after each successful delete keeps quoteLines in
				// step with the database, line by line.
				itr.remove();
			}
			catch (SQLException e)
			{
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
				return;
			}			
		}
		
		for (int i=0; i<=services.size() - 1; i++) 
		{
			Service service = (Service)services.get(i);
			// Each Service becomes a new QuoteLine tied to this estimate; the description and
			// price are the only values carried over.
			QuoteLine quoteLine = new QuoteLine(mainFrame.database, service.getDescription(), service.getPrice(), estimate);			
			
			try
			{
				quoteLine.insert();
				quoteLines.add(quoteLine);
			}
			catch (SQLException e)
			{
				ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
				return;
			}			
		}
		

		try
		{
			// The output path is the data folder, then the estimates folder, then the estimate
			// file name, joined with the file separator.
			String folder = mainFrame.getSettings().getPdfDir() + ForVetUtil.separator + mainFrame.getSettings().getEstimatesDir() + ForVetUtil.separator +
			ForVetUtil.estimateFileName(estimate);
			// Rows are read back from the database after the inserts above, so the PDF lists what
			// was just stored.
			Vector printSet = ForVetUtil.loadEstimateRows(mainFrame.database, estimate);
			Person person = estimate.getClient();
			ForVetUtil.toItalianDate(estimate.getDate());
			
			// QuotePdf receives the target path, the estimate, the stored rows and the client
			// Person, and print writes the document.
			QuotePdf quotePdf = new QuotePdf (mainFrame, folder, estimate, printSet, person);
			quotePdf.print(mainFrame);
		}
		catch (SQLException e)
		{
			ForVetUtil.showException(mainFrame, e.getMessage(), e.getStackTrace());
		}

		// Reached whether or not the PDF step threw, since that catch only shows the error; the
		// two earlier catches return before getting here.
		showList();			  
	  }

	/**
	 * Replaces this panel with a new QuotePanel; anything not yet saved is dropped along with this
	 * panel.
	 */
	protected final void showList()
	{
		mainFrame.showPanel(new QuotePanel(mainFrame));
	}

	/**
	 * Queries services matching the field text plus the key just typed, and shows the matches in
	 * the result list.
	 */
	protected final void searchItems(char keyCode)
	{
		String searchString = new StringBuilder().append(keyCode).toString();
		// The typed character is upper-cased and appended to the trimmed field text, so the query
		// includes it. For example, with "CAN" in the field and 'e' typed, the search string is
		// "CANE".
		searchString = searchField.getText().trim() + searchString.toUpperCase();
		if (searchString.length() > 0 )
		{
			Vector serviceMatches;
			try
			{
				serviceMatches = ForVetUtil.searchServices(mainFrame.database, searchString );
				searchResultList.removeAll();
				// setListData replaces the list's contents with the new matches.
				searchResultList.setListData( serviceMatches );
				
			}
			catch (SQLException e)
			{
				ForVetUtil.showException(this.mainFrame, e.getMessage(), e.getStackTrace());
			}
		}
	}

	/**
	 * Reloads the table from services and recomputes total by summing every price from zero. This
	 * picks up prices changed in place on existing Service objects, which addItem and removeItem
	 * do not track.
	 */
	public final void refresh()
	{
		tableModel.loadServices(services);
		itemsTable.updateUI();
		ForVetUtil.autoResizeColumns(itemsTable);
		total = 0;
		Iterator itr = services.iterator();
		while (itr.hasNext())
		{
			Service service = (Service)itr.next();
			total += service.getPrice();
		}
		totalField.setText(total + "");
	}

	private StyledButton getEditItemButton()
	{
		if (editItemButton == null)
		{
			editItemButton = new sax.prg.forvet.widgets.StyledButton();
			editItemButton.setText("Modifica la prestazione selezionata");
			editItemButton.setPreferredSize(new Dimension(313, 33));
			// Routes the button press back to editItem on this panel.
			editItemButton.addActionListener(new PanelEditItemListener(this));
		}
		return editItemButton;
	}
	
	/**
	 * Opens a PrestazioneFrame on the single selected Service, passing this panel and the main
	 * frame to it. Nothing happens unless exactly one row is selected.
	 */
	protected final void editItem()
	{
		int selectedRowCount = itemsTable.getSelectedRowCount();
		if (selectedRowCount == 1)
		{
			
			int selectedRow = itemsTable.getSelectedRow();
			// The same column-2 lookup as removeItem, so the frame receives the Service object
			// held in services itself.
			Service service = (Service)tableModel.getValueAt(selectedRow, 2);
			PrestazioneFrame frame = new PrestazioneFrame(this, service, mainFrame);
			frame.setVisible(true);
		}
		
	}

}
