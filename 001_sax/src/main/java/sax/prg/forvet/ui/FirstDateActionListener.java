package sax.prg.forvet.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the date picker of the certificate panel for its poisoning date field.
 */
final class FirstDateActionListener implements ActionListener {
    private CertificatePanel lancio;

    FirstDateActionListener(CertificatePanel instance_holder) {
        lancio = instance_holder;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        lancio.showDate(lancio.poisoningDate);
    }

}
