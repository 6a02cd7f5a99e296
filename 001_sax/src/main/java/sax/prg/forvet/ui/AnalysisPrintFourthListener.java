/*
 * Forwards each press on the analysis frame to the static saveExam, passing the owning frame as
 * its argument.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnalysisPrintFourthListener implements ActionListener
{
	private AnalysisFrame owner;
	
	AnalysisPrintFourthListener(AnalysisFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		AnalysisFrame.saveExam(this.owner);
	}
}
