/*
 * Passes each press to the prescription panel as printPrescription(true); ClearFlagListener is the
 * counterpart and passes false.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetFlagListener implements ActionListener {
	
	private PrescriptionPanel prescriptionPanel = null;
	
	SetFlagListener(final PrescriptionPanel prescriptionPanel) {
		this.prescriptionPanel = prescriptionPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.prescriptionPanel.printPrescription(true);
	}
}
