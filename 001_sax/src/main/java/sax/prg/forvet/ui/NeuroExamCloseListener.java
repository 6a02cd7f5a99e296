/*
 * Closes the neuro exam frame by disposing it directly, with no save or prompt first.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NeuroExamCloseListener implements ActionListener
{
	private NeuroExamFrame owner;
	
	NeuroExamCloseListener(NeuroExamFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent evt)
	{
		this.owner.dispose();
	}
}
