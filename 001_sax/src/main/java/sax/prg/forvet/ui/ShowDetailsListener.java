package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ShowDetailsListener</p>
 * <p>Description: torna alla modulistica</p>
 */
final class ShowDetailsListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ShowDetailsListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click takes the panel given at construction back to the forms panel. The panel must not be null.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.openModulistica();
  	}
  }
