package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the owning panel's service action handler.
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
		this.owner.onServiceAction();
	}
}
