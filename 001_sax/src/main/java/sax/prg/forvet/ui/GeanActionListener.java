package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Se la licenza comprende la funzionalita' GEAN, mostra la finestra delle analisi;
 * altrimenti avvisa che non e' compresa nella versione in uso.
 *
 */
final class GeanActionListener implements java.awt.event.ActionListener {
	private VisitDetailPanel2 target;

	GeanActionListener(VisitDetailPanel2 target) {
		this.target = target;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt) {
		AnalysisFrame gean;
		// The analysis window opens only if the GEAN feature is enabled. It gets the shown
		// visit, and true is passed as the third argument. Otherwise an information message is
		// shown.
		if (ForVetUtil.checkVersionEnabled("GEAN")) {
			gean = new AnalysisFrame(this.target.frame, this.target.visit,true);
			gean.setVisible(true);
		} else {
			DogRegistrationForm.showMessage(MainFrame.instance, "Questa funzionalit\u00e0 non \u00e8 compresa nella versione attualmente in uso.", "Informazione", JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
