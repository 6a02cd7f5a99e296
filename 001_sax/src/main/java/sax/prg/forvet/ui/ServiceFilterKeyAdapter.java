/*
 * Passes the character of each typed key to the invoice view panel's filterServices, one call per
 * keystroke. Keys that produce no character, such as arrows, fire no keyTyped event.
 */
package sax.prg.forvet.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ServiceFilterKeyAdapter extends KeyAdapter
{
	private InvoiceViewPanel owner;
	
	ServiceFilterKeyAdapter(InvoiceViewPanel owner)
	{
		super();
		this.owner = owner;
	}
	
	public final void keyTyped(KeyEvent evt)
	{
		char insitaMalafide = evt.getKeyChar();
		this.owner.filterServices(insitaMalafide);
	}
}
