/*
 * Closes the update dialog by disposing it on each button press, with no further action.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateDialogCloseListener implements ActionListener
{
	private UpdateDialog owner;
	
	UpdateDialogCloseListener(UpdateDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.dispose();
	}
}
