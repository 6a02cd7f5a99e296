/*
 * Lets the user find a client. Each key release in the search field runs a search chosen by the
 * criterion, and the search fills the result list. A lone hit, or a click on the list, goes
 * through selectClient, which stores the client and can label and click a target button. loadData
 * must run first, because it stores the MainFrame whose database, parameters and encoder every
 * search reads.
 */
package sax.prg.forvet.widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.ui.MainFrame;

public final class ClientSearchPanel extends JPanel implements Serializable {

	private UpperCaseTextField searchField = null;
	private JLabel criteriaLabel = null;
	private JScrollPane resultScroll = null;
	private SelectableList resultList = null;
	/**
	 * Package-visible so that ISearchKeyAdapter can read the chosen criterion.
	 */
	SelectCombo criteriaBox = null;
	private JLabel smartFindLabel = null;
	private JCheckBox smartFindCheck = null;
	private JLabel keyLabel = null;
	
	/**
	 * The client picked last; set to null whenever a search yields anything other than one result.
	 */
	private Person selectedClient = null;
	
	/**
	 * Scratch holder for a search result; set back to null once the list has received it.
	 */
	private Vector results;
	
	/**
	 * Set by loadData; package-visible so the listeners can pass it to ForVetUtil.showException.
	 */
	MainFrame session;
	
	private StyledButton showAllButton = null;

	/**
	 * The button that receives the chosen client, together with its label prefix and the click
	 * flag; all three are set by setTarget.
	 */
	private String targetPrefix;
	private StyledButton target;
	
	private JLabel countLabel;
	private boolean clickTarget;

	public ClientSearchPanel() {

		keyLabel = new JLabel();
		keyLabel.setText("Chiave:");
		keyLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		smartFindLabel = new JLabel();
		smartFindLabel.setText("Smart Find:");
		smartFindLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		smartFindLabel.setVisible(false);

		criteriaLabel = new JLabel();
		criteriaLabel.setText("Ricerca Cliente con:");
		criteriaLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		this.setSize(629, 181);
		
		this.setLayout(new ProportionalLayout());
		
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));	

		if ((searchField == null)) {
			
			searchField = new UpperCaseTextField();

			searchField.setPreferredSize(new Dimension(178, 24));
			searchField.setToolTipText("Inserire le lettere con cui ricercare un cliente\n");

			// Every key release starts a search, so the results follow the text as it is typed.
			searchField.addKeyListener(new ISearchKeyAdapter(this));
			
		}
		
		this.add(searchField, new Constraints(179, 500, 312, 217, 1, 1, 1, 1));
		
		this.add(criteriaLabel, new Constraints(46, 218, 174, 13, 1, 1, 1, 1));
		criteriaLabel.setPreferredSize(new Dimension(129, 23));
		
		if ((resultScroll == null)) {
			
			resultScroll = new JScrollPane();
			
			resultScroll.setPreferredSize(new Dimension(625, 102));
			
			if ((resultList == null)) {
					
				resultList = new SelectableList();
				
				resultList.addMouseListener(new IMouseClickAdapter(this));
				
			}
			
			resultScroll.setViewportView(resultList);
			
		}
		
		this.add(resultScroll, new Constraints(428, 997, 991, 3, 1, 1, 1, 1));
		
		if ((criteriaBox == null)) {
			
			criteriaBox = new SelectCombo();
			
			criteriaBox.setPreferredSize(new Dimension(178, 23));
			criteriaBox.setToolTipText("Selezionare il criterio di ricerca");

		}

		this.add(criteriaBox, new Constraints(46, 500, 174, 217, 1, 1, 1, 1));

		this.add(smartFindLabel, new Constraints(-52, 0, 2, -15, 1, 1, 1, 1));
		smartFindLabel.setPreferredSize(new Dimension(10, 10));
		
		if ((smartFindCheck == null)) {
			
			smartFindCheck = new JCheckBox();
			// Hidden and selected, so searches take the smart branch.
			smartFindCheck.setSelected(true);
			smartFindCheck.setVisible(false);
			smartFindCheck.setPreferredSize(new Dimension(10, 10));
		
		}
		
		this.add(smartFindCheck, new Constraints(-52, 0, 2, -15, 1, 1, 1, 1));
		
		this.add(keyLabel, new Constraints(179, 217, 312, 13, 1, 1, 1, 1));
		keyLabel.setPreferredSize(new Dimension(128, 24));

		if ((showAllButton == null)) {
			
			showAllButton = new StyledButton();
			
			showAllButton.setToolTipText("Questa funzione mostra tutti i clienti senza applicare filtri");
			showAllButton.setText("Mostra tutti i clienti");
			showAllButton.setPreferredSize(new Dimension(307, 48));
			
			// Lists all active clients, ignoring both the search text and the criterion.
			showAllButton.addActionListener(new ISearchButtonAction(this));
			
		}

		this.add(showAllButton, new Constraints(46, 997, 312, 509, 1, 1, 1, 1));

		if ((countLabel == null)) {
			
			countLabel = new JLabel();
			
			countLabel.setText("Clienti trovati");
			countLabel.setHorizontalAlignment(SwingConstants.CENTER);
			countLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			countLabel.setPreferredSize(new Dimension(626, 24));
			
		}
		
		this.add(countLabel, new Constraints(312, 997, 444, 2, 1, 1, 1, 1));
		
	}
		
	/**
	 * Fills the criteria box with the database fields, then adds the two animal criteria that
	 * ISearchKeyAdapter matches by exact text. A database error is shown to the user, and the box
	 * is left as it was.
	 */
	public final void loadData(MainFrame session) {
		
		this.session = session;
		
		try {
			
			Vector contents;
			
			contents = ForVetUtil.loadSmartFields(session.database);
			
			criteriaBox.replaceItems(contents);
			criteriaBox.addItem("ANIMALE");
			criteriaBox.addItem("RAZZA ANIMALE");
	     
		} catch (SQLException e) {

			ForVetUtil.showException(session, e.getMessage(), e.getStackTrace());
		
		}
		
	}
	
	public final Person getSelectedClient() {
		return selectedClient;
	}
    
	/**
	 * Looks up breed owners through searchBreedOwners; it is chosen when the criterion is RAZZA
	 * ANIMALE.
	 */
	protected final void searchByClient() throws SQLException {
        
		// Blank text, or a criteria box that is missing or empty, ends the search without touching
		// the list.
		if ((searchField.getText().trim().length() == 0))
        	return;
		
		if ((criteriaBox == null))
			return;
		
		if ((criteriaBox.getItemCount() == 0))
			return;
		
		// With smart find off, this search does nothing.
		if ((smartFindCheck.isSelected())) {
			
			Connection database = session.database;
			
			// the selected criterion is read but not passed to this search
			criteriaBox.getSelectedItem().toString();
			
			results = ForVetUtil.searchBreedOwners(database, searchField.getText().trim());
	
			resultList.setListData(results);
			
			// A single match is selected at once; zero or several matches clear the selection.
			if ((results.size() == 1))
				selectClient();
			else
				selectedClient = null;
			
			results = null;
			
		}
		
	}
	
	/**
	 * Same flow as searchByClient, but it looks up owners through searchAnimalOwners and is chosen
	 * when the criterion is ANIMALE.
	 */
	protected final void searchByOwner() throws SQLException {
        
		if ((searchField.getText().trim().length() == 0))
        	return;
		
		if ((criteriaBox == null))
			return;
		
		if ((criteriaBox.getItemCount() == 0))
			return;
		
		if ((smartFindCheck.isSelected())) {
			
			Connection database = session.database;
			
			// the selected criterion is read but not passed to this search
			criteriaBox.getSelectedItem().toString();
			
			results = ForVetUtil.searchAnimalOwners(database, searchField.getText().trim());
	
			resultList.setListData(results);
			
			if ((results.size() == 1))
				selectClient();
			else
				selectedClient = null;
			
			results = null;
			
		}
		
	}
	
	/**
	 * Stores whatever the list reports as selected. If setTarget gave a button, the button's text
	 * becomes the prefix, a space, and the client's string form, so a prefix of "Cliente" gives
	 * "Cliente " followed by the client; the button is then clicked if the flag asks for it.
	 */
	protected final void selectClient() {
		
		String info;
		
		selectedClient = (Person) resultList.getSelectedValue();
		
		if ((target != null)) {
			
			info = targetPrefix + " " + selectedClient;
			
			target.setText(info);
			
			if ((clickTarget))
				target.doClick();
		
		}
		
	}
	
	/**
	 * Searches persons by the selected criterion: a smart search when the check box is on, an
	 * exact one when it is off.
	 */
	protected final void searchByCriteria() throws SQLException {
        
		if ((searchField.getText().trim().length() == 0))
        	return;
		
		if ((criteriaBox == null))
			return;
		
		if ((criteriaBox.getItemCount() == 0))
			return;
		
		if ((smartFindCheck.isSelected())) {
			
			results = ForVetUtil.searchPersons(session.parameters, session.encoder, session.database, criteriaBox.getSelectedItem().toString(), 
					searchField.getText().trim());
	
			resultList.setListData(results);
			
			if ((results.size() == 1))
				selectClient();
			else
				selectedClient = null;
			
			results = null;
		
		}
		else {
			
			// An exact search never selects a client automatically, even when there is only one
			// match.
			results = ForVetUtil.findPersonsExact(session.parameters, session.encoder, session.database, criteriaBox.getSelectedItem().toString(), 
					searchField.getText().trim());
	
			resultList.setListData(results);
			
			selectedClient = null;

			results = null;

		}
		
	}

	/**
	 * Reads the session, so loadData must have run first; a lone active client is selected
	 * automatically.
	 */
	protected final void searchAllClients() throws SQLException {
        
		results = ForVetUtil.loadActivePersons(session.parameters, session.encoder, session.database);

		resultList.setListData(results);
			
		if ((results.size() == 1))
			selectClient();
		else
			selectedClient = null;
			
		results = null;
		
	}

	/**
	 * Moving focus to the search field lets the user type a search at once.
	 */
	public final void setTarget(StyledButton target, String prefix, boolean clickTarget) {
		
		this.target = target;
		this.targetPrefix = prefix;
		this.clickTarget = clickTarget;
		
		searchField.grabFocus();
		
	}

	/**
	 * Shows only the given client in the list and makes it the selection, without running a
	 * search.
	 */
	public final void setSelectedClient(Person client) {
	
		Vector clients;
		
		selectedClient = client;
		
		clients = new Vector();
		
		clients.add(client);
		
		resultList.setListData(clients);
		
	}
	
}
