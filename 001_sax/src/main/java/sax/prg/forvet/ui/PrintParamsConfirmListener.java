package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the "Chiudi" button press to the owning panel, which goes back to the forms panel.
 */
final class PrintParamsConfirmListener implements ActionListener
{
	private PrintParamsPanel owner;
	
	PrintParamsConfirmListener(PrintParamsPanel owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.openPrivacyPanel();
	}
}
