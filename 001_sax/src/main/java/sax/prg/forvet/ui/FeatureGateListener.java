/*
 * Gates a main menu button behind a module check. When checkVersionEnabled("ISMS") fails, an
 * information message is shown on the shared main frame and the handler returns. Only when the
 * check passes does it call openSms on the menu panel.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

final class FeatureGateListener implements ActionListener {
    private MainMenuPanel target;
    FeatureGateListener(MainMenuPanel t) { target = t; }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // se il modulo non è autorizzato, si avvisa l'utente
        if (!ForVetUtil.checkVersionEnabled("ISMS")) {
            DogRegistrationForm.showMessage(MainFrame.instance,
                "Questa funzionalità non è compresa nella versione attualmente in uso.",
                "Informazione", JOptionPane.INFORMATION_MESSAGE
            );

            return;
        }
        
        target.openSms();
    }
}
