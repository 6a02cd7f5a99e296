package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button press to the exam window, which saves the exam report.
 * Sends the button's action to the neuro exam frame's printNeuroExam.
 */
final class NeuroExamSaveListener implements ActionListener
{
	private NeuroExamFrame owner;
	
	NeuroExamSaveListener(NeuroExamFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.printNeuroExam();
	}
}
