package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProformaPrintListener implements ActionListener
{
	private ProformaInvoicePanel owner;
	
	ProformaPrintListener(ProformaInvoicePanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Passes the original event through to the panel's invoice deletion.
	 */
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.deleteInvoiceActionPerformed(evt);
	}
}
