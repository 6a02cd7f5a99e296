/*
 * Forwards each button press to the prescription panel as printPrescription(false);
 * SetFlagListener makes the same call with true.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFlagListener implements ActionListener {
	
	private PrescriptionPanel prescriptionPanel = null;
	
	ClearFlagListener(final PrescriptionPanel prescriptionPanel) {
		this.prescriptionPanel = prescriptionPanel;
	}

	public final void actionPerformed(final ActionEvent ae) {
		this.prescriptionPanel.printPrescription(false);
	}
}
