package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: RefreshVisitListener</p>
 * <p>Description: avvia la stampa del certificato di avvelenamento</p>
 */
final class RefreshVisitListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	RefreshVisitListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the poisoning certificate of the panel given at construction. The panel must not be null.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.printPoisoningCertificate();
  	}
  }
