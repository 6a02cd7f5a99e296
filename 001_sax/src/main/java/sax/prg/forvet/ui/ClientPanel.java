package sax.prg.forvet.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.pelvarex.layout.Constraints;
import com.pelvarex.layout.ProportionalLayout;
import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.report2.DogRegistrationForm;
import sax.prg.forvet.widgets.ClientSearchPanel;
import sax.prg.forvet.widgets.StyledButton;

public final class ClientPanel extends JPanel 
{
	private JPanel contentPanel = null;
	private StyledButton newClientButton = null;
	private StyledButton showAllButton = null;
	private MainFrame owner;
	private JLabel logoLabel = null;
	private ClientSearchPanel clientSearch = null;
	private StyledButton selectClientButton = null;
	private StyledButton reactivateButton = null;

	/**
	 * Builds the client panel. The search widget is created inside getContentPanel, so
	 * clientSearch is non-null only after line 288 has run.
	 */
	public ClientPanel(MainFrame owner) 
	{
        super();
        this.owner = owner;
        this.setSize(650,550);
        this.setBackground(ForVetUtil.panelBackground);
        ProportionalLayout proportionalLayout10 = new ProportionalLayout();
        this.setLayout(proportionalLayout10);
        // These constraints appear to fill the whole panel with the content panel.
        this.add(getContentPanel(), new Constraints(0, 1000, 1000, 0, 1, 1, 1, 1));
        this.setFocusTraversalPolicyProvider(true);
        
        ForVetUtil.writeAuditLog("Creazione Pannello: pnlClienti");
        
	 	// resetto i riferimenti al paziente e dotto
	 	owner.setCurrentPerson(null);
	 	// The title depends on the demo flag, and getSession() must not be null or building
	 	// the title string fails.
	 	if(owner.isDemo())
        	owner.setTitle("ForVet - VERSIONE DIMOSTRATIVA - Dott. " + owner.getSession().toString());
    	else
    		owner.setTitle("ForVet - Ver 1.0 - Dott. " + owner.getSession().toString());
	 	
	 	// attivo ed imposto le vari combo
	 	clientSearch.setTarget(selectClientButton,"Seleziona Cliente",false);
	}
	
	/**
	 * This method initializes contentPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getContentPanel() 
	{
		if (contentPanel == null) 
		{
			logoLabel = new JLabel();
			logoLabel.setText("");
			logoLabel.setIcon(new ImageIcon(getClass().getResource("/icons/labels/clienti.jpg")));
			logoLabel.setFont(new Font("Segoe Print", Font.BOLD, 36));
			contentPanel = new JPanel();
			ProportionalLayout proportionalLayout1 = new ProportionalLayout();
			contentPanel.setLayout(proportionalLayout1);
			contentPanel.setPreferredSize(new Dimension(650, 550));
			contentPanel.add(getNewClientButton(), new Constraints(568, 931, 622, 56, 1, 1, 1, 1));
			// The show-all button is added hidden, with negative constraints and a 10x10 size, so
			// it takes no visible space.
			contentPanel.add(getShowAllButton(), new Constraints(-17, 0, 0, -14, 1, 1, 1, 1));
			contentPanel.add(logoLabel, new Constraints(0, 986, 119, 13, 1, 1, 1, 1));
			logoLabel.setPreferredSize(new Dimension(633, 65));
			contentPanel.add(getClientSearch(), new Constraints(146, 986, 482, 13, 1, 1, 1, 1));
			contentPanel.add(getSelectClientButton(), new Constraints(510, 931, 564, 56, 1, 1, 1, 1));
			contentPanel.add(getReactivateButton(), new Constraints(626, 931, 679, 56, 1, 1, 1, 1));
			contentPanel.setBackground(ForVetUtil.panelBackground);
		}
		return contentPanel;
	}

	/**
	 * This method initializes newClientButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getNewClientButton() 
	{
		if (newClientButton == null) 
		{
			newClientButton = new StyledButton();
			newClientButton.setText("Inserisci un nuovo cliente");
			newClientButton.setPreferredSize(new Dimension(569, 30));
			// The button labelled "new client" is wired to ConfirmCloseListener, and the select
			// and reactivate buttons are wired to OpenPatientListener and ReloadClientsListener.
			// Which panel method each one calls is decided inside those listeners.
			newClientButton.addActionListener(new ConfirmCloseListener(this));
		}
		return newClientButton;
	}

	/**
	 * This method initializes showAllButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getShowAllButton() 
	{
		if (showAllButton == null) 
		{
			showAllButton = new StyledButton();
			showAllButton.setText("Mostra Tutti");
			showAllButton.setVisible(false);
			showAllButton.setPreferredSize(new Dimension(10, 10));
			showAllButton.addActionListener(new NoOpListener(this));
		}
		return showAllButton;
	}
	
	/**
	 * This method initializes clientSearch	
	 * 	
	 * @return ClientSearchPanel	
	 */
	private ClientSearchPanel getClientSearch() 
	{
		if (clientSearch == null) {
			clientSearch = new ClientSearchPanel();
			// Data is loaded as soon as the search widget is created, during panel construction.
			clientSearch.loadData(owner);
			clientSearch.setPreferredSize(new Dimension(633, 185));
		}
		return clientSearch;
	}

	/**
	 * This method initializes selectClientButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getSelectClientButton() 
	{
		if (selectClientButton == null) 
		{
			selectClientButton = new StyledButton();
			selectClientButton.setText("Seleziona Cliente");
			selectClientButton.setPreferredSize(new Dimension(569, 30));
			selectClientButton.addActionListener(new OpenPatientListener(this));
		}
		return selectClientButton;
	}
	
	/**
	 * This method initializes reactivateButton	
	 * 	
	 * @return StyledButton	
	 */
	private StyledButton getReactivateButton() 
	{
		if (reactivateButton == null) 
		{
			reactivateButton = new StyledButton();
			reactivateButton.setText("Riattiva un cliente cancellato");
			reactivateButton.setPreferredSize(new Dimension(569, 29));
			reactivateButton.addActionListener(new ReloadClientsListener(this));
		}
		return reactivateButton;
	}
	
	/**
	 * Mostro la cornice di inserimento di un nuovo cliente, non è possibile
	 * avere più di 3 clienti nella versione demo del programma
	 */
	protected final void openNewClient()
	{
		if(owner.isDemo())
		{
			try 
			{
				Vector<Person> clients = ForVetUtil.loadActivePersons(owner.parameters,owner.encoder,owner.database);
				if(clients.size() >= 3)
				{
					DogRegistrationForm.showMessage(owner, "Non puoi inserire più di 3 clienti nella versione dimostrativa!", "INFORMAZIONE", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
			catch (SQLException e)
			{
				// If loading the clients fails, the exception is shown and execution continues, so
				// the new-client form still opens and the demo limit is not enforced.
				ForVetUtil.showException(owner,e.getMessage(),e.getStackTrace());
			}
		}
		owner.showPanel(new ClientFormPanel(owner));	
	}
	
	/**
	 * Apre la cornice di gestione del paziente selezionato
	 */
	protected final void openSelectedClient()
	{
		Person client;
		// A null selection only triggers a warning, and no view is opened.
		if((client = clientSearch.getSelectedClient()) != null)
		{
			// The 0 passed to createView is a parameter whose meaning is defined in MainFrame.
			owner.showPanel(owner.createView(client, 0));
		}
		else
			DogRegistrationForm.showMessage(owner,"Attento, non hai selezionato il cliente!","Attento!",JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Apre la cornice che consente la riattivazione di un cliente
	 */
	protected final void openReactivateFrame()
	{
		/*
		 * Visualizzo la finestra con le informazioni sulla riattivazione
		 */
		ReactivateClientFrame rcf = new ReactivateClientFrame(this.owner);
		rcf.setVisible(true);
	}
}
