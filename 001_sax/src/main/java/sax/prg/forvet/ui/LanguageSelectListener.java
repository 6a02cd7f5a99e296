package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: LanguageSelectListener</p>
 * <p>Description: intercetta il cambiamento della lingua</p>
 */
final class LanguageSelectListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private CertificatePanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	LanguageSelectListener (CertificatePanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * The panel's current language value is passed back to the panel itself. This redraws the date
  	 * in that language.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.showDate(this.target.language);
  	}
  }
