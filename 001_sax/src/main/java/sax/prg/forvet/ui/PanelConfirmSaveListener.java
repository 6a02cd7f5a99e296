/*
 * Asks the user to confirm before saving an EstimateViewPanel, and calls saveEstimate only when
 * the answer equals JOptionPane.YES_OPTION.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Chiede conferma prima di salvare le modifiche.
 *
 */
 
final class PanelConfirmSaveListener implements ActionListener {
	
	private EstimateViewPanel panel;
	
	
	PanelConfirmSaveListener(EstimateViewPanel panel) {
		super();
		this.panel = panel;
	}
	
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		int answer;
		
		// Any other value returned by askConfirm saves nothing.
		if ((answer = DogRegistrationForm.askConfirm(panel.mainFrame, "Sei sicuro di voler salvare le modifiche?",
			"Attento!", 2)) == JOptionPane.YES_OPTION) {
			panel.saveEstimate();
		} // end if
	}
}
