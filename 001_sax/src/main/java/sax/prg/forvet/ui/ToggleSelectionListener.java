/*
 * On each mouse click, mirrors the system PDF reader check box: when it is selected the reader
 * path field and browse button are disabled, and when cleared both are enabled again.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ToggleSelectionListener extends MouseAdapter {

	
	private DoctorPanel owner;
	
	
	
	ToggleSelectionListener(DoctorPanel doctorPanel) {
		super();
		
		this.owner = doctorPanel;
	}



	@Override
	public final void mouseClicked(MouseEvent e) {
		if (this.owner.checkSystemPdfReader.isSelected()) {
			this.owner.fieldPdfReaderPath.setEnabled(false);
			this.owner.findPdfButton.setEnabled(false);
		} else {
			this.owner.fieldPdfReaderPath.setEnabled(true);
			this.owner.findPdfButton.setEnabled(true);
		}
	}

	

}
