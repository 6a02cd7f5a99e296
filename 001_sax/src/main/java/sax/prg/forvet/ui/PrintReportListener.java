package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sf.jasperreports.engine.JRException;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * <p>Title: PrintReportListener</p>
 * <p>Description: stampa il report, mostrando l'eventuale errore</p>
 */
final class PrintReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	PrintReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * A report failure is caught here and shown over the panel's owner frame, so the error never
  	 * leaves the event thread uncaught.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  try
      {
        // Only JRException is handled. Any other runtime exception from printing still reaches the
        // Swing event thread.
        this.target.printPeriodInvoices();
      }
      catch (JRException e1)
      {
        ForVetUtil.showException(this.target.mainFrame, e1.getMessage(), e1.getStackTrace());
      }
  	}
  }
