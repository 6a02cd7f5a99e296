package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: OpenPatientListener</p>
 * <p>Description: apre il cliente selezionato</p>
 */
final class OpenPatientListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private ClientPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	OpenPatientListener (ClientPanel source)
  	{
  	  this.target = source;
  	}

  	/**
  	 * Each click opens the client selected on the panel given at construction. The panel must not
  	 * be null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.openSelectedClient();
  	}
  }
