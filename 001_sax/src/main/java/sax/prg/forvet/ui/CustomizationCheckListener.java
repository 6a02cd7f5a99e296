package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

/**
 * Abilita o disabilita i campi del pannello secondo lo stato della check box.
 *
 */
final class CustomizationCheckListener implements java.awt.event.ActionListener {
	private DoctorPanel target;

	CustomizationCheckListener(DoctorPanel target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		// The fields follow the check box: enabled when it is ticked, disabled when it is not.
		if (this.target.checkCustomization.isSelected()){
			this.target.setFieldsEnabled(true);
		} else {
			this.target.setFieldsEnabled(false);
		}
	}

}
