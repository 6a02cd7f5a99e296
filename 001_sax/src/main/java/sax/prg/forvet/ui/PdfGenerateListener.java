/*
 * Forwards each button press on the print parameters panel to that panel's generatePdf method.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfGenerateListener implements ActionListener
{
	private PrintParamsPanel owner;
	
	PdfGenerateListener(PrintParamsPanel owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.generatePdf();
	}
}
