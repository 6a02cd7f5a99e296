package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: RefreshPanelListener</p>
 * <p>Description: aggiorna il pannello</p>
 */
final class RefreshPanelListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello che deve eseguire la funzione richiesta
     */
    private MainMenuPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	RefreshPanelListener (MainMenuPanel target)
  	{
  	  this.target = target;
  	}

  	public final void actionPerformed(ActionEvent e)
  	{
  	  this.target.openClients();
  	}
  }
