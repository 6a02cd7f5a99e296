/*
 * Listener tied to a DoctorPanel that, on each action, queries whether the panel's
 * checkInvoiceNumbering box is selected.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxListener implements ActionListener {

	private DoctorPanel owner;

	CheckBoxListener(DoctorPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.checkInvoiceNumbering.isSelected();
	}

}
