package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: NoOpListener</p>
 * <p>Description: listener senza azioni</p>
 */
final class NoOpListener implements ActionListener
  {
    /**
     * conserva un riferimento al pannello
     */
    private ClientPanel target = null;

  	/**
  	 * memorizza il riferimento al pannello
  	 */
  	NoOpListener (ClientPanel source)
  	{
  	  this.target = source;
  	}

  	/**
  	 * This does nothing on purpose, so a button can have a listener with no action. The stored
  	 * panel is never read.
  	 */
  	public final void actionPerformed(ActionEvent e)
  	{}
  }
