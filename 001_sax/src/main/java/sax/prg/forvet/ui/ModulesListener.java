/*
 * Opens the modules page of the ConfigPanel only when ForVetUtil.checkVersionEnabled accepts the
 * "GEVA" key; otherwise an information dialog over MainFrame.instance says the feature is not in
 * the version in use.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

final class ModulesListener implements ActionListener {

	private ConfigPanel target = null;
	
	ModulesListener(ConfigPanel configPanel2) {
		target = configPanel2;
	}

	public final void actionPerformed(ActionEvent arg0) {
		if (ForVetUtil.checkVersionEnabled("GEVA")){
			//MODULES PANEL
			target.openModules();
		}else{
			DogRegistrationForm.showMessage(
					MainFrame.instance,
					"Questa funzionalità non è compresa " +
					"nella versione attualmente in uso.",
					"Informazione",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
