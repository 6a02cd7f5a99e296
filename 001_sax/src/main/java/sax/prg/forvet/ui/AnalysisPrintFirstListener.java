package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the analysis sheet; the other print listeners call the same method.
 */
final class AnalysisPrintFirstListener implements ActionListener
{
	private AnalysisFrame owner;
	
	AnalysisPrintFirstListener(AnalysisFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.printSheet();
	}
}
