package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ReloadClientsListener</p>
 * <p>Description: apre la finestra dei clienti cancellati da riattivare</p>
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
  	 * Each click opens the reactivation window of the panel given at construction. The panel must not be
  	 * null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.openReactivateFrame();
  	}
  }
