package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ClearReportListener</p>
 * <p>Description: stampa l'allegato dei clienti</p>
 */
final class ClearReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ClearReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the clients attachment from the panel given at construction. The panel
  	 * must not be null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
      this.target.printClientsAttachment();
  	}
  }
