/*
 * Gates the animal editor behind a feature check. When ForVetUtil reports the CACL feature
 * enabled, the animal panel opens its editor; otherwise the user gets an information message and
 * nothing opens.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

final class LicenseCheckListener implements ActionListener {
	
	private AnimalPanel animalPanel = null;
	
	LicenseCheckListener(final AnimalPanel animalPanel) {
		this.animalPanel = animalPanel;
	}
	
	public final void actionPerformed(final ActionEvent ae) {
		if(ForVetUtil.checkVersionEnabled("CACL")) {
			animalPanel.openAnimalEditor();
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, 
					"Questa funzionalità non è compresa nella versione attualmente in uso.", 
					"Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
