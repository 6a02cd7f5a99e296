/*
 * On each press, the owning analysis frame first saves its analysis data and then builds the blood
 * report, in that order.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnalysisResetListener implements ActionListener
{
	private AnalysisFrame owner;
	
	AnalysisResetListener(AnalysisFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.saveAnalysisData();
		this.owner.generateBloodReport();
	}
}
