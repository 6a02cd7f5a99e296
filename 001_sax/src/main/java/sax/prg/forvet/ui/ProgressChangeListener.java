/*
 * Reacts to each property change by refreshing the owning WaitDialog's panel, then stepping its
 * progress bar through 0 to 999 and resetting it.
 */
package sax.prg.forvet.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ProgressChangeListener implements PropertyChangeListener 
{
	private WaitDialog owner;

	ProgressChangeListener(WaitDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent e) 
	{
		// Reads WaitDialog's contentPanel and progressBar fields directly.
		owner.contentPanel.updateUI();
		
		// simulo l'avanzamento della progress bar
		for(int counter = 0;counter <= 999;counter++)
			owner.progressBar.setValue(counter);
		owner.progressBar.setValue(0);
		owner.progressBar.updateUI();
	}
}
