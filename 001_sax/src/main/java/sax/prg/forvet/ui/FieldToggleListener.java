/*
 * Keeps the owner's aliquotaIvaField enabled only while its regimeCheck box is unchecked, reading
 * the box state on each action.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldToggleListener implements ActionListener
{
	private BillingParamsDialog owner;
	
	FieldToggleListener(BillingParamsDialog owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		// se la casella è deselezionata il campo resta modificabile
		if(!this.owner.regimeCheck.isSelected()) 
		{
			this.owner.aliquotaIvaField.setEnabled(true);
		}
		else
		{
			// A checked box disables the field, so it cannot be edited until the box is cleared
			// again.
			this.owner.aliquotaIvaField.setEnabled(false);
		}
	}
}
