/*
 * Forwards every action event to PrepareChipReportDialog.generateReport on the dialog given at
 * construction; the event itself is not inspected.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

final class GenerateReportListener implements java.awt.event.ActionListener {
	private PrepareChipReportDialog target;

	GenerateReportListener(PrepareChipReportDialog target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		this.target.generateReport();
	}

}
