package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ResetFormListener</p>
 * <p>Description: avvia la stampa del certificato di consenso</p>
 */
final class ResetFormListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ResetFormListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the consent certificate of the panel given at construction. The panel must
  	 * not be null.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.printConsentCertificate();
  	}
  }
