package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ShowHistoryListener</p>
 * <p>Description: torna alla modulistica</p>
 */
final class ShowHistoryListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ShowHistoryListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * This calls openModulistica, the same as ShowDetailsListener, so both listeners give the same
  	 * result.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.openModulistica();
  	}
  }
