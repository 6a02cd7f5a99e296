/*
 * Shows a fixed-size window that lists persons marked as cancelled and lets the user clear that
 * mark on one of them. The constructor builds an absolutely positioned panel through lazy getters,
 * then fills the list through loadClients. loadClients reads the cancelled persons with the owner
 * frame's parameters, encoder and database. The reactivate button's listener is given this frame,
 * and reactivateSelected writes the chosen person back through the same owner database. Database
 * failures in either step are shown in an error dialog over the owner instead of being thrown.
 */
package sax.prg.forvet.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.model.Person;
import sax.prg.forvet.widgets.SelectableList;
import sax.prg.forvet.widgets.StyledButton;

/**
 * <p>Title: ReactivateClientFrame</p>
 * <p>Description: recupera i clienti cancellati e permette di riattivarli</p>
 */
final public class ReactivateClientFrame extends JFrame
{
  
  private JPanel contentPanel = null;
  private JScrollPane clientScroll = null;
  private JLabel listLabel = null;
  private SelectableList clientList = null;
  private StyledButton closeButton = null;
  private StyledButton reactivateButton = null;
 
  /**
   * Supplies the parameters, encoder and database for every load and update, and is the parent of
   * the error dialogs, so it must not be null.
   */
  private MainFrame owner;  
  
  /**
   * Costruisce il frame della lista dei clienti cancellati
   */
  public ReactivateClientFrame (MainFrame frame)
  {
    super();
    
    this.owner = frame;
    
    this.setSize(402, 305);
    this.setBackground(ForVetUtil.panelBackground);
    this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/icons/LogoForVet_48x48.png")));
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    
  	// The fields start at null, so this block always runs in the constructor. With the null layout
  	// each child keeps its own bounds: the list spans x 4 to 385, and both buttons sit below it at
  	// y 228.
  	if(this.contentPanel == null)
  	{
  	  this.listLabel = new JLabel();
  	  this.listLabel.setBounds(new Rectangle(4, 4, 137, 21));
  	  this.listLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
  	  this.listLabel.setText("Clienti Cancellati");
  	  this.contentPanel = new JPanel();
  	  this.contentPanel.setLayout(null);
  	  this.contentPanel.add(getClientScroll(), null);
  	  this.contentPanel.add(this.listLabel, null);
  	  this.contentPanel.add(getCloseButton(), null);
  	  this.contentPanel.add(getReactivateButton(), null);
  	}
  	
  	this.setContentPane(this.contentPanel);
    this.setTitle("Riattiva un cliente");
    // Runs after setSize, so the frame is centred over the owner using its final 402 by 305 size.
    this.setLocationRelativeTo(frame);
    this.setAlwaysOnTop(true);
    this.setResizable(false);
    // This must come after the panel is built, because loadClients writes into clientList, which
    // getClientScroll creates through getClientList.
    loadClients();
    ForVetUtil.writeAuditLog("Creazione Frame: frmRiattivaCliente");
  	
  }

	/**
	 * Can be called again after construction to reload the list. If an SQLException is thrown,
	 * setListData is skipped and the list keeps its previous contents.
	 */
	final void loadClients()
	{
  	try
  	{
  		// The owner supplies parameters, encoder and database, so this frame needs a fully
  		// set-up MainFrame.
  		Vector clients = ForVetUtil.loadCancelledPersons(this.owner.parameters, this.owner.encoder, this.owner.database);
      clientList.setListData(clients);
  	}
    catch (SQLException se)
    {
      ForVetUtil.showException(this.owner,se.getMessage(),se.getStackTrace());
    }		
	}

  private JScrollPane getClientScroll()
  {
    if(this.clientScroll == null)
    {
      this.clientScroll = new JScrollPane();
      this.clientScroll.setBounds(new Rectangle(4, 28, 381, 197));
      this.clientScroll.setViewportView(getClientList());
    }
  	
    return this.clientScroll;
  }

  private SelectableList getClientList()
  {
    if(this.clientList == null)
    {
      this.clientList = new SelectableList();
    }
    
    return this.clientList;
  }


  
  private StyledButton getCloseButton()
  {
    if(this.closeButton == null)
    {
      this.closeButton = new StyledButton();
      this.closeButton.setBounds(new Rectangle(4, 228, 160, 37));
      this.closeButton.setText("Chiudi");
      this.closeButton.addActionListener(new CloseDialogListener(this));
    }
    
    return this.closeButton;
  }

  private StyledButton getReactivateButton()
  {
    if(this.reactivateButton == null)
    {
      this.reactivateButton = new StyledButton();
      this.reactivateButton.setBounds(new Rectangle(168, 228, 216, 37));
      this.reactivateButton.setText("Riattiva il cliente selezionato");
      this.reactivateButton.addActionListener(new ReloadDialogListener(this));
    }
    
    return this.reactivateButton;
  }

  /**
   * Does nothing when no row is selected, which is index -1. This method leaves the list contents
   * unchanged.
   */
  protected final void reactivateSelected()
  {
    if(this.clientList.getSelectedIndex() != -1)
    {
      Person client = (Person)clientList.getSelectedValue();
      // Setting the cancelled value to null is the reactivation. The change is made on the
      // in-memory Person before update, so it stays on that object even if update throws.
      client.setCancelled(null);
      try
      {
        client.update(owner.database);
      }
      catch (SQLException se)
      {
        ForVetUtil.showException(owner,se.getMessage(),se.getStackTrace());
      }
    }
  }

}
