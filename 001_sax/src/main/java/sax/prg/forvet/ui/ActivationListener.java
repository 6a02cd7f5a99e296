/*
 * Handles the activation button of a ConfigPanel. Demo installations get a warning; otherwise the
 * user is asked for a code, which must be 25 characters after trimming before
 * ForVetUtil.activateModule checks it against the database. The result text is shown, and the
 * process exits when that text reports a new feature.
 */
package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import sax.prg.forvet.UTIL.ForVetUtil;
import sax.prg.forvet.report2.DogRegistrationForm;

/**
 * Listener associato al pulsante di inserimento licenza e nello specifico 
 * definisce le azioni che devono essere eseguite dopo la pressione del pulsante.
 */
final class ActivationListener implements ActionListener {
    
    private ConfigPanel owner;
    
    ActivationListener(ConfigPanel owner) {

        this.owner = owner;

    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (owner.owner.isDemo()) {
            DogRegistrationForm.showMessage(owner.owner, "Non puoi attivare nuove funzionalità! Questa è una versione Dimostrativa.", "Attenzione", JOptionPane.WARNING_MESSAGE);
            return;
         }
        String code;
        String text;
        // A cancelled prompt returns null and nothing further happens.
        if ((code = JOptionPane.showInputDialog(owner.owner, "Immetti il codice di attivazione")) != null) {
            if (code.trim().length() == 25) {
                text = ForVetUtil.activateModule(owner.owner,code, owner.owner.database);
                DogRegistrationForm.showMessage(owner.owner, text, "Codice di Attivazione", JOptionPane.INFORMATION_MESSAGE);
                // The process exits only when the reply begins with this exact success prefix; any
                // other text leaves the program running.
                if (text.startsWith("Nuova funzionalit\u2021")) {
                    System.exit(0);
                    return;
                }
            } else {
                DogRegistrationForm.showMessage(owner.owner, "Lunghezza codice non esatta. Riprova", "Attenzione", JOptionPane.WARNING_MESSAGE);
            }
        }
    }
}
