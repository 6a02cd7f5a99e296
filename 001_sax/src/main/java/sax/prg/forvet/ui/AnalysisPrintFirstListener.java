package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the neurological exam and prints its sheet; the other print listeners call the same method.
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
		AnalysisFrame.saveExam(this.owner);
	}
}
