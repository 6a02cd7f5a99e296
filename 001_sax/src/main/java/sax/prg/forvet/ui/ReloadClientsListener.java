package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ReloadClientsListener</p>
 * <p>Description: ricarica la lista dei clienti</p>
 */
final class ReloadClientsListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private ClientPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ReloadClientsListener (ClientPanel source)
  	{
  	  this.target = source;
  	}

  	/**
  	 * Each click reloads the client list of the panel given at construction. The panel must not be
  	 * null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.reloadClients();
  	}
  }
