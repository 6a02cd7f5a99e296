/*
 * When the owning WaitDialog's window first opens, refreshes its panel, then steps its progress
 * bar through 0 to 999 and resets it.
 */
package sax.prg.forvet.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProgressOpenListener extends WindowAdapter 
{
	private WaitDialog owner;

	ProgressOpenListener(WaitDialog owner) 
	{
		super();
		this.owner = owner;
	}

	@Override
	public final void windowOpened(WindowEvent e)
	{
		// Both widgets are read straight from WaitDialog's fields.
		owner.contentPanel.updateUI();
		
		// simulo l'avanzamento della progress bar
		for(int counter = 0;counter <= 999;counter++)
			owner.progressBar.setValue(counter);
		owner.progressBar.setValue(0);
		owner.progressBar.updateUI();
	}
}
