package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: CloseReportListener</p>
 * <p>Description: visualizza l'elenco dei clienti annullati</p>
 */
final class CloseReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	CloseReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Each click prints the cancelled clients list of the panel given at construction. The panel must not be null.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
      this.target.printCancelledClients();
  	}
  }
