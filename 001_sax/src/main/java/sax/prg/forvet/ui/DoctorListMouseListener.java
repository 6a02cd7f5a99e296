/*
 * Shows the doctor selected in DoctorPanel's list both on mouse release and on mouse click, so the
 * form is updated by whichever event arrives.
 */
package sax.prg.forvet.ui;

import java.awt.event.MouseEvent;

import sax.prg.forvet.model.Doctor;

final class DoctorListMouseListener extends java.awt.event.MouseAdapter {
	private DoctorPanel target;

	DoctorListMouseListener(DoctorPanel target) {
		super();
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	public final void mouseReleased(MouseEvent evt) {
		// getSelectedValue returns null when the list has no selection, and in that case
		// showDoctor is called with null.
		Doctor d = (Doctor)this.target.doctorList.getSelectedValue();
		this.target.showDoctor(d);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	public final void mouseClicked(MouseEvent evt) {
		Doctor d = (Doctor)this.target.doctorList.getSelectedValue();
		this.target.showDoctor(d);
	}

}
