/*
 * Opens the setup wizard on the main frame held by the first-run panel, placing it at the position
 * ForVetUtil computes for the current screen size.
 */
package sax.prg.forvet.activation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.UTIL.WindowPlacement;

final class WizardButtonListener2 implements ActionListener {

	private FirstRunPanel panel = null;
	
	WizardButtonListener2(FirstRunPanel firstRunPanelToSet) {
		panel = firstRunPanelToSet;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {

		SetupWizard setupWizard = new SetupWizard(panel.settings);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		WindowPlacement setupWizardPosition = ForVetUtil.centredFramePosition(setupWizard, screenSize);

		// The wizard's size is always set here to 800 by 600, whatever size it had when its
		// position was computed.
		setupWizard.setBounds(setupWizardPosition.getFirst(), setupWizardPosition.getSecond(), 800, 600);

		setupWizard.setVisible(true);
	}
}
