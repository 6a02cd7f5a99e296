package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ReloadReportListener</p>
 * <p>Description: visualizza l'elenco dei clienti validi</p>
 */
final class ReloadReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ReloadReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the valid clients list of the panel given at construction. The panel must not be null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.printValidClients();
  	}
  }
