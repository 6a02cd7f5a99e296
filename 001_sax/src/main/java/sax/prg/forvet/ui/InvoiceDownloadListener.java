/*
 * On each button press, asks the counter panel to refresh its status, always passing the fixed key
 * "FATTURA".
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceDownloadListener implements ActionListener
{
	private CounterPanel owner;
	
	InvoiceDownloadListener(CounterPanel owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.refreshStatus("FATTURA"); //$NON-NLS-1$
	}
}
