package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ConfirmVisitListener</p>
 * <p>Description: carica gli animali</p>
 */
final class ConfirmVisitListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ConfirmVisitListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click loads the animals into the panel given at construction. The panel must not be
  	 * null.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.loadAnimals();
  	}
  }
