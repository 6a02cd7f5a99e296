package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ShowPreviewListener</p>
 * <p>Description: mostra l'anteprima di stampa</p>
 */
final class ShowPreviewListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private StatisticsPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	ShowPreviewListener (StatisticsPanel target)
  	{
  	  this.target = target;
  	}

  	/**
  	 * Loads the panel's end date field into the shared date dialog and shows it. If the dialog has
  	 * not been created yet, nothing happens.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{
  	  // This needs MainFrame.instance to be set already. Only the date picker is checked for
  	  // null.
  	  if (MainFrame.instance.datePicker != null)
      {
        MainFrame.instance.datePicker.loadDate(this.target.endDateField);
        MainFrame.instance.datePicker.setVisible(true);
      }
  	}
  }
