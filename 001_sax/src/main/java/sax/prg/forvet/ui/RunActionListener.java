package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Indietro": the prescription panel goes back to the forms panel.
 */
final class RunActionListener implements ActionListener {
	
	private PrescriptionPanel prescriptionPanel = null;
	
	RunActionListener(final PrescriptionPanel prescriptionPanel) {
		this.prescriptionPanel = prescriptionPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.prescriptionPanel.openPrivacyPanel();
	}

}
