package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ConfirmCloseListener</p>
 * <p>Description: avvia l'apertura di un nuovo cliente</p>
 */
final class ConfirmCloseListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private ClientPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ConfirmCloseListener (ClientPanel source)
  	{
  	  this.target = source;
  	}

  	/**
  	 * Each click opens a new client on the panel given at construction. The panel must not be
  	 * null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.openNewClient();
  	}
  }
