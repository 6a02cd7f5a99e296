package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: LanguageSelectListener</p>
 * <p>Description: apre il calendario per la data della vaccinazione antirabbica</p>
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
  	 * The panel's rabies vaccination date button is passed back to the panel itself, which opens
  	 * the date picker on it.
  	 */
  	public final void actionPerformed(ActionEvent evt)
  	{
  	  this.target.showDate(this.target.rabiesDate);
  	}
  }
