/*
 * Forwards each action on the billing parameters dialog to its saveParameters, without reading the
 * event itself.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseActionListener implements ActionListener
{
	private BillingParamsDialog owner;
	
	ChooseActionListener(BillingParamsDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.saveParameters(); 
	}
}
