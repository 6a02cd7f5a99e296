package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the edit window on the selected service of the owning panel.
 */
final class CreditoActionListener implements ActionListener
{
	private VisitServicePanel owner;
	
	CreditoActionListener(VisitServicePanel owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.openEditDialog();
	}
}
