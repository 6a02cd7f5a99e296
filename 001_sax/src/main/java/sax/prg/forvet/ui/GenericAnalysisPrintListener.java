/*
 * Forwards each button press on the neuro exam frame to that frame's printGenericAnalysis,
 * ignoring the event details.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GenericAnalysisPrintListener implements ActionListener
{
	private NeuroExamFrame owner;
	
	GenericAnalysisPrintListener(NeuroExamFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.printGenericAnalysis();
	}
}
