/*
 * Forwards every mouse click, whatever the button or click count, to the visit service panel's
 * onServiceSelected.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickDelegateAdapter extends MouseAdapter
{
	private VisitServicePanel owner;
	
	ClickDelegateAdapter(VisitServicePanel owner)
	{
		super();
		this.owner = owner;
	}
	
	public final void mouseClicked(MouseEvent evt)
	{
		this.owner.onServiceSelected();
	}
}
