/*
 * Each action event calls findPdfReader on the owning DoctorPanel, passing nothing from the event
 * itself.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatsActionListener implements ActionListener {

	
	private DoctorPanel owner;
	
	
	
	StatsActionListener(DoctorPanel doctorPanel) {
		this.owner = doctorPanel;
	}



	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.findPdfReader();
	}

	

}
