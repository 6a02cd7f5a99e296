package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: StartReportListener</p>
 * <p>Description: stampa l'elenco di tutti i clienti</p>
 */
final class StartReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
    StartReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the list of all clients from the panel given at construction. The panel
  	 * must not be null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.printAllClients();
  	}
  }
