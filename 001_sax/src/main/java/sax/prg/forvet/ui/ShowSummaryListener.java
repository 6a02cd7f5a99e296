package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ShowSummaryListener</p>
 * <p>Description: carica il report nella finestra dei report e la mostra</p>
 */
final class ShowSummaryListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ShowSummaryListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Loads the panel's start date field into the shared date dialog and shows it. If the dialog
  	 * does not exist, nothing happens.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  // MainFrame.instance must already be set. Only datePicker is checked for null.
  	  if (MainFrame.instance.datePicker != null)
      {
        MainFrame.instance.datePicker.loadDate(this.target.startDateField);
        MainFrame.instance.datePicker.setVisible(true);
      }
  	}
  }
