package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sf.jasperreports.engine.JRException;
import sax.prg.forvet.UTIL.ForVetUtil;

/**
 * <p>Title: ExportReportListener</p>
 * <p>Description: stampa l'elenco delle fatture del mese</p>
 */
final class ExportReportListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ExportReportListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * A failure while printing the monthly invoices is shown over the panel's owner frame instead
  	 * of being thrown to the event thread.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  try
      {
        // Only JRException is handled here. Other runtime exceptions still reach the Swing event
        // thread.
        this.target.printMonthlyInvoices();
      }
      catch (JRException e1)
      {
        ForVetUtil.showException(this.target.mainFrame, e1.getMessage(), e1.getStackTrace());
      }
  	}
  }
